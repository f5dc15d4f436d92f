package cn.soltetro.stickylist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A list whose adapter, when it is a StickyHeaderAdapter, shows the header of the first visible
 * row pinned above the rows while they scroll (the header on top, the rows under it).
 */
public class CustomStickyListHeadersListView extends LinearLayout {
    private final ListView list;
    private final FrameLayout header;
    private AbsListView.OnScrollListener scrollListener;
    private View headerView;
    private long headerId = Long.MIN_VALUE;

    public CustomStickyListHeadersListView(Context context) {
        this(context, null);
    }

    public CustomStickyListHeadersListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        list = new ListView(context);
        header = new FrameLayout(context);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        list.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollListener != null) {
                    scrollListener.onScrollStateChanged(view, scrollState);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                updateHeader(firstVisibleItem);
                if (scrollListener != null) {
                    scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                }
            }
        });
    }

    public void setAdapter(ListAdapter adapter) {
        list.setAdapter(adapter);
        headerId = Long.MIN_VALUE;
        updateHeader(0);
    }

    public ListAdapter getAdapter() {
        return list.getAdapter();
    }

    public void setOnScrollListener(AbsListView.OnScrollListener listener) {
        scrollListener = listener;
    }

    /** The rows (the list under the header). */
    public ListView getListView() {
        return list;
    }

    private void updateHeader(int first) {
        ListAdapter adapter = list.getAdapter();
        if (!(adapter instanceof StickyHeaderAdapter) || adapter.getCount() == 0) {
            header.removeAllViews();
            headerId = Long.MIN_VALUE;
            return;
        }
        StickyHeaderAdapter sticky = (StickyHeaderAdapter) adapter;
        long id = sticky.getHeaderId(first);
        if (id != headerId || header.getChildCount() == 0) {
            headerView = sticky.getHeaderView(first, headerView, header);
            header.removeAllViews();
            header.addView(headerView);
            headerId = id;
        }
    }
}
