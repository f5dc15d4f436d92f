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
 * a placeholder and a link URL supplied by the caller.
 */
public abstract class EdbNewsCarouselItemBinding extends ViewDataBinding {
  public final ImageView imageView;

  public final TextView titleView;

  public final TextView subtitleView;

  public View.OnClickListener clickListener;

  public Drawable placeholder;

  public Transformation transformation;

  public String detailText;

  public String linkUrl;

  public String titleText;

  public String subtitleText;

  public EdbNewsCarouselItemBinding(DataBindingComponent _bindingComponent, View _root,
      ImageView imageView, TextView titleView, TextView subtitleView) {
    // Zero observed fields, so none of these variables is watched after it is set.
    super((Object) _bindingComponent, _root, 0);
    this.imageView = imageView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }
}
