/*
 * Abstract data-binding class for the activity_web layout, exposing the LinearLayout with id
 * webRoot and a bindable WebActivityViewModel; a generated subclass implements setVm and the view
 * updates. Its static inflate and bind methods either inflate activity_web or wrap an already
 * inflated view, with the non-deprecated overloads supplying the default binding component.
 */
package com.dq.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dq.base.R_2;
import com.dq.base.module.web.viewModel.WebActivityViewModel;

public abstract class ActivityWebBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout webRoot;

  @Bindable
  protected WebActivityViewModel mVm;

  public ActivityWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout webRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    // Bound from the view with id webRoot, so callers can reach it directly.
    this.webRoot = webRoot;
  }

  public abstract void setVm(@Nullable WebActivityViewModel vm);

  @Nullable
  public WebActivityViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so layout params on the XML root are not applied to the inflated view.
    return ViewDataBinding.<ActivityWebBinding>inflateInternal(inflater, R_2.layout.activity_web, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWebBinding>inflateInternal(inflater, R_2.layout.activity_web, root, attachToRoot, component);
  }

  public static ActivityWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from activity_web rather than inflating a new one.
    return (ActivityWebBinding)bind(component, view, R_2.layout.activity_web);
  }
}
