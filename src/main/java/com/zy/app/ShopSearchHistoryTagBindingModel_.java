/*
 * Holds a text and a click listener for one Epoxy list item, and pushes them into the item
 * layout's data binding variables. The setters fill the two fields before the model is added to a
 * controller. After that, the pre-bind and post-bind hooks check that neither field has changed.
 * equals and hashCode decide whether a diff sees a change, and the two-argument bind applies the
 * same tests against the previously bound model so that only the variables that differ are set
 * again.
 */
package com.zy.app;

import app.listeners.MultiClickListener;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class ShopSearchHistoryTagBindingModel_ extends DataBindingEpoxyModel
    implements GeneratedModel {

  public String text;

  /**
   * Only its null-ness matters to equals, hashCode and the partial bind.
   */
  public MultiClickListener onClick;

  /**
   * Void setter that hands a String key to the id(CharSequence) overload, so it cannot be chained.
   */
  public void setId(String id) {
    super.id(id);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the base addTo so the debug validation starts from the added state, which the
    // bind hooks later check.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ShopSearchHistoryTagBindingModel_)) return false;
    if (!super.equals(o)) return false;
    ShopSearchHistoryTagBindingModel_ that = (ShopSearchHistoryTagBindingModel_) o;
    // Null on both sides counts as equal; null on one side only does not.
    if (text != null ? !text.equals(that.text) : that.text != null) {
      return false;
    }
    // Any two non-null onClick listeners pass; only a null on one side fails.
    if ((onClick == null) != (that.onClick == null)) {
      return false;
    }
    return true;
  }

  @Override
  public void handlePostBind(final Object object, int position) {
    // Fails if the model changed while it was bound at position.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final Object object, final int position) {
    // Fails if the model changed after being added to the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * With a base hash of 0, text "a" and onClick set, the first step gives 97 and the second gives
   * 31*97+1 = 3008; without onClick it would be 3007.
   */
  @Override
  public int hashCode() {
    // 28629151 == 31^5
    int result = super.hashCode() * 28629151 + (text != null ? text.hashCode() : 0);
    result = 31 * result + (onClick != null ? 1 : 0);
    return result;
  }

  /**
   * Each override here returns this with this class's type so calls can be chained.
   */
  @Override
  public ShopSearchHistoryTagBindingModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public ShopSearchHistoryTagBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ShopSearchHistoryTagBindingModel_ layout(int layoutRes) {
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
  public ShopSearchHistoryTagBindingModel_ reset() {
    // Clears both attributes before the base reset.
    text = null;
    onClick = null;
    super.reset();
    return this;
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding binding) {
    // A false return means the layout has no variable with that id, so the full bind fails at
    // once.
    if (!binding.setVariable(58, text)) {
      throw new IllegalStateException("The attribute text was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(46, onClick)) {
      throw new IllegalStateException("The attribute onClick was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
        // A previous model of another class cannot be compared, so both variables go through the
        // full bind.
        if (!(previousModel instanceof com.zy.app.ShopSearchHistoryTagBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
        com.zy.app.ShopSearchHistoryTagBindingModel_ that = (com.zy.app.ShopSearchHistoryTagBindingModel_) previousModel;
    // text is sent again only when it differs by the same null-safe test as equals.
    if (text != null ? !text.equals(that.text) : that.text != null) {
      binding.setVariable(58, text);
    }
    // onClick is sent again only when it goes from null to set or from set to null, not when one
    // listener replaces another.
    if ((onClick == null) != (that.onClick == null)) {
      binding.setVariable(46, onClick);
    }
  }

  @Override
  public int getDefaultLayout() {
    // Default layout when none is given through layout(int).
    return R.layout.edb_shop_search_history_tag;
  }

  @Override
  public ShopSearchHistoryTagBindingModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ShopSearchHistoryTagBindingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ShopSearchHistoryTagBindingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ShopSearchHistoryTagBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ShopSearchHistoryTagBindingModel_ id(CharSequence key1,
      CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public ShopSearchHistoryTagBindingModel_ id(CharSequence key1, long id) {
    super.id(key1, id);
    return this;
  }

  @Override
  public ShopSearchHistoryTagBindingModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ShopSearchHistoryTagBindingModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  @Override
  public String toString() {
    // Both fields come first, then the base class's description.
    return "ShopSearchHistoryTagBindingModel_{"
        + "text=" + text
        + ", onClick=" + onClick
        + "}" + super.toString();
  }

  @Override
  public void unbind(DataBindingHolder holder) {
    super.unbind(holder);
  }

  // Attribute setters as Epoxy generates them: each marks the model changed and returns it.
  public ShopSearchHistoryTagBindingModel_ text(String text) {
    onMutation();
    this.text = text;
    return this;
  }

  /**
   * Passing null is accepted and changes equals and hashCode if a listener was set before.
   */
  public ShopSearchHistoryTagBindingModel_ onClick(MultiClickListener onClick) {
    onMutation();
    this.onClick = onClick;
    return this;
  }
}
