/*
 * Looks up the activity's five annotated views by id and writes them into its fields, then nulls
 * them again on unbind. Binding has to happen before the activity uses these fields, and unbind
 * may be called once.
 */
package com.pelsarix.cinitalia.mvp.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelsarix.cinitalia.R;

public class SingleDashboardActivity_ViewBinding implements Unbinder {
    private SingleDashboardActivity target;

    public SingleDashboardActivity_ViewBinding(SingleDashboardActivity target) {
        // Without an explicit source view, the window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    public SingleDashboardActivity_ViewBinding(SingleDashboardActivity target, View source) {
        this.target = target;

        // Throws if the id is missing or the view has another type; the quoted text names the
        // field in that error.
        target.mToobar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToobar'", Toolbar.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'title'", TextView.class);
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.single_page_root_layout, "field 'rootLayout'", RelativeLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.artical_list, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        SingleDashboardActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the activity's bound fields are null, which hideLoading checks for.
        target.mToobar = null;
        target.title = null;
        target.rootLayout = null;
        target.mRecyclerView = null;
        target.mSwipeRefreshLayout = null;
    }
}
