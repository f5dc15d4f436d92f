/*
 * Assigns IconBigItemHolder's avatar and name fields from the source view by id and nulls them on
 * unbind. A second unbind throws IllegalStateException because the first one clears the target
 * reference.
 */
package com.pelsarix.cinitalia.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelsarix.cinitalia.R;

public class IconBigItemHolder_ViewBinding implements Unbinder {
  private IconBigItemHolder target;

  public IconBigItemHolder_ViewBinding(IconBigItemHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, and the quoted field
    // name appears in the message.
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.icon_big_iv, "field 'mAvatar'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.icon_big_tv, "field 'mName'", TextView.class);
  }

  @Override
  public void unbind() {
    IconBigItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvatar = null;
    target.mName = null;
  }
}
