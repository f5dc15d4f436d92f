/*
 * Describes one list row with an image, two text fields, a media icon, an image transformation and
 * a click listener, shown through a data-binding layout. A caller sets the six fields with the
 * chained setters and a key, then adds the row to an EpoxyController. The controller decides from
 * equals and hashCode whether the row changed. Binding writes each field into a binding variable,
 * either all at once or, when the previous model has this class, only the fields whose values
 * differ. Fields must not change between being added to the controller and being bound, which the
 * bind hooks verify.
 */
package com.zy.app;

import R.ColumnClickListener;

import android.graphics.drawable.Drawable;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.bumptech.glide.load.MultiTransformation;

/**
 * The four value fields are compared with equals, while transformation and clickItem count only by
 * presence. This rule holds in equals, hashCode and the partial rebind.
 */
public class ItemImg1V1TextBindingModel_ extends DataBindingEpoxyModel
 implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * A Glide MultiTransformation passed to the layout as is. Two different non-null instances are
   * treated as the same value.
   */
  public MultiTransformation transformation;
  public String text;
  public String time;
  /**
   * The image is held as a String, so rows whose strings are equal count as the same image.
   */
  public String imageSrc;
  public Drawable mediaIcon;
  public ColumnClickListener clickItem;

  /**
   * Sets the Epoxy id from a string key through the base id(CharSequence). It returns void, so it
   * ends a setter chain, and two rows with the same key share one id.
   */
  public final void setItemKey(String itemKey) {
    super.id(itemKey);
  }

  @Override
  public final void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the controller and the hashCode at the moment of adding. The bind hooks compare
    // against that value.
    addWithDebugValidation(controller);
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ItemImg1V1TextBindingModel_)) return false;
    // Base state such as the id and layout must match first, and only then are the six fields
    // compared.
    if (!super.equals(o))return false;
    ItemImg1V1TextBindingModel_ that = (ItemImg1V1TextBindingModel_) o;
    // Compared only as null or not null, so rows holding different non-null transformations are
    // equal.
    if ((transformation == null) != (that.transformation == null)) {
      return false;
    }
    if (text != null ? !text.equals(that.text) : that.text != null) {
      return false;
    }
    if (time != null ? !time.equals(that.time) : that.time != null) {
      return false;
    }
    if (imageSrc != null ? !imageSrc.equals(that.imageSrc) : that.imageSrc != null) {
      return false;
    }
    // mediaIcon.equals is used, so for a Drawable class that keeps Object.equals, only the same
    // instance matches.
    if (mediaIcon != null ? !mediaIcon.equals(that.mediaIcon) : that.mediaIcon != null) {
      return false;
    }
    // The listener is also compared only by presence.
    if ((clickItem == null) != (that.clickItem == null)) {
      return false;
    }
    return true;
  }

  @Override
  public final void handlePostBind(DataBindingEpoxyModel.DataBindingHolder object, int position) {
    DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder) object;
    // Throws when the hashCode differs from the value taken in addTo, which means a setter ran
    // while the row was being bound.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public final void handlePreBind(final EpoxyViewHolder viewHolder,
      DataBindingEpoxyModel.DataBindingHolder object, final int position) {
    DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder) object;
    // The pre-bind check catches any setter call between addTo and the bind, and the row position
    // is included in the report.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public final int hashCode() {
    // 28629151 == 31^5
    int result = super.hashCode() * 28629151;
    // transformation adds only 1 or 0, matching its presence-only comparison. Example: with base
    // hash h and only transformation set, r starts at h*28629151 + 1, and five further steps of
    // 31*r + 0 give (h*28629151 + 1)*28629151, with wraparound on overflow.
    result += (transformation != null ? 1 : 0);
    result = 31 * result + (text != null ? text.hashCode() : 0);
    result = 31 * result + (time != null ? time.hashCode() : 0);
    result = 31 * result + (imageSrc != null ? imageSrc.hashCode() : 0);
    result = 31 * result + (mediaIcon != null ? mediaIcon.hashCode() : 0);
    // clickItem also adds only 1 or 0, in step with equals.
    result = 31 * result + (clickItem != null ? 1 : 0);
    return result;
  }

  @Override
  public final ItemImg1V1TextBindingModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public final ItemImg1V1TextBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final ItemImg1V1TextBindingModel_ layout(int layoutRes) {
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
  public final ItemImg1V1TextBindingModel_ reset() {
    // All six fields are cleared before the base reset, so a reused model carries no image, text,
    // icon, transformation or listener.
    transformation = null;
    text = null;
    time = null;
    imageSrc = null;
    mediaIcon = null;
    clickItem = null;
    super.reset();
    return this;
  }

  @Override
  public final void setDataBindingVariables(ViewDataBinding binding) {
    // Binding writes transformation, text, time, imageSrc, mediaIcon and clickItem in that order.
    // The first variable that the layout lacks makes setVariable return false and throws, so any
    // later field stays unbound. The partial bind below must reuse these ids for the same fields.
    if (!binding.setVariable(64, transformation)) {
      throw new java.lang.IllegalStateException(
          "The attribute transformation was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout."
      );
    }
    if (!binding.setVariable(58, text)) {
      throw new java.lang.IllegalStateException(
          "The attribute text was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout."
      );
    }
    if (!binding.setVariable(60, time)) {
      throw new java.lang.IllegalStateException(
          "The attribute time was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout."
      );
    }
    if (!binding.setVariable(30, imageSrc)) {
      throw new java.lang.IllegalStateException(
          "The attribute imageSrc was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout."
      );
    }
    if (!binding.setVariable(37, mediaIcon)) {
      throw new java.lang.IllegalStateException(
          "The attribute mediaIcon was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout."
      );
    }
    if (!binding.setVariable(12, clickItem)) {
      throw new java.lang.IllegalStateException(
          "The attribute clickItem was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout."
      );
    }
  }

  @Override
  public final ItemImg1V1TextBindingModel_ show() {
    super.show();
    return this;
  }

  @Override
  public final ItemImg1V1TextBindingModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public final String toString() {
    // The fields are printed in declaration order, with the base class text after the closing
    // brace.
    return "ItemImg1V1TextBindingModel_{"
      + "transformation=" + transformation
      + ", text=" + text
      + ", time=" + time
      + ", imageSrc=" + imageSrc
      + ", mediaIcon=" + mediaIcon
      + ", clickItem=" + clickItem
      + "}"
     + super.toString();
  }

  @Override
  public final void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind(holder);
  }

  @Override
  public final ItemImg1V1TextBindingModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public final ItemImg1V1TextBindingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public final ItemImg1V1TextBindingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public final ItemImg1V1TextBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public final ItemImg1V1TextBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public final ItemImg1V1TextBindingModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public final void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // A null previous model fails instanceof too, so all six fields are written.
    if (!(previousModel instanceof ItemImg1V1TextBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    ItemImg1V1TextBindingModel_ that = (ItemImg1V1TextBindingModel_) previousModel;
    // A transformation is rewritten only when it switches between null and non-null. Replacing one
    // non-null transformation with another keeps the old one in the binding.
    if ((transformation == null) != (that.transformation == null)) {
      binding.setVariable(64, transformation);
    }
    // The strings are rewritten only when their values differ, and the setVariable results are not
    // checked on this path.
    if (text != null ? !text.equals(that.text) : that.text != null) {
      binding.setVariable(58, text);
    }
    if (time != null ? !time.equals(that.time) : that.time != null) {
      binding.setVariable(60, time);
    }
    if (imageSrc != null ? !imageSrc.equals(that.imageSrc) : that.imageSrc != null) {
      binding.setVariable(30, imageSrc);
    }
    // An icon that is a different instance but equal by equals is not written again.
    if (mediaIcon != null ? !mediaIcon.equals(that.mediaIcon) : that.mediaIcon != null) {
      binding.setVariable(37, mediaIcon);
    }
    // Only a change in presence of the listener rewrites it, so a new non-null listener over an
    // old one is skipped.
    if ((clickItem == null) != (that.clickItem == null)) {
      binding.setVariable(12, clickItem);
    }
  }

  @Override
  public final int getDefaultLayout() {
    // Returned when no layout(int) call has picked another layout.
    return R.layout.edb_item_img_1_v_1_text;
  }

  // Attribute setters as Epoxy generates them: each marks the model changed and returns it.
  public ItemImg1V1TextBindingModel_ transformation(MultiTransformation transformation) {
    // onMutation runs first so the base class can check the change against the model's added
    // state. Then the field is written and the model returned for chaining.
    onMutation();
    this.transformation = transformation;
    return this;
  }

  public ItemImg1V1TextBindingModel_ text(String text) {
    onMutation();
    this.text = text;
    return this;
  }

  public ItemImg1V1TextBindingModel_ time(String time) {
    onMutation();
    this.time = time;
    return this;
  }

  public ItemImg1V1TextBindingModel_ imageSrc(String imageSrc) {
    onMutation();
    this.imageSrc = imageSrc;
    return this;
  }

  public ItemImg1V1TextBindingModel_ mediaIcon(Drawable mediaIcon) {
    onMutation();
    this.mediaIcon = mediaIcon;
    return this;
  }

  public ItemImg1V1TextBindingModel_ clickItem(ColumnClickListener clickItem) {
    onMutation();
    this.clickItem = clickItem;
    return this;
  }
}
