/*
 * Connects the four views the activity marks with @BindView by finding each id under a root view
 * and casting it, and stops with an error when one is missing. unbind clears those fields and may
 * be called only once.
 */
package com.pelsarix.cinitalia.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelsarix.cinitalia.R;

public class LargeVideoListActivity_ViewBinding implements Unbinder {
    private LargeVideoListActivity target;

    @UiThread
    public LargeVideoListActivity_ViewBinding(LargeVideoListActivity target) {
        // The window's decor view serves as the root for the lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LargeVideoListActivity_ViewBinding(LargeVideoListActivity target, View source) {
        this.target = target;

        target.mToobar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToobar'", Toolbar.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'title'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.video_list, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        LargeVideoListActivity target = this.target;
        // A second unbind throws because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToobar = null;
        target.title = null;
        target.mRecyclerView = null;
        target.mSwipeRefreshLayout = null;
    }
}
