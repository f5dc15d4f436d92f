package com.zy.app;

import app.listeners.MultiClickListener;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Epoxy data-binding model for the title row of a home column (layout edb_news_class); each public field is bound to the layout
 * variable of the same name.
 */
public class NewsClassBindingModel_ extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  public String title;

  public MultiClickListener clickItem;

  @Override
  public int getDefaultLayout() {
    return R.layout.edb_news_class;
  }

  public NewsClassBindingModel_ title(String title) {
    onMutation();
    this.title = title;
    return this;
  }

  public NewsClassBindingModel_ clickItem(MultiClickListener clickItem) {
    onMutation();
    this.clickItem = clickItem;
    return this;
  }

  @Override
  public NewsClassBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public NewsClassBindingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public NewsClassBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public NewsClassBindingModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public NewsClassBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public NewsClassBindingModel_ id(Number... ids) {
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
    if (!binding.setVariable(BR.title, title)) {
      throw new IllegalStateException("The attribute title was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.clickItem, clickItem)) {
      throw new IllegalStateException("The attribute clickItem was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    if (!(previousModel instanceof NewsClassBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    NewsClassBindingModel_ that = (NewsClassBindingModel_) previousModel;
    if ((title == null ? that.title != null : !title.equals(that.title))) {
      binding.setVariable(BR.title, title);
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
    if (!(o instanceof NewsClassBindingModel_) || !super.equals(o)) {
      return false;
    }
    NewsClassBindingModel_ that = (NewsClassBindingModel_) o;
    if ((title == null ? that.title != null : !title.equals(that.title))) {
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
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (clickItem != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "NewsClassBindingModel_{"
        + "title=" + title
        + ", clickItem=" + clickItem
        + "}" + super.toString();
  }
}
