/*
 * Connects a SingleDashboardFragment to the views of its inflated layout. The constructor looks up
 * three views by id and stores them in the fragment's rootLayout, mRecyclerView and
 * mSwipeRefreshLayout fields, and unbind sets those fields back to null.
 * Utils.findRequiredViewAsType fails at once if an id is missing from the layout or its view has
 * another type.
 */
package com.pelsarix.cinitalia.mvp.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelsarix.cinitalia.R;

public class SingleDashboardFragment_ViewBinding implements Unbinder {
  private SingleDashboardFragment target;

  @UiThread
  public SingleDashboardFragment_ViewBinding(SingleDashboardFragment target, View source) {
    this.target = target;

    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.single_page_root_layout, "field 'rootLayout'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.artical_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleDashboardFragment target = this.target;
    // A second unbind throws, because the first call already nulled target; this check has to run
    // before target is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
