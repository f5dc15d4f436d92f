/*
 * Binds ImageDetailActivity's rootView and mToobar fields for ButterKnife. By default it looks
 * them up under the window's decor view, and unbind nulls both fields and may run only once.
 */
package com.pelsarix.cinitalia.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelsarix.cinitalia.R;

public class ImageDetailActivity_ViewBinding implements Unbinder {
  private ImageDetailActivity target;

  @UiThread
  public ImageDetailActivity_ViewBinding(ImageDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageDetailActivity_ViewBinding(ImageDetailActivity target, View source) {
    this.target = target;

    // Throws if image_detail_root_layout is missing from the source view.
    target.rootView = Utils.findRequiredView(source, R.id.image_detail_root_layout, "field 'rootView'");
    // Throws if the toolbar id is missing or is not a Toolbar.
    target.mToobar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToobar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageDetailActivity target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.mToobar = null;
  }
}
