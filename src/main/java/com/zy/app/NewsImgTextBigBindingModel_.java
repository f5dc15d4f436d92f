/*
 * Holds the values for one large news row of an Epoxy list and pushes them into a data-binding
 * layout. Callers fill the public fields through the chained setters, and each setter calls
 * onMutation before it writes. The model is then added to an EpoxyController, and its bind step
 * calls setDataBindingVariables either with every variable or, when the previously bound model is
 * of this class, with only those that differ. equals and hashCode decide what differs: strings,
 * the Drawable and the Boolean count by value, while the transformations, click listeners and
 * bind/unbind listeners count only by whether they are null. The optional bound listener runs
 * after each bind, and the unbound listener runs after each unbind.
 */
package com.zy.app;

import app.callbacks.MultiCallback;

import R.ColumnClickListener;
import R.NewsImgTextListener;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.bumptech.glide.load.MultiTransformation;
import com.dq.base.glide.CircleTransform;

public class NewsImgTextBigBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * Called from handlePostBind after every bind, with this model, the holder and the adapter
   * position. Set through boundListener and cleared by reset.
   */
  public NewsImgTextListener onModelBoundListener_epoxyGeneratedModel;
  /**
   * Called from unbind once the base class has unbound the holder. Set through unboundListener and
   * cleared by reset.
   */
  public MultiCallback unboundListener1;

  /**
   * Compared only by null-ness in equals, hashCode and the partial rebind, so replacing one
   * non-null transformation with another does not by itself count as a change. programTrans is
   * treated the same way.
   */
  public MultiTransformation transformation;
  public String text;
  /**
   * 发布时间
   */
  public String time;
  public String imageSrc;
  public Drawable mediaIcon;
  public String programImg;
  public CircleTransform programTrans;
  public String programName;
  /**
   * Has three states: null, true and false. equals treats two nulls as equal and treats a null
   * against a non-null value as different.
   */
  public Boolean isGood;
  public String goodNum;
  /**
   * The four ColumnClickListener fields and clickPlay are compared only by whether they are null,
   * like the transformation fields.
   */
  public ColumnClickListener clickProgram;
  public ColumnClickListener clickGood;
  public ColumnClickListener clickShare;
  public ColumnClickListener clickItem;
  public View.OnClickListener clickPlay;

  /**
   * Sets a string id through the base class but returns nothing, so unlike id(CharSequence) it
   * cannot be chained.
   */
  public void assignId(String key) {
    super.id(key);
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The base call adds the model to the controller. addWithDebugValidation then lets the base
    // class record the model's state, so handlePreBind and handlePostBind can detect later
    // changes.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    // The listener is optional. When it is set, it runs before the post-bind check below, so a
    // listener that changes a field counted by hashCode can make that check fail.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    // Runs before the layout receives any values and catches changes made after the model was
    // added to the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    // The base unbind runs before the optional listener is told.
    super.unbind(holder);
    if (unboundListener1 != null) {
      unboundListener1.onModelUnbound(this, holder);
    }
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding binding) {
    // Each attribute is written to the layout variable with its paired integer id. setVariable
    // returns false when the layout has no variable for that id, and the method then throws,
    // naming the attribute. The checks run in a fixed order, so the first missing variable stops
    // the later ones from being set.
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
    if (!binding.setVariable(50, programImg)) {
      throw new IllegalStateException("The attribute programImg was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(52, programTrans)) {
      throw new IllegalStateException("The attribute programTrans was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(51, programName)) {
      throw new IllegalStateException("The attribute programName was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(33, isGood)) {
      throw new IllegalStateException("The attribute isGood was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(25, goodNum)) {
      throw new IllegalStateException("The attribute goodNum was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(18, clickProgram)) {
      throw new IllegalStateException("The attribute clickProgram was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(10, clickGood)) {
      throw new IllegalStateException("The attribute clickGood was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(19, clickShare)) {
      throw new IllegalStateException("The attribute clickShare was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(12, clickItem)) {
      throw new IllegalStateException("The attribute clickItem was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(17, clickPlay)) {
      throw new IllegalStateException("The attribute clickPlay was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // A previous model of another class gives nothing to diff against, so every variable is set in
    // full, with the missing-variable checks.
    if (!(previousModel instanceof NewsImgTextBigBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    // From here on, only values that differ from the previous model are written, and setVariable's
    // result is ignored. Example: previous text "a" and new text "a" write nothing, while new text
    // null against previous "a" writes null.
    NewsImgTextBigBindingModel_ that = (NewsImgTextBigBindingModel_) previousModel;
    // Only a switch between null and non-null rewrites the transformation. A different non-null
    // instance is not written here, and programTrans follows the same rule.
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
    if (programImg != null ? !programImg.equals(that.programImg) : that.programImg != null) {
      binding.setVariable(50, programImg);
    }
    if ((programTrans == null) != (that.programTrans == null)) {
      binding.setVariable(52, programTrans);
    }
    if (programName != null ? !programName.equals(that.programName) : that.programName != null) {
      binding.setVariable(51, programName);
    }
    if (isGood != null ? !isGood.equals(that.isGood) : that.isGood != null) {
      binding.setVariable(33, isGood);
    }
    if (goodNum != null ? !goodNum.equals(that.goodNum) : that.goodNum != null) {
      binding.setVariable(25, goodNum);
    }
    // Each listener is rewritten only when it switches between null and non-null, which matches
    // how equals compares them.
    if ((clickProgram == null) != (that.clickProgram == null)) {
      binding.setVariable(18, clickProgram);
    }
    if ((clickGood == null) != (that.clickGood == null)) {
      binding.setVariable(10, clickGood);
    }
    if ((clickShare == null) != (that.clickShare == null)) {
      binding.setVariable(19, clickShare);
    }
    if ((clickItem == null) != (that.clickItem == null)) {
      binding.setVariable(12, clickItem);
    }
    if ((clickPlay == null) != (that.clickPlay == null)) {
      binding.setVariable(17, clickPlay);
    }
  }

  @Override
  public int getDefaultLayout() {
    // Used as the layout whenever no other layout has been set through layout(int).
    return R.layout.edb_news_img_text_big;
  }

  @Override
  public boolean equals(Object o) {
    // Identity, type and base-class equality are checked first. The base equals covers state held
    // by the base class.
    if (o == this) return true;
    if (!(o instanceof NewsImgTextBigBindingModel_)) return false;
    if (!super.equals(o)) return false;
    NewsImgTextBigBindingModel_ that = (NewsImgTextBigBindingModel_) o;
    // The listeners count only by presence, so two models whose bound listeners are different
    // non-null objects are still equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((unboundListener1 == null) != (that.unboundListener1 == null)) return false;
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
    if (programImg != null ? !programImg.equals(that.programImg) : that.programImg != null) {
      return false;
    }
    if ((programTrans == null) != (that.programTrans == null)) {
      return false;
    }
    if (programName != null ? !programName.equals(that.programName) : that.programName != null) {
      return false;
    }
    if (isGood != null ? !isGood.equals(that.isGood) : that.isGood != null) {
      return false;
    }
    if (goodNum != null ? !goodNum.equals(that.goodNum) : that.goodNum != null) {
      return false;
    }
    if ((clickProgram == null) != (that.clickProgram == null)) {
      return false;
    }
    if ((clickGood == null) != (that.clickGood == null)) {
      return false;
    }
    if ((clickShare == null) != (that.clickShare == null)) {
      return false;
    }
    if ((clickItem == null) != (that.clickItem == null)) {
      return false;
    }
    if ((clickPlay == null) != (that.clickPlay == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: strings, the Drawable and the Boolean add their value hashes, and
    // presence-only fields add 1 or 0, all folded in with the multiplier 31. Example: with base
    // hash h and only the bound listener set, the first two steps give 31*(31*h+1)+0 = 961h+31.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (unboundListener1 != null ? 1 : 0);
    // two further slots that always contribute 0
    result = 31 * result;
    result = 31 * result;
    result = 31 * result + (transformation != null ? 1 : 0);
    result = 31 * result + (text != null ? text.hashCode() : 0);
    result = 31 * result + (time != null ? time.hashCode() : 0);
    result = 31 * result + (imageSrc != null ? imageSrc.hashCode() : 0);
    result = 31 * result + (mediaIcon != null ? mediaIcon.hashCode() : 0);
    result = 31 * result + (programImg != null ? programImg.hashCode() : 0);
    result = 31 * result + (programTrans != null ? 1 : 0);
    result = 31 * result + (programName != null ? programName.hashCode() : 0);
    result = 31 * result + (isGood != null ? isGood.hashCode() : 0);
    result = 31 * result + (goodNum != null ? goodNum.hashCode() : 0);
    result = 31 * result + (clickProgram != null ? 1 : 0);
    result = 31 * result + (clickGood != null ? 1 : 0);
    result = 31 * result + (clickShare != null ? 1 : 0);
    result = 31 * result + (clickItem != null ? 1 : 0);
    result = 31 * result + (clickPlay != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists every attribute but leaves out the two listeners, then appends the base class's text.
    return "NewsImgTextBigBindingModel_{" +
        "transformation=" + transformation +
        ", text=" + text +
        ", time=" + time +
        ", imageSrc=" + imageSrc +
        ", mediaIcon=" + mediaIcon +
        ", programImg=" + programImg +
        ", programTrans=" + programTrans +
        ", programName=" + programName +
        ", isGood=" + isGood +
        ", goodNum=" + goodNum +
        ", clickProgram=" + clickProgram +
        ", clickGood=" + clickGood +
        ", clickShare=" + clickShare +
        ", clickItem=" + clickItem +
        ", clickPlay=" + clickPlay +
        "}" + super.toString();
  }

  /**
   * Each id and display override below calls the base method and returns this model typed as this
   * class, so a chain of calls keeps access to the attribute setters.
   */
  @Override
  public NewsImgTextBigBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public NewsImgTextBigBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public NewsImgTextBigBindingModel_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public NewsImgTextBigBindingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public NewsImgTextBigBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public NewsImgTextBigBindingModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public NewsImgTextBigBindingModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public NewsImgTextBigBindingModel_ show() {
    super.show();
    return this;
  }

  @Override
  public NewsImgTextBigBindingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public NewsImgTextBigBindingModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public NewsImgTextBigBindingModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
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
  public NewsImgTextBigBindingModel_ reset() {
    // Every field, the listeners included, goes back to null before the base reset runs.
    onModelBoundListener_epoxyGeneratedModel = null;
    unboundListener1 = null;
    transformation = null;
    text = null;
    time = null;
    imageSrc = null;
    mediaIcon = null;
    programImg = null;
    programTrans = null;
    programName = null;
    isGood = null;
    goodNum = null;
    clickProgram = null;
    clickGood = null;
    clickShare = null;
    clickItem = null;
    clickPlay = null;
    super.reset();
    return this;
  }

  // Attribute setters as Epoxy generates them: each marks the model changed and returns it.


  public NewsImgTextBigBindingModel_ transformation(MultiTransformation transformation) {
    onMutation();
    this.transformation = transformation;
    return this;
  }

  public NewsImgTextBigBindingModel_ text(String text) {
    onMutation();
    this.text = text;
    return this;
  }

  public NewsImgTextBigBindingModel_ time(String time) {
    onMutation();
    this.time = time;
    return this;
  }

  public NewsImgTextBigBindingModel_ imageSrc(String imageSrc) {
    onMutation();
    this.imageSrc = imageSrc;
    return this;
  }

  public NewsImgTextBigBindingModel_ mediaIcon(Drawable mediaIcon) {
    onMutation();
    this.mediaIcon = mediaIcon;
    return this;
  }

  public NewsImgTextBigBindingModel_ programImg(String programImg) {
    onMutation();
    this.programImg = programImg;
    return this;
  }

  public NewsImgTextBigBindingModel_ programTrans(CircleTransform programTrans) {
    onMutation();
    this.programTrans = programTrans;
    return this;
  }

  public NewsImgTextBigBindingModel_ programName(String programName) {
    onMutation();
    this.programName = programName;
    return this;
  }

  /**
   * Accepts null, which stays distinct from false in equals and in the partial rebind.
   */
  public NewsImgTextBigBindingModel_ isGood(Boolean isGood) {
    onMutation();
    this.isGood = isGood;
    return this;
  }

  public NewsImgTextBigBindingModel_ goodNum(String goodNum) {
    onMutation();
    this.goodNum = goodNum;
    return this;
  }

  public NewsImgTextBigBindingModel_ clickProgram(ColumnClickListener clickProgram) {
    onMutation();
    this.clickProgram = clickProgram;
    return this;
  }

  public NewsImgTextBigBindingModel_ clickGood(ColumnClickListener clickGood) {
    onMutation();
    this.clickGood = clickGood;
    return this;
  }

  public NewsImgTextBigBindingModel_ clickShare(ColumnClickListener clickShare) {
    onMutation();
    this.clickShare = clickShare;
    return this;
  }

  public NewsImgTextBigBindingModel_ clickItem(ColumnClickListener clickItem) {
    onMutation();
    this.clickItem = clickItem;
    return this;
  }

  public NewsImgTextBigBindingModel_ clickPlay(View.OnClickListener clickPlay) {
    onMutation();
    this.clickPlay = clickPlay;
    return this;
  }

  /**
   * Stores the listener that handlePostBind calls. Replacing one non-null listener with another
   * leaves equals unchanged.
   */
  public NewsImgTextBigBindingModel_ boundListener(NewsImgTextListener listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Stores the listener that unbind calls after the base unbind.
   */
  public NewsImgTextBigBindingModel_ unboundListener(MultiCallback listener) {
    onMutation();
    this.unboundListener1 = listener;
    return this;
  }
}
