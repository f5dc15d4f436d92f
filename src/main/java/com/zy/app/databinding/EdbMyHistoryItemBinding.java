/*
 * Abstract base for a history list row. It exposes the image, title, subtitle and the row's
 * ConstraintLayout by name, plus public fields for five bound variables.
 */
package com.zy.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.load.Transformation;

public abstract class EdbMyHistoryItemBinding extends ViewDataBinding {
  public final ImageView imageView;

  public final TextView titleView;

  public final TextView subtitleView;

  public final ConstraintLayout itemLayout;

  public View.OnClickListener clickListener;

  /**
   * A general Glide Transformation rather than a fixed crop, passed along with the image URL when
   * the subclass loads the image.
   */
  public Transformation transformation;

  public String subtitleText;

  public String titleText;

  public String imageUrl;

  public EdbMyHistoryItemBinding(DataBindingComponent _bindingComponent, View _root,
      ImageView imageView, TextView titleView, TextView subtitleView,
      ConstraintLayout itemLayout) {
    super((Object) _bindingComponent, _root, 0);
    this.imageView = imageView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.itemLayout = itemLayout;
  }
}
