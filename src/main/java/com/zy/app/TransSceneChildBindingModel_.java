/*
 * Epoxy list model that puts four values and a click listener into the data-binding layout for one
 * translation-scene row. A controller fills it through the chainable setters and adds it with
 * addTo. Epoxy then calls setDataBindingVariables, either for a full bind or with the previously
 * bound model so that only changed variables are pushed. equals and hashCode cover the same
 * fields, and the pre- and post-bind checks compare the current hash with the one recorded at add
 * time, so no field may change once the model has been added.
 */
package com.zy.app;

import androidx.annotation.LayoutRes;
import androidx.databinding.ViewDataBinding;

import app.translate.handlers.TransSceneClickListener;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class TransSceneChildBindingModel_ extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {

  public String transText;


  public String transResult;


  /**
   * A Boolean rather than a boolean, so null is a third state: null and false count as different
   * in equals, hashCode and the diffing bind, and a change between them causes a rebind.
   */
  public Boolean isPlaying;

  public int bgColor;

  /**
   * Compared only by presence, never by identity, so replacing one non-null listener with another
   * neither breaks equality nor triggers a rebind.
   */
  public TransSceneClickListener clickPlay;

  /**
   * Passes the long straight to the inherited id, so two models given the same number are treated
   * by Epoxy as the same item.
   */
  public final void setModelId(long id) {
    super.id(id);
  }


  @Override
  public final void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the inherited addTo so that the state recorded for the later bind-time checks is
    // the state the model has once it is in the controller.
    addWithDebugValidation(controller);
  }

	@Override
	public final void setDataBindingVariables(ViewDataBinding binding) {
    // setVariable returns false when the layout declares no variable with this BR id, so a layout
    // that lacks any of the five variables fails on the first full bind instead of silently
    // showing nothing.
    if (!binding.setVariable(BR.transText, transText)) {
      throw new IllegalStateException("The attribute transText was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.transResult, transResult)) {
      throw new IllegalStateException("The attribute transResult was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.isPlaying, isPlaying)) {
      throw new IllegalStateException("The attribute isPlaying was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.bgColor, bgColor)) {
      throw new IllegalStateException("The attribute bgColor was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.clickPlay, clickPlay)) {
      throw new IllegalStateException("The attribute clickPlay was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

	@Override
  public final void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // Without a previous model of this same class there is nothing to diff against, so every
    // variable is pushed through the checked full bind.
    if (!(previousModel instanceof TransSceneChildBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    TransSceneChildBindingModel_ that = (TransSceneChildBindingModel_) previousModel;
    // Each field is pushed only when it differs from the old model; for example, old transText "a"
    // and new "a" with a changed transResult sends only transResult. Unlike the full bind, the
    // return value of setVariable is not checked here.
    if ((transText == null ? that.transText != null : !transText.equals(that.transText))) {
      binding.setVariable(BR.transText, transText);
    }
    if ((transResult == null ? that.transResult != null : !transResult.equals(that.transResult))) {
      binding.setVariable(BR.transResult, transResult);
    }
    if ((isPlaying == null ? that.isPlaying != null : !isPlaying.equals(that.isPlaying))) {
      binding.setVariable(BR.isPlaying, isPlaying);
    }
    if (bgColor != that.bgColor) {
      binding.setVariable(BR.bgColor, bgColor);
    }
    // Follows the same presence-only rule as equals, so the binding gets the new listener only
    // when it appears or disappears.
    if ((clickPlay == null) != (that.clickPlay == null)) {
      binding.setVariable(BR.clickPlay, clickPlay);
    }
  }

  @Override
  public final int getDefaultLayout() {
    // Used as the row layout unless layout() sets another; that layout must declare all five
    // variables.
    return R.layout.edb_trans_scene_child;
  }

  @Override
  public final void handlePreBind(final EpoxyViewHolder holder, final DataBindingHolder dataBindingHolder,
      final int position) {
    // Fails if any setter ran after addTo, because the hash no longer matches the one recorded
    // when the model was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public final void handlePostBind(final DataBindingHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }
  @Override
  public final void unbind(DataBindingHolder holder) {
    super.unbind(holder);
  }

  @Override
  public final void onVisibilityStateChanged(int visibilityState, DataBindingHolder holder) {
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleWidth, int visibleHeight, DataBindingHolder dataBindingHolder) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleWidth, visibleHeight, dataBindingHolder);
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof TransSceneChildBindingModel_)) {
      return false;
    }
    // The inherited comparison covers the base model state before the five fields are checked.
    if (!super.equals(o)) {
      return false;
    }
    TransSceneChildBindingModel_ that = (TransSceneChildBindingModel_) o;
    if ((transText == null ? that.transText != null : !transText.equals(that.transText))) {
      return false;
    }
    if ((transResult == null ? that.transResult != null : !transResult.equals(that.transResult))) {
      return false;
    }
    if ((isPlaying == null ? that.isPlaying != null : !isPlaying.equals(that.isPlaying))) {
      return false;
    }
    if (bgColor != that.bgColor) {
      return false;
    }
    if ((clickPlay == null) != (that.clickPlay == null)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // 28629151 == 31^5
    int result = super.hashCode() * 28629151;
    // A null field contributes 0; bgColor is added once before the final multiply by 31, so
    // raising it by 1 raises the result by 31.
    result = result + (transText != null ? transText.hashCode() : 0);
    result = 31 * result + (transResult != null ? transResult.hashCode() : 0);
    result = 31 * result + (isPlaying != null ? isPlaying.hashCode() : 0);
    result = 31 * result + bgColor;
    // Adds only 1 or 0 for the listener, keeping the hash consistent with equals, which also looks
    // only at whether a listener is present.
    result = 31 * result + (clickPlay != null ? 1 : 0);
    return result;
  }

  @Override
  public final String toString() {
    // The listener prints with its own toString, and the inherited description is appended after
    // the closing brace.
    return "TransSceneChildBindingModel_{"
        + "transText=" + transText
        + ", transResult=" + transResult
        + ", isPlaying=" + isPlaying
        + ", bgColor=" + bgColor
        + ", clickPlay=" + clickPlay
        + "}"
        + super.toString();
  }

  @Override
  public final TransSceneChildBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final TransSceneChildBindingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public final TransSceneChildBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public final TransSceneChildBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public final TransSceneChildBindingModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public final TransSceneChildBindingModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public final TransSceneChildBindingModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public final TransSceneChildBindingModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public final TransSceneChildBindingModel_ reset() {
    // Returns every field to its default, with bgColor set to 0, before the inherited reset clears
    // the base state.
    transText = null;
    transResult = null;
    isPlaying = null;
    bgColor = 0;
    clickPlay = null;
    super.reset();
    return this;
  }

  @Override
  public final TransSceneChildBindingModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public final TransSceneChildBindingModel_ show() {
    super.show();
    return this;
  }

  @Override
  public final TransSceneChildBindingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  // Attribute setters as Epoxy generates them: each marks the model changed and returns it.
  public TransSceneChildBindingModel_ transText(String transText) {
    // onMutation runs before the assignment, so Epoxy can check for a change after add before the
    // field changes.
    onMutation();
    this.transText = transText;
    return this;
  }

  public TransSceneChildBindingModel_ transResult(String transResult) {
    onMutation();
    this.transResult = transResult;
    return this;
  }

  public TransSceneChildBindingModel_ isPlaying(Boolean isPlaying) {
    onMutation();
    this.isPlaying = isPlaying;
    return this;
  }

  public TransSceneChildBindingModel_ bgColor(int bgColor) {
    onMutation();
    this.bgColor = bgColor;
    return this;
  }

  public TransSceneChildBindingModel_ clickPlay(TransSceneClickListener clickPlay) {
    onMutation();
    this.clickPlay = clickPlay;
    return this;
  }
}
