/*
 * Holds an icon drawable, a name and a click listener for one Epoxy list item, and pushes them
 * into the item layout's data binding variables. The setters fill the fields, and then the model
 * is added to a controller. The pre-bind and post-bind hooks check that the model has not changed
 * since it was added. equals and hashCode feed diffing, and the two-argument bind compares against
 * the previously bound model to set only the variables that changed.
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

public class ShareItemBindingModel_ extends DataBindingEpoxyModel
    implements GeneratedModel {

  /**
   * Compared with Drawable.equals and hashed with Drawable.hashCode, unlike clickItem, which only
   * counts as null or non-null.
   */
  public Drawable icon;

  public String name;

  public View.OnClickListener clickItem;

  /**
   * Hands a String key to the id(CharSequence) overload; it returns void, so it cannot be chained.
   */
  public void setId(String id) {
    super.id(id);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The debug validation recorded here is what the pre-bind and post-bind checks compare
    // against.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ShareItemBindingModel_)) return false;
    if (!super.equals(o)) return false;
    ShareItemBindingModel_ that = (ShareItemBindingModel_) o;
    if (icon != null ? !icon.equals(that.icon) : that.icon != null) {
      return false;
    }
    if (name != null ? !name.equals(that.name) : that.name != null) {
      return false;
    }
    // Any two non-null listeners count as equal here.
    if ((clickItem == null) != (that.clickItem == null)) {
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
    // Fails if the model changed between being added and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Mirrors equals field by field; with a base hash of 0, no icon, name "a" and no listener, the
   * steps give 97 and then 31*97+0 = 3007.
   */
  @Override
  public int hashCode() {
    // 28629151 == 31^5
    int result = super.hashCode() * 28629151 + (icon != null ? icon.hashCode() : 0);
    result = 31 * result + (name != null ? name.hashCode() : 0);
    result = 31 * result + (clickItem != null ? 1 : 0);
    return result;
  }

  /**
   * The base methods do the work; these overrides return this with the narrower type so calls can
   * be chained.
   */
  @Override
  public ShareItemBindingModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public ShareItemBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ShareItemBindingModel_ layout(int layoutRes) {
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
  public ShareItemBindingModel_ reset() {
    // Nulls every attribute, then lets the base class reset its own state.
    icon = null;
    name = null;
    clickItem = null;
    super.reset();
    return this;
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding binding) {
    // Any false return means the layout has no variable with that id, and it is raised at once
    // instead of leaving the view unset.
    if (!binding.setVariable(29, icon)) {
      throw new IllegalStateException("The attribute icon was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(38, name)) {
      throw new IllegalStateException("The attribute name was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(12, clickItem)) {
      throw new IllegalStateException("The attribute clickItem was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
        // Without a previous model of this class, the full bind sets all three variables.
        if (!(previousModel instanceof com.zy.app.ShareItemBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
        com.zy.app.ShareItemBindingModel_ that = (com.zy.app.ShareItemBindingModel_) previousModel;
    // Each variable is set again only when the same test that equals uses sees a difference.
    if (icon != null ? !icon.equals(that.icon) : that.icon != null) {
      binding.setVariable(29, icon);
    }
    if (name != null ? !name.equals(that.name) : that.name != null) {
      binding.setVariable(38, name);
    }
    if ((clickItem == null) != (that.clickItem == null)) {
      binding.setVariable(12, clickItem);
    }
  }

  @Override
  public int getDefaultLayout() {
    // Layout used when layout(int) was not called.
    return R.layout.edb_share_item;
  }

  @Override
  public ShareItemBindingModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ShareItemBindingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ShareItemBindingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ShareItemBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ShareItemBindingModel_ id(CharSequence key1,
      CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public ShareItemBindingModel_ id(CharSequence key1, long id) {
    super.id(key1, id);
    return this;
  }

  @Override
  public ShareItemBindingModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ShareItemBindingModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  @Override
  public String toString() {
    // Field values come first, then the base class's description.
    return "ShareItemBindingModel_{"
        + "icon=" + icon
        + ", name=" + name
        + ", clickItem=" + clickItem
        + "}" + super.toString();
  }

  @Override
  public void unbind(DataBindingHolder holder) {
    super.unbind(holder);
  }

  // Attribute setters as Epoxy generates them: each marks the model changed and returns it.
  public ShareItemBindingModel_ icon(Drawable icon) {
    onMutation();
    this.icon = icon;
    return this;
  }

  public ShareItemBindingModel_ name(String name) {
    onMutation();
    this.name = name;
    return this;
  }

  /**
   * Setting or clearing the listener counts as a change; replacing one listener with another does
   * not change equals or hashCode.
   */
  public ShareItemBindingModel_ clickItem(View.OnClickListener clickItem) {
    onMutation();
    this.clickItem = clickItem;
    return this;
  }
}
