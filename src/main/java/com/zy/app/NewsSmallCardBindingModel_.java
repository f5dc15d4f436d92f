/*
 * Describes one list row drawn from the edb_news_small_card layout, carrying a Glide
 * transformation, an image source string and a click listener. Callers fill these through the
 * chained setters at the end of the class and add the model with addTo. Binding writes all three
 * into the layout's variables, or, when the previous model was of this class, only those that
 * changed. The image string is compared by content, while the transformation and listener are
 * compared only by whether they are null, and equals, hashCode and the diffing bind all keep to
 * that same rule.
 */
package com.zy.app;

import app.listeners.BannerClickListener;

import androidx.annotation.LayoutRes;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.bumptech.glide.load.MultiTransformation;

public class NewsSmallCardBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>  {
  /**
   * Glide transformation handed to the layout; like clickItem, it is compared only by whether it
   * is null.
   */
  public MultiTransformation transformation_MultiTransformation = null;
  /**
   * The only attribute compared by content, through String.equals and String.hashCode.
   */
  public String imageSrc_String = null;
  public BannerClickListener clickItem_BannerClickListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after base registration so the pre-bind and post-bind validation has an added state to
    // compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.edb_news_small_card;
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding binding) {
    // A false return means the layout has no variable with that id, and binding fails at once
    // rather than leaving some variables unset.
    if(!binding.setVariable(64, transformation_MultiTransformation)) {
      throw new IllegalStateException("The attribute transformation was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if(!binding.setVariable(30, imageSrc_String)) {
      throw new IllegalStateException("The attribute imageSrc was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if(!binding.setVariable(12, clickItem_BannerClickListener)) {
      throw new IllegalStateException("The attribute clickItem was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  /**
   * Compare 'other' model to see which data variables have changed. This
   * allows us to only update the databinding variables that changed.
   */
  @Override
  public void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // Without a previous model of this class there is nothing to diff, so all three variables are
    // written by the full overload.
    if (!(previousModel instanceof NewsSmallCardBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    NewsSmallCardBindingModel_ that = (NewsSmallCardBindingModel_) previousModel;
    // The transformation counts as changed only when exactly one side is null; two different
    // non-null transformations write nothing.
    boolean transformationData = ((this.transformation_MultiTransformation == null) != (that.transformation_MultiTransformation == null));
    if (transformationData) {
      binding.setVariable(64, transformation_MultiTransformation);
    }
    // Null-safe string comparison: "a" against "a" skips, "a" against "b" or against null rebinds,
    // null against null skips, and null against "a" rebinds.
    boolean imageSrcData = (this.imageSrc_String != null ? !this.imageSrc_String.equals(that.imageSrc_String) : that.imageSrc_String != null);
    if (imageSrcData) {
      binding.setVariable(30, imageSrc_String);
    }
    // Same null-ness rule as the transformation; the return values of these setVariable calls are
    // not checked, unlike the full bind.
    boolean clickItemData = ((this.clickItem_BannerClickListener == null) != (that.clickItem_BannerClickListener == null));
    if (clickItemData) {
      binding.setVariable(12, clickItem_BannerClickListener);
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
    // No bound-listener field exists here, so the post-bind step is only the check that binding
    // left the model unchanged.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder viewHolder, DataBindingEpoxyModel.DataBindingHolder object, final int position) {
    // Checks before binding that nothing changed the model after it was added to the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public NewsSmallCardBindingModel_ show() {
      super.show();
      return this;
  }

  @Override
  public NewsSmallCardBindingModel_ show(boolean show) {
      super.show(show);
      return this;
  }

  @Override
  public NewsSmallCardBindingModel_ hide() {
      super.hide();
      return this;
  }

  @Override
  public NewsSmallCardBindingModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
      super.spanSizeOverride(spanSizeCallback);
      return this;
  }

  /**
   * Each id overload forwards to the base class and returns this for chaining.
   */
  public NewsSmallCardBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  public NewsSmallCardBindingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  public NewsSmallCardBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  public NewsSmallCardBindingModel_ id(CharSequence key, long secondaryKey) {
    super.id(key, secondaryKey);
    return this;
  }

  public NewsSmallCardBindingModel_ id(CharSequence key, CharSequence[] others) {
    super.id(key, others);
    return this;
  }

  public NewsSmallCardBindingModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  /**
   * Sets the same key as id(CharSequence) but returns nothing, so it cannot be chained.
   */
  public void assignId(String key) {
    super.id(key);
  }

  public NewsSmallCardBindingModel_ layout(@LayoutRes int layoutRes) {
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
    if (!(o instanceof NewsSmallCardBindingModel_)) return false;
    if (!super.equals(o)) return false;

    NewsSmallCardBindingModel_ that = (NewsSmallCardBindingModel_) o;
    // Transformation and listener are compared by null-ness and imageSrc by content, the same
    // rules the diffing bind uses, so equal models never need a rebind.
    if ((transformation_MultiTransformation == null) != (that.transformation_MultiTransformation == null)) {
      return false;
    }
    if (imageSrc_String != null ? !imageSrc_String.equals(that.imageSrc_String) : that.imageSrc_String != null) {
      return false;
    }
    if ((clickItem_BannerClickListener == null) != (that.clickItem_BannerClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Worked example with base hash h, a transformation set, imageSrc null and clickItem set: ((h
    // * 28629151 + 1) * 31 + 0) * 31 + 1.
    int result = super.hashCode();
    // 28629151 is 31^5
    result = 28629151 * result + (transformation_MultiTransformation != null ? 1 : 0);
    // A null image adds 0, so the hash agrees with equals treating two null strings as equal.
    result = 31 * result + (imageSrc_String != null ? imageSrc_String.hashCode() : 0);
    result = 31 * result + (clickItem_BannerClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public NewsSmallCardBindingModel_ reset() {
    // Fields return to their declared null defaults before the base class clears its own state.
    transformation_MultiTransformation = null;
    imageSrc_String = null;
    clickItem_BannerClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public String toString() {
    // Unlike the data-free models, all three current values are printed.
    return "NewsSmallCardBindingModel_{"
        + "transformation=" + transformation_MultiTransformation
        + ", imageSrc=" + imageSrc_String
        + ", clickItem=" + clickItem_BannerClickListener
        + "}"
        + super.toString();
  }

  // Attribute setters as Epoxy generates them: each marks the model changed and returns it.
  public NewsSmallCardBindingModel_ transformation(MultiTransformation transformation) {
    onMutation();
    this.transformation_MultiTransformation = transformation;
    return this;
  }

  /**
   * The string stored here is the one the diffing bind and equals compare by content.
   */
  public NewsSmallCardBindingModel_ imageSrc(String imageSrc) {
    onMutation();
    this.imageSrc_String = imageSrc;
    return this;
  }

  public NewsSmallCardBindingModel_ clickItem(BannerClickListener clickItem) {
    onMutation();
    this.clickItem_BannerClickListener = clickItem;
    return this;
  }
}
