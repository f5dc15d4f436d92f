/*
 * Describes one empty-state row for an Epoxy list by binding a ListItemEmptyModel into the
 * edb_item_empty data-binding layout as its vm variable. Each fluent setter calls onMutation
 * before storing a listener or vm, and handlePreBind and handlePostBind check that the state has
 * not changed since addTo. Equality and hashing look only at whether each listener and vm is
 * present. The diff-aware setDataBindingVariables uses the same presence test to decide whether to
 * push vm again. Bound, unbound and visibility events are forwarded to the stored listeners when
 * they are set.
 */
package com.dq.base;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.dq.base.module.base.viewModel.ListItemEmptyModel;

public class ItemEmptyBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, ItemEmptyBindingModelBuilder {
  /**
   * Optional callbacks set through onBind, onUnbind, onVisibilityStateChanged and
   * onVisibilityChanged; null means no callback, and reset clears all four.
   */
  private OnModelBoundListener<ItemEmptyBindingModel_, DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<ItemEmptyBindingModel_, DataBindingHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<ItemEmptyBindingModel_, DataBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<ItemEmptyBindingModel_, DataBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Item view model written into the layout's vm variable; it may be null, in which case null is
   * bound.
   */
  private ListItemEmptyModel vm;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Registers the model so the validate calls in handlePreBind and handlePostBind have an
    // add-time state to compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ItemEmptyBindingModel_)) return false;
    if (!super.equals(o)) return false;
    ItemEmptyBindingModel_ that = (ItemEmptyBindingModel_) o;
    // Listeners are compared only by presence, so two models with different non-null bound
    // listeners are still equal here.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // vm is also compared only by presence, so two models holding different non-null
    // ListItemEmptyModel objects are equal unless super.equals tells them apart.
    if ((vm == null) != (that.vm == null)) {
      return false;
    }
    return true;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    return R.layout.edb_item_empty;
  }

  @Override
  public int hashCode() {
    // Each presence flag is folded in with a factor of 31; for example, with super.hashCode()
    // equal to h and only vm set, the result is 31^5·h + 1.
    int _result = super.hashCode();
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (vm != null ? 1 : 0);
    return _result;
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding binding) {
    // setVariable returns false when the layout declares no vm variable, and that case becomes an
    // exception instead of binding nothing.
    if (!binding.setVariable(com.dq.base.BR.vm, vm)) {
      throw new IllegalStateException("The attribute vm was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public String toString() {
    return "ItemEmptyBindingModel_{"
        + "vm=" + vm
        + "}" + super.toString();
  }

  @Override
  public void handlePostBind(final DataBindingHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Validation runs after the bound listener, so changes the listener makes to this model are
    // checked as well.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingHolder object,
      final int position) {
    // Confirms before binding that the state still matches what was recorded in addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public ItemEmptyBindingModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public ItemEmptyBindingModel_ onBind(
      OnModelBoundListener<ItemEmptyBindingModel_, DataBindingHolder> listener) {
    // onMutation runs before the field changes so Epoxy is told about the edit first; every other
    // setter follows the same order.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ItemEmptyBindingModel_ onUnbind(
      OnModelUnboundListener<ItemEmptyBindingModel_, DataBindingHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ItemEmptyBindingModel_ reset() {
    // Returns every attribute to null before super.reset clears the base state.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.vm = null;
    super.reset();
    return this;
  }

  @Override
  public ItemEmptyBindingModel_ vm(ListItemEmptyModel vm) {
    onMutation();
    this.vm = vm;
    return this;
  }

  @Override
  public ItemEmptyBindingModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // Without a previous model of this type there is nothing to diff against, so all variables are
    // bound through the checked path.
    if (!(previousModel instanceof ItemEmptyBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    ItemEmptyBindingModel_ that = (ItemEmptyBindingModel_) previousModel;
    // vm is rebound only when its presence changes: a previous vm and a new, different non-null vm
    // lead to no setVariable call, and the result of setVariable is not checked here.
    if ((vm == null) != (that.vm == null)) {
      binding.setVariable(com.dq.base.BR.vm, vm);
    }
  }

  @Override
  public ItemEmptyBindingModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ItemEmptyBindingModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public void unbind(DataBindingHolder holder) {
    // The unbound listener is called only after super.unbind has run.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, DataBindingHolder object) {
    // The listener sees the visibility change before the superclass handler does.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, DataBindingHolder object) {
    // The same order applies to visibility-state events: the listener runs first, then the
    // superclass.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ItemEmptyBindingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  /**
   * Read-only accessor, so it makes no onMutation call.
   */
  public ListItemEmptyModel vm() {
    return vm;
  }

  @Override
  public ItemEmptyBindingModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemEmptyBindingModel_, DataBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ItemEmptyBindingModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemEmptyBindingModel_, DataBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The id overloads delegate to the superclass and return this, typed as ItemEmptyBindingModel_,
   * so chained calls keep the concrete type.
   */
  @Override
  public ItemEmptyBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ItemEmptyBindingModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ItemEmptyBindingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ItemEmptyBindingModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ItemEmptyBindingModel_ id(@Nullable CharSequence key1, @Nullable CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public ItemEmptyBindingModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }
}
