/*
 * Holds the values for one row drawn with R.layout.edb_trans_history (two strings and a
 * MultiClickListener) and writes them into the row's data binding when Epoxy binds it. Each
 * attribute setter calls onMutation before it changes a field. equals and hashCode use the same
 * three fields, so the controller can tell which rows changed. A rebind against a previous model
 * of this class sets only the values that differ. Any other bind sets all three values and throws
 * if the layout lacks one of them.
 */
package com.zy.app;

import app.listeners.MultiClickListener;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class TransHistoryBindingModel_ extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * Compared null-safely with String.equals, so an equal copy of the same text counts as
   * unchanged; reset sets it to null.
   */
  public String text;

  public String transText;

  /**
   * Compared only by whether it is null, in equals, hashCode and the partial rebind, so replacing
   * one non-null listener with another keeps the model equal.
   */
  public MultiClickListener clickItem;

  @Override
  @SuppressWarnings("MixedOperationsOnWeakOnVariables")
  public void handlePreBind(final EpoxyViewHolder viewHolder,
      final DataBindingEpoxyModel.DataBindingHolder dataBinding, final int position) {
    // Throws with this message if the state recorded when the model was added no longer matches,
    // which reports a setter called after adding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  @SuppressWarnings("MixedOperationsOnWeakOnVariables")
  public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder dataBinding,
      final int position) {
    // Runs the same check after binding, so a field changed during the bind step is caught.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo, so the model is registered before its state is recorded for the
    // bind-time checks.
    addWithDebugValidation(controller);
  }

  /**
   * A void form of id(CharSequence) that cannot be chained, unlike the overloads below.
   */
  public void setId(String id) {
    super.id(id);
  }

  /**
   * This override and the id, layout, show, hide and spanSizeOverride overrides below only
   * delegate and return this as this class, so chains keep access to text, transText and
   * clickItem.
   */
  @Override
  public TransHistoryBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TransHistoryBindingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public TransHistoryBindingModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public TransHistoryBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public TransHistoryBindingModel_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public TransHistoryBindingModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TransHistoryBindingModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public TransHistoryBindingModel_ show() {
    super.show();
    return this;
  }

  @Override
  public TransHistoryBindingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TransHistoryBindingModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind(holder);
  }

  @Override
  public TransHistoryBindingModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public int getDefaultLayout() {
    // This layout is used unless layout(int) sets another one, and it must declare all three
    // variables set below.
    return R.layout.edb_trans_history;
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding binding) {
    // setVariable returns false when the layout has no variable with this id, so a missing
    // variable stops the bind with an exception rather than leaving the text blank.
    if (!binding.setVariable(58, text)) {
      throw new IllegalStateException("The attribute text was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(63, transText)) {
      throw new IllegalStateException("The attribute transText was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(12, clickItem)) {
      throw new IllegalStateException("The attribute clickItem was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public TransHistoryBindingModel_ reset() {
    // The fields are cleared before super.reset, so the model goes back to its unset state.
    text = null;
    transText = null;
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
    // Without a previous model of this class there is nothing to compare against, so every
    // variable is set through the checked full bind.
    if (!(previousModel instanceof TransHistoryBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    TransHistoryBindingModel_ that = (TransHistoryBindingModel_) previousModel;
    // Only changed values are set from here, without checking setVariable's result; e.g. if text
    // changed but transText and the listener's nullness did not, only text is written.
    if ((text != null ? !text.equals(that.text) : that.text != null)) {
      binding.setVariable(58, text);
    }
    if ((transText != null ? !transText.equals(that.transText) : that.transText != null)) {
      binding.setVariable(63, transText);
    }
    // The listener is set again only on a switch between null and non-null.
    if (((clickItem == null) != (that.clickItem == null))) {
      binding.setVariable(12, clickItem);
    }
  }

  @Override
  public String toString() {
    return "TransHistoryBindingModel_{"
        + "text=" + text
        + ", transText=" + transText
        + ", clickItem=" + clickItem
        + "}"
        + super.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof TransHistoryBindingModel_)) {
      return false;
    }
    // The base-class comparison must pass before the three fields are checked; these tests mirror
    // hashCode.
    if (!super.equals(o)) {
      return false;
    }
    TransHistoryBindingModel_ that = (TransHistoryBindingModel_) o;
    if ((text != null ? !text.equals(that.text) : that.text != null)) {
      return false;
    }
    if ((transText != null ? !transText.equals(that.transText) : that.transText != null)) {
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
    // Two more multiplications by 31 follow, so the base hash ends up scaled by 31^7, with
    // overflow wrapping; e.g. with both strings null and a listener set, the result is
    // super.hashCode() * 31^7 + 1.
    result = result + (text != null ? text.hashCode() : 0);
    result = 31 * result + (transText != null ? transText.hashCode() : 0);
    // A listener adds only 1 or 0, which matches equals testing it by nullness.
    result = 31 * result + (clickItem != null ? 1 : 0);
    return result;
  }

  // Attribute setters as Epoxy generates them: each marks the model changed and returns it.
  public TransHistoryBindingModel_ text(String text) {
    // onMutation comes before the assignment, so the base class can object before an added model's
    // field changes.
    onMutation();
    this.text = text;
    return this;
  }

  public TransHistoryBindingModel_ transText(String transText) {
    onMutation();
    this.transText = transText;
    return this;
  }

  public TransHistoryBindingModel_ clickItem(MultiClickListener clickItem) {
    onMutation();
    this.clickItem = clickItem;
    return this;
  }
}
