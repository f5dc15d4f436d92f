/*
 * Assigns ChooseLanguageItemHolder's two ImageView fields from the source view by id and nulls
 * them on unbind. A second unbind throws IllegalStateException because the first one clears the
 * target reference.
 */
package com.pelsarix.cinitalia.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelsarix.cinitalia.R;

public class ChooseLanguageItemHolder_ViewBinding implements Unbinder {
  private ChooseLanguageItemHolder target;

  public ChooseLanguageItemHolder_ViewBinding(ChooseLanguageItemHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not an ImageView, and the thrown
    // message names the field.
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.setting_chose_chinese_icon_iv, "field 'mImageView'", ImageView.class);
    target.mIsChooseIv = Utils.findRequiredViewAsType(source, R.id.setting_chose_chinese_iv, "field 'mIsChooseIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChooseLanguageItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.mIsChooseIv = null;
  }
}
