/*
 * Declares the three views of a search-result row, an image and two texts, and the subtitle, HTML
 * text, image transformation, image URL and click listener that the generated subclass pushes onto
 * them.
 */
package com.zy.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.bumptech.glide.load.Transformation;

public abstract class EdbSearchResultBinding extends androidx.databinding.ViewDataBinding {
  public final ImageView imageView;

  public final TextView contentView;

  public final TextView subtitleView;

  public String mSubtitle;

  public String mHtmlText;

  public Transformation mImageTransformation;

  public String mImageUrl;

  public View.OnClickListener mClickListener;

  /**
   * The zero tells ViewDataBinding that no observable local fields are tracked.
   */
  public EdbSearchResultBinding(DataBindingComponent _bindingComponent, View _root,
      ImageView imageView, TextView contentView, TextView subtitleView) {
    super((Object) _bindingComponent, _root, 0);
    this.imageView = imageView;
    this.contentView = contentView;
    this.subtitleView = subtitleView;
  }
}
