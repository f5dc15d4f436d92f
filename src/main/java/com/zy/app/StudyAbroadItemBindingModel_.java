/*
 * Holds the values for one row drawn with R.layout.edb_study_abroad_item (a name, a text colour,
 * two drawables and a FriendshipClickListener) and writes them into the row's data binding when
 * Epoxy binds it. Each attribute setter calls onMutation before it changes a field. equals and
 * hashCode cover the same fields, so the controller can compare models to find rows that changed.
 * A rebind against a previous model of this class sets only the values that differ. Any other bind
 * sets all five values and throws if the layout lacks one of them.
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

public class StudyAbroadItemBindingModel_ extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * Compared null-safely with String.equals in equals, hashCode and the partial rebind, and reset
   * sets it back to null.
   */
  public String name;

  /**
   * A primitive int, so reset sets it to 0 rather than null and every comparison uses !=.
   */
  public int textColor;

  public Drawable icon;

  public Drawable bg;

  /**
   * Compared only by whether it is null, in equals, hashCode and the partial rebind, so swapping
   * one non-null listener for another leaves the model equal.
   */
  public FriendshipClickListener clickItem;

  @Override
  @SuppressWarnings("MixedOperationsOnWeakOnVariables")
  public void handlePreBind(final EpoxyViewHolder viewHolder,
      final DataBindingEpoxyModel.DataBindingHolder dataBinding, final int position) {
    // Throws with this message if the model's state no longer matches what was recorded when it
    // was added, which catches a setter called after adding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  @SuppressWarnings("MixedOperationsOnWeakOnVariables")
  public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder dataBinding,
      final int position) {
    // Runs the same check after binding, so a field changed from inside the bind step is reported
    // against this position.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo, so the model is already registered when its state is recorded for
    // the pre- and post-bind checks.
    addWithDebugValidation(controller);
  }

  /**
   * A void form of id(CharSequence): it returns nothing, so unlike the id overloads below it
   * cannot be chained.
   */
  public void setId(String id) {
    super.id(id);
  }

  /**
   * This override and the id, layout, show, hide and spanSizeOverride overrides below only
   * delegate and return this as this class, so a chain can reach the attribute setters without a
   * cast.
   */
  @Override
  public StudyAbroadItemBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public StudyAbroadItemBindingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public StudyAbroadItemBindingModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public StudyAbroadItemBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public StudyAbroadItemBindingModel_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public StudyAbroadItemBindingModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public StudyAbroadItemBindingModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public StudyAbroadItemBindingModel_ show() {
    super.show();
    return this;
  }

  @Override
  public StudyAbroadItemBindingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public StudyAbroadItemBindingModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind(holder);
  }

  @Override
  public StudyAbroadItemBindingModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public int getDefaultLayout() {
    // This layout is used unless layout(int) sets another one, and it must declare every variable
    // that setDataBindingVariables sets.
    return R.layout.edb_study_abroad_item;
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding binding) {
    // setVariable returns false when the layout has no variable with this id, so a full bind
    // checks each attribute and fails at once instead of leaving part of the row unset.
    if (!binding.setVariable(38, name)) {
      throw new IllegalStateException("The attribute name was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(59, textColor)) {
      throw new IllegalStateException("The attribute textColor was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(29, icon)) {
      throw new IllegalStateException("The attribute icon was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(2, bg)) {
      throw new IllegalStateException("The attribute bg was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(12, clickItem)) {
      throw new IllegalStateException("The attribute clickItem was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public StudyAbroadItemBindingModel_ reset() {
    // The fields are cleared before super.reset, which returns the model to its unset state: null
    // for the objects and 0 for textColor.
    name = null;
    textColor = 0;
    icon = null;
    bg = null;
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
    // A missing previous model or one of another class gives nothing to compare against, so all
    // variables go through the checked full bind.
    if (!(previousModel instanceof StudyAbroadItemBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    StudyAbroadItemBindingModel_ that = (StudyAbroadItemBindingModel_) previousModel;
    // From here on, only values that differ from the previous model are set, and setVariable's
    // result is not checked; e.g. if only textColor changed from 0 to a colour, just that variable
    // is set.
    if ((name != null ? !name.equals(that.name) : that.name != null)) {
      binding.setVariable(38, name);
    }
    if (textColor != that.textColor) {
      binding.setVariable(59, textColor);
    }
    if ((icon != null ? !icon.equals(that.icon) : that.icon != null)) {
      binding.setVariable(29, icon);
    }
    if ((bg != null ? !bg.equals(that.bg) : that.bg != null)) {
      binding.setVariable(2, bg);
    }
    // The listener is set again only on a switch between null and non-null, which matches the
    // nullness test in equals.
    if (((clickItem == null) != (that.clickItem == null))) {
      binding.setVariable(12, clickItem);
    }
  }

  @Override
  public String toString() {
    return "StudyAbroadItemBindingModel_{"
        + "name=" + name
        + ", textColor=" + textColor
        + ", icon=" + icon
        + ", bg=" + bg
        + ", clickItem=" + clickItem
        + "}"
        + super.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof StudyAbroadItemBindingModel_)) {
      return false;
    }
    // The base-class state must match before the fields are compared, and the field tests mirror
    // hashCode so that equal models hash alike.
    if (!super.equals(o)) {
      return false;
    }
    StudyAbroadItemBindingModel_ that = (StudyAbroadItemBindingModel_) o;
    if ((name != null ? !name.equals(that.name) : that.name != null)) {
      return false;
    }
    if (textColor != that.textColor) {
      return false;
    }
    if ((icon != null ? !icon.equals(that.icon) : that.icon != null)) {
      return false;
    }
    if ((bg != null ? !bg.equals(that.bg) : that.bg != null)) {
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
    // Each later step multiplies the running value by 31, so the base hash ends up scaled by 31^9,
    // with int overflow wrapping silently; e.g. with every field null or 0, the result is
    // super.hashCode() * 31^9.
    result = result + (name != null ? name.hashCode() : 0);
    result = 31 * result + textColor;
    result = 31 * result + (icon != null ? icon.hashCode() : 0);
    result = 31 * result + (bg != null ? bg.hashCode() : 0);
    // A listener adds only 1 or 0, which keeps the hash consistent with equals comparing it by
    // nullness.
    result = 31 * result + (clickItem != null ? 1 : 0);
    return result;
  }

  // Attribute setters as Epoxy generates them: each marks the model changed and returns it.
  public StudyAbroadItemBindingModel_ name(String name) {
    // onMutation runs before the assignment, so the base class can object before a field of an
    // already added model is overwritten.
    onMutation();
    this.name = name;
    return this;
  }

  public StudyAbroadItemBindingModel_ textColor(int textColor) {
    onMutation();
    this.textColor = textColor;
    return this;
  }

  public StudyAbroadItemBindingModel_ icon(Drawable icon) {
    onMutation();
    this.icon = icon;
    return this;
  }

  public StudyAbroadItemBindingModel_ bg(Drawable bg) {
    onMutation();
    this.bg = bg;
    return this;
  }

  public StudyAbroadItemBindingModel_ clickItem(FriendshipClickListener clickItem) {
    onMutation();
    this.clickItem = clickItem;
    return this;
  }
}
