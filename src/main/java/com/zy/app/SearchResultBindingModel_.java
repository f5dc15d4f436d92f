/*
 * Holds a transformation, a text, a time, an image source and a click listener for one Epoxy list
 * item, and pushes them into the item layout's data binding variables. The chaining setters fill
 * the fields, and then the model is added to a controller. The pre-bind and post-bind hooks check
 * that the model has not changed since it was added. equals and hashCode drive Epoxy's diffing,
 * and the two-argument bind reuses the same field tests to set only the variables that differ from
 * the previously bound model.
 */
package com.zy.app;

import app.listeners.MultiClickListener;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.bumptech.glide.load.MultiTransformation;

public class SearchResultBindingModel_ extends DataBindingEpoxyModel
    implements GeneratedModel {

  /**
   * Only whether this is null counts in equals, hashCode and the partial bind, so any two non-null
   * transformations look the same.
   */
  public MultiTransformation transformation;

  public String text;

  public String time;

  public String imageSrc;

  /**
   * Treated like transformation: equals, hashCode and the partial bind only see whether it is
   * null.
   */
  public MultiClickListener clickItem;

  /**
   * Hands a String key to the base id(CharSequence) overload; it returns void, so unlike the id
   * overloads below it cannot be chained.
   */
  public void setId(String id) {
    super.id(id);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo and records the model with the controller's debug validation, which
    // the later validateStateHasNotChangedSinceAdded calls depend on.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof SearchResultBindingModel_)) return false;
    if (!super.equals(o)) return false;
    SearchResultBindingModel_ that = (SearchResultBindingModel_) o;
    // Differs only when exactly one side is null; two different non-null transformations pass this
    // test.
    if ((transformation == null) != (that.transformation == null)) {
      return false;
    }
    // Null-safe comparison: null on both sides passes, null on one side fails, and otherwise
    // String.equals decides.
    if (text != null ? !text.equals(that.text) : that.text != null) {
      return false;
    }
    if (time != null ? !time.equals(that.time) : that.time != null) {
      return false;
    }
    if (imageSrc != null ? !imageSrc.equals(that.imageSrc) : that.imageSrc != null) {
      return false;
    }
    // Swapping one non-null listener for another keeps equals true, so that change alone is not
    // seen as a change to the model.
    if ((clickItem == null) != (that.clickItem == null)) {
      return false;
    }
    return true;
  }

  @Override
  public void handlePostBind(final Object object, int position) {
    // Runs after binding and fails with this message if the model's state changed while it was
    // bound at position.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final Object object, final int position) {
    // Runs before binding and fails if the model changed after it was added to the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Folds in the fields in the same order as equals and counts transformation and clickItem as 1
   * or 0, so equal models hash alike; with a base hash of 0 and only clickItem set, each string
   * step keeps 0 and the last step gives 31*0+1 = 1.
   */
  @Override
  public int hashCode() {
    // 28629151 == 31^5
    int result = super.hashCode() * 28629151 + (transformation != null ? 1 : 0);
    result = 31 * result + (text != null ? text.hashCode() : 0);
    result = 31 * result + (time != null ? time.hashCode() : 0);
    result = 31 * result + (imageSrc != null ? imageSrc.hashCode() : 0);
    result = 31 * result + (clickItem != null ? 1 : 0);
    return result;
  }

  /**
   * This override and those below call the base method and return this with this class's type, so
   * chained calls keep access to the attribute setters.
   */
  @Override
  public SearchResultBindingModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public SearchResultBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SearchResultBindingModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, final DataBindingHolder holder) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final DataBindingHolder holder) {
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public SearchResultBindingModel_ reset() {
    // Clears all five attributes before the base reset runs.
    transformation = null;
    text = null;
    time = null;
    imageSrc = null;
    clickItem = null;
    super.reset();
    return this;
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding binding) {
    // Full bind: setVariable returns false when the layout declares no variable with that id,
    // which is turned into an exception here.
    if (!binding.setVariable(64, transformation)) {
      throw new IllegalStateException("The attribute transformation was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(58, text)) {
      throw new IllegalStateException("The attribute text was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(60, time)) {
      throw new IllegalStateException("The attribute time was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(30, imageSrc)) {
      throw new IllegalStateException("The attribute imageSrc was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(12, clickItem)) {
      throw new IllegalStateException("The attribute clickItem was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
        // A previous model of another class gives nothing to compare against, so every variable
        // goes through the full bind and its checks.
        if (!(previousModel instanceof com.zy.app.SearchResultBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
        com.zy.app.SearchResultBindingModel_ that = (com.zy.app.SearchResultBindingModel_) previousModel;
    // Sets only values that fail the same tests as equals; the return values of setVariable are
    // not checked here, unlike in the full bind.
    if ((transformation == null) != (that.transformation == null)) {
      binding.setVariable(64, transformation);
    }
    if (text != null ? !text.equals(that.text) : that.text != null) {
      binding.setVariable(58, text);
    }
    if (time != null ? !time.equals(that.time) : that.time != null) {
      binding.setVariable(60, time);
    }
    if (imageSrc != null ? !imageSrc.equals(that.imageSrc) : that.imageSrc != null) {
      binding.setVariable(30, imageSrc);
    }
    if ((clickItem == null) != (that.clickItem == null)) {
      binding.setVariable(12, clickItem);
    }
  }

  @Override
  public int getDefaultLayout() {
    // Used as the layout when none is given through layout(int).
    return R.layout.edb_search_result;
  }

  @Override
  public SearchResultBindingModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SearchResultBindingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SearchResultBindingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SearchResultBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SearchResultBindingModel_ id(CharSequence key1,
      CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public SearchResultBindingModel_ id(CharSequence key1, long id) {
    super.id(key1, id);
    return this;
  }

  @Override
  public SearchResultBindingModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SearchResultBindingModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  @Override
  public String toString() {
    // Lists this model's fields first, then appends the base class's text.
    return "SearchResultBindingModel_{"
        + "transformation=" + transformation
        + ", text=" + text
        + ", time=" + time
        + ", imageSrc=" + imageSrc
        + ", clickItem=" + clickItem
        + "}" + super.toString();
  }

  @Override
  public void unbind(DataBindingHolder holder) {
    super.unbind(holder);
  }

  // Attribute setters as Epoxy generates them: each marks the model changed and returns it.
  public SearchResultBindingModel_ transformation(MultiTransformation transformation) {
    onMutation();
    this.transformation = transformation;
    return this;
  }

  public SearchResultBindingModel_ text(String text) {
    onMutation();
    this.text = text;
    return this;
  }

  public SearchResultBindingModel_ time(String time) {
    onMutation();
    this.time = time;
    return this;
  }

  public SearchResultBindingModel_ imageSrc(String imageSrc) {
    onMutation();
    this.imageSrc = imageSrc;
    return this;
  }

  /**
   * Setting null where a listener was set, or the reverse, changes equals, hashCode and the
   * partial bind.
   */
  public SearchResultBindingModel_ clickItem(MultiClickListener clickItem) {
    onMutation();
    this.clickItem = clickItem;
    return this;
  }
}
