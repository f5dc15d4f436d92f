/*
 * Binding for the layout_list_view layout that exposes its RecyclerView and a DQListViewModel
 * variable named vm. Every static inflate and bind method resolves to
 * ViewDataBinding.inflateInternal or bind with R_2.layout.layout_list_view. Callers therefore get
 * a concrete subclass, whose setVm pushes the view model's lists into the RecyclerView.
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
import androidx.recyclerview.widget.RecyclerView;

import com.dq.base.R_2;
import com.dq.base.module.base.viewModel.DQListViewModel;

public abstract class LayoutListViewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Read by getVm and written only through setVm in the concrete subclass, which also marks the
   * binding dirty.
   */
  @Bindable
  protected DQListViewModel mVm;

  public LayoutListViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  /**
   * Abstract so the concrete binding can record the change and schedule a rebind. A null view
   * model is accepted, and null lists are then passed on to the RecyclerView.
   */
  public abstract void setVm(@Nullable DQListViewModel vm);

  @Nullable
  public DQListViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static LayoutListViewBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null root and no attach, so layout params stay unset until the caller
    // adds the view to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutListViewBinding>inflateInternal(inflater, R_2.layout.layout_list_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutListViewBinding>inflateInternal(inflater, R_2.layout.layout_list_view, null, false, component);
  }

  public static LayoutListViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutListViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutListViewBinding)bind(component, view, R_2.layout.layout_list_view);
  }
}
