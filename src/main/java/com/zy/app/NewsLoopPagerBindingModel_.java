/*
 * Describes one list row drawn from the edb_news_loop_pager layout, holding a click listener, a
 * show-more flag and an optional callback that runs after binding. Callers set values through the
 * chained setters, each of which calls onMutation before writing its field, and then add the model
 * to a controller with addTo. At bind time one of the two setDataBindingVariables overloads pushes
 * clickMore and showMore into the layout's binding, and handlePostBind then hands the model to
 * boundListener. equals and hashCode weigh the listeners only by whether they are null, which
 * matches how the diffing overload decides what to rebind.
 */
package com.zy.app;

import app.listeners.BannerClickListener;
import app.listeners.DispatchingCallback;

import androidx.annotation.LayoutRes;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class NewsLoopPagerBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>  {
  /**
   * Callback told after each bind; it is never pushed into the layout and toString leaves it out,
   * but equals and hashCode still count whether it is set.
   */
  public DispatchingCallback boundListener;
  public BannerClickListener clickMore_BannerClickListener = null;
  public boolean showMore_Boolean = false;

  @Override
  public void addTo(EpoxyController controller) {
    // Base registration comes first; addWithDebugValidation follows so that the later
    // validateStateHasNotChangedSinceAdded checks in handlePreBind and handlePostBind have an
    // added state to compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.edb_news_loop_pager;
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding binding) {
    // Full bind: a false return from setVariable means the layout has no variable with that id, so
    // binding stops at once with an IllegalStateException instead of leaving the view half bound.
    if(!binding.setVariable(15, clickMore_BannerClickListener)) {
      throw new IllegalStateException("The attribute clickMore was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if(!binding.setVariable(55, showMore_Boolean)) {
      throw new IllegalStateException("The attribute showMore was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  /**
   * Compare 'other' model to see which data variables have changed. This
   * allows us to only update the databinding variables that changed.
   */
  @Override
  public void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // A previous model of another class, or null, gives nothing to diff against, so every variable
    // is written through the full overload.
    if (!(previousModel instanceof NewsLoopPagerBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    NewsLoopPagerBindingModel_ that = (NewsLoopPagerBindingModel_) previousModel;
    // The listener counts as changed only when exactly one of the two models has one; for example
    // old null and new non-null rebinds, while two different non-null listeners write nothing.
    boolean clickMoveData = ((this.clickMore_BannerClickListener == null) != (that.clickMore_BannerClickListener == null));
    if (clickMoveData) {
      binding.setVariable(15, clickMore_BannerClickListener);
    }
    // showMore is compared by value, so false to true rebinds and false to false skips the write;
    // unlike the full overload, the return value of setVariable is not checked here.
    boolean showMoveData = (this.showMore_Boolean != that.showMore_Boolean);
    if (showMoveData) {
      binding.setVariable(55, showMore_Boolean);
    }
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, DataBindingEpoxyModel.DataBindingHolder object) {
  super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleTop, int visibleBottom, DataBindingEpoxyModel.DataBindingHolder object) {
  super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleTop, visibleBottom, object);
  }

  @Override
  public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object, int position) {
    // Read once into a local so the null check and the call use the same reference; the callback
    // runs before the validation below, so any change it makes to the model is seen by that check.
    DispatchingCallback listener = boundListener;
    if(listener != null) {
      listener.onModelBound(this, object,position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder viewHolder, DataBindingEpoxyModel.DataBindingHolder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The setters call onMutation before writing so the base class can see a change to a model
   * already added, and each returns this so calls chain.
   */
  public NewsLoopPagerBindingModel_ boundListener(DispatchingCallback boundListener) {
    onMutation();
    this.boundListener = boundListener;
    return this;
  }

  public NewsLoopPagerBindingModel_ clickMore(BannerClickListener clickMore) {
    onMutation();
    this.clickMore_BannerClickListener = clickMore;
    return this;
  }

  public NewsLoopPagerBindingModel_ showMore(boolean showMore) {
    onMutation();
    this.showMore_Boolean = showMore;
    return this;
  }

  @Override
  public NewsLoopPagerBindingModel_ show() {
      super.show();
      return this;
  }

  @Override
  public NewsLoopPagerBindingModel_ show(boolean show) {
      super.show(show);
      return this;
  }

  @Override
  public NewsLoopPagerBindingModel_ hide() {
      super.hide();
      return this;
  }

  @Override
  public NewsLoopPagerBindingModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
      super.spanSizeOverride(spanSizeCallback);
      return this;
  }

  public NewsLoopPagerBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  public NewsLoopPagerBindingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  public NewsLoopPagerBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  public NewsLoopPagerBindingModel_ id(CharSequence key, long secondaryKey) {
    super.id(key, secondaryKey);
    return this;
  }

  public NewsLoopPagerBindingModel_ id(CharSequence key, CharSequence[] others) {
    super.id(key, others);
    return this;
  }

  public NewsLoopPagerBindingModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  /**
   * Sets the same key as id(CharSequence) but returns nothing, so it cannot be chained.
   */
  public void assignId(String key) {
    super.id(key);
  }

  public NewsLoopPagerBindingModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public void unbind(final DataBindingEpoxyModel.DataBindingHolder object) {
    super.unbind(object);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof NewsLoopPagerBindingModel_)) return false;
    if (!super.equals(o)) return false;

    NewsLoopPagerBindingModel_ that = (NewsLoopPagerBindingModel_) o;
    // Listeners are compared by null-ness only, the same rule the diffing bind uses, while
    // showMore is compared by value.
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((clickMore_BannerClickListener == null) != (that.clickMore_BannerClickListener == null)) {
      return false;
    }
    if (showMore_Boolean != that.showMore_Boolean) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Worked example with base hash h, boundListener set, clickMore null and showMore true: ((31*h
    // + 1) * 923521 + 0) * 31 + 1.
    result = 31 * result + (boundListener != null ? 1 : 0);
    // 923521 is 31^4
    result = 923521 * result + (clickMore_BannerClickListener != null ? 1 : 0);
    result = 31 * result + (showMore_Boolean ? 1 : 0);
    return result;
  }

  @Override
  public NewsLoopPagerBindingModel_ reset() {
    // Fields return to the defaults their declarations give before the base class clears its own
    // state.
    boundListener = null;
    clickMore_BannerClickListener = null;
    showMore_Boolean = false;
    super.reset();
    return this;
  }

  @Override
  public String toString() {
    // boundListener is left out of the text even though equals counts it.
    return "NewsLoopPagerBindingModel_{"
        + "clickMore=" + clickMore_BannerClickListener
        + ", showMore=" + showMore_Boolean
        + "}"
        + super.toString();
  }
}
