/*
 * Carries ten values for one message row and binds them into a data-binding layout as an Epoxy
 * model. Setters fill the fields before addTo records the model's state, and the base class checks
 * before and after each bind that hashCode has not moved. A first bind writes every variable and
 * fails on the first one the layout lacks. A rebind against an earlier model of this class writes
 * only the variables whose values differ. Unlike every other field, clickNews is compared only by
 * whether it is null.
 */
package com.zy.app;

import app.listeners.MultiClickListener;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

/**
 * Data-binding model for one R.layout.edb_msg_item row. Each field needs a same-named data variable in
 * that layout, or a full bind throws.
 */
public class MsgItemBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel {
  public String headImg;
  /**
   * Compared with its own equals in the partial bind, equals and hashCode, unlike clickNews, which
   * counts only as null or not null.
   */
  public CircleCrop headTransformation;
  public String name;
  public String typeText;
  /**
   * Compared with the equals of the object stored here, in the same way as the String fields.
   */
  public SpannableString text;
  public String time;
  /**
   * Primitive int that reset puts back to 0; it is compared by value, and the layout variable it
   * is set into must accept an int.
   */
  public int newsGravity;
  public String newsTitle;
  /**
   * Compared with equals, so unless the Drawable's class defines equality by content, only the
   * same instance counts as unchanged, and passing a new Drawable on each build forces a rewrite.
   */
  public Drawable newsDelIcon;
  /**
   * Compared and hashed only by null-ness, so swapping one listener for another is neither a
   * change for equals nor written by the partial bind.
   */
  public MultiClickListener clickNews;

