package com.zy.app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.load.Transformation;

/**
 * Exposes the image, title and subtitle views by name. The other fields hold variables, including
 * a mImageDrawable and a link URL supplied by the caller.
 */
public abstract class EdbNewsCarouselItemBinding extends ViewDataBinding {
  public final ImageView ivBind;

  public final TextView tvTitleBind;

  public final TextView tvSubtitleBind;

  public View.OnClickListener mClickListener;

  public Drawable mImageDrawable;

  public Transformation mTransformation;

  public String mContentDescription;

  public String mImageUrl;

  public String mTitle;

  public String mSubtitle;

  public EdbNewsCarouselItemBinding(DataBindingComponent _bindingComponent, View _root,
      ImageView ivBind, TextView tvTitleBind, TextView tvSubtitleBind) {
    // Zero observed fields, so none of these variables is watched after it is set.
    super((Object) _bindingComponent, _root, 0);
    this.ivBind = ivBind;
    this.tvTitleBind = tvTitleBind;
    this.tvSubtitleBind = tvSubtitleBind;
  }
}
