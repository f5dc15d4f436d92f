/*
 * Abstract binding for layout_item_base_banner: a banner item made of one ImageView bound to a
 * BaseBannerAdapter.BaseBannerVM. Subclasses implement setViewModel to store the model and
 * schedule a rebind; getViewModel returns the stored value. The inflate and bind overloads without
 * a component pass the default binding component on to the ones that resolve the layout id.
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
import com.dq.base.module.base.adapter.BaseBannerAdapter;

public abstract class LayoutItemBaseBannerBinding extends ViewDataBinding {
  /**
   * The item's image view, taken from the inflated layout in the constructor.
   */
  @NonNull
  public final ImageView ivImg;

  @Bindable
  protected BaseBannerAdapter.BaseBannerVM mViewModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding as the number of observable fields this
   * binding can watch.
   */
  public LayoutItemBaseBannerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImg = ivImg;
  }

  public abstract void setViewModel(@Nullable BaseBannerAdapter.BaseBannerVM viewModel);

  @Nullable
  public BaseBannerAdapter.BaseBannerVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutItemBaseBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutItemBaseBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutItemBaseBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent and not attached.
    return ViewDataBinding.<LayoutItemBaseBannerBinding>inflateInternal(inflater, R_2.layout.layout_item_base_banner, null, false, component);
  }

  @Deprecated
  @NonNull
  public static LayoutItemBaseBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutItemBaseBannerBinding>inflateInternal(inflater, R_2.layout.layout_item_base_banner, root, attachToRoot, component);
  }

  /**
   * For a view already inflated from layout_item_base_banner.
   */
  public static LayoutItemBaseBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemBaseBannerBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutItemBaseBannerBinding)bind(component, view, R_2.layout.layout_item_base_banner);
  }
}
