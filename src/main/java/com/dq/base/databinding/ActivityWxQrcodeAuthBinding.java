/*
 * Abstract data-binding class for the activity_wx_qrcode_auth layout, exposing the ImageView ivImg
 * and a bindable WeChatQrcodeAuthVM; setVm and the view updates are left to a generated subclass.
 * The static inflate methods create the layout with an optional parent, and bind wraps a view that
 * was already inflated; the overloads without a component use the default binding component and
 * forward to the deprecated ones.
 */
package com.dq.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dq.base.R_2;
import com.dq.base.module.wchat.viewModel.WeChatQrcodeAuthVM;

public abstract class ActivityWxQrcodeAuthBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImg;

  @Bindable
  protected WeChatQrcodeAuthVM mVm;

  public ActivityWxQrcodeAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImg = ivImg;
  }

  public abstract void setVm(@Nullable WeChatQrcodeAuthVM vm);

  @Nullable
  public WeChatQrcodeAuthVM getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityWxQrcodeAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWxQrcodeAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWxQrcodeAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root layout params from the XML are ignored.
    return ViewDataBinding.<ActivityWxQrcodeAuthBinding>inflateInternal(inflater, R_2.layout.activity_wx_qrcode_auth, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityWxQrcodeAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWxQrcodeAuthBinding>inflateInternal(inflater, R_2.layout.activity_wx_qrcode_auth, root, attachToRoot, component);
  }

  public static ActivityWxQrcodeAuthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWxQrcodeAuthBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWxQrcodeAuthBinding)bind(component, view, R_2.layout.activity_wx_qrcode_auth);
  }
}
