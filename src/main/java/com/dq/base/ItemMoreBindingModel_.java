/*
 * An Epoxy list item model that binds one ListItemMoreViewModel into the layout edb_item_more
 * through Android data binding. Each setter calls onMutation before storing its value, so the base
 * class can flag a change made after the model was added to a controller; handlePreBind and
 * handlePostBind check that state again around binding. Optional bind, unbind and visibility
 * listeners are kept in fields and called from the matching lifecycle hooks before or after the
 * superclass runs. equals and hashCode look only at whether each listener and vm is set, not at
 * their values, and the two-argument setDataBindingVariables uses the same presence test to decide
 * whether to rebind.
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
import com.dq.base.module.base.viewModel.ListItemMoreViewModel;

public class ItemMoreBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, ItemMoreBindingModelBuilder {
  private OnModelBoundListener<ItemMoreBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<ItemMoreBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<ItemMoreBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<ItemMoreBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * The only value pushed into the layout, under the BR.vm variable; null is accepted and bound as
   * null.
   */
  private ListItemMoreViewModel vm;


  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the base addTo so the model is checked as it stands once added; the checks in
    // handlePreBind and handlePostBind compare against this state.
    addWithDebugValidation(controller);
  }


  @Override
  public ItemMoreBindingModel_ vm(ListItemMoreViewModel vm) {
    // Called before the field changes, so the base class can react to a change on a model that is
    // already added.
    onMutation();
    this.vm = vm;
    return this;
  }

  public ListItemMoreViewModel vm() {
    return vm;
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding binding) {
    // setVariable returns false when the layout declares no variable for BR.vm, so a layout and
    // model mismatch fails loudly at bind time instead of leaving the view empty.
    if (!binding.setVariable(BR.vm, vm)) {
      throw new IllegalStateException("The attribute vm was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public void unbind(final DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind(holder);
    // The listener runs after the base unbind has finished; with no listener set, unbinding does
    // only the base work.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  @SuppressWarnings("unchecked")
  public ItemMoreBindingModel_ onBind(
      OnModelBoundListener<ItemMoreBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  @SuppressWarnings("unchecked")
  public ItemMoreBindingModel_ onUnbind(
      OnModelUnboundListener<ItemMoreBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  @SuppressWarnings("unchecked")
  public ItemMoreBindingModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemMoreBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  @SuppressWarnings("unchecked")
  public ItemMoreBindingModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemMoreBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public ItemMoreBindingModel_ reset() {
    // Clears every listener and vm before the base reset, so a reused instance carries nothing
    // from its last use; returns this for chaining.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.vm = null;
    super.reset();
    return this;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final DataBindingEpoxyModel.DataBindingHolder dataBindingHolder, final int position) {
    // Catches a change made between adding the model and binding it; position is passed along for
    // the report.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

  }

  @Override
  public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object, final int position) {
    // The listener runs before the second check, so a listener that changes the model during bind
    // is reported with the message below.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final DataBindingEpoxyModel.DataBindingHolder dataBindingHolder) {
    // The user listener sees the new state first, then the base class handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, dataBindingHolder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, dataBindingHolder);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final DataBindingEpoxyModel.DataBindingHolder dataBindingHolder) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, dataBindingHolder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, dataBindingHolder);
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // Layout used when no other layout is set through layout(int).
    return R_2.layout.edb_item_more;
  }

  /**
   * This override and the ones below only narrow the return type to this class so calls can chain;
   * the work is all done by the superclass.
   */
  @Override
  public ItemMoreBindingModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public ItemMoreBindingModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ItemMoreBindingModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ItemMoreBindingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ItemMoreBindingModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public ItemMoreBindingModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ItemMoreBindingModel_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ItemMoreBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ItemMoreBindingModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ItemMoreBindingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ItemMoreBindingModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public String toString() {
    // Shows vm followed by the base model's own text.
    return "ItemMoreBindingModel_{" +
        "vm=" + vm +
        "}" + super.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Models of any other class are never equal, even if their base state matches.
    if (!(o instanceof ItemMoreBindingModel_)) return false;
    if (!super.equals(o)) return false;

    ItemMoreBindingModel_ that = (ItemMoreBindingModel_) o;

    // Listeners and vm are compared by presence only: two models holding different non-null vm
    // objects are equal here, so a diff sees no change between them.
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
    if ((vm == null) != (that.vm == null)) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals so equal models hash the same: each field adds 1 if set or 0 if not,
    // multiplied by 31 at every step; with base hash h and only vm set, the result is h times 31
    // to the fifth power, plus 1.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (vm != null ? 1 : 0);
    return result;
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // Without a previous model of this class there is nothing to compare against, so every
    // variable is bound in full.
    if (!(previousModel instanceof ItemMoreBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    ItemMoreBindingModel_ that = (ItemMoreBindingModel_) previousModel;
    // Rebinds vm only when one side is null and the other is not; when both are set or both are
    // null the binding is left as it was.
    if ((vm == null) != (that.vm == null)) {
      binding.setVariable(BR.vm, vm);
    }
  }
}
