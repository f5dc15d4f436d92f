/*
 * Builds a home feed screen from three requests sent at once. A slide request puts its first item
 * into an empty header as a single banner. A triple request fills a classify header with ad
 * content. A paged flow request fills the list. All three report through one shared Handler, which
 * routes each message code to the matching update method. One loading flag guards both full
 * refreshes and page loads, and only a flow reply clears it; paging raises flowData.pno on scroll
 * or footer tap and lowers it again on failure.
 */
package com.pelsarix.cinitalia.fragment;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.soltetro.protocol.ContentBaseData;
import cn.soltetro.protocol.RecomAdData;
import cn.soltetro.protocol.RecomBaseData;
import cn.soltetro.protocol.RecommendFlowProtocol;
import cn.soltetro.protocol.RecommendSlideItem;
import cn.soltetro.protocol.RecommendSlideProtocol;
import cn.soltetro.protocol.RecommendTripleProtocol;
import cn.soltetro.protocol.SearchMoreData;
import cn.soltetro.protocol.UpRecommendTripleData;
import cn.soltetro.utils.CommUtils;
import cn.soltetro.utils.ListUtils;

import com.pelsarix.cinitalia.BaseAppCmpatActivity;
import com.pelsarix.cinitalia.R;
import com.pelsarix.cinitalia.layout.LayoutMainClassifyHeader;
import com.pelsarix.cinitalia.layout.LoadMoreFooter;
import com.pelsarix.cinitalia.lib.SolteTroApplication;
import com.pelsarix.cinitalia.lib.CommonListAdapter;

import java.util.ArrayList;

public class HomeFragment extends BaseInitFragment implements SwipeRefreshLayout.OnRefreshListener{
	private SwipeRefreshLayout refreshLayout;
	private ListView listView;
	private CommonListAdapter adapter;


    private TextView loadMoreText;
	private LayoutMainClassifyHeader classifyHeader;
	private LinearLayout headerEmptyLayout;
    /**
     * Rows shown in the list; a page-1 reply replaces them, and later pages are appended with
     * duplicates skipped.
     */
    private ArrayList<RecomBaseData> items = new ArrayList<>();

	private RecommendSlideProtocol slideProtocol;
    private RecommendFlowProtocol flowProtocol;
	private RecommendTripleProtocol tripleProtocol;
	/**
	 * homeData carries the slide request's parameters, flowData the paged feed's (its pno is the
	 * current page), and tripleData the classify header's.
	 */
	UpRecommendTripleData homeData;
    UpRecommendTripleData flowData;
	private UpRecommendTripleData tripleData;

    /**
     * Set when a refresh or page load starts and cleared only by a flow reply (success, no change
     * or failure); while it is set, refreshAll, loadMore and loadFlowPage do nothing.
     */
    private boolean loading = false;

    /**
     * dispatchMessage is overridden, so this routing runs after the default dispatch; slide and
     * triple replies update headers only and leave loading untouched.
     */
    private Handler messageHandler = new Handler() {
		public void dispatchMessage(Message msg) {
			super.dispatchMessage(msg);
			switch (msg.what) {
				case RecommendSlideProtocol.MSG_WHAT_OK:
				case RecommendSlideProtocol.MSG_WHAT_DATA_NOT_CHANGE:
					updateSlide();
					break;
				case RecommendTripleProtocol.MSG_WHAT_OK:
				case RecommendTripleProtocol.MSG_WHAT_DATA_NOT_CHANGE:
					updateClassifyHeader();
					break;
                case RecommendFlowProtocol.MSG_WHAT_OK:
                case RecommendFlowProtocol.MSG_WHAT_DATA_NOT_CHANGE:
                    refreshLayout.setRefreshing(false);
                    loading = false;
                    updateList();
                    break;
                // Stepping the page back lets the next loadMore ask for the same page again: pno 3
                // fails, drops to 2, and the next loadMore raises it to 3. Page 1 is never lowered
                // to 0.
                case RecommendFlowProtocol.MSG_WHAT_FAIL:
                    refreshLayout.setRefreshing(false);
					loading = false;
                    showErrorIfEmpty(msg.arg1);
                    if(flowData.pno > 1){
						flowData.pno--;
					}
                    if(loadMoreText != null){
                        loadMoreText.setVisibility(View.GONE);
                        loadMoreText.setText(R.string.load_no_more);
                    }
                    break;
			}
		}
	};

