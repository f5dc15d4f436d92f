package com.zy.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dq.base.widget.RoundBgTextView;
import com.zy.app.widget.dialog.AppUpdateDialog;

public abstract class DialogAppUpdateBinding extends ViewDataBinding {
  @NonNull
  public final RoundBgTextView downloadButton;

  @NonNull
  public final ImageView dismissButton;

  @NonNull
  public final TextView updateTextView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView ivUpdate;

  @Nullable
  protected AppUpdateDialog dialog;
  /** Variable isMustUpdate (BR 34). */
  protected boolean mMustUpdate;
  /** Variable text (BR 58). */
  @Nullable
  protected String mUpdateText;

  protected DialogAppUpdateBinding(DataBindingComponent _bindingComponent, View _root,
      RoundBgTextView downloadButton, ImageView dismissButton, TextView updateTextView,
      View dividerView, ImageView ivUpdate) {
    super((Object) _bindingComponent, _root, 0);
    this.downloadButton = downloadButton;
    this.dismissButton = dismissButton;
    this.updateTextView = updateTextView;
    this.dividerView = dividerView;
    this.ivUpdate = ivUpdate;
  }

  public abstract void setDialog(@Nullable AppUpdateDialog dialog);

  public abstract void setMustUpdate(boolean mustUpdate);

  public abstract void setUpdateText(@Nullable String updateText);
}
