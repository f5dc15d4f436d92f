/*
 * Rechecks the news list's autoplay only when scrolling comes to rest, ignoring the dragging and
 * settling states, so autoplay is reevaluated once the list stops moving.
 */
package app.news.detail;

import androidx.recyclerview.widget.RecyclerView;

import com.zy.app.module.news.BaseNewsListFragment;

public final class NewsListScrollListener extends RecyclerView.OnScrollListener {
    public final BaseNewsListFragment fragment;

    public NewsListScrollListener(BaseNewsListFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            this.fragment.updateAutoPlay();
        }
    }
}
