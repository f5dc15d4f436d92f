/*
 * Declares the chained setters for an Epoxy data-binding row whose layout variable is a
 * ListItemMoreViewModel. Each method returns the builder, so calls can be chained inside an
 * EpoxyBuildScope block.
 */
package com.dq.base;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.dq.base.module.base.viewModel.ListItemMoreViewModel;

/**
 * A builder interface for generated Epoxy models
 */
@EpoxyBuildScope
public interface ItemMoreBindingModelBuilder {
  /**
   * Supplies the view model that is bound into the row's layout.
   */
  ItemMoreBindingModelBuilder vm(ListItemMoreViewModel vm);

  ItemMoreBindingModelBuilder id(long id);

  /**
   * The id overloads offer several ways to build the model's identifier: from one or more numbers,
   * from strings, or from a string and a number.
   */
  ItemMoreBindingModelBuilder id(@Nullable Number... ids);

  ItemMoreBindingModelBuilder id(long id1, long id2);

  ItemMoreBindingModelBuilder id(@Nullable CharSequence key);

  ItemMoreBindingModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... key2);

  ItemMoreBindingModelBuilder id(@Nullable CharSequence key, long id);

  /**
   * Overrides the default layout resource the row inflates.
   */
  ItemMoreBindingModelBuilder layout(@LayoutRes int layoutRes);

  /**
   * Listener types are tied to ItemMoreBindingModel_ and DataBindingEpoxyModel.DataBindingHolder,
   * so callbacks receive the concrete model and its holder.
   */
  ItemMoreBindingModelBuilder onBind(
      OnModelBoundListener<ItemMoreBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemMoreBindingModelBuilder onUnbind(
      OnModelUnboundListener<ItemMoreBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemMoreBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemMoreBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemMoreBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemMoreBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  /**
   * A null callback is allowed here.
   */
  ItemMoreBindingModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
