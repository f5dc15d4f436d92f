/*
 * Binds the eight views the activity reads, finding each by id under a root view, and clears them
 * all again in unbind.
 */
package com.pelsarix.cinitalia.mvp.ui.activity;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelsarix.cinitalia.R;

public class TranslateNounActivity_ViewBinding implements Unbinder {
  private TranslateNounActivity target;

  @UiThread
  public TranslateNounActivity_ViewBinding(TranslateNounActivity target) {
    // The one-argument form uses the window's decor view as the root, so it must run after the
    // activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TranslateNounActivity_ViewBinding(TranslateNounActivity target, View source) {
    this.target = target;

    // Each lookup throws when its id is not found under source, so a layout lacking any of these
    // ids fails here rather than at first use.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'toolbar'", RelativeLayout.class);
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.expandable_listview, "field 'expandableListView'", ExpandableListView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", RecyclerView.class);
    target.plane_iv = Utils.findRequiredViewAsType(source, R.id.plane_iv, "field 'plane_iv'", ImageView.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.zhongwen_tv = Utils.findRequiredViewAsType(source, R.id.zhongwen_tv, "field 'zhongwen_tv'", TextView.class);
    target.itlian_tv = Utils.findRequiredViewAsType(source, R.id.itlian_tv, "field 'itlian_tv'", TextView.class);
    target.translateLL = Utils.findRequiredViewAsType(source, R.id.translate_switch_ll, "field 'translateLL'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TranslateNounActivity target = this.target;
    // Unbinding twice throws. After unbind every bound field is null, so activity code that
    // touches these views must not run past that point.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.expandableListView = null;
    target.listView = null;
    target.plane_iv = null;
    target.title_tv = null;
    target.zhongwen_tv = null;
    target.itlian_tv = null;
    target.translateLL = null;
  }
}
