/*
 * Abstract data-binding class for the activity_qrcode layout: it exposes the ZBarView scanner view
 * and a bindable QRCodeViewModel, while a generated subclass does the actual view updates. The
 * static inflate and bind methods create an instance either by inflating the layout or by
 * attaching to an already inflated view; the non-deprecated overloads fill in the default binding
 * component and delegate to the deprecated ones.
 */
package com.dq.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.dq.base.R_2;
import com.dq.base.module.qrcode.QRCodeViewModel;

public abstract class ActivityQrcodeBinding extends ViewDataBinding {
  @NonNull
  public final ZBarView viewQrcode;

  @Bindable
  protected QRCodeViewModel mVm;

  public ActivityQrcodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ZBarView viewQrcode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewQrcode = viewQrcode;
  }

  public abstract void setVm(@Nullable QRCodeViewModel vm);

  @Nullable
  public QRCodeViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityQrcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With a root given and attachToRoot false, the root only supplies layout parameters and the
    // view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so layout params on the XML root are not applied.
    return ViewDataBinding.<ActivityQrcodeBinding>inflateInternal(inflater, R_2.layout.activity_qrcode, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityQrcodeBinding>inflateInternal(inflater, R_2.layout.activity_qrcode, root, attachToRoot, component);
  }

  public static ActivityQrcodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQrcodeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityQrcodeBinding)bind(component, view, R_2.layout.activity_qrcode);
  }
}
