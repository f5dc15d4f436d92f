/*
 * An Epoxy list row that inflates R.layout.edb_news_detail_all_comment and passes one click
 * listener to it through data binding. A caller sets clickItem with its chained setter and adds
 * the model to an EpoxyController. Binding then writes the listener into the layout's
 * ViewDataBinding, either in full or only when it changed since an earlier model of this class.
 * equals, hashCode and the partial rebind look only at whether clickItem is null, and the checks
 * before and after binding rely on that same state. The id, show, hide, layout and
 * spanSizeOverride overrides call the base class and return this model typed as itself for
 * chaining.
 */
package com.zy.app;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class NewsDetailAllCommentBindingModel_ extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {

  public NewsDetailAllCommentBindingModel_() {
    super();
  }

  /**
   * Sets a string id the same way id(CharSequence) does, but returns nothing, so it fits where a
   * void setter is expected.
   */
  public void setStringId(String key) {
    super.id(key);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Called after the base add, so the checks in handlePreBind and handlePostBind have the state
    // at add time to compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof NewsDetailAllCommentBindingModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    NewsDetailAllCommentBindingModel_ that = (NewsDetailAllCommentBindingModel_) o;
    // Listeners count only by presence. Two models holding different non-null listeners are equal,
    // and a model with a listener never equals one without.
    return (clickItem == null) == (that.clickItem == null);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final DataBindingEpoxyModel.DataBindingHolder dataBindingHolder, final int position) {
    // Runs before binding and reports with this message and position if the model's state no
    // longer matches its state when it was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder dataBindingHolder,
      final int position) {
    // Repeats the check after binding, so a change made while the variables were being written is
    // caught too.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder dataBindingHolder) {
    super.unbind(dataBindingHolder);
  }

  /**
   * Read directly from the other model in equals and in the partial rebind. It is null after
   * construction or reset.
   */
  public View.OnClickListener clickItem;

  @Override
  public int getDefaultLayout() {
    return R.layout.edb_news_detail_all_comment;
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding binding) {
    // setVariable returns false when the layout declares no variable with this id. That becomes an
    // IllegalStateException, so a model and layout that don't match fail on the first bind.
    if (!binding.setVariable(12, clickItem)) {
      throw new IllegalStateException("The attribute clickItem was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding binding, EpoxyModel<?> previousModel) {
    // With no earlier model of this class to diff against, the variable is written as in a full
    // bind.
    if (!(previousModel instanceof NewsDetailAllCommentBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    NewsDetailAllCommentBindingModel_ that = (NewsDetailAllCommentBindingModel_) previousModel;
    // Only a switch between null and non-null writes the listener again. If one non-null listener
    // replaces another, the view keeps the listener it already has.
    if ((clickItem == null) != (that.clickItem == null)) {
      binding.setVariable(12, clickItem);
    }
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      DataBindingEpoxyModel.DataBindingHolder dataBindingHolder) {
    super.onVisibilityStateChanged(visibilityState, dataBindingHolder);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth,
      DataBindingEpoxyModel.DataBindingHolder dataBindingHolder) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, dataBindingHolder);
  }

  @Override
  public NewsDetailAllCommentBindingModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public NewsDetailAllCommentBindingModel_ show() {
    super.show();
    return this;
  }

  @Override
  public NewsDetailAllCommentBindingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public NewsDetailAllCommentBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public NewsDetailAllCommentBindingModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public NewsDetailAllCommentBindingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public NewsDetailAllCommentBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public NewsDetailAllCommentBindingModel_ id(CharSequence key,
      CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public NewsDetailAllCommentBindingModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public NewsDetailAllCommentBindingModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public NewsDetailAllCommentBindingModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public NewsDetailAllCommentBindingModel_ reset() {
    // Cleared before super.reset so the model has no listener again, as after construction.
    clickItem = null;
    super.reset();
    return this;
  }

  @Override
  public String toString() {
    return "NewsDetailAllCommentBindingModel_{"
        + "clickItem=" + clickItem
        + "}" + super.toString();
  }

  @Override
  public int hashCode() {
    // The base hash is multiplied by 28629151, and 1 is added when clickItem is set. A model with
    // a listener therefore hashes exactly one above the same model without one; int overflow
    // simply wraps.
    int result = super.hashCode() * 28629151;
    result = result + (clickItem != null ? 1 : 0);
    return result;
  }

  // Attribute setters as Epoxy generates them: each marks the model changed and returns it.
  public NewsDetailAllCommentBindingModel_ clickItem(View.OnClickListener clickItem) {
    onMutation();
    this.clickItem = clickItem;
    return this;
  }
}
