/*
 * Connects a TranslateFragment to the grid, the swipe-refresh container and the header layout,
 * each found by id in the inflated layout, and sets all three fields back to null on unbind. A
 * missing id or a view of another type makes the lookup fail at once.
 */
package com.pelsarix.cinitalia.mvp.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelsarix.cinitalia.R;

public class TranslateFragment_ViewBinding implements Unbinder {
  private TranslateFragment target;

  @UiThread
  public TranslateFragment_ViewBinding(TranslateFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mTranslateHeadLayout = Utils.findRequiredViewAsType(source, R.id.translate_head_layout, "field 'mTranslateHeadLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TranslateFragment target = this.target;
    // A repeated unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mTranslateHeadLayout = null;
  }
}
