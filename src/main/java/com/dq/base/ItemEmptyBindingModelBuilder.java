/*
 * Builder contract for an Epoxy data binding model of the empty-list item. Each method sets one
 * property and returns the builder, so calls can be chained. It covers the model id, the layout,
 * the span size, the ListItemEmptyModel set through vm, and bind, unbind and visibility listeners
 * typed to ItemEmptyBindingModel_ and its DataBindingHolder.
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
import com.dq.base.module.base.viewModel.ListItemEmptyModel;

/**
 * A Builder interface for {@link ItemEmptyBindingModel_}.
 */
@EpoxyBuildScope
public interface ItemEmptyBindingModelBuilder {

  ItemEmptyBindingModelBuilder id(long id);

  /**
   * The two-long overload joins both values into a single model id, so an item can be keyed by a
   * pair such as a section and a position.
   */
  ItemEmptyBindingModelBuilder id(long id1, long id2);

  ItemEmptyBindingModelBuilder id(@Nullable CharSequence id);

  ItemEmptyBindingModelBuilder id(@Nullable CharSequence id, long id2);

  /**
   * CharSequence ids may be null; Epoxy hashes the given values into the model's long id.
   */
  ItemEmptyBindingModelBuilder id(@Nullable CharSequence id, @Nullable CharSequence... otherIds);

  ItemEmptyBindingModelBuilder id(@Nullable Number... ids);

  ItemEmptyBindingModelBuilder layout(@LayoutRes int layoutRes);

  ItemEmptyBindingModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Sets the ListItemEmptyModel that the item layout reads through its vm variable.
   */
  ItemEmptyBindingModelBuilder vm(ListItemEmptyModel vm);

  /**
   * The listener gets the typed model and the holder that wraps its binding each time the model is
   * bound; onUnbind mirrors this for unbinding.
   */
  ItemEmptyBindingModelBuilder onBind(OnModelBoundListener<ItemEmptyBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemEmptyBindingModelBuilder onUnbind(OnModelUnboundListener<ItemEmptyBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemEmptyBindingModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ItemEmptyBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemEmptyBindingModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ItemEmptyBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);
}
