/*
 * Holds the values for one love-item row and binds them into a data-binding layout as an Epoxy
 * model. Callers fill the fields through the chained setters, then addTo hands the model to a
 * controller and records its state. Before and after each bind, the base class checks that state
 * against hashCode again, so a change that moves the hash is reported. A first bind writes all
 * nine variables, while a rebind against an earlier model of this class writes only those that
 * differ. The rebind uses the same comparison rules as equals and hashCode.
 */
package com.zy.app;

import app.listeners.MultiClickListener;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.WrappedEpoxyModelCheckedChangeListener;
import com.bumptech.glide.load.MultiTransformation;

/**
 * Data-binding model for one R.layout.edb_love_item row. Every field here needs a data variable of the
 * same name in that layout, or a full bind throws.
 */
public class LoveItemBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel {
  /**
   * Compared and hashed only by whether it is null, like clickItem and onCheckChange, so replacing
   * one non-null value with another does not count as a change.
   */
  public MultiTransformation transformation;
  /**
   * Boxed, so null is a state of its own, apart from false; equals, hashCode and the partial bind
   * each treat null as equal only to null.
   */
  public Boolean isChecked;
  public String text;
  public String time;
  public String imageSrc;
  public Boolean isEdit;
  public MultiClickListener clickItem;
  /**
   * Primitive, so it is never null and reset puts it back to 0; it is compared by plain int
   * equality.
   */
  public int itemBg;
  public WrappedEpoxyModelCheckedChangeListener onCheckChange;

