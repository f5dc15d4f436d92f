/*
 * Assigns SearchResultItemHolder's title, image and publish time views from the row by id, and
 * clears them on unbind.
 */
package com.pelsarix.cinitalia.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelsarix.cinitalia.R;

public class SearchResultItemHolder_ViewBinding implements Unbinder {
  private SearchResultItemHolder target;

  public SearchResultItemHolder_ViewBinding(SearchResultItemHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type; the quoted name
    // identifies the field in the error.
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.article_small_title, "field 'titleTV'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.article_small_image, "field 'image'", ImageView.class);
    target.publishTime = Utils.findRequiredViewAsType(source, R.id.publish_time_text, "field 'publishTime'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchResultItemHolder target = this.target;
    // A second unbind throws, because the first one sets target to null before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTV = null;
    target.image = null;
    target.publishTime = null;
  }
}
