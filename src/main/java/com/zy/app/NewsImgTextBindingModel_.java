/*
 * Holds the values for one news row of an Epoxy list and pushes them into a data-binding layout,
 * using six attributes, a plain click listener and no bind or unbind listeners. Values arrive
 * through the chained setters, and the model is then added to an EpoxyController. Binding then
 * sets either every variable or, when the previously bound model is of this class, only those that
 * differ. equals and hashCode decide what counts as different: text, time, imageSrc and mediaIcon
 * count by value, while transformation and clickItem count only by whether they are null.
 */
package com.zy.app;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.bumptech.glide.load.MultiTransformation;

public class NewsImgTextBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {

  /**
   * Compared only by null-ness, so swapping one non-null transformation for another is not seen as
   * a change.
   */
  public MultiTransformation transformation;
  public String text;
  /**
   * 发布时间
   */
  public String time;
  public String imageSrc;
  public Drawable mediaIcon;
  /**
   * Compared only by null-ness in equals, hashCode and the partial rebind.
   */
  public View.OnClickListener clickItem;

  /**
   * Sets a string id but returns nothing, so it cannot be chained.
   */
  public void assignId(String key) {
    super.id(key);
  }

  @Override
  public void addTo(EpoxyController controller) {
    // After the base call adds the model, addWithDebugValidation lets the base class record its
    // state for the pre-bind and post-bind checks.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    // With no bound listener here, the post-bind step only checks that the model was not changed
    // during the bind.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind(holder);
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding binding) {
    // Each attribute goes to the layout variable with its paired integer id, and these ids match
    // the ones used for the same names in the larger row model. A false return from setVariable
    // means the layout lacks that variable, and the method then throws, naming it.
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
    if (!binding.setVariable(37, mediaIcon)) {
      throw new IllegalStateException("The attribute mediaIcon was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(12, clickItem)) {
      throw new IllegalStateException("The attribute clickItem was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // A previous model of another class cannot be diffed, so every variable is set with the
    // missing-variable checks.
    if (!(previousModel instanceof NewsImgTextBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    NewsImgTextBindingModel_ that = (NewsImgTextBindingModel_) previousModel;
    // Only changed values are written, and setVariable's result is ignored. transformation and
    // clickItem are rewritten only when they switch between null and non-null, while the strings
    // and the Drawable are compared with equals.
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
    if (mediaIcon != null ? !mediaIcon.equals(that.mediaIcon) : that.mediaIcon != null) {
      binding.setVariable(37, mediaIcon);
    }
    if ((clickItem == null) != (that.clickItem == null)) {
      binding.setVariable(12, clickItem);
    }
  }

  @Override
  public int getDefaultLayout() {
    // Used as the layout whenever no other layout has been set through layout(int).
    return R.layout.edb_news_img_text;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof NewsImgTextBindingModel_)) return false;
    // Base-class equality is checked before any attribute.
    if (!super.equals(o)) return false;
    NewsImgTextBindingModel_ that = (NewsImgTextBindingModel_) o;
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
    if (mediaIcon != null ? !mediaIcon.equals(that.mediaIcon) : that.mediaIcon != null) {
      return false;
    }
    if ((clickItem == null) != (that.clickItem == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Follows equals with the multiplier 31, and presence-only fields add 1 or 0. Example: with
    // base hash h, the four leading steps give 923521h before any attribute is folded in.
    int result = super.hashCode();
    // four slots that always contribute 0
    result = 31 * result;
    result = 31 * result;
    result = 31 * result;
    result = 31 * result;
    result = 31 * result + (transformation != null ? 1 : 0);
    result = 31 * result + (text != null ? text.hashCode() : 0);
    result = 31 * result + (time != null ? time.hashCode() : 0);
    result = 31 * result + (imageSrc != null ? imageSrc.hashCode() : 0);
    result = 31 * result + (mediaIcon != null ? mediaIcon.hashCode() : 0);
    result = 31 * result + (clickItem != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists all six attributes, then appends the base class's text.
    return "NewsImgTextBindingModel_{" +
        "transformation=" + transformation +
        ", text=" + text +
        ", time=" + time +
        ", imageSrc=" + imageSrc +
        ", mediaIcon=" + mediaIcon +
        ", clickItem=" + clickItem +
        "}" + super.toString();
  }

  /**
   * Each id and display override below calls the base method and returns this model typed as this
   * class, so chained calls keep the attribute setters.
   */
  @Override
  public NewsImgTextBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public NewsImgTextBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public NewsImgTextBindingModel_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public NewsImgTextBindingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public NewsImgTextBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public NewsImgTextBindingModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public NewsImgTextBindingModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public NewsImgTextBindingModel_ show() {
    super.show();
    return this;
  }

  @Override
  public NewsImgTextBindingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public NewsImgTextBindingModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public NewsImgTextBindingModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, DataBindingEpoxyModel.DataBindingHolder object) {
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalViewHeight, int totalViewWidth, DataBindingEpoxyModel.DataBindingHolder object) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth, object);
  }

  @Override
  public NewsImgTextBindingModel_ reset() {
    // All six attributes return to null before the base reset runs.
    transformation = null;
    text = null;
    time = null;
    imageSrc = null;
    mediaIcon = null;
    clickItem = null;
    super.reset();
    return this;
  }

  // Attribute setters as Epoxy generates them: each marks the model changed and returns it.
  public NewsImgTextBindingModel_ transformation(MultiTransformation transformation) {
    onMutation();
    this.transformation = transformation;
    return this;
  }

  public NewsImgTextBindingModel_ text(String text) {
    onMutation();
    this.text = text;
    return this;
  }

  public NewsImgTextBindingModel_ time(String time) {
    onMutation();
    this.time = time;
    return this;
  }

  public NewsImgTextBindingModel_ imageSrc(String imageSrc) {
    onMutation();
    this.imageSrc = imageSrc;
    return this;
  }

  public NewsImgTextBindingModel_ mediaIcon(Drawable mediaIcon) {
    onMutation();
    this.mediaIcon = mediaIcon;
    return this;
  }

  /**
   * Takes a plain View.OnClickListener, whereas the larger row model's clickItem takes a
   * ColumnClickListener.
   */
  public NewsImgTextBindingModel_ clickItem(View.OnClickListener clickItem) {
    onMutation();
    this.clickItem = clickItem;
    return this;
  }
}
