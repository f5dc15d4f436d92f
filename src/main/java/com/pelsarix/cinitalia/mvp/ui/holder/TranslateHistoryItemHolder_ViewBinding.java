/*
 * Butter Knife binding that fills TranslateHistoryItemHolder's from and to labels from the row
 * view and clears them on unbind.
 */
package com.pelsarix.cinitalia.mvp.ui.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelsarix.cinitalia.R;

public class TranslateHistoryItemHolder_ViewBinding implements Unbinder {
  private TranslateHistoryItemHolder target;

  public TranslateHistoryItemHolder_ViewBinding(TranslateHistoryItemHolder target, View source) {
    this.target = target;

    // Both lookups are required; a missing id or a view of another type fails here with a message
    // naming the field.
    target.from = Utils.findRequiredViewAsType(source, R.id.from, "field 'from'", TextView.class);
    target.to = Utils.findRequiredViewAsType(source, R.id.to, "field 'to'", TextView.class);
  }

  @Override
  public void unbind() {
    TranslateHistoryItemHolder target = this.target;
    // A second unbind throws, because the first one has already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.from = null;
    target.to = null;
  }
}
