package com.zy.app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dq.base.widget.RoundBgTextView;
import com.zy.app.module.main.NewsDialog;

public abstract class DialogNewsBinding extends ViewDataBinding {
  @NonNull
  public final RoundBgTextView detailView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final TextView authorView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final View dividerView;

  @Nullable
  protected NewsDialog mDialog;
  /** Variable source (BR 56). */
  @Nullable
  protected String mContent;
  /** Variable title (BR 61). */
  @Nullable
  protected String mTitle;
  /** Variable time (BR 60). */
  @Nullable
  protected String mAuthor;
  /** Variable text (BR 58). */
  @Nullable
  protected String mSubtitle;

  protected DialogNewsBinding(DataBindingComponent _bindingComponent, View _root,
      RoundBgTextView detailView, CheckBox checkBox, ImageView closeView, TextView authorView,
      TextView subtitleView, TextView titleView, View dividerView) {
    super((Object) _bindingComponent, _root, 0);
    this.detailView = detailView;
    this.checkBox = checkBox;
    this.closeView = closeView;
    this.authorView = authorView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
    this.dividerView = dividerView;
  }

  public abstract void setDialog(@Nullable NewsDialog dialog);

  public abstract void setContent(@Nullable String content);

  public abstract void setTitle(@Nullable String title);

  public abstract void setAuthor(@Nullable String author);

  public abstract void setSubtitle(@Nullable String subtitle);
}
