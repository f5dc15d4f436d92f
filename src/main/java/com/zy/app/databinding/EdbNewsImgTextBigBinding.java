package com.zy.app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.load.Transformation;

public abstract class EdbNewsImgTextBigBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final ImageView bannerView;

  /**
   * The frame a list video player is put into.
   */
  @NonNull
  public final FrameLayout contentView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  @Nullable
  protected View.OnClickListener thumbnailClickListener;
  @Nullable
  protected String bannerUrl;
  @Nullable
  protected Drawable thumbnail;
  @Nullable
  protected View.OnClickListener itemClickListener;
  @Nullable
  protected View.OnClickListener menuListener;
  @Nullable
  protected Transformation avatarTransform;
  @Nullable
  protected View.OnClickListener favoriteListener;
  @Nullable
  protected String title;
  @Nullable
  protected View.OnClickListener rootClickListener;
  @Nullable
  protected String favoriteLabel;
  @Nullable
  protected Transformation imageTransform;
  @Nullable
  protected Boolean favorite;
  @Nullable
  protected String summary;
  @Nullable
  protected String subtitle;
  @Nullable
  protected String avatarUrl;

  protected EdbNewsImgTextBigBinding(DataBindingComponent _bindingComponent, View _root,
      ImageView avatarView, ImageView bannerView, FrameLayout contentView, TextView titleView,
      TextView subtitleView) {
    super((Object) _bindingComponent, _root, 0);
    this.avatarView = avatarView;
    this.bannerView = bannerView;
    this.contentView = contentView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }
}
