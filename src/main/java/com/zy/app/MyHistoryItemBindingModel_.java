package com.zy.app;

import app.listeners.MultiClickListener;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.bumptech.glide.load.Transformation;

/**
 * Epoxy data-binding model for a row of the reading history (layout edb_my_history_item); each public field is bound to the layout
 * variable of the same name.
 */
public class MyHistoryItemBindingModel_ extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  public String imageSrc;

  public Transformation transformation;

  public String text;

  public String time;

  public MultiClickListener clickItem;

  @Override
  public int getDefaultLayout() {
    return R.layout.edb_my_history_item;
  }

  public MyHistoryItemBindingModel_ imageSrc(String imageSrc) {
    onMutation();
    this.imageSrc = imageSrc;
    return this;
  }

  public MyHistoryItemBindingModel_ transformation(Transformation transformation) {
    onMutation();
    this.transformation = transformation;
    return this;
  }

  public MyHistoryItemBindingModel_ text(String text) {
    onMutation();
    this.text = text;
    return this;
  }

  public MyHistoryItemBindingModel_ time(String time) {
    onMutation();
    this.time = time;
    return this;
  }

  public MyHistoryItemBindingModel_ clickItem(MultiClickListener clickItem) {
    onMutation();
    this.clickItem = clickItem;
    return this;
  }

  @Override
  public MyHistoryItemBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public MyHistoryItemBindingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public MyHistoryItemBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public MyHistoryItemBindingModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public MyHistoryItemBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public MyHistoryItemBindingModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, DataBindingEpoxyModel.DataBindingHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    if (!binding.setVariable(BR.imageSrc, imageSrc)) {
      throw new IllegalStateException("The attribute imageSrc was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.transformation, transformation)) {
      throw new IllegalStateException("The attribute transformation was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.text, text)) {
      throw new IllegalStateException("The attribute text was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.time, time)) {
      throw new IllegalStateException("The attribute time was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.clickItem, clickItem)) {
      throw new IllegalStateException("The attribute clickItem was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    if (!(previousModel instanceof MyHistoryItemBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    MyHistoryItemBindingModel_ that = (MyHistoryItemBindingModel_) previousModel;
    if ((imageSrc == null ? that.imageSrc != null : !imageSrc.equals(that.imageSrc))) {
      binding.setVariable(BR.imageSrc, imageSrc);
    }
    if ((transformation == null) != (that.transformation == null)) {
      binding.setVariable(BR.transformation, transformation);
    }
    if ((text == null ? that.text != null : !text.equals(that.text))) {
      binding.setVariable(BR.text, text);
    }
    if ((time == null ? that.time != null : !time.equals(that.time))) {
      binding.setVariable(BR.time, time);
    }
    if ((clickItem == null) != (that.clickItem == null)) {
      binding.setVariable(BR.clickItem, clickItem);
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof MyHistoryItemBindingModel_) || !super.equals(o)) {
      return false;
    }
    MyHistoryItemBindingModel_ that = (MyHistoryItemBindingModel_) o;
    if ((imageSrc == null ? that.imageSrc != null : !imageSrc.equals(that.imageSrc))) {
      return false;
    }
    if ((transformation == null) != (that.transformation == null)) {
      return false;
    }
    if ((text == null ? that.text != null : !text.equals(that.text))) {
      return false;
    }
    if ((time == null ? that.time != null : !time.equals(that.time))) {
      return false;
    }
    if ((clickItem == null) != (that.clickItem == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (imageSrc != null ? imageSrc.hashCode() : 0);
    result = 31 * result + (transformation != null ? 1 : 0);
    result = 31 * result + (text != null ? text.hashCode() : 0);
    result = 31 * result + (time != null ? time.hashCode() : 0);
    result = 31 * result + (clickItem != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MyHistoryItemBindingModel_{"
        + "imageSrc=" + imageSrc
        + ", transformation=" + transformation
        + ", text=" + text
        + ", time=" + time
        + ", clickItem=" + clickItem
        + "}" + super.toString();
  }
}
