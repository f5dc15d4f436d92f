/*
 * Abstract base for a comment-row binding. It holds the avatar, description and caption views by
 * name and public fields for nine bound variables, which the implementing subclass reads on each
 * binding pass.
 */
package com.zy.app.databinding;

import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

public abstract class EdbMyCommentBinding extends ViewDataBinding {
  public final ImageView avatarView;

  public final TextView descriptionView;

  public final TextView captionView;

  public String captionText;

  public int gravity;

  public View.OnClickListener clickListener;

  /**
   * Kept apart from clickListener because the subclass routes the two listeners to different
   * views.
   */
  public View.OnClickListener iconClickListener;

  public String imageUrl;

  public SpannableString subtitleText;

  public CircleCrop circleCrop;

  public String titleText;

  public SpannableString descriptionText;

  public EdbMyCommentBinding(DataBindingComponent _bindingComponent, View _root,
      ImageView avatarView, TextView descriptionView, TextView captionView) {
    super((Object) _bindingComponent, _root, 0);
    this.avatarView = avatarView;
    this.descriptionView = descriptionView;
    this.captionView = captionView;
  }
}
