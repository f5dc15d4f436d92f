/*
 * Describes a one-string row bound into layout edb_my_history_date. A full bind sets title and
 * also sets a second layout variable, clickItem, to null. A rebind over a previous model of this
 * class pushes title only when it changed and leaves clickItem untouched. equals, hashCode and
 * toString reflect title plus the fixed null clickItem. The setter marks the model changed, so the
 * pre- and post-bind checks catch edits made after the model is added.
 */
package com.zy.app;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class MyHistoryDateBindingModel_ extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  public String title;

  /**
   * Sets the id without returning the model, unlike the chainable id overloads.
   */
  public final void assignId(long id) {
    super.id(id);
  }

  @Override
  public final void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Debug validation is attached only after the base class has added the model.
    addWithDebugValidation(controller);
  }

  @Override
  public final void setDataBindingVariables(final ViewDataBinding binding, EpoxyModel previouslyBoundModel) {
    // Null or a model of another class fails instanceof, so the fully checked bind below runs
    // instead of a diff.
    if(!(previouslyBoundModel instanceof MyHistoryDateBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    MyHistoryDateBindingModel_ that = (MyHistoryDateBindingModel_) previouslyBoundModel;
    if((title != null ? !title.equals(that.title) : that.title != null)) {
      // clickItem is never re-pushed here, because every model of this class binds it as null.
      binding.setVariable(61, title);
    }
  }

  @Override
  public final void setDataBindingVariables(ViewDataBinding binding) {
    // A false result means the layout declares no variable with this id, so the bind stops with an
    // exception naming the attribute.
    if(!binding.setVariable(61, title)) {
      throw new IllegalStateException("The attribute title was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    // clickItem is always bound as null
    if(!binding.setVariable(12, null)) {
      // The layout must declare the clickItem variable, even though this model only ever binds it
      // as null.
      throw new IllegalStateException("The attribute clickItem was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public final void handlePreBind(final EpoxyViewHolder viewHolder,
      DataBindingEpoxyModel.DataBindingHolder dataBindingHolder, final int position) {
    // Catches a title change made after the model was added to the controller and before it is
    // bound.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public final int getDefaultLayout() {
    // Returned unless layout(int) has chosen another layout.
    return R.layout.edb_my_history_date;
  }

  @Override
  public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, DataBindingEpoxyModel.DataBindingHolder object) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public final void onVisibilityStateChanged(int visibilityState,
      DataBindingEpoxyModel.DataBindingHolder object) {
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public final MyHistoryDateBindingModel_ reset() {
    // Clears title before the base reset, so a reused model shows no old text.
    title = null;
    super.reset();
    return this;
  }

  /**
   * The id, show, hide, layout and span overrides only delegate to the base class and return this,
   * keeping chains typed as this model.
   */
  @Override
  public final MyHistoryDateBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final MyHistoryDateBindingModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public final MyHistoryDateBindingModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public final MyHistoryDateBindingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public final MyHistoryDateBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public final MyHistoryDateBindingModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public final MyHistoryDateBindingModel_ id(CharSequence key1, long id) {
    super.id(key1, id);
    return this;
  }

  @Override
  public final MyHistoryDateBindingModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public final MyHistoryDateBindingModel_ show() {
    super.show();
    return this;
  }

  @Override
  public final MyHistoryDateBindingModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public final MyHistoryDateBindingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public final void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind(holder);
  }

  @Override
  public final void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder dataBindingHolder,
      final int position) {
    // Catches a title change made while the bind is running.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public final String toString() {
    // clickItem is printed as a literal null because no field holds it.
    return "MyHistoryDateBindingModel_{"
        + "title=" + title
        + ", clickItem=null"
        + "}"
        + super.toString();
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }

    // The instanceof test also rejects null.
    if (!(o instanceof MyHistoryDateBindingModel_)) {
      return false;
    }
    // Models with the same title can still differ in base state, which is compared first.
    if (!super.equals(o)) {
      return false;
    }
    MyHistoryDateBindingModel_ that = (MyHistoryDateBindingModel_) o;
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // 31^4: four leading terms that are always zero
    int result = super.hashCode() * 923521;
    // For example, with a base hash of 0 and title "a" (hash 97), this step gives 97, and the next
    // step gives 97 × 31 = 3007.
    result = 31 * result + (title != null ? title.hashCode() : 0);
    // clickItem term, always zero
    result = 31 * result;
    return result;
  }

  // Attribute setters as Epoxy generates them: each marks the model changed and returns it.
  public MyHistoryDateBindingModel_ title(String title) {
    onMutation();
    this.title = title;
    return this;
  }
}
