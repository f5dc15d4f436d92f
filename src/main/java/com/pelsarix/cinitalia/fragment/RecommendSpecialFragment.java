/*
 * Shows a pull-to-refresh list of recommended entries for the one item passed in the arguments
 * under "data", with a back button and a load-more footer. loadData reads that item, shows its
 * name as the title and calls requestFirstPage. requestFirstPage builds a reusable query and a
 * protocol object that reports back through handler. The handler clears the refresh spinner and
 * the loading flag, then either merges the returned page into items via refreshItems or handles
 * the error. Because of the shared loading flag, the request methods start nothing while a request
 * is pending.
 */
package com.pelsarix.cinitalia.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.util.TypedValue;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.soltetro.protocol.Content;
import cn.soltetro.protocol.ContentBaseData;
import cn.soltetro.protocol.RecomAdData;
import cn.soltetro.protocol.RecomBaseData;
import cn.soltetro.protocol.RecomSpaceData;
import cn.soltetro.protocol.RecommendTripleProtocol;
import cn.soltetro.protocol.SearchMoreData;
import cn.soltetro.protocol.UpRecommendTripleData;
import cn.soltetro.utils.ListUtils;

import com.pelsarix.cinitalia.BaseAppCmpatActivity;
import com.pelsarix.cinitalia.Navigator;
import com.pelsarix.cinitalia.R;
import com.pelsarix.cinitalia.layout.LoadMoreFooter;
import com.pelsarix.cinitalia.lib.CommonListAdapter;

import java.util.ArrayList;

/**
 * 推荐专辑
 */
public class RecommendSpecialFragment extends BaseInitFragment implements SwipeRefreshLayout.OnRefreshListener {

    private SwipeRefreshLayout swipeRefreshLayout;
    private TextView titleView;
    private ImageView backView;
    private ListView listView;

    /**
     * The title TextView inside the footer row; refreshItems and the failure branch show or hide
     * it and switch its text between load_more and load_no_more.
     */
    private TextView loadMoreView;

    private RecommendTripleProtocol protocol;
    private CommonListAdapter adapter;
    /**
     * initialData is only read; queryData is the request sent on every refresh, created once, and
     * its pno field is the page number that paging and failures move up and down.
     */
    private UpRecommendTripleData initialData, queryData;

    /**
     * Accumulates rows across pages and is what the adapter receives; page 1 clears it, later
     * pages append to it.
     */
    private ArrayList<RecomBaseData> items = new ArrayList<RecomBaseData>();
    /**
     * Set true just before each protocol.refresh call and cleared only in the handler, so a
     * request's result must arrive before another can start.
     */
    private boolean loading = false;

    @Override
    public void loadData() {
        Bundle args = getArguments();
        if (args != null) {
            initialData = (UpRecommendTripleData) args.getSerializable("data");
        }
        if (initialData != null) {
            // titleView is only assigned in initViews, so the title is skipped if the views are
            // not bound yet.
            if (titleView != null) {
                titleView.setText("" + initialData.name);
            }
            requestFirstPage();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_rec_child;
    }

    @Override
    public void initViews() {
        swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.white, android.R.color.white,
                android.R.color.white, android.R.color.white);
        // Converts 190dp to pixels for the current screen; at a density of 2.0 the spinner ends
        // 380px from the top.
        swipeRefreshLayout.setProgressViewOffset(true, 0, (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 190, getResources()
                        .getDisplayMetrics()));
        swipeRefreshLayout.setDistanceToTriggerSync(getResources().getDimensionPixelOffset(
                R.dimen.down_pull_distance));
        swipeRefreshLayout.setProgressBackgroundColorSchemeColor(getResources().getColor(
                R.color.bg_swiperefresh));
        swipeRefreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
        swipeRefreshLayout.setOnRefreshListener(this);

        titleView = (TextView) rootView.findViewById(R.id.tv_title);
        backView = (ImageView) rootView.findViewById(R.id.iv_back);
        // Back clicks go to onClick below, which matches the iv_back id.
        backView.setOnClickListener(this);

        listView = (ListView) rootView.findViewById(R.id.listView);
        listView.setDividerHeight(0);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {

            // Holds firstVisibleItem + visibleItemCount from the last onScroll, which is the
            // position just past the last visible row.
            private int firstVisible;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                int count = adapter.getCount();
                // When scrolling stops near the end a next page is asked for; with 20 adapter rows
                // and rows 10–16 visible, firstVisible is 17, and 17 >= 20 - 3 triggers
                // loadNextPage.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                        && firstVisible >= count - 3) {
                    loadNextPage();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {
                firstVisible = firstVisibleItem + visibleItemCount;
            }
        });

