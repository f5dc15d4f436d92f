/*
 * Tells a SwipeRefreshLayout whether its child can still scroll up, based only on NewsDetailVM's
 * firstLoad flag.
 */
package R;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zy.app.module.news.vm.NewsDetailVM;

public final class NewsDetailScrollCallBack implements SwipeRefreshLayout.OnChildScrollUpCallback {

    public final NewsDetailVM viewModel;

    public NewsDetailScrollCallBack(NewsDetailVM newsDetailVM) {
        this.viewModel = newsDetailVM;
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnChildScrollUpCallback
    public final boolean canChildScrollUp(SwipeRefreshLayout swipeRefreshLayout, View view) {
        // Once firstLoad is false, the child is reported as scrollable, so the layout does not
        // start a pull-to-refresh gesture.
        return !this.viewModel.firstLoad;
    }
}
