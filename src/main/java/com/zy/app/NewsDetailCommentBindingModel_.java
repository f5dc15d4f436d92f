/*
 * An Epoxy list row that inflates R.layout.edb_news_detail_comment and feeds it eleven attributes
 * through data binding. Eight are value fields (strings, a Glide CircleCrop and two nullable
 * Booleans) and three are click listeners. Callers fill them through the chained setters and add
 * the model to an EpoxyController. Binding then writes every field into the layout's
 * ViewDataBinding, or, when an earlier model of this class is given, only the fields that differ.
 * equals and hashCode compare the value fields with equals and the listeners only by whether they
 * are null, and the partial rebind uses exactly these tests. The checks before and after binding
 * compare against the state recorded at add time, so fields must not change once the model is
 * added.
 */
package com.zy.app;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

public class NewsDetailCommentBindingModel_ extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {

  public NewsDetailCommentBindingModel_() {
    super();
  }

  /**
   * Sets a string id the same way id(CharSequence) does, but returns nothing, so it fits where a
   * void setter is expected.
   */
  public void setStringId(String key) {
    super.id(key);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Called after the base add, so the checks in handlePreBind and handlePostBind have the state
    // at add time to compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof NewsDetailCommentBindingModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    NewsDetailCommentBindingModel_ that = (NewsDetailCommentBindingModel_) o;
    // Each value field is compared null-safely: two nulls match, null never matches a value, and
    // otherwise the field's equals decides.
    if (headImg != null ? !headImg.equals(that.headImg) : that.headImg != null) {
      return false;
    }
    // The result here rests on CircleCrop's own equals, so whether two separate CircleCrop
    // instances count as equal is up to that class.
    if (headTransformation != null ? !headTransformation.equals(that.headTransformation) : that.headTransformation != null) {
      return false;
    }
    if (name != null ? !name.equals(that.name) : that.name != null) {
      return false;
    }
    if (isGood != null ? !isGood.equals(that.isGood) : that.isGood != null) {
      return false;
    }
    if (goodNum != null ? !goodNum.equals(that.goodNum) : that.goodNum != null) {
      return false;
    }
    if (text != null ? !text.equals(that.text) : that.text != null) {
      return false;
    }
    if (time != null ? !time.equals(that.time) : that.time != null) {
      return false;
    }
    if (canDel != null ? !canDel.equals(that.canDel) : that.canDel != null) {
      return false;
    }
    // The three listeners count only by presence, so different non-null listeners never make two
    // models unequal.
    if ((clickGood == null) != (that.clickGood == null)) {
      return false;
    }
    if ((clickDel == null) != (that.clickDel == null)) {
      return false;
    }
    return (clickComment == null) == (that.clickComment == null);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final DataBindingEpoxyModel.DataBindingHolder dataBindingHolder, final int position) {
    // Runs before binding and reports with this message and position if any field differs from its
    // state when the model was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder dataBindingHolder,
      final int position) {
    // Repeats the check after binding, so a field changed while the variables were being written
    // is caught too.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder dataBindingHolder) {
    super.unbind(dataBindingHolder);
  }

  /**
   * The public fields below are read directly from the other model in equals and in the partial
   * rebind. Each one is null after construction or reset.
   */
  public String headImg;

  public CircleCrop headTransformation;

  public String name;

  /**
   * isGood and canDel are boxed, so null is a third state besides true and false, and it is passed
   * to the layout as is.
   */
  public Boolean isGood;

  public String goodNum;

  public String text;

  public String time;

  public Boolean canDel;

  /**
   * The listeners are bound like the other fields, but only their presence takes part in equals,
   * hashCode and the partial rebind.
   */
  public View.OnClickListener clickGood;

  public View.OnClickListener clickDel;

  public View.OnClickListener clickComment;

