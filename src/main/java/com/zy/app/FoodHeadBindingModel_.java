/*
 * Describes one list row that holds two names and two click listeners, bound through a
 * data-binding layout. Callers set the four fields with the chained setters and give the row its
 * fixed key before adding it to an EpoxyController. The controller diffs rows with equals and
 * hashCode and then binds them. A full bind writes every field into the layout's binding
 * variables, while a bind against a previous model of this class writes only the fields that
 * changed. The fields must stay the same from the time the row is added until it has been bound,
 * and the bind hooks check this.
 */
package com.zy.app;

import app.net.callbacks.FoodRecommendClickListener;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Both names are compared by String value, while both listeners matter only as null or non-null.
 */
public class FoodHeadBindingModel_ extends DataBindingEpoxyModel
 implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  public String name1;
  public String name2;
  public FoodRecommendClickListener clickItem1;
  public FoodRecommendClickListener clickItem2;

  /**
   * Every model that calls this gets the same string id, so two such rows in one list would share
   * an id.
   */
  public final void setFoodHeadKey() {
    super.id("food head");
  }

  @Override
  public final void addTo(EpoxyController controller) {
    // The debug add records the controller and the current hashCode for the later checks in
    // handlePreBind and handlePostBind.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof FoodHeadBindingModel_)) return false;
    // The base check compares state such as the id and layout before any field here is looked at.
    if (!super.equals(o))return false;
    FoodHeadBindingModel_ that = (FoodHeadBindingModel_) o;
    if (name1 != null ? !name1.equals(that.name1) : that.name1 != null) {
      return false;
    }
    if (name2 != null ? !name2.equals(that.name2) : that.name2 != null) {
      return false;
    }
    // Only the presence of each listener is compared, so two rows holding different non-null
    // listeners are equal.
    if ((clickItem1 == null) != (that.clickItem1 == null)) {
      return false;
    }
    if ((clickItem2 == null) != (that.clickItem2 == null)) {
      return false;
    }
    return true;
  }

  @Override
  public final void handlePostBind(DataBindingEpoxyModel.DataBindingHolder object, int position) {
    DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder) object;
    // Fails if the hashCode differs from the one taken in addTo, which happens when a setter runs
    // during binding.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public final void handlePreBind(final EpoxyViewHolder viewHolder,
      DataBindingEpoxyModel.DataBindingHolder object, final int position) {
    DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder) object;
    // The same check runs before the bind and reports the row position when a field changed after
    // the row was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public final int hashCode() {
    // 28629151 == 31^5
    int result = super.hashCode() * 28629151;
    // The fields follow the same order as equals, and each listener adds 1 or 0. Example: with
    // base hash h, both names null and both listeners set, r = h*28629151, then 31*r, then 961*r +
    // 1, then 29791*r + 32, with wraparound on overflow.
    result += (name1 != null ? name1.hashCode() : 0);
    result = 31 * result + (name2 != null ? name2.hashCode() : 0);
    result = 31 * result + (clickItem1 != null ? 1 : 0);
    result = 31 * result + (clickItem2 != null ? 1 : 0);
    return result;
  }

  @Override
  public final FoodHeadBindingModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public final FoodHeadBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final FoodHeadBindingModel_ layout(int layoutRes) {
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
  public final FoodHeadBindingModel_ reset() {
    // All four fields are nulled before the base reset, so a reused model starts with no names and
    // no listeners.
    name1 = null;
    name2 = null;
    clickItem1 = null;
    clickItem2 = null;
    super.reset();
    return this;
  }

  @Override
  public final void setDataBindingVariables(ViewDataBinding binding) {
    // The fields are written in the order name1, name2, clickItem1, clickItem2. If setVariable
    // returns false, the layout lacks that variable and binding stops with an exception, leaving
    // the later variables unwritten. Each id here must match the one used for the same field in
    // the partial bind below.
    if (!binding.setVariable(39, name1)) {
      throw new java.lang.IllegalStateException(
          "The attribute name1 was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout."
      );
    }
    if (!binding.setVariable(40, name2)) {
      throw new java.lang.IllegalStateException(
          "The attribute name2 was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout."
      );
    }
    if (!binding.setVariable(13, clickItem1)) {
      throw new java.lang.IllegalStateException(
          "The attribute clickItem1 was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout."
      );
    }
    if (!binding.setVariable(14, clickItem2)) {
      throw new java.lang.IllegalStateException(
          "The attribute clickItem2 was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout."
      );
    }
  }

  @Override
  public final FoodHeadBindingModel_ show() {
    super.show();
    return this;
  }

  @Override
  public final FoodHeadBindingModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public final String toString() {
    // The base class text is appended after the closing brace.
    return "FoodHeadBindingModel_{"
      + "name1=" + name1
      + ", name2=" + name2
      + ", clickItem1=" + clickItem1
      + ", clickItem2=" + clickItem2
      + "}"
     + super.toString();
  }

  @Override
  public final void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind(holder);
  }

  @Override
  public final FoodHeadBindingModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public final FoodHeadBindingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public final FoodHeadBindingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public final FoodHeadBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public final FoodHeadBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public final FoodHeadBindingModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public final void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // A previous model that is null or of another class cannot be diffed field by field, so
    // everything is written.
    if (!(previousModel instanceof FoodHeadBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    FoodHeadBindingModel_ that = (FoodHeadBindingModel_) previousModel;
    // Only changed names are written again, and a false result from setVariable is ignored on this
    // path.
    if (name1 != null ? !name1.equals(that.name1) : that.name1 != null) {
      binding.setVariable(39, name1);
    }
    if (name2 != null ? !name2.equals(that.name2) : that.name2 != null) {
      binding.setVariable(40, name2);
    }
    // A listener is written only when it goes from null to set or back. Replacing one non-null
    // listener with another leaves the old one in the binding.
    if ((clickItem1 == null) != (that.clickItem1 == null)) {
      binding.setVariable(13, clickItem1);
    }
    if ((clickItem2 == null) != (that.clickItem2 == null)) {
      binding.setVariable(14, clickItem2);
    }
  }

  @Override
  public final int getDefaultLayout() {
    // Used as the layout whenever layout(int) has not chosen another.
    return R.layout.edb_food_head;
  }

  // Attribute setters as Epoxy generates them: each marks the model changed and returns it.
  public FoodHeadBindingModel_ name1(String name1) {
    // onMutation lets the base class check the change against the model's added state before the
    // field is written.
    onMutation();
    this.name1 = name1;
    return this;
  }

  public FoodHeadBindingModel_ name2(String name2) {
    onMutation();
    this.name2 = name2;
    return this;
  }

  public FoodHeadBindingModel_ clickItem1(FoodRecommendClickListener clickItem1) {
    onMutation();
    this.clickItem1 = clickItem1;
    return this;
  }

  public FoodHeadBindingModel_ clickItem2(FoodRecommendClickListener clickItem2) {
    onMutation();
    this.clickItem2 = clickItem2;
    return this;
  }
}
