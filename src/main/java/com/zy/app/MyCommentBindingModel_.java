/*
 * Describes one row of a comment list for an Epoxy RecyclerView: nine public attributes are filled
 * through the chained setters at the end and written into the data binding of layout
 * edb_my_comment. A first bind, or a bind over a model of another class, pushes every attribute
 * and throws if the layout lacks a variable. A rebind over an earlier model of this class pushes
 * only the attributes that differ. equals and hashCode cover the same attributes, so Epoxy can
 * diff models, and the pre- and post-bind checks can catch edits made after the model was added.
 */
package com.zy.app;

import callback.MyCommentClickListener;

import android.text.SpannableString;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

public class MyCommentBindingModel_ extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  public String headImg;

  public CircleCrop headTransformation;

  public String name;

  public SpannableString text;

  public String time;

  /**
   * This attribute is primitive, so reset sets it to 0 rather than null, and the diff and equals
   * compare it with != instead of equals.
   */
  public int newsGravity;

  public SpannableString newsTitle;

  /**
   * Both listeners count only by whether they are null, in rebinding, equals and hashCode alike,
   * so replacing one non-null listener with another is not seen as a change and is not pushed on a
   * rebind.
   */
  public MyCommentClickListener clickDel;

  public MyCommentClickListener clickNews;

  /**
   * Sets the id like id(long) but returns nothing, so it cannot be chained.
   */
  public final void assignId(long id) {
    super.id(id);
  }

  @Override
  public final void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the base addTo, so the model is already in the controller when the debug
    // validation is set up.
    addWithDebugValidation(controller);
  }

  @Override
  public final void setDataBindingVariables(final ViewDataBinding binding, EpoxyModel previouslyBoundModel) {
    // A null previous model also fails instanceof, so a first bind, or a holder that last showed
    // another model type, gets the full checked bind.
    if(!(previouslyBoundModel instanceof MyCommentBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    MyCommentBindingModel_ that = (MyCommentBindingModel_) previouslyBoundModel;
    // Each attribute is pushed only when it differs from the previous model's value; the
    // null-aware test treats two nulls as equal and null versus non-null as a change. The variable
    // ids here must match the ones in the full bind below.
    if((headImg != null ? !headImg.equals(that.headImg) : that.headImg != null)) {
      binding.setVariable(27, headImg);
    }
    if((headTransformation != null ? !headTransformation.equals(that.headTransformation) : that.headTransformation != null)) {
      binding.setVariable(28, headTransformation);
    }
    if((name != null ? !name.equals(that.name) : that.name != null)) {
      binding.setVariable(38, name);
    }
    if((text != null ? !text.equals(that.text) : that.text != null)) {
      binding.setVariable(58, text);
    }
    if((time != null ? !time.equals(that.time) : that.time != null)) {
      binding.setVariable(60, time);
    }
    if(newsGravity != that.newsGravity) {
      binding.setVariable(43, newsGravity);
    }
    if((newsTitle != null ? !newsTitle.equals(that.newsTitle) : that.newsTitle != null)) {
      binding.setVariable(44, newsTitle);
    }
    // Only a change between null and non-null re-pushes a listener; a different non-null listener
    // keeps the old one bound.
    if((clickDel == null) != (that.clickDel == null)) {
      binding.setVariable(9, clickDel);
    }
    if((clickNews == null) != (that.clickNews == null)) {
      binding.setVariable(16, clickNews);
    }
  }

  @Override
  public final void setDataBindingVariables(ViewDataBinding binding) {
    // Unlike the partial bind, every setVariable result is checked: false means the layout
    // declares no variable for that id, and an IllegalStateException names the attribute, so the
    // layout must declare all nine.
    if(!binding.setVariable(27, headImg)) {
      throw new IllegalStateException("The attribute headImg was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if(!binding.setVariable(28, headTransformation)) {
      throw new IllegalStateException("The attribute headTransformation was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if(!binding.setVariable(38, name)) {
      throw new IllegalStateException("The attribute name was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if(!binding.setVariable(58, text)) {
      throw new IllegalStateException("The attribute text was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if(!binding.setVariable(60, time)) {
      throw new IllegalStateException("The attribute time was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if(!binding.setVariable(43, newsGravity)) {
      throw new IllegalStateException("The attribute newsGravity was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if(!binding.setVariable(44, newsTitle)) {
      throw new IllegalStateException("The attribute newsTitle was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if(!binding.setVariable(9, clickDel)) {
      throw new IllegalStateException("The attribute clickDel was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if(!binding.setVariable(16, clickNews)) {
      throw new IllegalStateException("The attribute clickNews was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public final void handlePreBind(final EpoxyViewHolder viewHolder, DataBindingEpoxyModel.DataBindingHolder dataBindingHolder,
      final int position) {
    // Epoxy expects a model not to change once added; a setter called between adding and binding
    // makes this check fail with the message given.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public final int getDefaultLayout() {
    // Used unless layout(int) has set another layout.
    return R.layout.edb_my_comment;
  }

  @Override
  public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, DataBindingEpoxyModel.DataBindingHolder object) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public final void onVisibilityStateChanged(int visibilityState, DataBindingEpoxyModel.DataBindingHolder object) {
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public final MyCommentBindingModel_ reset() {
    // Every attribute goes back to its default before the base state is reset, so a reused model
    // keeps none of its old values.
    headImg = null;
    headTransformation = null;
    name = null;
    text = null;
    time = null;
    newsGravity = 0;
    newsTitle = null;
    clickDel = null;
    clickNews = null;
    super.reset();
    return this;
  }

  /**
   * The id, show, hide, layout and span overloads only delegate to the base class and return this
   * with the narrower type, so calls can keep chaining into the attribute setters.
   */
  @Override
  public final MyCommentBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final MyCommentBindingModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public final MyCommentBindingModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public final MyCommentBindingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public final MyCommentBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public final MyCommentBindingModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public final MyCommentBindingModel_ id(CharSequence key1, long id) {
    super.id(key1, id);
    return this;
  }

  @Override
  public final MyCommentBindingModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public final MyCommentBindingModel_ show() {
    super.show();
    return this;
  }

  @Override
  public final MyCommentBindingModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public final MyCommentBindingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public final void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind(holder);
  }

  @Override
  public final void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder dataBindingHolder,
      final int position) {
    // Catches a setter called while the bind is running, with a message distinct from the pre-bind
    // check.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public final String toString() {
    // Listeners appear through their own toString, not only as null or non-null.
    return "MyCommentBindingModel_{"
        + "headImg=" + headImg
        + ", headTransformation=" + headTransformation
        + ", name=" + name
        + ", text=" + text
        + ", time=" + time
        + ", newsGravity=" + newsGravity
        + ", newsTitle=" + newsTitle
        + ", clickDel=" + clickDel
        + ", clickNews=" + clickNews
        + "}"
        + super.toString();
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }

    // The instanceof test also returns false for null.
    if (!(o instanceof MyCommentBindingModel_)) {
      return false;
    }
    // Base model state is compared before any attribute, so two models with equal attributes can
    // still differ.
    if (!super.equals(o)) {
      return false;
    }
    MyCommentBindingModel_ that = (MyCommentBindingModel_) o;
    if (headImg != null ? !headImg.equals(that.headImg) : that.headImg != null) {
      return false;
    }
    if (headTransformation != null ? !headTransformation.equals(that.headTransformation) : that.headTransformation != null) {
      return false;
    }
    if (name != null ? !name.equals(that.name) : that.name != null) {
      return false;
    }
    if (text != null ? !text.equals(that.text) : that.text != null) {
      return false;
    }
    if (time != null ? !time.equals(that.time) : that.time != null) {
      return false;
    }
    if (newsGravity != that.newsGravity) {
      return false;
    }
    if (newsTitle != null ? !newsTitle.equals(that.newsTitle) : that.newsTitle != null) {
      return false;
    }
    // Matches the listener rule used when rebinding: only null versus non-null matters.
    if ((clickDel == null) != (that.clickDel == null)) {
      return false;
    }
    if ((clickNews == null) != (that.clickNews == null)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // 31^4: four leading terms that are always zero
    int result = super.hashCode() * 923521;
    // With every attribute null or zero, each step only multiplies by 31, giving super.hashCode()
    // × 31^13 wrapped to int; this overflow is normal for hash codes.
    result = 31 * result + (headImg != null ? headImg.hashCode() : 0);
    result = 31 * result + (headTransformation != null ? headTransformation.hashCode() : 0);
    result = 31 * result + (name != null ? name.hashCode() : 0);
    result = 31 * result + (text != null ? text.hashCode() : 0);
    result = 31 * result + (time != null ? time.hashCode() : 0);
    result = 31 * result + newsGravity;
    result = 31 * result + (newsTitle != null ? newsTitle.hashCode() : 0);
    // A set listener adds 1 and a null one adds 0, matching equals, which ignores which listener
    // is set.
    result = 31 * result + (clickDel != null ? 1 : 0);
    result = 31 * result + (clickNews != null ? 1 : 0);
    return result;
  }

  // Attribute setters as Epoxy generates them: each marks the model changed and returns it.
  public MyCommentBindingModel_ headImg(String headImg) {
    // onMutation runs before the field changes, so the change is marked even if the new value
    // equals the old one.
    onMutation();
    this.headImg = headImg;
    return this;
  }

  public MyCommentBindingModel_ headTransformation(CircleCrop headTransformation) {
    onMutation();
    this.headTransformation = headTransformation;
    return this;
  }

  public MyCommentBindingModel_ name(String name) {
    onMutation();
    this.name = name;
    return this;
  }

  public MyCommentBindingModel_ text(SpannableString text) {
    onMutation();
    this.text = text;
    return this;
  }

  public MyCommentBindingModel_ time(String time) {
    onMutation();
    this.time = time;
    return this;
  }

  public MyCommentBindingModel_ newsGravity(int newsGravity) {
    onMutation();
    this.newsGravity = newsGravity;
    return this;
  }

  public MyCommentBindingModel_ newsTitle(SpannableString newsTitle) {
    onMutation();
    this.newsTitle = newsTitle;
    return this;
  }

  public MyCommentBindingModel_ clickDel(MyCommentClickListener clickDel) {
    onMutation();
    this.clickDel = clickDel;
    return this;
  }

  public MyCommentBindingModel_ clickNews(MyCommentClickListener clickNews) {
    onMutation();
    this.clickNews = clickNews;
    return this;
  }
}