    /**
     * Gathers, in order, the content lists of every RecomAdData entry in the triple reply and
     * hands them to the classify header; other entry types are skipped, and nothing changes when
     * the reply or the gathered list is empty.
     */
    private void updateClassifyHeader(){
		if(ListUtils.isNotEmpty(tripleProtocol.mData.dataList)){
			ArrayList<ContentBaseData> temp = new ArrayList<ContentBaseData>();
			for (RecomBaseData base : tripleProtocol.mData.dataList) {
				if(base instanceof RecomAdData){
					temp.addAll(((RecomAdData)base).contentList);
				}
			}
			if(ListUtils.isNotEmpty(temp)){
				// Creating the header needs an Activity context, so the update is skipped once the
				// fragment is detached.
				if(getActivity() != null){
					ensureClassifyHeader();
					classifyHeader.setDatas(temp);
				}
			}
		}
	}

	/**
	 * initViews calls this before adding the header to the list, so later updates reuse that same
	 * view instance.
	 */
	private void ensureClassifyHeader(){
		if(classifyHeader == null){
			classifyHeader = new LayoutMainClassifyHeader(getActivity());
		}
	}

	/**
	 * On page 1 the old rows are dropped first, so a pull-to-refresh replaces the list instead of
	 * growing it. An empty reply leaves the rows as they were and only checks for the error
	 * dialog. The footer label then follows hasMore.
	 */
	private void updateList(){
        if(ListUtils.isNotEmpty(flowProtocol.mData.dataList)){
            if(flowData.pno == 1) {
                items.clear();
            }
			appendItems(flowProtocol.mData.dataList);
			for (RecomBaseData item : items) {
                item.isShowInHomePage = true;
            }
			adapter.setRecomList(items);
        } else {
			showErrorIfEmpty(0);
        }
		if(hasMore()){
			loadMoreText.setVisibility(View.VISIBLE);
			loadMoreText.setText(R.string.load_more);
		} else {
			loadMoreText.setVisibility(View.GONE);
			loadMoreText.setText(R.string.load_no_more);
		}
    }

	/**
	 * Adds each entry not already present per equals, keeping first-seen order, so overlapping
	 * pages do not repeat rows; contains is a linear scan, so cost grows with rows times page
	 * size.
	 */
	private void appendItems(ArrayList<RecomBaseData> array){
		for (int i = 0; i < array.size(); i++) {
			if (!items.contains(array.get(i))) {
				items.add(array.get(i));
			}
		}
	}

	/**
	 * The dialog shows only when the adapter has no rows, the flow reply has no data and the code
	 * is -99999; updateList passes 0, so an empty successful reply never shows it.
	 */
	private void showErrorIfEmpty(int errorCode){
		if(adapter.getCount() <= 0  && !ListUtils.isNotEmpty(flowProtocol.mData.dataList)) { //无数据显示错误
			if(errorCode == -99999) {
				getMsgDialog2().showMessage(R.drawable.ic_network_error, R.string.net_work_error);
			}
		}
	}

