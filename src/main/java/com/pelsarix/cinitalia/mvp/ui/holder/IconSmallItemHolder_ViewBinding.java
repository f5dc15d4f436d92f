/*
 * Butter Knife binding for IconSmallItemHolder: the constructor looks up an ImageView and a
 * TextView by id in the item view and stores them in the holder's fields, failing if either is
 * missing or has the wrong type, and unbind clears those fields.
 */
package com.pelsarix.cinitalia.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelsarix.cinitalia.R;

public class IconSmallItemHolder_ViewBinding implements Unbinder {
  private IconSmallItemHolder target;

  public IconSmallItemHolder_ViewBinding(IconSmallItemHolder target, View source) {
    this.target = target;

    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.icon_small_iv, "field 'mAvatar'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.icon_small_tv, "field 'mName'", TextView.class);
  }

  @Override
  public void unbind() {
    IconSmallItemHolder target = this.target;
    // A second unbind call throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvatar = null;
    target.mName = null;
  }
}
