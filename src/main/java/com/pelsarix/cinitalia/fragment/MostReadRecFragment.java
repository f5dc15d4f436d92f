/*
 * Shows a paged "most read" list. CNMostReadPage fetches pages of 20 keyed by requestData.pno and
 * reports through a Handler; each reply is appended to items, and the whole list goes to the
 * adapter. loadData, pull-to-refresh and onReload call refreshData, which when idle clears the
 * rows and restarts from page 1. Scrolling near the end calls loadNextPage while hasMore holds. A
 * short page ends paging and steps pno back, and so does a failure; every reply clears loading.
 */
package com.pelsarix.cinitalia.fragment;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import cn.soltetro.protocol.CNMostReadPage;
import cn.soltetro.protocol.CNMostReadPageData;
import cn.soltetro.protocol.SearchMoreData;
import cn.soltetro.protocol.UpCNGetLiveListData;
import cn.soltetro.utils.ListUtils;

import com.pelsarix.cinitalia.R;
import com.pelsarix.cinitalia.layout.LoadMoreFooter;
import com.pelsarix.cinitalia.lib.CommonListAdapter;

import java.util.ArrayList;

public class MostReadRecFragment extends BaseInitFragment implements SwipeRefreshLayout.OnRefreshListener {
    private SwipeRefreshLayout refreshLayout;
    private ListView listView;
    private CommonListAdapter adapter;
    private CNMostReadPage page;
    /**
     * Rows gathered across pages, with duplicates per equals skipped.
     */
    private ArrayList<CNMostReadPageData> items = new ArrayList<CNMostReadPageData>();
    private TextView loadMoreText;

    private boolean loading = false;

    private Handler handler = new Handler() {
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            switch (msg.what) {
                case CNMostReadPage.MSG_WHAT_OK:
                case CNMostReadPage.MSG_WHAT_DATA_NOT_CHANGE:
                    refreshLayout.setRefreshing(false);
                    loading = false;
                    updateList();
                    break;
                // pno is stepped back (never below 1) so the next scroll retries that page. An
                // error shows only when the list has no rows: 1 for code -99999, 0 otherwise.
                case CNMostReadPage.MSG_WHAT_FAIL:
					refreshLayout.setRefreshing(false);
					loading = false;
					if(requestData.pno > 1){
						requestData.pno--;
					}
                    if(adapter.getCount() <= 0){
						if(msg.arg1 == -99999){
                            showErrorMessage(1);
                        } else {
                            showErrorMessage(0);
                        }
                    }
					break;
            }
        }
    };

    private UpCNGetLiveListData requestData;

	/**
	 * A full page means more may follow: with pse "20", a 20-item reply keeps hasMore true, while
	 * 13 items set it false and step pno back. An empty reply only changes the footer text and
	 * leaves hasMore as it was.
	 */
	private void updateList(){
        if(ListUtils.isNotEmpty(page.datas)) {
			ArrayList<CNMostReadPageData> temp = page.datas;
            // pse is stored as a string and parsed here; refreshData always sets "20".
            if (temp.size() == Integer.valueOf(requestData.pse)) {
                loadMoreText.setText(R.string.load_more);
                hasMore = true;
            } else {
                hasMore = false;
				if(requestData.pno > 1){
					requestData.pno--;
				}
                loadMoreText.setText(R.string.load_no_more);
            }
			appendItems(temp);
			adapter.setMostReadList(items);
			adapter.notifyDataSetChanged();
        } else {
            loadMoreText.setText(R.string.load_no_more);
        }
    }

	private void appendItems(ArrayList<CNMostReadPageData> array){
		for(int i=0; i<array.size(); i++){
			if(!items.contains(array.get(i))) {
				items.add(array.get(i));
			}
		}
	}

    @Override
    public void initViews() {
        refreshLayout = (SwipeRefreshLayout)rootView.findViewById(R.id.swipeRefreshLayout);
        //设置颜色
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);

        refreshLayout.setDistanceToTriggerSync(getResources().getDimensionPixelOffset(R.dimen.down_pull_distance));
        refreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
        refreshLayout.setOnRefreshListener(this);

        listView = (ListView)rootView.findViewById(R.id.listView);
        listView.setDividerHeight(0);
        // Same trigger as the list's end: paging starts when scrolling stops within three rows of
        // the adapter's count.
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            private int lastVisible;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                int itemsLastIndex = adapter.getCount();
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                        && lastVisible >= itemsLastIndex - 3) {
                    loadNextPage();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                lastVisible = firstVisibleItem + visibleItemCount;
            }
        });

        adapter = new CommonListAdapter(getActivity());
        // The footer label starts as the loading text, and updateList replaces it after each
        // reply.
        SearchMoreData searchMoreData = new SearchMoreData();
        searchMoreData.type = 34;
        searchMoreData.title = getResources().getString(R.string.loading);
        LoadMoreFooter footer = new LoadMoreFooter(getContext(), null, searchMoreData);
        loadMoreText = (TextView)footer.footerView.findViewById(R.id.title);
        footer.setData(searchMoreData);
        listView.addFooterView(footer.footerView);
        listView.setAdapter(adapter);


    }

    @Override
    public void loadData() {
        refreshData();
    }

    /**
     * 刷新列表
     */
    private void refreshData() {
        if(loading == false) {
			// Rows are cleared before the request, so page 1's reply rebuilds the list from
			// scratch.
			items.clear();
            refreshLayout.setRefreshing(true);
            // The page and request objects are created once and reused; only pno and pse are reset
            // here.
            if (page == null) {
                page = new CNMostReadPage(handler);
            }
            if (requestData == null) {
                requestData = new UpCNGetLiveListData();
            }
            requestData.pno = 1;
            requestData.pse = "20";
            page.refresh(requestData);
        }
    }

    /**
     * Starts true so the first scroll can page; only updateList changes it.
     */
    private boolean hasMore = true;
    private void loadNextPage(){
        if(hasMore && loading == false){
            // pno is raised before the request, and the failure branch lowers it back.
            requestData.pno++;
            loading = true;
            page.refresh(requestData);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_rec;
    }

    @Override
    public void onAttach(Context ctx) {
        super.onAttach(ctx);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onRefresh() {
        refreshData();
    }

    @Override
    public void onReload() {
        super.onReload();
        refreshData();
    }


}
