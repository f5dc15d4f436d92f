/*
 * Wires the eight views SearchActivity uses into its fields by resource id: cancel text, search
 * box, history and result lists, clear-history text, delete-input icon, swipe-refresh layout and
 * history panel. unbind nulls them again. The activity's setup code dereferences these fields
 * directly, so it relies on every lookup here having succeeded.
 */
package com.pelsarix.cinitalia.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelsarix.cinitalia.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // With no root given, the views are searched in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    // The target is kept so unbind can clear its fields; once it is set back to null, the binding
    // counts as released.
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is absent from the layout or the view
    // is not of the given type.
    target.searchCancel = Utils.findRequiredViewAsType(source, R.id.tv_search_cancel, "field 'searchCancel'", TextView.class);
    target.searchEditText = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'searchEditText'", EditText.class);
    target.searchHitListView = Utils.findRequiredViewAsType(source, R.id.search_hit_listview, "field 'searchHitListView'", RecyclerView.class);
    target.searchResultListView = Utils.findRequiredViewAsType(source, R.id.search_result_listview, "field 'searchResultListView'", RecyclerView.class);
    target.tvClear = Utils.findRequiredViewAsType(source, R.id.clear_hit_tv, "field 'tvClear'", TextView.class);
    target.deleteInput = Utils.findRequiredViewAsType(source, R.id.iv_delete_input, "field 'deleteInput'", ImageView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.searchHitLL = Utils.findRequiredViewAsType(source, R.id.search_hit_ll, "field 'searchHitLL'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind throws here, because the first one already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled, so the activity holds no view references after unbind.
    target.searchCancel = null;
    target.searchEditText = null;
    target.searchHitListView = null;
    target.searchResultListView = null;
    target.tvClear = null;
    target.deleteInput = null;
    target.mSwipeRefreshLayout = null;
    target.searchHitLL = null;
  }
}