  @Override
  public int getDefaultLayout() {
    // Used unless layout() picks another; that layout must declare all ten variables set below.
    return R.layout.edb_msg_item;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder_epoxyGeneratedModel,
      final Object dataBinding_epoxyGeneratedModel, final int position) {
    // Fails when the hashCode no longer matches the one recorded in addTo, which means a setter
    // ran after the model was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final Object dataBinding_epoxyGeneratedModel, int position) {
    // Repeats the check after binding, to catch a field changed during the bind.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding binding) {
    // A false return means the layout has no variable with this id; the throw ends the bind there,
    // so the variables listed after it are not set.
    if (!binding.setVariable(BR.headImg, headImg)) {
      throw new IllegalStateException("The attribute headImg was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.headTransformation, headTransformation)) {
      throw new IllegalStateException("The attribute headTransformation was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.name, name)) {
      throw new IllegalStateException("The attribute name was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.typeText, typeText)) {
      throw new IllegalStateException("The attribute typeText was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.text, text)) {
      throw new IllegalStateException("The attribute text was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.time, time)) {
      throw new IllegalStateException("The attribute time was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.newsGravity, newsGravity)) {
      throw new IllegalStateException("The attribute newsGravity was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.newsTitle, newsTitle)) {
      throw new IllegalStateException("The attribute newsTitle was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.newsDelIcon, newsDelIcon)) {
      throw new IllegalStateException("The attribute newsDelIcon was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.clickNews, clickNews)) {
      throw new IllegalStateException("The attribute clickNews was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // Without an earlier model of this class there is nothing to compare against, so the full bind
    // runs, missing-variable checks included.
    if (!(previousModel instanceof MsgItemBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    MsgItemBindingModel_ that = (MsgItemBindingModel_) previousModel;
    // For example, "a" before and "b" now writes "b"; null before and null now writes nothing; "a"
    // before and null now writes null.
    if (headImg != null ? !headImg.equals(that.headImg) : that.headImg != null) {
      // These partial writes ignore setVariable's result, so only the full bind reports a missing
      // variable.
      binding.setVariable(BR.headImg, headImg);
    }
    if (headTransformation != null ? !headTransformation.equals(that.headTransformation) : that.headTransformation != null) {
      binding.setVariable(BR.headTransformation, headTransformation);
    }
    if (name != null ? !name.equals(that.name) : that.name != null) {
      binding.setVariable(BR.name, name);
    }
    if (typeText != null ? !typeText.equals(that.typeText) : that.typeText != null) {
      binding.setVariable(BR.typeText, typeText);
    }
    if (text != null ? !text.equals(that.text) : that.text != null) {
      binding.setVariable(BR.text, text);
    }
    if (time != null ? !time.equals(that.time) : that.time != null) {
      binding.setVariable(BR.time, time);
    }
    // Plain int comparison: 3 before and 5 now writes 5, while 5 and 5 leaves the view as it is.
    if (newsGravity != that.newsGravity) {
      binding.setVariable(BR.newsGravity, newsGravity);
    }
    if (newsTitle != null ? !newsTitle.equals(that.newsTitle) : that.newsTitle != null) {
      binding.setVariable(BR.newsTitle, newsTitle);
    }
    if (newsDelIcon != null ? !newsDelIcon.equals(that.newsDelIcon) : that.newsDelIcon != null) {
      binding.setVariable(BR.newsDelIcon, newsDelIcon);
    }
    // Only a change to or from null is written; a different non-null listener leaves the earlier
    // one in the view.
    if ((clickNews == null) != (that.clickNews == null)) {
      binding.setVariable(BR.clickNews, clickNews);
    }
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder dataBinding) {
    super.unbind(dataBinding);
  }

  public void assignId(long id) {
    // Same id as id(long) but with no return value, for callers that do not chain.
    super.id(id);
  }

  @Override
  public MsgItemBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public MsgItemBindingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public MsgItemBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public MsgItemBindingModel_ id(CharSequence key1, long id2) {
    super.id(key1, id2);
    return this;
  }

  @Override
  public MsgItemBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public MsgItemBindingModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public MsgItemBindingModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public MsgItemBindingModel_ show() {
    super.show();
    return this;
  }

  @Override
  public MsgItemBindingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public MsgItemBindingModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    // Registration comes first, then addWithDebugValidation records the state that handlePreBind
    // and handlePostBind compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, DataBindingHolder holder) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, DataBindingHolder holder) {
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public MsgItemBindingModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public MsgItemBindingModel_ reset() {
    // Nulls every reference field and zeroes newsGravity before the base reset, so a reused model
    // starts empty.
    headImg = null;
    headTransformation = null;
    name = null;
    typeText = null;
    text = null;
    time = null;
    newsGravity = 0;
    newsTitle = null;
    newsDelIcon = null;
    clickNews = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof MsgItemBindingModel_)) {
      return false;
    }
    // Base state such as id and layout is compared first, and a mismatch there ends the check
    // before any attribute is looked at.
    if (!super.equals(o)) {
      return false;
    }
    MsgItemBindingModel_ that = (MsgItemBindingModel_) o;
    if (headImg != null ? !headImg.equals(that.headImg) : that.headImg != null) {
      return false;
    }
    if (headTransformation != null ? !headTransformation.equals(that.headTransformation) : that.headTransformation != null) {
      return false;
    }
    if (name != null ? !name.equals(that.name) : that.name != null) {
      return false;
    }
    if (typeText != null ? !typeText.equals(that.typeText) : that.typeText != null) {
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
    if (newsDelIcon != null ? !newsDelIcon.equals(that.newsDelIcon) : that.newsDelIcon != null) {
      return false;
    }
    // Two models that differ only in which non-null listener they hold are equal here, so the diff
    // treats them as unchanged.
    if ((clickNews == null) != (that.clickNews == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // 28629151 is 31^5
    int result = super.hashCode() * 28629151;
    // Each step multiplies by 31 and adds one field's share, wrapping on int overflow. Ten factors
    // of 31 follow the 31^5, so with everything null and newsGravity 0 the result is the base hash
    // times 31^15.
    result = 31 * result + (headImg != null ? headImg.hashCode() : 0);
    result = 31 * result + (headTransformation != null ? headTransformation.hashCode() : 0);
    result = 31 * result + (name != null ? name.hashCode() : 0);
    result = 31 * result + (typeText != null ? typeText.hashCode() : 0);
    result = 31 * result + (text != null ? text.hashCode() : 0);
    result = 31 * result + (time != null ? time.hashCode() : 0);
    // newsGravity adds its raw value and three more steps follow, so moving it up by 1 shifts the
    // final hash by 31^3, that is 29791, modulo int wrapping.
    result = 31 * result + newsGravity;
    result = 31 * result + (newsTitle != null ? newsTitle.hashCode() : 0);
    result = 31 * result + (newsDelIcon != null ? newsDelIcon.hashCode() : 0);
    // Adds 1 when set and 0 when null, so which listener is stored never affects the hash or the
    // bind-time checks.
    result = 31 * result + (clickNews != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Each field prints through its own toString, including the listener and Drawable, and the
    // base model's text follows the closing brace.
    return "MsgItemBindingModel_{"
        + "headImg=" + headImg
        + ", headTransformation=" + headTransformation
        + ", name=" + name
        + ", typeText=" + typeText
        + ", text=" + text
        + ", time=" + time
        + ", newsGravity=" + newsGravity
        + ", newsTitle=" + newsTitle
        + ", newsDelIcon=" + newsDelIcon
        + ", clickNews=" + clickNews
        + "}"
        + super.toString();
  }

  // Attribute setters as Epoxy generates them: each marks the model changed and returns it.
  public MsgItemBindingModel_ headImg(String headImg) {
    // onMutation comes before the write, so the base model can report a change made after addTo
    // when debug validation is on.
    onMutation();
    this.headImg = headImg;
    return this;
  }

  public MsgItemBindingModel_ headTransformation(CircleCrop headTransformation) {
    onMutation();
    this.headTransformation = headTransformation;
    return this;
  }

  public MsgItemBindingModel_ name(String name) {
    onMutation();
    this.name = name;
    return this;
  }

  public MsgItemBindingModel_ typeText(String typeText) {
    onMutation();
    this.typeText = typeText;
    return this;
  }

  public MsgItemBindingModel_ text(SpannableString text) {
    onMutation();
    this.text = text;
    return this;
  }

  public MsgItemBindingModel_ time(String time) {
    onMutation();
    this.time = time;
    return this;
  }

  public MsgItemBindingModel_ newsGravity(int newsGravity) {
    onMutation();
    this.newsGravity = newsGravity;
    return this;
  }

  public MsgItemBindingModel_ newsTitle(String newsTitle) {
    onMutation();
    this.newsTitle = newsTitle;
    return this;
  }

  public MsgItemBindingModel_ newsDelIcon(Drawable newsDelIcon) {
    onMutation();
    this.newsDelIcon = newsDelIcon;
    return this;
  }

  public MsgItemBindingModel_ clickNews(MultiClickListener clickNews) {
    onMutation();
    this.clickNews = clickNews;
    return this;
  }
}
