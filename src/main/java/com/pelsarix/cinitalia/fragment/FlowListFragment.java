/*
 * Shows a paged recommendation list using the request parameters passed in through newInstance.
 * loadData reads those parameters and calls requestData, and later pages come from loadMore,
 * triggered by scrolling near the end or by tapping the footer. The shared loading flag allows
 * only one request at a time. The handler clears loading, then merges the results into items or
 * shows an error. Pull-to-refresh and reload both reset pno to 1 and request again.
 */
package com.pelsarix.cinitalia.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import cn.soltetro.protocol.RecomBaseData;
import cn.soltetro.protocol.RecommendFlowProtocol;
import cn.soltetro.protocol.SearchMoreData;
import cn.soltetro.protocol.UpRecommendTripleData;
import cn.soltetro.utils.ListUtils;

import com.pelsarix.cinitalia.R;
import com.pelsarix.cinitalia.layout.LoadMoreFooter;
import com.pelsarix.cinitalia.lib.CommonListAdapter;

import java.util.ArrayList;

public class FlowListFragment extends BaseInitFragment implements SwipeRefreshLayout.OnRefreshListener {
	
	private SwipeRefreshLayout refreshLayout;
	private ListView listView;
	private CommonListAdapter adapter;
	private TextView footerText;
	
	private RecommendFlowProtocol protocol;
	/**
	 * The rows accumulated across pages. They are cleared only when page 1 returns data.
	 */
	private ArrayList<RecomBaseData> items = new ArrayList<RecomBaseData>();
	/**
	 * Read from the arguments in loadData. pno counts the pages requested, and pno together with
	 * pse decides whether more pages exist.
	 */
	private UpRecommendTripleData params;

	private Handler handler = new Handler() {
		@Override
		public void dispatchMessage(Message msg) {
			super.dispatchMessage(msg);
			switch(msg.what) {
				case RecommendFlowProtocol.MSG_WHAT_OK:
					refreshLayout.setRefreshing(false);
		    		loading = false;
					updateList();
					break;
				case RecommendFlowProtocol.MSG_WHAT_FAIL:
					refreshLayout.setRefreshing(false);
		    		loading = false;
					handleError(msg.arg1);

			    	//恢复页面信息
			    	if(params.pno > 1) {
			    		params.pno--;
			    	}
			    	if(footerText != null) {
			    		footerText.setText(R.string.load_no_more);
			    	}
					break;
				case RecommendFlowProtocol.MSG_WHAT_DATA_NOT_CHANGE:
					refreshLayout.setRefreshing(false);
			    	loading = false;
					updateList();
					break;
			}
		}
	};
	/**
	 * Set in requestData and cleared in every handler branch, so scroll, tap and refresh cannot
	 * start overlapping requests.
	 */
	private boolean loading = false; //防止多次请求列表
	
	private void updateList() {
		if(ListUtils.isNotEmpty(protocol.mData.dataList)) {
			// Page 1 replaces the list, while later pages append to it.
			if(params.pno == 1) {
				items.clear();
			}
			addItems(protocol.mData.dataList);
			adapter.setRecomList(items);
		} else { //加载更多无数据
			handleError(0);
		}
		if(hasMore()) {
			footerText.setText(R.string.load_more);
		} else {
			footerText.setText(R.string.load_no_more);
		}
	}
	
	private void addItems(ArrayList<RecomBaseData> dataList) {
		for(int i = 0; i < dataList.size(); i++) {
			// Duplicates are found with contains, which relies on RecomBaseData equality. A
			// repeated item is skipped.
			if(!items.contains(dataList.get(i))) {
				items.add(dataList.get(i));
			}
		}
	}
	
	private void handleError(int errorCode) {
		// An error screen is shown only when nothing is displayed and the response has no data.
		// Code -99999 selects state 1, and any other code selects state 0.
		if(adapter.getCount() <= 0 && !ListUtils.isNotEmpty(protocol.mData.dataList)) {
			if(errorCode == -99999) {
				showErrorMessage(1);
			} else {
				showErrorMessage(0);
			}
		}
	}

	/**
	 * 初始化fragment，用于界面传参
	 */
	public static FlowListFragment newInstance(UpRecommendTripleData params) {
		Bundle args = new Bundle();
		// loadData reads the same key back.
		args.putSerializable("data1", params);
		FlowListFragment fragment = new FlowListFragment();
		fragment.setArguments(args);
		return fragment;
	}
	
	@Override
	public void initViews() {
		refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeRefreshLayout);
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        refreshLayout.setDistanceToTriggerSync(getResources().getDimensionPixelOffset(R.dimen.down_pull_distance));
        refreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
        refreshLayout.setOnRefreshListener(this);
        listView = (ListView) rootView.findViewById(R.id.listView);
        listView.setDividerHeight(0);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
        	int lastVisible;
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				int count = adapter.getCount();
		    	// Loads the next page once scrolling stops within three items of the end. For
		    	// example, with a count of 20, a lastVisible of 17 or more triggers it.
		    	if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && lastVisible >= count - 3) {
		    		loadMore();
		    	}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				// This count includes the footer view when it is visible.
				lastVisible = firstVisibleItem + visibleItemCount;
			}
        });
        adapter = new CommonListAdapter(getActivity());
        SearchMoreData more = new SearchMoreData();
        more.type = 34;
        more.title = getActivity().getResources().getString(R.string.load_more);
        final LoadMoreFooter footer = new LoadMoreFooter(getContext(), null, more);
        footerText = (TextView) footer.view.findViewById(R.id.title);
        footer.bindData(more);
        // The footer is added before setAdapter, so the list shows it below the rows.
        listView.addFooterView(footer.view);
        footer.view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				loadMore();
			}
		});
        listView.setAdapter(adapter);
	}

    private void loadMore() {
    	if(!loading && this.hasMore()) {
    		// pno is advanced before the request, so the handler's page-1 check sees the new page.
    		params.pno++;
    		requestData();
    	}
    }
    
    private boolean hasMore() {
    	// Example: with pse 20 and pno 2, 40 items means more may follow, while 35 means the last
    	// page came back short.
    	return items.size() >= params.pno * params.pse;
    }
    
	@Override
	public void loadData() {
		Bundle args = getArguments();
		// Without arguments no request is made, and params stays null.
		if(args != null) {
			params = (UpRecommendTripleData) args.getSerializable("data1");
			requestData();
		}
	}
	
	/**
	 * 请求数据
	 */
	private void requestData() {
		if(!loading) {
			loading = true;
			refreshLayout.setRefreshing(true);
	        // The protocol is created once and reused, so protocol.mData always holds the latest
	        // response.
	        if (protocol == null) {
	        	protocol = new RecommendFlowProtocol(null, params, handler, null);
	        	protocol.setShowWaitDialogState(false);
	        }
	        protocol.refresh(params);
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_flow_list;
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
		onReload();
	}
	
	@Override
	public void onReload() {
		// A refresh during a request is ignored, and the spinner stays driven by the pending
		// request.
		if(loading) {
			return;
		}
		super.onReload();
		// Restarting at page 1 makes updateList clear the old rows when data arrives.
		params.pno = 1;
		requestData();
	}

}
