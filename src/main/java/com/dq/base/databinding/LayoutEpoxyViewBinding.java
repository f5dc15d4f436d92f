/*
 * Abstract binding for the layout_epoxy_view layout. It exposes the layout's EpoxyRecyclerView and
 * one bindable view model, whose setter a subclass implements to trigger a rebind. The inflate
 * overloads without a component argument fill in the default binding component and delegate to the
 * ones that call inflateInternal with the layout id. bind does the same for an already inflated
 * view.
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

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.dq.base.R_2;
import com.dq.base.module.base.viewModel.DQEpoxyViewModel;

public abstract class LayoutEpoxyViewBinding extends ViewDataBinding {
  /**
   * Set once from the inflated layout in the constructor.
   */
  @NonNull
  public final EpoxyRecyclerView recyclerView;

  /**
   * Holds the last view model passed to setVm; getVm returns it as is, possibly null.
   */
  @Bindable
  protected DQEpoxyViewModel mVm;

  public LayoutEpoxyViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EpoxyRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setVm(@Nullable DQEpoxyViewModel vm);

  @Nullable
  public DQEpoxyViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static LayoutEpoxyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutEpoxyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutEpoxyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the recycler view is returned unattached.
    return ViewDataBinding.<LayoutEpoxyViewBinding>inflateInternal(inflater, R_2.layout.layout_epoxy_view, null, false, component);
  }

  @Deprecated
  @NonNull
  public static LayoutEpoxyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutEpoxyViewBinding>inflateInternal(inflater, R_2.layout.layout_epoxy_view, root, attachToRoot, component);
  }

  public static LayoutEpoxyViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutEpoxyViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a layout_epoxy_view layout.
    return (LayoutEpoxyViewBinding)bind(component, view, R_2.layout.layout_epoxy_view);
  }
}