  @Override
  public int getDefaultLayout() {
    // Used unless layout() picks another; whichever layout is bound must declare every variable
    // that setDataBindingVariables sets.
    return R.layout.edb_love_item;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder_epoxyGeneratedModel,
      final Object dataBinding_epoxyGeneratedModel, final int position) {
    // Compares the current hashCode with the one taken in addTo; a setter call made in between
    // fails here, and the message gives the adapter position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final Object dataBinding_epoxyGeneratedModel, int position) {
    // Same check after binding, which catches a field changed from inside the bind itself.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding binding) {
    // setVariable returns false when the layout declares no variable with this id; the exception
    // stops the bind at the first missing name, so the variables after it in this list stay unset.
    if (!binding.setVariable(BR.transformation, transformation)) {
      throw new IllegalStateException("The attribute transformation was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.isChecked, isChecked)) {
      throw new IllegalStateException("The attribute isChecked was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.text, text)) {
      throw new IllegalStateException("The attribute text was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.time, time)) {
      throw new IllegalStateException("The attribute time was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.imageSrc, imageSrc)) {
      throw new IllegalStateException("The attribute imageSrc was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.isEdit, isEdit)) {
      throw new IllegalStateException("The attribute isEdit was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.clickItem, clickItem)) {
      throw new IllegalStateException("The attribute clickItem was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.itemBg, itemBg)) {
      throw new IllegalStateException("The attribute itemBg was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.onCheckChange, onCheckChange)) {
      throw new IllegalStateException("The attribute onCheckChange was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // A model of another type, or none, leaves nothing to compare against, so every variable is
    // written as in a full bind, with its missing-variable checks.
    if (!(previousModel instanceof LoveItemBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    LoveItemBindingModel_ that = (LoveItemBindingModel_) previousModel;
    // Only null-ness is compared, so going from listener A to listener B writes nothing and the
    // view keeps A; only a change to or from null is pushed.
    if ((transformation == null) != (that.transformation == null)) {
      // Unlike the full bind, these partial writes ignore what setVariable returns, so a missing
      // variable passes silently here.
      binding.setVariable(BR.transformation, transformation);
    }
    // True when exactly one side is null, or both are set and unequal; for example, previous null
    // and new FALSE gives true, so FALSE is written.
    if (isChecked != null ? !isChecked.equals(that.isChecked) : that.isChecked != null) {
      binding.setVariable(BR.isChecked, isChecked);
    }
    if (text != null ? !text.equals(that.text) : that.text != null) {
      binding.setVariable(BR.text, text);
    }
    if (time != null ? !time.equals(that.time) : that.time != null) {
      binding.setVariable(BR.time, time);
    }
    if (imageSrc != null ? !imageSrc.equals(that.imageSrc) : that.imageSrc != null) {
      binding.setVariable(BR.imageSrc, imageSrc);
    }
    if (isEdit != null ? !isEdit.equals(that.isEdit) : that.isEdit != null) {
      binding.setVariable(BR.isEdit, isEdit);
    }
    if ((clickItem == null) != (that.clickItem == null)) {
      binding.setVariable(BR.clickItem, clickItem);
    }
    // For example, previous 0 and new 5 writes 5, while 5 and 5 writes nothing.
    if (itemBg != that.itemBg) {
      binding.setVariable(BR.itemBg, itemBg);
    }
    if ((onCheckChange == null) != (that.onCheckChange == null)) {
      binding.setVariable(BR.onCheckChange, onCheckChange);
    }
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder dataBinding) {
    super.unbind(dataBinding);
  }

  /**
   * Sets the id like id(long) but returns nothing, so it suits callers that do not chain.
   */
  public void assignId(long id) {
    super.id(id);
  }

  @Override
  public LoveItemBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public LoveItemBindingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public LoveItemBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public LoveItemBindingModel_ id(CharSequence key1, long id2) {
    super.id(key1, id2);
    return this;
  }

  @Override
  public LoveItemBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public LoveItemBindingModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public LoveItemBindingModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public LoveItemBindingModel_ show() {
    super.show();
    return this;
  }

  @Override
  public LoveItemBindingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public LoveItemBindingModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The base addTo registers the model, then addWithDebugValidation records its current state so
    // that the pre- and post-bind checks have a hash to compare.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, DataBindingHolder holder) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, DataBindingHolder holder) {
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public LoveItemBindingModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public LoveItemBindingModel_ reset() {
    // Clears every attribute, with itemBg back to 0, before the base reset, so the model reads as
    // freshly built.
    transformation = null;
    isChecked = null;
    text = null;
    time = null;
    imageSrc = null;
    isEdit = null;
    clickItem = null;
    itemBg = 0;
    onCheckChange = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof LoveItemBindingModel_)) {
      return false;
    }
    // Base state such as id and layout must also match before any attribute is compared.
    if (!super.equals(o)) {
      return false;
    }
    LoveItemBindingModel_ that = (LoveItemBindingModel_) o;
    // Same null-only rule as the partial bind: two models with different non-null listeners are
    // equal, so a diff sees no change.
    if ((transformation == null) != (that.transformation == null)) {
      return false;
    }
    if (isChecked != null ? !isChecked.equals(that.isChecked) : that.isChecked != null) {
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
    if (isEdit != null ? !isEdit.equals(that.isEdit) : that.isEdit != null) {
      return false;
    }
    if ((clickItem == null) != (that.clickItem == null)) {
      return false;
    }
    if (itemBg != that.itemBg) {
      return false;
    }
    if ((onCheckChange == null) != (that.onCheckChange == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // 28629151 is 31^5
    int result = super.hashCode() * 28629151;
    // Each step multiplies by 31 and adds one field's share, wrapping on int overflow. With
    // everything null and itemBg 0, the result is the base hash times 31^14, since nine more
    // factors of 31 follow the 31^5.
    result = 31 * result + (transformation != null ? 1 : 0);
    result = 31 * result + (isChecked != null ? isChecked.hashCode() : 0);
    result = 31 * result + (text != null ? text.hashCode() : 0);
    result = 31 * result + (time != null ? time.hashCode() : 0);
    result = 31 * result + (imageSrc != null ? imageSrc.hashCode() : 0);
    result = 31 * result + (isEdit != null ? isEdit.hashCode() : 0);
    result = 31 * result + (clickItem != null ? 1 : 0);
    // itemBg adds its raw value, and one more step multiplies by 31, so moving itemBg from 0 to 1
    // shifts the final hash by exactly 31.
    result = 31 * result + itemBg;
    result = 31 * result + (onCheckChange != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listener and transformation fields print through their own toString, and the base model's
    // text is appended after the closing brace.
    return "LoveItemBindingModel_{"
        + "transformation=" + transformation
        + ", isChecked=" + isChecked
        + ", text=" + text
        + ", time=" + time
        + ", imageSrc=" + imageSrc
        + ", isEdit=" + isEdit
        + ", clickItem=" + clickItem
        + ", itemBg=" + itemBg
        + ", onCheckChange=" + onCheckChange
        + "}"
        + super.toString();
  }

  // Attribute setters as Epoxy generates them: each marks the model changed and returns it.
  public LoveItemBindingModel_ transformation(MultiTransformation transformation) {
    // onMutation runs before the write, so the base model can flag a change made after addTo when
    // debug validation is on.
    onMutation();
    this.transformation = transformation;
    return this;
  }

  public LoveItemBindingModel_ isChecked(Boolean isChecked) {
    onMutation();
    this.isChecked = isChecked;
    return this;
  }

  public LoveItemBindingModel_ text(String text) {
    onMutation();
    this.text = text;
    return this;
  }

  public LoveItemBindingModel_ time(String time) {
    onMutation();
    this.time = time;
    return this;
  }

  public LoveItemBindingModel_ imageSrc(String imageSrc) {
    onMutation();
    this.imageSrc = imageSrc;
    return this;
  }

  public LoveItemBindingModel_ isEdit(Boolean isEdit) {
    onMutation();
    this.isEdit = isEdit;
    return this;
  }

  public LoveItemBindingModel_ clickItem(MultiClickListener clickItem) {
    onMutation();
    this.clickItem = clickItem;
    return this;
  }

  public LoveItemBindingModel_ itemBg(int itemBg) {
    onMutation();
    this.itemBg = itemBg;
    return this;
  }

  public LoveItemBindingModel_ onCheckChange(WrappedEpoxyModelCheckedChangeListener onCheckChange) {
    onMutation();
    this.onCheckChange = onCheckChange;
    return this;
  }
}
