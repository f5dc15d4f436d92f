/*
 * Fills the three view fields of a collection row holder from its row view, and clears them again
 * on unbind.
 */
package com.pelsarix.cinitalia.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelsarix.cinitalia.R;

public class MyCollectionAdapter$MyCollectionItemHolder_ViewBinding implements Unbinder {
  private MyCollectionAdapter.MyCollectionItemHolder target;

  @UiThread
  public MyCollectionAdapter$MyCollectionItemHolder_ViewBinding(MyCollectionAdapter.MyCollectionItemHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, so a layout without
    // these views fails as soon as the holder is built.
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.article_small_title, "field 'titleTV'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.article_small_image, "field 'image'", ImageView.class);
    target.deleteBtn = Utils.findRequiredViewAsType(source, R.id.collect_del_btn, "field 'deleteBtn'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectionAdapter.MyCollectionItemHolder target = this.target;
    // The target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTV = null;
    target.image = null;
    target.deleteBtn = null;
  }
}
