// Stand-in for Paginate (com.github.markomilos:paginate). The served 0.5.1 is built on the
// support library's RecyclerView (android.support.v7.widget), which this androidx build cannot
// hand it, so this stand-in takes androidx's RecyclerView: it asks for the next page
// (Callbacks.onLoadMore) when the list is scrolled to within the threshold of its end or its data
// changes there, at once (so a caller's "loading" flag set later is not raced), unless a page is
// loading or all are loaded.
package com.paginate;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public final class Paginate {
    public interface Callbacks {
        void onLoadMore();

        boolean isLoading();

        boolean hasLoadedAllItems();
    }

    private final RecyclerView recyclerView;
    private final Callbacks callbacks;
    private final int loadingTriggerThreshold;
    private boolean hasMoreDataToLoad = true;
    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView rv, int dx, int dy) {
            checkEndOffset();
        }
    };
    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            checkEndOffset();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            checkEndOffset();
        }
    };

    private Paginate(RecyclerView recyclerView, Callbacks callbacks, int loadingTriggerThreshold) {
        this.recyclerView = recyclerView;
        this.callbacks = callbacks;
        this.loadingTriggerThreshold = loadingTriggerThreshold;
        recyclerView.addOnScrollListener(scrollListener);
        if (recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().registerAdapterDataObserver(dataObserver);
        }
        checkEndOffset();
    }

    public static Builder with(RecyclerView recyclerView, Callbacks callback) {
        return new Builder(recyclerView, callback);
    }

    /** Whether the list shows its "loading" row (none here); the callbacks alone decide what loads. */
    public void setHasMoreDataToLoad(boolean hasMoreDataToLoad) {
        this.hasMoreDataToLoad = hasMoreDataToLoad;
        if (hasMoreDataToLoad) {
            checkEndOffset();
        }
    }

    public void unbind() {
        recyclerView.removeOnScrollListener(scrollListener);
        if (recyclerView.getAdapter() != null) {
            try {
                recyclerView.getAdapter().unregisterAdapterDataObserver(dataObserver);
            } catch (IllegalStateException e) {
                // not registered
            }
        }
    }

    void checkEndOffset() {
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (adapter == null || lm == null) {
            return;
        }
        int visibleItemCount = recyclerView.getChildCount();
        int totalItemCount = lm.getItemCount();
        int firstVisibleItemPosition;
        if (lm instanceof LinearLayoutManager) {
            firstVisibleItemPosition = ((LinearLayoutManager) lm).findFirstVisibleItemPosition();
        } else if (lm instanceof StaggeredGridLayoutManager) {
            int[] first = ((StaggeredGridLayoutManager) lm).findFirstVisibleItemPositions(null);
            firstVisibleItemPosition = first.length > 0 ? first[0] : 0;
        } else {
            firstVisibleItemPosition = 0;
        }
        if (firstVisibleItemPosition < 0) {
            firstVisibleItemPosition = 0;
        }
        if (totalItemCount - visibleItemCount <= firstVisibleItemPosition + loadingTriggerThreshold
                || totalItemCount == 0) {
            if (!callbacks.isLoading() && !callbacks.hasLoadedAllItems()) {
                callbacks.onLoadMore();
            }
        }
    }

    public static final class Builder {
        private final RecyclerView recyclerView;
        private final Callbacks callbacks;
        private int loadingTriggerThreshold = 5;

        Builder(RecyclerView recyclerView, Callbacks callbacks) {
            this.recyclerView = recyclerView;
            this.callbacks = callbacks;
        }

        public Builder setLoadingTriggerThreshold(int threshold) {
            this.loadingTriggerThreshold = threshold;
            return this;
        }

        public Paginate build() {
            return new Paginate(recyclerView, callbacks, loadingTriggerThreshold);
        }
    }
}
