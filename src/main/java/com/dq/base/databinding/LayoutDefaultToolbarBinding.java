/*
 * Abstract data binding for the default toolbar layout. It holds the ToolbarView from the layout
 * and five bindable variables: view model, navigation flag, navigation icon, background and title.
 * Subclasses implement the setters so that each one schedules a rebind. The inflate overloads
 * without a component argument pass the default binding component on, so every path ends in
 * inflateInternal with layout_default_toolbar. The bind methods attach to an already inflated view
 * the same way.
 */
package com.dq.base.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.DQViewModel;

import com.dq.base.R_2;
import com.dq.base.widget.ToolbarView;

public abstract class LayoutDefaultToolbarBinding extends ViewDataBinding {
  /**
   * The single view from the layout, set once in the constructor.
   */
  @NonNull
  public final ToolbarView toolbar;

  /**
   * These five protected fields back the getters, and only the subclass setters write them. Each
   * getter returns the last value set, which may be null, not what the toolbar currently shows.
   */
  @Bindable
  protected DQViewModel mVm;

  @Bindable
  protected Boolean mHasNavigation;

  @Bindable
  protected Drawable mNavigationIcon;

  @Bindable
  protected Drawable mBackground;

  @Bindable
  protected String mTitle;

  /**
   * _localFieldCount goes straight to ViewDataBinding as the number of observable fields this
   * binding watches. The toolbar comes from the inflated layout.
   */
  public LayoutDefaultToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarView toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  public abstract void setVm(@Nullable DQViewModel vm);

  public abstract void setHasNavigation(@Nullable Boolean hasNavigation);

  public abstract void setNavigationIcon(@Nullable Drawable navigationIcon);

  public abstract void setBackground(@Nullable Drawable background);

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public DQViewModel getVm() {
    return mVm;
  }

  @Nullable
  public Boolean getHasNavigation() {
    return mHasNavigation;
  }

  @Nullable
  public Drawable getNavigationIcon() {
    return mNavigationIcon;
  }

  @Nullable
  public Drawable getBackground() {
    return mBackground;
  }

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static LayoutDefaultToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutDefaultToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutDefaultToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no layout parameters from a parent apply and the view is
    // returned unattached.
    return ViewDataBinding.<LayoutDefaultToolbarBinding>inflateInternal(inflater, R_2.layout.layout_default_toolbar, null, false, component);
  }

  @Deprecated
  @NonNull
  public static LayoutDefaultToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutDefaultToolbarBinding>inflateInternal(inflater, R_2.layout.layout_default_toolbar, root, attachToRoot, component);
  }

  /**
   * Expects the root view of a layout_default_toolbar layout and uses the default binding
   * component.
   */
  public static LayoutDefaultToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDefaultToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutDefaultToolbarBinding)bind(component, view, R_2.layout.layout_default_toolbar);
  }
}