  @Override
  public int getDefaultLayout() {
    return R.layout.edb_news_detail_comment;
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding binding) {
    // Variables are written in field order, and the first one the layout lacks throws. The
    // variables written before it stay set on the binding.
    if (!binding.setVariable(27, headImg)) {
      throw new IllegalStateException("The attribute headImg was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(28, headTransformation)) {
      throw new IllegalStateException("The attribute headTransformation was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(38, name)) {
      throw new IllegalStateException("The attribute name was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(33, isGood)) {
      throw new IllegalStateException("The attribute isGood was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(25, goodNum)) {
      throw new IllegalStateException("The attribute goodNum was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(58, text)) {
      throw new IllegalStateException("The attribute text was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(60, time)) {
      throw new IllegalStateException("The attribute time was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(4, canDel)) {
      throw new IllegalStateException("The attribute canDel was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(10, clickGood)) {
      throw new IllegalStateException("The attribute clickGood was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(9, clickDel)) {
      throw new IllegalStateException("The attribute clickDel was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(8, clickComment)) {
      throw new IllegalStateException("The attribute clickComment was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding binding, EpoxyModel<?> previousModel) {
    // With no earlier model of this class to diff against, every variable is written as in a full
    // bind.
    if (!(previousModel instanceof NewsDetailCommentBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    NewsDetailCommentBindingModel_ that = (NewsDetailCommentBindingModel_) previousModel;
    // Each test mirrors the one in equals, so a field is written exactly when it differs. For
    // example, if name changes from "a" to "b" and nothing else changes, only name is written; a
    // field that is null in both models is skipped.
    if (headImg != null ? !headImg.equals(that.headImg) : that.headImg != null) {
      binding.setVariable(27, headImg);
    }
    if (headTransformation != null ? !headTransformation.equals(that.headTransformation) : that.headTransformation != null) {
      binding.setVariable(28, headTransformation);
    }
    if (name != null ? !name.equals(that.name) : that.name != null) {
      binding.setVariable(38, name);
    }
    if (isGood != null ? !isGood.equals(that.isGood) : that.isGood != null) {
      binding.setVariable(33, isGood);
    }
    if (goodNum != null ? !goodNum.equals(that.goodNum) : that.goodNum != null) {
      binding.setVariable(25, goodNum);
    }
    if (text != null ? !text.equals(that.text) : that.text != null) {
      binding.setVariable(58, text);
    }
    if (time != null ? !time.equals(that.time) : that.time != null) {
      binding.setVariable(60, time);
    }
    if (canDel != null ? !canDel.equals(that.canDel) : that.canDel != null) {
      binding.setVariable(4, canDel);
    }
    // A listener is written again only when it goes between null and non-null. If one non-null
    // listener replaces another, the view keeps the one it already holds.
    if ((clickGood == null) != (that.clickGood == null)) {
      binding.setVariable(10, clickGood);
    }
    if ((clickDel == null) != (that.clickDel == null)) {
      binding.setVariable(9, clickDel);
    }
    if ((clickComment == null) != (that.clickComment == null)) {
      binding.setVariable(8, clickComment);
    }
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      DataBindingEpoxyModel.DataBindingHolder dataBindingHolder) {
    super.onVisibilityStateChanged(visibilityState, dataBindingHolder);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth,
      DataBindingEpoxyModel.DataBindingHolder dataBindingHolder) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, dataBindingHolder);
  }

  @Override
  public NewsDetailCommentBindingModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public NewsDetailCommentBindingModel_ show() {
    super.show();
    return this;
  }

  @Override
  public NewsDetailCommentBindingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public NewsDetailCommentBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public NewsDetailCommentBindingModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public NewsDetailCommentBindingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public NewsDetailCommentBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public NewsDetailCommentBindingModel_ id(CharSequence key,
      CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public NewsDetailCommentBindingModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public NewsDetailCommentBindingModel_ layout(int layoutRes) {
    // Replaces the default from getDefaultLayout. The chosen layout must still declare all eleven
    // variables, or the full bind throws.
    super.layout(layoutRes);
    return this;
  }

  @Override
  public NewsDetailCommentBindingModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public NewsDetailCommentBindingModel_ reset() {
    // All eleven attribute fields are cleared before super.reset, which brings the model back to
    // its state after construction.
    headImg = null;
    headTransformation = null;
    name = null;
    isGood = null;
    goodNum = null;
    text = null;
    time = null;
    canDel = null;
    clickGood = null;
    clickDel = null;
    clickComment = null;
    super.reset();
    return this;
  }

  @Override
  public String toString() {
    // Lists the attributes (listeners through their own toString) and then appends the base
    // model's text.
    return "NewsDetailCommentBindingModel_{"
        + "headImg=" + headImg
        + ", headTransformation=" + headTransformation
        + ", name=" + name
        + ", isGood=" + isGood
        + ", goodNum=" + goodNum
        + ", text=" + text
        + ", time=" + time
        + ", canDel=" + canDel
        + ", clickGood=" + clickGood
        + ", clickDel=" + clickDel
        + ", clickComment=" + clickComment
        + "}" + super.toString();
  }

  @Override
  public int hashCode() {
    // The base hash is multiplied by 28629151 and headImg's hash is added. Each later field is
    // folded in as 31 * result plus its hash, in field order, and null fields add 0. int overflow
    // wraps.
    int result = super.hashCode() * 28629151;
    result = result + (headImg != null ? headImg.hashCode() : 0);
    result = 31 * result + (headTransformation != null ? headTransformation.hashCode() : 0);
    result = 31 * result + (name != null ? name.hashCode() : 0);
    result = 31 * result + (isGood != null ? isGood.hashCode() : 0);
    result = 31 * result + (goodNum != null ? goodNum.hashCode() : 0);
    result = 31 * result + (text != null ? text.hashCode() : 0);
    result = 31 * result + (time != null ? time.hashCode() : 0);
    result = 31 * result + (canDel != null ? canDel.hashCode() : 0);
    // A set listener adds 1. If only clickComment is set, the last step is 31 times the previous
    // result plus 1.
    result = 31 * result + (clickGood != null ? 1 : 0);
    result = 31 * result + (clickDel != null ? 1 : 0);
    result = 31 * result + (clickComment != null ? 1 : 0);
    return result;
  }

  // Attribute setters as Epoxy generates them: each marks the model changed and returns it.
  public NewsDetailCommentBindingModel_ headImg(String headImg) {
    // onMutation runs before the assignment, so if it rejects the change by throwing, the field
    // keeps its old value.
    onMutation();
    this.headImg = headImg;
    return this;
  }

  public NewsDetailCommentBindingModel_ headTransformation(CircleCrop headTransformation) {
    // Whether a different CircleCrop marks the model as changed depends on CircleCrop's equals, as
    // in equals and the partial rebind.
    onMutation();
    this.headTransformation = headTransformation;
    return this;
  }

  public NewsDetailCommentBindingModel_ name(String name) {
    onMutation();
    this.name = name;
    return this;
  }

  public NewsDetailCommentBindingModel_ isGood(Boolean isGood) {
    // Null is accepted and differs from both true and false in equals, hashCode and the rebind.
    onMutation();
    this.isGood = isGood;
    return this;
  }

  public NewsDetailCommentBindingModel_ goodNum(String goodNum) {
    onMutation();
    this.goodNum = goodNum;
    return this;
  }

  public NewsDetailCommentBindingModel_ text(String text) {
    onMutation();
    this.text = text;
    return this;
  }

  public NewsDetailCommentBindingModel_ time(String time) {
    onMutation();
    this.time = time;
    return this;
  }

  public NewsDetailCommentBindingModel_ canDel(Boolean canDel) {
    onMutation();
    this.canDel = canDel;
    return this;
  }

  public NewsDetailCommentBindingModel_ clickGood(View.OnClickListener clickGood) {
    onMutation();
    this.clickGood = clickGood;
    return this;
  }

  public NewsDetailCommentBindingModel_ clickDel(View.OnClickListener clickDel) {
    onMutation();
    this.clickDel = clickDel;
    return this;
  }

  /**
   * As with clickGood and clickDel, only whether the argument is null affects equality, hashing
   * and the partial rebind.
   */
  public NewsDetailCommentBindingModel_ clickComment(View.OnClickListener clickComment) {
    onMutation();
    this.clickComment = clickComment;
    return this;
  }
}
