/*
 * Assigns MyMessageItemHolder's three view fields from the row by id, and clears them again on
 * unbind.
 */
package com.pelsarix.cinitalia.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelsarix.cinitalia.R;

public class MyMessageItemHolder_ViewBinding implements Unbinder {
  private MyMessageItemHolder target;

  public MyMessageItemHolder_ViewBinding(MyMessageItemHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted field name
    // goes into that error message.
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.article_small_title, "field 'titleTV'", TextView.class);
    target.timeTV = Utils.findRequiredViewAsType(source, R.id.article_small_time, "field 'timeTV'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.article_small_image, "field 'image'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyMessageItemHolder target = this.target;
    // Unbinding works once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTV = null;
    target.timeTV = null;
    target.image = null;
  }
}
