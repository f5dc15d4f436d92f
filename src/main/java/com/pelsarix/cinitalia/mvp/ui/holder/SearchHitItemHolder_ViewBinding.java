/*
 * Assigns SearchHitItemHolder's text and delete views from the row by id, and clears them on
 * unbind.
 */
package com.pelsarix.cinitalia.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelsarix.cinitalia.R;

public class SearchHitItemHolder_ViewBinding implements Unbinder {
  private SearchHitItemHolder target;

  public SearchHitItemHolder_ViewBinding(SearchHitItemHolder target, View source) {
    this.target = target;

    // A missing or wrongly typed view throws at once, with the quoted field name in the message.
    target.searchHitTextView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'searchHitTextView'", TextView.class);
    target.searchDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'searchDelete'", ImageView.class);
  }

  @Override
  public void unbind() {
    SearchHitItemHolder target = this.target;
    // Only the first unbind succeeds; later calls throw because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchHitTextView = null;
    target.searchDelete = null;
  }
}
