/*
 * Connects a MainActivity to its layout's views. Each required view is found by id under the
 * source view, which is the decor view by default, cast to its field's type and stored on the
 * activity. unbind nulls every field again, so the activity stops holding the views after
 * teardown.
 */
package com.pelsarix.cinitalia.mvp.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelsarix.cinitalia.R;

import pl.droidsonroids.gif.GifImageView;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Defaults the search root to the whole window, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", RelativeLayout.class);
    target.openImage = Utils.findRequiredViewAsType(source, R.id.open_screen_image, "field 'openImage'", GifImageView.class);
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
    target.skipOpenScreen = Utils.findRequiredViewAsType(source, R.id.skip_open_screen, "field 'skipOpenScreen'", TextView.class);
    target.loadfailLayout = Utils.findRequiredViewAsType(source, R.id.loadfail_layout, "field 'loadfailLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Calling unbind twice throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainLayout = null;
    target.openImage = null;
    target.flContainer = null;
    target.skipOpenScreen = null;
    target.loadfailLayout = null;
  }
}