        // The footer is built from a SearchMoreData with type 34 and the load_more title, and its
        // text starts hidden until refreshItems decides.
        SearchMoreData Data = new SearchMoreData();
        Data.type = 34;
        Data.title = getActivity().getResources().getString(R.string.load_more);
        LoadMoreFooter footer = new LoadMoreFooter(getContext(), null, Data);
        loadMoreView = (TextView) footer.itemView.findViewById(R.id.title);
        footer.bindData(Data);
        loadMoreView.setVisibility(View.GONE);
        listView.addFooterView(footer.itemView);
        footer.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadNextPage();
            }
        });

        adapter = new CommonListAdapter(getActivity());
        listView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                Navigator.goBack(getActivity());
                break;
            default:
                break;
        }
    }

    /**
     * The no-arg Handler is tied to the looper of the thread that creates the fragment. This
     * override runs super.dispatchMessage before reacting to the protocol's result codes.
     */
    private Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            switch (msg.what) {
                case RecommendTripleProtocol.MSG_WHAT_OK:
                case RecommendTripleProtocol.MSG_WHAT_DATA_NOT_CHANGE:
                    swipeRefreshLayout.setRefreshing(false);
                    loading = false;
                    // An unchanged result is redrawn the same way as a fresh one, from
                    // protocol.mData.
                    refreshItems();
                    break;
                case RecommendTripleProtocol.MSG_WHAT_FAIL:
                    swipeRefreshLayout.setRefreshing(false);
                    loading = false;
                    handleLoadError(msg.arg1);
                    // Undoes the page increment from loadNextPage so the next attempt asks for the
                    // same page; a failed page 3 leaves pno at 2, and page 1 stays at 1.
                    if (queryData.pno > 1) {
                        queryData.pno--;
                    }
                    if (loadMoreView != null) {
                        loadMoreView.setVisibility(View.GONE);
                        loadMoreView.setText(R.string.load_no_more);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    private void requestFirstPage() {
        if (loading) {
            return;
        }
        // queryData is built only once; later calls reuse it with whatever pno onRefresh or
        // onReload set.
        if (queryData == null) {
            queryData = new UpRecommendTripleData();
            queryData.rtp = initialData.rtp;
            queryData.rid = initialData.rid;
            queryData.pse = 100;
        }
        // One protocol is created and bound to handler; its wait dialog is turned off while the
        // swipe spinner shows progress instead.
        if (protocol == null) {
            protocol = new RecommendTripleProtocol(null, queryData, handler,
                    (BaseAppCmpatActivity) getActivity());
            protocol.setShowWaitDialogState(false);
        }
        swipeRefreshLayout.setRefreshing(true);
        loading = true;
        protocol.refresh(queryData);
    }

    private void loadNextPage() {
        if (loading) {
            return;
        } else if (hasMorePages()) {
            queryData.pno++;
            requestCurrentPage();
        }
    }

    private void requestCurrentPage() {
        // A null protocol means requestFirstPage has never run, so there is no query to repeat.
        if (loading || protocol == null) {
            return;
        }
        loading = true;
        protocol.refresh(queryData);
    }

    private boolean hasMorePages() {
        return false;
    }

    private void refreshItems() {
        if (ListUtils.isNotEmpty(protocol.mData.dataList)) {
            // Page 1 replaces the list, and any later page is appended to it.
            if (queryData.pno == 1) {
                items.clear();
            }
            appendNewItems(protocol.mData.dataList);
            for (RecomBaseData item : protocol.mData.dataList) {
                if (item instanceof RecomAdData) {
                    // Each ad entry is expected to hold at least one content item; only the first
                    // one, when it is a Content, gets its uptime set to "nodisplay".
                    ContentBaseData content = ((RecomAdData) item).contentList.get(0);
                    if (content instanceof Content) {
                        ((Content) content).uptime = "nodisplay";
                    }
                }
            }
            adapter.setRecomList(items);
            // If the adapter's list starts with a RecomSpaceData spacer, that entry is removed and
            // the view redrawn.
            if (ListUtils.isNotEmpty(adapter.getItems())
                    &&
                    adapter.getItems().get(0) instanceof RecomSpaceData
                    ) {
                adapter.getItems().remove(0);
                adapter.notifyDataSetChanged();
            }
        } else {
            // An empty page is passed to handleLoadError with code 0, and the footer is still
            // updated below.
            handleLoadError(0);
        }
        if (hasMorePages()) {
            loadMoreView.setVisibility(View.VISIBLE);
            loadMoreView.setText(R.string.load_more);
        } else {
            loadMoreView.setVisibility(View.GONE);
            loadMoreView.setText(R.string.load_no_more);
        }
    }

    private void appendNewItems(ArrayList<RecomBaseData> rdDataList) {
        for (int i = 0; i < rdDataList.size(); i++) {
            // Duplicates are dropped by contains, which compares with equals, so a row repeated
            // across pages is shown once.
            if (!items.contains(rdDataList.get(i))) {
                items.add(rdDataList.get(i));
            }
        }
    }

    private void handleLoadError(int errCode) {
        if (adapter.getCount() <= 0 && !ListUtils.isNotEmpty(protocol.mData.dataList)) {
            if (errCode == -99999) {
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh always restarts from page 1, which also makes refreshItems clear the old
        // rows.
        queryData.pno = 1;
        requestFirstPage();
    }

    @Override
    public void onReload() {
        super.onReload();
        queryData.pno = 1;
        requestFirstPage();
    }

}
