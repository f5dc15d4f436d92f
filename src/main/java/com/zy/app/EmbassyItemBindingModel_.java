/*
 * Describes one list row that shows a name and an icon and carries a click listener, rendered
 * through a data-binding layout. A caller fills the fields with the chained setters, gives the row
 * a key and adds it to an EpoxyController. The controller uses equals and hashCode to tell whether
 * the row changed, then binds it by writing each field into a binding variable. When the row
 * replaces a model of the same class, only the fields that differ are written again. Between
 * adding and binding, the field values must not change, and the bind hooks check this.
 */
package com.zy.app;

import app.friendship.FriendshipClickListener;

import android.graphics.drawable.Drawable;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

/**
 * name and icon are compared by value, but the listener counts only by whether it is null, in
 * equals, hashCode and the partial rebind alike.
 */
public class EmbassyItemBindingModel_ extends DataBindingEpoxyModel
 implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  public String name;
  public Drawable icon;
  public FriendshipClickListener clickItem;

  /**
   * Sets the Epoxy id from a string through the base id(CharSequence). It returns nothing, so
   * unlike the id overloads it cannot be chained. Two rows given the same key get the same id.
   */
  public final void setItemKey(String itemKey) {
    super.id(itemKey);
  }

  @Override
  public final void addTo(EpoxyController controller) {
    // After the base add, this call records the controller and the current hashCode, which the
    // bind hooks later compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof EmbassyItemBindingModel_)) return false;
    // The base comparison covers base state such as the id and layout, so rows with equal fields
    // but different ids are still unequal.
    if (!super.equals(o))return false;
    EmbassyItemBindingModel_ that = (EmbassyItemBindingModel_) o;
    if (name != null ? !name.equals(that.name) : that.name != null) {
      return false;
    }
    // icon.equals is used, so a Drawable class that keeps Object.equals matches only the very same
    // instance.
    if (icon != null ? !icon.equals(that.icon) : that.icon != null) {
      return false;
    }
    // Two different non-null listeners count as equal, so swapping one listener for another does
    // not by itself mark the row as changed.
    if ((clickItem == null) != (that.clickItem == null)) {
      return false;
    }
    return true;
  }

  @Override
  public final void handlePostBind(DataBindingEpoxyModel.DataBindingHolder object, int position) {
    DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder) object;
    // Throws if hashCode no longer matches the value recorded in addTo, which means a setter ran
    // during the bind.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public final void handlePreBind(final EpoxyViewHolder viewHolder,
      DataBindingEpoxyModel.DataBindingHolder object, final int position) {
    DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder) object;
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public final int hashCode() {
    // 28629151 == 31^5
    int result = super.hashCode() * 28629151;
    // The fields are folded in the order that equals checks them, and the listener adds only 1 or
    // 0. Example: with base hash h, a null name, a null icon and a listener set, the result is
    // ((h*28629151 + 0)*31 + 0)*31 + 1, and int overflow simply wraps.
    result += (name != null ? name.hashCode() : 0);
    result = 31 * result + (icon != null ? icon.hashCode() : 0);
    result = 31 * result + (clickItem != null ? 1 : 0);
    return result;
  }

  @Override
  public final EmbassyItemBindingModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public final EmbassyItemBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final EmbassyItemBindingModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, DataBindingEpoxyModel.DataBindingHolder holder) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public final void onVisibilityStateChanged(int visibilityState,
      DataBindingEpoxyModel.DataBindingHolder holder) {
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public final EmbassyItemBindingModel_ reset() {
    // The fields are cleared before the base reset, so the model holds no name, icon or listener
    // afterwards.
    name = null;
    icon = null;
    clickItem = null;
    super.reset();
    return this;
  }

  @Override
  public final void setDataBindingVariables(ViewDataBinding binding) {
    // setVariable returns false when the layout has no variable with that id. The throw stops at
    // the first missing one, so later variables stay unset. The two-argument overload below must
    // use the same id for each field.
    if (!binding.setVariable(38, name)) {
      throw new java.lang.IllegalStateException(
          "The attribute name was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout."
      );
    }
    if (!binding.setVariable(29, icon)) {
      throw new java.lang.IllegalStateException(
          "The attribute icon was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout."
      );
    }
    if (!binding.setVariable(12, clickItem)) {
      throw new java.lang.IllegalStateException(
          "The attribute clickItem was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout."
      );
    }
  }

  @Override
  public final EmbassyItemBindingModel_ show() {
    super.show();
    return this;
  }

  @Override
  public final EmbassyItemBindingModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public final String toString() {
    return "EmbassyItemBindingModel_{"
      + "name=" + name
      + ", icon=" + icon
      + ", clickItem=" + clickItem
      + "}"
     + super.toString();
  }

  @Override
  public final void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind(holder);
  }

  @Override
  public final EmbassyItemBindingModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public final EmbassyItemBindingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public final EmbassyItemBindingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public final EmbassyItemBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public final EmbassyItemBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public final EmbassyItemBindingModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public final void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // A null previous model also fails instanceof, so in that case the whole row is bound.
    if (!(previousModel instanceof EmbassyItemBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    EmbassyItemBindingModel_ that = (EmbassyItemBindingModel_) previousModel;
    // Only values that differ from the previous model are written, and the setVariable results go
    // unchecked here. A new non-null listener that replaces an old non-null one is not written.
    if (name != null ? !name.equals(that.name) : that.name != null) {
      binding.setVariable(38, name);
    }
    if (icon != null ? !icon.equals(that.icon) : that.icon != null) {
      binding.setVariable(29, icon);
    }
    if ((clickItem == null) != (that.clickItem == null)) {
      binding.setVariable(12, clickItem);
    }
  }

  @Override
  public final int getDefaultLayout() {
    // This layout is used unless layout(int) has set another one.
    return R.layout.edb_embassy_item;
  }

  // Attribute setters as Epoxy generates them: each marks the model changed and returns it.
  public EmbassyItemBindingModel_ name(String name) {
    // onMutation runs before the write so the base class can check the change against the model's
    // added state.
    onMutation();
    this.name = name;
    return this;
  }

  public EmbassyItemBindingModel_ icon(Drawable icon) {
    onMutation();
    this.icon = icon;
    return this;
  }

  public EmbassyItemBindingModel_ clickItem(FriendshipClickListener clickItem) {
    onMutation();
    this.clickItem = clickItem;
    return this;
  }
}
