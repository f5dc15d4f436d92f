/*
 * Fills the fragment's recycler view and refresh layout fields from the inflated view by id, and
 * sets them back to null on unbind. A second unbind throws IllegalStateException.
 */
package com.pelsarix.cinitalia.mvp.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelsarix.cinitalia.R;

public class LargeImageListFragment_ViewBinding implements Unbinder {
  private LargeImageListFragment target;

  @UiThread
  public LargeImageListFragment_ViewBinding(LargeImageListFragment target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws with this field name if the id is missing or the
    // view has another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.artical_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LargeImageListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
