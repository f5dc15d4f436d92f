/*
 * Describes a list row drawn from the edb_news_pdf layout that carries no data of its own. The
 * full bind writes null into each of five layout variables and throws if the layout lacks any of
 * them; the diffing bind does that only when the previous model was of another class. Everything
 * else forwards to the base model, returning this from the show, hide, id, layout and span-size
 * calls so they chain, and equals and hashCode reduce to the base class's.
 */
package com.zy.app;

import androidx.annotation.LayoutRes;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class NewsPdfBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>  {

  @Override
  public void addTo(EpoxyController controller) {
    // Base registration comes first, then addWithDebugValidation, so the pre-bind and post-bind
    // checks have an added state to compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.edb_news_pdf;
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding binding) {
    // Each variable gets null; a false return means the layout has no variable with that id, so
    // binding fails at once with an IllegalStateException.
    if(!binding.setVariable(64, null)) {
      throw new IllegalStateException("The attribute transformation was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if(!binding.setVariable(58, null)) {
      throw new IllegalStateException("The attribute text was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if(!binding.setVariable(60, null)) {
      throw new IllegalStateException("The attribute time was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if(!binding.setVariable(30, null)) {
      throw new IllegalStateException("The attribute imageSrc was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if(!binding.setVariable(12, null)) {
      throw new IllegalStateException("The attribute clickItem was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  /**
   * All data variables of this model are always null, so they only need to
   * be set when the previous model was of another type.
   */
  @Override
  public void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // With a previous model of this same class the view already holds these nulls, so nothing is
    // written.
    if (!(previousModel instanceof NewsPdfBindingModel_)) {
      setDataBindingVariables(binding);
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
    // There is no bound-listener field here, so the post-bind step is only the check that binding
    // left the model unchanged.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder viewHolder, DataBindingEpoxyModel.DataBindingHolder object, final int position) {
    // Checks before binding that nothing changed the model after it was added to the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public NewsPdfBindingModel_ show() {
      super.show();
      return this;
  }

  @Override
  public NewsPdfBindingModel_ show(boolean show) {
      super.show(show);
      return this;
  }

  @Override
  public NewsPdfBindingModel_ hide() {
      super.hide();
      return this;
  }

  @Override
  public NewsPdfBindingModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
      super.spanSizeOverride(spanSizeCallback);
      return this;
  }

  /**
   * Every id overload forwards to the base class and returns this so it chains with the other
   * calls.
   */
  public NewsPdfBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  public NewsPdfBindingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  public NewsPdfBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  public NewsPdfBindingModel_ id(CharSequence key, long secondaryKey) {
    super.id(key, secondaryKey);
    return this;
  }

  public NewsPdfBindingModel_ id(CharSequence key, CharSequence[] others) {
    super.id(key, others);
    return this;
  }

  public NewsPdfBindingModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  public NewsPdfBindingModel_ layout(@LayoutRes int layoutRes) {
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
    if (!(o instanceof NewsPdfBindingModel_)) return false;
    // With no fields of its own, equality is whatever the base class decides.
    if (!super.equals(o)) return false;
    return true;
  }

  /**
   * The base hash is scaled by a fixed constant; since equals adds nothing beyond the base check,
   * equal models still get equal hashes.
   */
  @Override
  public int hashCode() {
    // -196513505 is 31^9 with int overflow
    return super.hashCode() * -196513505;
  }

  @Override
  public NewsPdfBindingModel_ reset() {
    // Nothing local to clear, so reset is the base reset with a typed return.
    super.reset();
    return this;
  }

  @Override
  public String toString() {
    // Each attribute prints as null, matching the values the full bind writes.
    return "NewsPdfBindingModel_{"
        + "transformation=" + null
        + ", text=" + null
        + ", time=" + null
        + ", imageSrc=" + null
        + ", clickItem=" + null
        + "}"
        + super.toString();
  }
}
