package com.zy.app;

import app.listeners.MultiClickListener;

import android.graphics.drawable.Drawable;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.bumptech.glide.load.Transformation;

/**
 * Epoxy data-binding model for one card of a home column carousel (layout edb_news_carousel_item); each public field is bound to the layout
 * variable of the same name.
 */
public class NewsCarouselItemBindingModel_ extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  public String imageSrc;

  public Transformation transformation;

  public String text;

  public Drawable mediaIcon;

  public String contentDescription;

  public String time;

  public MultiClickListener clickItem;

  @Override
  public int getDefaultLayout() {
    return R.layout.edb_news_carousel_item;
  }

  public NewsCarouselItemBindingModel_ imageSrc(String imageSrc) {
    onMutation();
    this.imageSrc = imageSrc;
    return this;
  }

  public NewsCarouselItemBindingModel_ transformation(Transformation transformation) {
    onMutation();
    this.transformation = transformation;
    return this;
  }

  public NewsCarouselItemBindingModel_ text(String text) {
    onMutation();
    this.text = text;
    return this;
  }

  public NewsCarouselItemBindingModel_ mediaIcon(Drawable mediaIcon) {
    onMutation();
    this.mediaIcon = mediaIcon;
    return this;
  }

  public NewsCarouselItemBindingModel_ contentDescription(String contentDescription) {
    onMutation();
    this.contentDescription = contentDescription;
    return this;
  }

  public NewsCarouselItemBindingModel_ time(String time) {
    onMutation();
    this.time = time;
    return this;
  }

  public NewsCarouselItemBindingModel_ clickItem(MultiClickListener clickItem) {
    onMutation();
    this.clickItem = clickItem;
    return this;
  }

  @Override
  public NewsCarouselItemBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public NewsCarouselItemBindingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public NewsCarouselItemBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public NewsCarouselItemBindingModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public NewsCarouselItemBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public NewsCarouselItemBindingModel_ id(Number... ids) {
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
    if (!binding.setVariable(BR.mediaIcon, mediaIcon)) {
      throw new IllegalStateException("The attribute mediaIcon was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.contentDescription, contentDescription)) {
      throw new IllegalStateException("The attribute contentDescription was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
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
    if (!(previousModel instanceof NewsCarouselItemBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    NewsCarouselItemBindingModel_ that = (NewsCarouselItemBindingModel_) previousModel;
    if ((imageSrc == null ? that.imageSrc != null : !imageSrc.equals(that.imageSrc))) {
      binding.setVariable(BR.imageSrc, imageSrc);
    }
    if ((transformation == null) != (that.transformation == null)) {
      binding.setVariable(BR.transformation, transformation);
    }
    if ((text == null ? that.text != null : !text.equals(that.text))) {
      binding.setVariable(BR.text, text);
    }
    if ((mediaIcon == null ? that.mediaIcon != null : !mediaIcon.equals(that.mediaIcon))) {
      binding.setVariable(BR.mediaIcon, mediaIcon);
    }
    if ((contentDescription == null ? that.contentDescription != null : !contentDescription.equals(that.contentDescription))) {
      binding.setVariable(BR.contentDescription, contentDescription);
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
    if (!(o instanceof NewsCarouselItemBindingModel_) || !super.equals(o)) {
      return false;
    }
    NewsCarouselItemBindingModel_ that = (NewsCarouselItemBindingModel_) o;
    if ((imageSrc == null ? that.imageSrc != null : !imageSrc.equals(that.imageSrc))) {
      return false;
    }
    if ((transformation == null) != (that.transformation == null)) {
      return false;
    }
    if ((text == null ? that.text != null : !text.equals(that.text))) {
      return false;
    }
    if ((mediaIcon == null ? that.mediaIcon != null : !mediaIcon.equals(that.mediaIcon))) {
      return false;
    }
    if ((contentDescription == null ? that.contentDescription != null : !contentDescription.equals(that.contentDescription))) {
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
    result = 31 * result + (mediaIcon != null ? mediaIcon.hashCode() : 0);
    result = 31 * result + (contentDescription != null ? contentDescription.hashCode() : 0);
    result = 31 * result + (time != null ? time.hashCode() : 0);
    result = 31 * result + (clickItem != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "NewsCarouselItemBindingModel_{"
        + "imageSrc=" + imageSrc
        + ", transformation=" + transformation
        + ", text=" + text
        + ", mediaIcon=" + mediaIcon
        + ", contentDescription=" + contentDescription
        + ", time=" + time
        + ", clickItem=" + clickItem
        + "}" + super.toString();
  }
}
