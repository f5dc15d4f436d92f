/*
 * Binds the three views of one flat-list row to the holder's fields when built from the row view,
 * and clears them again in unbind.
 */
package com.pelsarix.cinitalia.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelsarix.cinitalia.R;

public class TranslateNounActivity$ChildViewAdapter$ChildHolder_ViewBinding implements Unbinder {
  private TranslateNounActivity.ChildViewAdapter.ChildHolder target;

  public TranslateNounActivity$ChildViewAdapter$ChildHolder_ViewBinding(
      TranslateNounActivity.ChildViewAdapter.ChildHolder target, View source) {
    this.target = target;

    // Each lookup throws when its id is not found under the row view, so a row layout lacking any
    // of these ids fails here rather than at first use.
    target.childText = Utils.findRequiredViewAsType(source, R.id.child, "field 'childText'", TextView.class);
    target.childText2 = Utils.findRequiredViewAsType(source, R.id.child2, "field 'childText2'", TextView.class);
    target.iv_sound = Utils.findRequiredViewAsType(source, R.id.sound_iv, "field 'iv_sound'", ImageView.class);
  }

  @Override
  public void unbind() {
    TranslateNounActivity.ChildViewAdapter.ChildHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.childText = null;
    target.childText2 = null;
    target.iv_sound = null;
  }
}