	@Override
	public void initViews() {
		refreshLayout = (SwipeRefreshLayout)rootView.findViewById(R.id.swipeRefreshLayout);
		//设置颜色
		refreshLayout.setColorSchemeResources(android.R.color.white, android.R.color.white, android.R.color.white, android.R.color.white);
        // The spinner starts at the top and travels down to 190dp, converted to pixels for this
        // display.
        refreshLayout.setProgressViewOffset(true, 0, (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 190.f, getResources().getDisplayMetrics()));
        refreshLayout.setDistanceToTriggerSync(getResources().getDimensionPixelOffset(R.dimen.down_pull_distance));
        refreshLayout.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.bg_swiperefresh));
        refreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
		refreshLayout.setOnRefreshListener(this);

		listView = (ListView)rootView.findViewById(R.id.listView);
		listView.setDividerHeight(0);

		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			private int lastVisible;

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// Loads the next page when scrolling stops near the end. With 20 adapter rows, a
				// lastVisible of 17 or more triggers it. lastVisible counts the two header views
				// and the footer, so the trigger comes slightly before the last row.
				int itemsLastIndex = adapter.getCount();
				if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
						&& lastVisible >= itemsLastIndex - 3) {
					loadMore();
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				lastVisible = firstVisibleItem + visibleItemCount;
			}
		});
		// The footer's title view doubles as the load-more label; it starts hidden, and updateList
		// shows it when hasMore holds.
		final SearchMoreData footerData = new SearchMoreData();
		footerData.type = 34;
		footerData.title = getActivity().getResources().getString(R.string.load_more);
		LoadMoreFooter loadMoreFooter = new LoadMoreFooter(getContext(), null, footerData);
		loadMoreText = (TextView)loadMoreFooter.footerView.findViewById(R.id.title);
		loadMoreFooter.setData(footerData);
		loadMoreText.setVisibility(View.GONE);
		listView.addFooterView(loadMoreFooter.footerView);
		loadMoreFooter.footerView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				loadMore();
			}
		});
		adapter = new CommonListAdapter(getActivity());

		// The banner container goes first, then the classify header. Both are added before
		// setAdapter, which older ListView versions require.
		headerEmptyLayout = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.list_header_empty, null, false);
		listView.addHeaderView(headerEmptyLayout);
		ensureClassifyHeader();
		listView.addHeaderView(classifyHeader);

		listView.setAdapter(adapter);

		flowData = new UpRecommendTripleData();
		flowData.rtp = "info";

		homeData = new UpRecommendTripleData();
		homeData.rtp = "home";
		homeData.rid = "";

		// Each protocol is created once and reused on later initViews calls, while its parameter
		// object is replaced here; refreshAll passes the current objects explicitly.
		if(slideProtocol == null) {
			slideProtocol = new RecommendSlideProtocol(null, homeData, messageHandler, (BaseAppCmpatActivity)getActivity());
		}

		if(flowProtocol == null){
            flowProtocol = new RecommendFlowProtocol(null, flowData, messageHandler, (BaseAppCmpatActivity)getActivity());
            flowProtocol.setShowWaitDialogState(false);
        }

		tripleData = new UpRecommendTripleData();
		tripleData.rtp = "home";

		if(tripleProtocol == null){
			tripleProtocol = new RecommendTripleProtocol(null, tripleData, messageHandler, (BaseAppCmpatActivity)getActivity());
			tripleProtocol.setShowWaitDialogState(false);
		}
    }


	@Override
    public void onClick(View view) {
		super.onClick(view);
		switch (view.getId()) {
		}
	}


	@Override
	public void loadData() {
		refreshAll();
	}

	/**
	 * Keeps only the first slide item, trimming the protocol's own list in place, then builds a
	 * banner image and caption in the empty header. Earlier views are removed first so repeated
	 * replies do not stack. With no slides the header is emptied, and tapping the image forwards
	 * to the item's OnClick.
	 */
	private void updateSlide(){
		if(slideProtocol.mData.size( ) > 0){
            headerEmptyLayout.removeAllViews();
            if(slideProtocol.mData.size() != 1){
                RecommendSlideItem temp = slideProtocol.mData.remove(0);
                slideProtocol.mData.clear();
                slideProtocol.mData.add(temp);
            }
			if(getActivity() != null) {
                RelativeLayout imageLayout = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.slide_big_image_layout, headerEmptyLayout, false);
                ImageView imageView = (ImageView) imageLayout.findViewById(R.id.image);
                imageLayout.getLayoutParams().height = CommUtils.getSlideHeight();
				final RecommendSlideItem item = slideProtocol.mData.get(0);
                CommUtils.loadImage(imageView, item.pic_url, SolteTroApplication.getSlideHeadOption());
                headerEmptyLayout.addView(imageLayout);

				if (getActivity() != null) {
					RelativeLayout textLayout = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.slide_text_layout, headerEmptyLayout, false);
					TextView textView = (TextView) textLayout.findViewById(R.id.page_text);
					textView.setText(item.hint_text);
					headerEmptyLayout.addView(textLayout);

					imageLayout.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							item.OnClick(v);
						}
					});
				}
			}
		} else {
			headerEmptyLayout.removeAllViews();
		}
	}

    /**
     * Sends all three requests together. A null slideProtocol means initViews has not run, so the
     * call is ignored.
     */
    private void refreshAll() {
        if(loading == false && slideProtocol != null) {
            loading = true;
            refreshLayout.setRefreshing(true);
			slideProtocol.refresh(homeData);
            flowProtocol.refresh(flowData);
			tripleProtocol.refresh(tripleData);
        }
    }

	/**
	 * 开始加载更多界面的内容
	 */
	private void loadMore() {
		// The page is raised before the request goes out, and a failure lowers it back.
		if(loading == false && hasMore()) {
			flowData.pno++;
			loadFlowPage();
		}
	}

	private void loadFlowPage(){
		if(loading == false && flowProtocol != null) {
			loading = true;
            flowProtocol.refresh(flowData);
		}
	}

	private boolean hasMore() {
        // Example: with pno 2 and pse 10, at least 20 items are needed to report more.
        if(items.size() >= flowData.pno * flowData.pse) {
            return true;
        }
		return false;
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

	/**
	 * pno is reset only when idle. During an in-flight load refreshAll also returns early, and the
	 * pending flow reply stops the spinner.
	 */
	@Override
	public void onRefresh() {
		if(loading == false) {
			flowData.pno = 1;
		}
        refreshAll();
	}

	/**
	 * Unlike onRefresh, this resets the page even while loading.
	 */
	@Override
	public void onReload() {
		super.onReload();
        flowData.pno = 1;
		refreshAll();
	}
}
