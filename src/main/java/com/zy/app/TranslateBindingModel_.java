/*
 * Epoxy data-binding model for a translate row that binds a text, an icon string and a click
 * listener into its layout. It follows the same life cycle as the other generated models: set
 * fields, call addTo, then let Epoxy bind, either in full or by diffing against the previously
 * bound model. equals, hashCode and the diffing bind all use the same three fields, with the
 * listener counted only as present or absent. The bind-time checks compare the current hash with
 * the one recorded when the model was added.
 */
package com.zy.app;

import app.listeners.MultiClickListener;

import androidx.annotation.LayoutRes;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class TranslateBindingModel_ extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {

  public String text;

  /**
   * Has no chainable setter, so it is set by writing the public field directly; that skips
   * onMutation, and a change made after addTo is caught only by the bind-time hash checks.
   */
  public  String icon;

  /**
   * Only its presence matters to equals, hashCode and the diffing bind; a different non-null
   * listener does not cause a rebind.
   */
  public MultiClickListener clickItem;

  /**
   * The string goes to the CharSequence id overload, which turns the key into the model's numeric
   * id, so equal strings give equal ids.
   */
  public final void setModelId(String id) {
    super.id(id);
  }


  @Override
  public final void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state once it is in the controller, for handlePreBind and handlePostBind
    // to check against.
    addWithDebugValidation(controller);
  }

	@Override
	public final void setDataBindingVariables(ViewDataBinding binding) {
    // A false return means the layout has no variable with that BR id, which is treated as a
    // configuration error on every full bind.
    if (!binding.setVariable(BR.text, text)) {
      throw new IllegalStateException("The attribute text was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.icon, icon)) {
      throw new IllegalStateException("The attribute icon was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.clickItem, clickItem)) {
      throw new IllegalStateException("The attribute clickItem was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

	@Override
  public final void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // A previous model of another class gives nothing to compare, so the checked full bind runs
    // instead.
    if (!(previousModel instanceof TranslateBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    TranslateBindingModel_ that = (TranslateBindingModel_) previousModel;
    // Pushes text only when it changed; for example, an old value of null and a new value of ""
    // counts as a change and is rebound.
    if ((text == null ? that.text != null : !text.equals(that.text))) {
      binding.setVariable(BR.text, text);
    }
    if ((icon == null ? that.icon != null : !icon.equals(that.icon))) {
      binding.setVariable(BR.icon, icon);
    }
    // The listener is rebound only when it goes from absent to present or back.
    if ((clickItem == null) != (that.clickItem == null)) {
      binding.setVariable(BR.clickItem, clickItem);
    }
  }

  @Override
  public final int getDefaultLayout() {
    // The default row layout; it must declare text, icon and clickItem.
    return R.layout.edb_translate;
  }

  @Override
  public final void handlePreBind(final EpoxyViewHolder holder, final DataBindingHolder dataBindingHolder,
      final int position) {
    // Throws when a field was changed after addTo, because the recomputed hash differs from the
    // recorded one.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public final void handlePostBind(final DataBindingHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }
  @Override
  public final void unbind(DataBindingHolder holder) {
    super.unbind(holder);
  }

  @Override
  public final void onVisibilityStateChanged(int visibilityState, DataBindingHolder holder) {
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleWidth, int visibleHeight, DataBindingHolder dataBindingHolder) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleWidth, visibleHeight, dataBindingHolder);
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof TranslateBindingModel_)) {
      return false;
    }
    // The inherited comparison runs first, so models with different base state are unequal even
    // when all three fields match.
    if (!super.equals(o)) {
      return false;
    }
    TranslateBindingModel_ that = (TranslateBindingModel_) o;
    if ((text == null ? that.text != null : !text.equals(that.text))) {
      return false;
    }
    if ((icon == null ? that.icon != null : !icon.equals(that.icon))) {
      return false;
    }
    if ((clickItem == null) != (that.clickItem == null)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // 28629151 == 31^5
    int result = super.hashCode() * 28629151;
    // A null text or icon contributes 0; the listener adds only 1 or 0, matching the presence
    // check in equals.
    result = result + (text != null ? text.hashCode() : 0);
    result = 31 * result + (icon != null ? icon.hashCode() : 0);
    result = 31 * result + (clickItem != null ? 1 : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "TranslateBindingModel_{"
        + "text=" + text
        + ", icon=" + icon
        + ", clickItem=" + clickItem
        + "}"
        + super.toString();
  }

  @Override
  public final TranslateBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final TranslateBindingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public final TranslateBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public final TranslateBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public final TranslateBindingModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public final TranslateBindingModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public final TranslateBindingModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public final TranslateBindingModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public final TranslateBindingModel_ reset() {
    // Clears the three fields to null before the inherited reset restores the base state.
    text = null;
    icon = null;
    clickItem = null;
    super.reset();
    return this;
  }

  @Override
  public final TranslateBindingModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public final TranslateBindingModel_ show() {
    super.show();
    return this;
  }

  @Override
  public final TranslateBindingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  // Attribute setters as Epoxy generates them: each marks the model changed and returns it.
  public TranslateBindingModel_ text(String text) {
    // Calls onMutation before the assignment so Epoxy can check for a change after add.
    onMutation();
    this.text = text;
    return this;
  }

  public TranslateBindingModel_ clickItem(MultiClickListener clickItem) {
    onMutation();
    this.clickItem = clickItem;
    return this;
  }
}
