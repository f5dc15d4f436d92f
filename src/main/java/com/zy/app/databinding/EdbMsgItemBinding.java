/*
 * Abstract base for a message-row binding. It holds the avatar, rich-text and caption views by
 * name, plus public fields that store each bound variable. The implementing subclass reads those
 * fields whenever it refreshes the views.
 */
package com.zy.app.databinding;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

public abstract class EdbMsgItemBinding extends ViewDataBinding {
  public final ImageView avatarView;

  public final TextView richTextView;

  public final TextView captionView;

  /**
   * Writing these fields directly neither marks them dirty nor schedules a rebind; only the
   * subclass setters do both.
   */
  public String captionText;

  public int gravity;

  public View.OnClickListener clickListener;

  public String nameText;

  public String imageUrl;

  public String buttonText;

  public CircleCrop circleCrop;

  public String detailText;

  public Drawable startDrawable;

  public SpannableString richText;

  public EdbMsgItemBinding(DataBindingComponent _bindingComponent, View _root,
      ImageView avatarView, TextView richTextView, TextView captionView) {
    super((Object) _bindingComponent, _root, 0);
    this.avatarView = avatarView;
    this.richTextView = richTextView;
    this.captionView = captionView;
  }
}
