/*
 * Butter Knife binding that finds the icon and title views by id in the row, stores them in
 * TranslateItemHolder's fields, and clears them on unbind.
 */
package com.pelsarix.cinitalia.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelsarix.cinitalia.R;

public class TranslateItemHolder_ViewBinding implements Unbinder {
  private TranslateItemHolder target;

  public TranslateItemHolder_ViewBinding(TranslateItemHolder target, View source) {
    this.target = target;

    // A required lookup: a missing view, or one of another type, fails with a message naming the
    // field.
    target.translate_icon = Utils.findRequiredViewAsType(source, R.id.translate_icon, "field 'translate_icon'", ImageView.class);
    target.translate_title = Utils.findRequiredViewAsType(source, R.id.translate_title, "field 'translate_title'", TextView.class);
  }

  @Override
  public void unbind() {
    TranslateItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated unbind hits the check above and
    // throws.
    this.target = null;

    target.translate_icon = null;
    target.translate_title = null;
  }
}
