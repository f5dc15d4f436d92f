/*
 * Holds the data for one child comment row and pushes it into the data-binding layout that
 * getDefaultLayout names. A controller fills the public fields through the chained setters and
 * adds the model with addTo. Epoxy later calls one of the two setDataBindingVariables overloads:
 * the full one writes every field to its integer binding id, and the diff one writes only the
 * fields that differ from the previously bound model. equals and hashCode cover the same fields
 * but count the three click listeners only by whether they are set, and the pre- and post-bind
 * hooks use that hash to catch changes made after the model was added.
 */
package com.zy.app;

import android.text.SpannableString;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

/**
 * The fields are public and the Boolean ones are boxed, so a field can hold null as a third state
 * that is distinct from false and is passed to the binding as null.
 */
public class NewsDetailCommentChildBindingModel_ extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  public String headImg;

  public CircleCrop headTransformation;

  public SpannableString name;

  public Boolean isGood;

  public String goodNum;

  public String text;

  public String time;

  public Boolean canDel;

  /**
   * The three listeners are compared in equals, hashCode and the diff bind only by whether they
   * are null. Replacing one non-null listener with another therefore leaves the model equal and
   * does not call setVariable in the diff path.
   */
  public View.OnClickListener clickGood;

  public View.OnClickListener clickDel;

  public View.OnClickListener clickComment;

  public NewsDetailCommentChildBindingModel_() {
    super();
  }

  // Sets the model id from a string key
  public final void setId(String id) {
    // This returns nothing, unlike the chained id overloads below, and resolves to the superclass
    // CharSequence overload.
    super.id(id);
  }

  @Override
  public final void setDataBindingVariables(ViewDataBinding binding) {
    // Every field is written, nulls included, in a fixed order. setVariable returns false when the
    // layout declares no variable with that id, and the first such miss throws, so the variables
    // after it stay unset. Removing or renaming a layout variable therefore fails here at bind
    // time.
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
  public final void addTo(EpoxyController controller) {
    super.addTo(controller);
    // After super.addTo registers the model, this records the controller and the current hash so
    // that the two bind hooks and onMutation can detect later changes when debug validation is on.
    addWithDebugValidation(controller);
  }

  @Override
  public final void handlePreBind(final EpoxyViewHolder holder,
      final DataBindingEpoxyModel.DataBindingHolder dataBindingHolder, final int position) {
    // This runs before binding. If the hash no longer matches the one recorded in addTo, the model
    // was changed after it was added, and Epoxy throws with this message and the position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public final void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder holder,
      int position) {
    // The same check runs after binding, so a setter called during the bind itself is caught.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public final void onVisibilityStateChanged(int visibilityState,
      DataBindingEpoxyModel.DataBindingHolder object) {
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth,
      DataBindingEpoxyModel.DataBindingHolder object) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public final void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind(holder);
  }

  @Override
  public final int getDefaultLayout() {
    // This layout is used unless layout(int) picks another. Whichever layout is used must declare
    // all eleven variables written in the full bind.
    return R.layout.edb_news_detail_comment_child;
  }

  @Override
  public final NewsDetailCommentChildBindingModel_ reset() {
    // Every attribute is cleared before super.reset clears the superclass state, and the method
    // returns this so that calls can be chained.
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
  public final void setDataBindingVariables(ViewDataBinding binding,
      EpoxyModel previousModel) {
    // A null previousModel, or one of another class, fails the instanceof test, so the whole row
    // is bound as if it were new.
    if (!(previousModel instanceof NewsDetailCommentChildBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    // Only rebind the variables that differ from the previously bound model
    NewsDetailCommentChildBindingModel_ that = (NewsDetailCommentChildBindingModel_) previousModel;
    // The comparison is null-safe: two nulls count as equal, while a null and a value count as
    // different. For example, if the previous text was "a" and the current text is null,
    // setVariable(58, null) runs.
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
    // Only a switch between set and unset reaches setVariable, so a different non-null listener
    // does not replace the one already on the binding.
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

  /**
   * Each id overload delegates to the superclass and returns this, typed as this class, so chained
   * calls keep access to the attribute setters.
   */
  @Override
  public final NewsDetailCommentChildBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final NewsDetailCommentChildBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public final NewsDetailCommentChildBindingModel_ id(CharSequence key,
      CharSequence... otherKeys) {
    // The superclass folds all the keys into a single long id.
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public final NewsDetailCommentChildBindingModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public final NewsDetailCommentChildBindingModel_ id(long id1, long id2) {
    // The superclass reduces the two longs to one id.
    super.id(id1, id2);
    return this;
  }

  @Override
  public final NewsDetailCommentChildBindingModel_ layout(int layoutRes) {
    // This overrides the result of getDefaultLayout. The chosen layout must still declare every
    // variable, or the full bind throws.
    super.layout(layoutRes);
    return this;
  }

  @Override
  public final NewsDetailCommentChildBindingModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public final NewsDetailCommentChildBindingModel_ show() {
    // The shown flag lives in the superclass and takes part in super.equals and super.hashCode.
    super.show();
    return this;
  }

  @Override
  public final NewsDetailCommentChildBindingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public final NewsDetailCommentChildBindingModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public final NewsDetailCommentChildBindingModel_ id(Number... ids) {
    // The superclass folds the Number values into one id.
    super.id(ids);
    return this;
  }

  @Override
  public final boolean equals(Object o) {
    // The identity check skips all later tests. super.equals then compares the superclass state
    // before any field is checked.
    if (o == this) {
      return true;
    }
    if (!(o instanceof NewsDetailCommentChildBindingModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    NewsDetailCommentChildBindingModel_ that = (NewsDetailCommentChildBindingModel_) o;
    if (headImg != null ? !headImg.equals(that.headImg) : that.headImg != null) {
      return false;
    }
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
    // Listeners are compared only by whether they are null, which matches hashCode so that equal
    // models keep equal hashes.
    if ((clickGood == null) != (that.clickGood == null)) {
      return false;
    }
    if ((clickDel == null) != (that.clickDel == null)) {
      return false;
    }
    return (clickComment == null) == (that.clickComment == null);
  }

  @Override
  public final int hashCode() {
    // The hash starts from the superclass hash times 28629151, then folds in each field with the
    // usual multiplier of 31, wrapping on int overflow. For example, when every field is null the
    // result is super.hashCode() * 28629151 followed by ten multiplications by 31, one for each
    // line below.
    int result = super.hashCode() * 28629151 + (headImg != null ? headImg.hashCode() : 0);
    result = 31 * result + (headTransformation != null ? headTransformation.hashCode() : 0);
    result = 31 * result + (name != null ? name.hashCode() : 0);
    result = 31 * result + (isGood != null ? isGood.hashCode() : 0);
    result = 31 * result + (goodNum != null ? goodNum.hashCode() : 0);
    result = 31 * result + (text != null ? text.hashCode() : 0);
    result = 31 * result + (time != null ? time.hashCode() : 0);
    result = 31 * result + (canDel != null ? canDel.hashCode() : 0);
    // Listeners only count by whether they are set
    result = 31 * result + (clickGood != null ? 1 : 0);
    result = 31 * result + (clickDel != null ? 1 : 0);
    result = 31 * result + (clickComment != null ? 1 : 0);
    return result;
  }

  @Override
  public final String toString() {
    // Listeners print through their own toString, and the superclass details follow after the
    // closing brace.
    return "NewsDetailCommentChildBindingModel_{"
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
        + "}"
        + super.toString();
  }

  // Attribute setters as Epoxy generates them: each marks the model changed and returns it.
  public NewsDetailCommentChildBindingModel_ headImg(String headImg) {
    // onMutation runs before the assignment, so a rejected change leaves the field as it was.
    onMutation();
    this.headImg = headImg;
    return this;
  }

  public NewsDetailCommentChildBindingModel_ headTransformation(CircleCrop headTransformation) {
    onMutation();
    this.headTransformation = headTransformation;
    return this;
  }

  public NewsDetailCommentChildBindingModel_ name(SpannableString name) {
    onMutation();
    this.name = name;
    return this;
  }

  public NewsDetailCommentChildBindingModel_ isGood(Boolean isGood) {
    onMutation();
    this.isGood = isGood;
    return this;
  }

  public NewsDetailCommentChildBindingModel_ goodNum(String goodNum) {
    onMutation();
    this.goodNum = goodNum;
    return this;
  }

  public NewsDetailCommentChildBindingModel_ text(String text) {
    onMutation();
    this.text = text;
    return this;
  }

  public NewsDetailCommentChildBindingModel_ time(String time) {
    onMutation();
    this.time = time;
    return this;
  }

  public NewsDetailCommentChildBindingModel_ canDel(Boolean canDel) {
    onMutation();
    this.canDel = canDel;
    return this;
  }

  public NewsDetailCommentChildBindingModel_ clickGood(View.OnClickListener clickGood) {
    onMutation();
    this.clickGood = clickGood;
    return this;
  }

  public NewsDetailCommentChildBindingModel_ clickDel(View.OnClickListener clickDel) {
    onMutation();
    this.clickDel = clickDel;
    return this;
  }

  public NewsDetailCommentChildBindingModel_ clickComment(View.OnClickListener clickComment) {
    onMutation();
    this.clickComment = clickComment;
    return this;
  }
}
