/*
 * Holds the values for one row drawn with R.layout.edb_trans_scene (a title, a tri-state open flag
 * and a TransSceneClickListener) and writes them into the row's data binding when Epoxy binds it.
 * Each attribute setter calls onMutation before it changes a field. equals and hashCode compare
 * the same three fields, so the controller can detect changed rows. A rebind against a previous
 * model of this class sets only the values that differ. Any other bind sets all three values and
 * throws if the layout lacks one of them.
 */
package com.zy.app;

import androidx.databinding.ViewDataBinding;

import app.translate.handlers.TransSceneClickListener;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class TransSceneBindingModel_ extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  public String title;

  /**
   * A boxed Boolean, so it has three states (null, TRUE and FALSE); null is also the value after
   * reset.
   */
  public Boolean open;

  /**
   * Compared only by whether it is null, so swapping one non-null listener for another keeps the
   * model equal.
   */
  public TransSceneClickListener clickItem;

  @Override
  @SuppressWarnings("MixedOperationsOnWeakOnVariables")
  public void handlePreBind(final EpoxyViewHolder viewHolder,
      final DataBindingEpoxyModel.DataBindingHolder dataBinding, final int position) {
    // Throws with this message if the state recorded when the model was added has since changed.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  @SuppressWarnings("MixedOperationsOnWeakOnVariables")
  public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder dataBinding,
      final int position) {
    // Runs the same check after binding, to catch a field changed during the bind step.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo, so registration comes before the state is recorded for the bind-time
    // checks.
    addWithDebugValidation(controller);
  }

  /**
   * A void form of id(long) that returns nothing and so cannot be chained.
   */
  public void setId(long id) {
    super.id(id);
  }

  /**
   * This override and the id, layout, show, hide and spanSizeOverride overrides below only
   * delegate and return this as this class for chaining.
   */
  @Override
  public TransSceneBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TransSceneBindingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public TransSceneBindingModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public TransSceneBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public TransSceneBindingModel_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public TransSceneBindingModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TransSceneBindingModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public TransSceneBindingModel_ show() {
    super.show();
    return this;
  }

  @Override
  public TransSceneBindingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TransSceneBindingModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind(holder);
  }

  @Override
  public TransSceneBindingModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public int getDefaultLayout() {
    // This layout is used unless layout(int) sets another one, and it must declare title, open and
    // clickItem.
    return R.layout.edb_trans_scene;
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding binding) {
    // setVariable returns false when the layout lacks a variable with this id, so any missing
    // variable stops a full bind with an exception.
    if (!binding.setVariable(61, title)) {
      throw new IllegalStateException("The attribute title was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    // open is passed boxed, so a null value reaches the layout as null rather than being unboxed
    // to false.
    if (!binding.setVariable(47, open)) {
      throw new IllegalStateException("The attribute open was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(12, clickItem)) {
      throw new IllegalStateException("The attribute clickItem was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public TransSceneBindingModel_ reset() {
    // The fields are cleared before super.reset, leaving open null rather than false.
    title = null;
    open = null;
    clickItem = null;
    super.reset();
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, DataBindingEpoxyModel.DataBindingHolder holder) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      DataBindingEpoxyModel.DataBindingHolder holder) {
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public final void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // Without a previous model of this class there is nothing to compare against, so all variables
    // go through the checked full bind.
    if (!(previousModel instanceof TransSceneBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    TransSceneBindingModel_ that = (TransSceneBindingModel_) previousModel;
    if ((title != null ? !title.equals(that.title) : that.title != null)) {
      binding.setVariable(61, title);
    }
    // This uses a null-guarded Boolean.equals: TRUE to FALSE or null to FALSE sets the variable
    // again, while FALSE to FALSE does not.
    if ((open != null ? !open.equals(that.open) : that.open != null)) {
      binding.setVariable(47, open);
    }
    // The listener is set again only when it switches between null and non-null.
    if (((clickItem == null) != (that.clickItem == null))) {
      binding.setVariable(12, clickItem);
    }
  }

  @Override
  public String toString() {
    return "TransSceneBindingModel_{"
        + "title=" + title
        + ", open=" + open
        + ", clickItem=" + clickItem
        + "}"
        + super.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof TransSceneBindingModel_)) {
      return false;
    }
    // The base-class comparison must pass before the fields are compared, and the field tests
    // mirror hashCode.
    if (!super.equals(o)) {
      return false;
    }
    TransSceneBindingModel_ that = (TransSceneBindingModel_) o;
    if ((title != null ? !title.equals(that.title) : that.title != null)) {
      return false;
    }
    if ((open != null ? !open.equals(that.open) : that.open != null)) {
      return false;
    }
    if (((clickItem == null) != (that.clickItem == null))) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // 28629151 is 31^5
    int result = super.hashCode() * 28629151;
    // The base hash ends up scaled by 31^7, with overflow wrapping; e.g. with a null title, open
    // TRUE (Boolean hash 1231) and no listener, the result is super.hashCode() * 31^7 + 38161.
    result = result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (open != null ? open.hashCode() : 0);
    result = 31 * result + (clickItem != null ? 1 : 0);
    return result;
  }

  // Attribute setters as Epoxy generates them: each marks the model changed and returns it.
  public TransSceneBindingModel_ title(String title) {
    onMutation();
    this.title = title;
    return this;
  }

  public TransSceneBindingModel_ open(Boolean open) {
    // onMutation runs before the assignment, so the base class can object before an added model's
    // flag changes.
    onMutation();
    this.open = open;
    return this;
  }

  public TransSceneBindingModel_ clickItem(TransSceneClickListener clickItem) {
    onMutation();
    this.clickItem = clickItem;
    return this;
  }
}
