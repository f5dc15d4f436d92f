/*
 * Holds an icon and a title for a header row and pushes them into the data-binding layout that
 * getDefaultLayout names. The full bind writes icon, title and a fixed null for a third layout
 * variable. The diff bind compares only icon and title with the previously bound model, so the
 * constant null is not rewritten on that path. equals and hashCode likewise cover just those two
 * fields plus the superclass state, and the add and bind hooks use the hash to catch changes made
 * after the model was added.
 */
package com.zy.app;

import android.graphics.drawable.Drawable;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class NewsDetailTitleBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * Drawable does not override equals, so icon matches only the same instance. A separately
   * created drawable of the same image therefore counts as a change and is rebound.
   */
  public Drawable icon;
  public String title;

  public NewsDetailTitleBindingModel_() {
    super();
  }

  // Sets the model id from a string key
  public final void setId(String id) {
    super.id(id);
  }

  @Override
  @SuppressWarnings("unchecked")
  public final void setDataBindingVariables(ViewDataBinding binding) {
    // The layout must declare all three variables, and the first one it lacks throws, which leaves
    // the later variables unset.
    if (!binding.setVariable(29, icon)) {
      throw new IllegalStateException("The attribute icon was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(61, title)) {
      throw new IllegalStateException("The attribute title was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    // The third variable always receives null, so the layout must still declare it even though no
    // field ever supplies a value.
    if (!binding.setVariable(12, null)) {
      throw new IllegalStateException("The attribute clickItem was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }

  }

  @Override
  public final void addTo(EpoxyController controller) {
    super.addTo(controller);
    // This records the controller and the current hash for the checks in handlePreBind,
    // handlePostBind and onMutation.
    addWithDebugValidation(controller);
  }

  @Override
  public final void handlePreBind(final EpoxyViewHolder holder,
      final DataBindingEpoxyModel.DataBindingHolder dataBindingHolder, final int position) {
    // The bind throws if the hash has changed since addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public final void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder holder,
      int position) {
    // The same check after binding catches setters called during the bind.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public final void onVisibilityStateChanged(int visibilityState,
      DataBindingEpoxyModel.DataBindingHolder object) {
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, DataBindingEpoxyModel.DataBindingHolder object) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public final void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind(holder);
  }

  @Override
  public final int getDefaultLayout() {
    // Any layout used here must declare all three variables written in the full bind.
    return R.layout.edb_news_detail_title;
  }

  @Override
  public final NewsDetailTitleBindingModel_ reset() {
    // Only the two stored fields are cleared, because the third variable has no field.
    icon = null;
    title = null;
    super.reset();
    return this;
  }

  @Override
  public final void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // A model of any other type, or null, triggers the full bind, including the null for the third
    // variable.
    if (!(previousModel instanceof NewsDetailTitleBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    // Only rebind the variables that differ from the previously bound model
    NewsDetailTitleBindingModel_ that = (NewsDetailTitleBindingModel_) previousModel;
    // Only these two fields are compared, because the third variable is the same null for every
    // model of this class.
    if (icon != null ? !icon.equals(that.icon) : that.icon != null) {
      binding.setVariable(29, icon);
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      binding.setVariable(61, title);
    }
  }

  /**
   * Each id overload delegates to the superclass and returns this class type so that chained calls
   * keep access to icon and title.
   */
  @Override
  public final NewsDetailTitleBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final NewsDetailTitleBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public final NewsDetailTitleBindingModel_ id(CharSequence key,
      CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public final NewsDetailTitleBindingModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public final NewsDetailTitleBindingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public final NewsDetailTitleBindingModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public final NewsDetailTitleBindingModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public final NewsDetailTitleBindingModel_ show() {
    super.show();
    return this;
  }

  @Override
  public final NewsDetailTitleBindingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public final NewsDetailTitleBindingModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public final NewsDetailTitleBindingModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof NewsDetailTitleBindingModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    NewsDetailTitleBindingModel_ that = (NewsDetailTitleBindingModel_) o;
    // Because of the Drawable equality rule, icons are equal only when both are null or both are
    // the same instance.
    if (icon != null ? !icon.equals(that.icon) : that.icon != null) {
      return false;
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // For example, when both fields are null the result is super.hashCode() * 28629151 * 31 * 31,
    // wrapping on int overflow.
    int result = super.hashCode() * 28629151 + (icon != null ? icon.hashCode() : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    // clickItem is always null and adds nothing
    return 31 * result;
  }

  @Override
  public final String toString() {
    // clickItem prints as the literal null because no field backs it.
    return "NewsDetailTitleBindingModel_{"
        + "icon=" + icon
        + ", title=" + title
        + ", clickItem=" + null
        + "}"
        + super.toString();
  }

  // Attribute setters as Epoxy generates them: each marks the model changed and returns it.
  public NewsDetailTitleBindingModel_ icon(Drawable icon) {
    // onMutation runs before the assignment, so a rejected change leaves the field as it was.
    onMutation();
    this.icon = icon;
    return this;
  }

  public NewsDetailTitleBindingModel_ title(String title) {
    onMutation();
    this.title = title;
    return this;
  }
}
