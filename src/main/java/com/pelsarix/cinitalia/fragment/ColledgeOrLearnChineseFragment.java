/*
 * Builds a recommendation page for rtp "overseas_study" from three requests: a slide protocol
 * whose first item becomes a big image with text, a triple protocol whose ad content fills a
 * LayoutClassifyHeader, and a paged flow protocol that fills the list. Swipe refresh and onReload
 * reset to page 1 and send all three; scrolling near the end or tapping the footer asks for the
 * next flow page. The loading flag stops overlapping flow requests and is cleared only by a flow
 * reply. items keeps every row shown so far, and its size against pno and pse decides whether more
 * pages exist.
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
import com.pelsarix.cinitalia.layout.LayoutClassifyHeader;
import com.pelsarix.cinitalia.layout.LoadMoreFooter;
import com.pelsarix.cinitalia.lib.SolteTroApplication;
import com.pelsarix.cinitalia.lib.CommonListAdapter;

import java.util.ArrayList;

public class ColledgeOrLearnChineseFragment extends BaseInitFragment implements SwipeRefreshLayout.OnRefreshListener{


	private SwipeRefreshLayout refreshLayout;
	private ListView listView;
	private LayoutClassifyHeader headerLayout;
	private CommonListAdapter adapter;
	private RecommendTripleProtocol tripleProtocol;
	private UpRecommendTripleData tripleRequest;
	private RecommendFlowProtocol flowProtocol;
	private RecommendSlideProtocol slideProtocol;
	private TextView footerText;
	UpRecommendTripleData flowRequest;
	UpRecommendTripleData slideRequest;
	/**
	 * Set when a refresh or page request starts and cleared only by a flow OK, not-changed or fail
	 * message.
	 */
	private boolean loading = false;
	private LinearLayout slideContainer;
	/**
	 * Accumulated rows across pages; page 1 replaces it and later pages add to it.
	 */
	private ArrayList<RecomBaseData> items = new ArrayList<>();

	/**
	 * Replies from all three protocols come through here, told apart by msg.what.
	 */
	private Handler handler = new Handler() {
		@Override
		public void dispatchMessage(Message msg) {
			super.dispatchMessage(msg);
			switch (msg.what) {
			case RecommendTripleProtocol.MSG_WHAT_OK:
			case RecommendTripleProtocol.MSG_WHAT_DATA_NOT_CHANGE:
				updateHeader();
				break;
			case RecommendFlowProtocol.MSG_WHAT_OK:
			case RecommendFlowProtocol.MSG_WHAT_DATA_NOT_CHANGE:
				refreshLayout.setRefreshing(false);
				loading = false;
				updateList();
				break;
			case RecommendFlowProtocol.MSG_WHAT_FAIL:
				refreshLayout.setRefreshing(false);
				loading = false;
				onLoadError(msg.arg1);
				// Undoes the increment from loadMore so the same page is asked for again, e.g. a
				// failed page 3 sets pno back to 2; it never goes below 1.
				if (flowRequest.pno > 1) {
					flowRequest.pno--;
				}
				if (footerText != null) {
					footerText.setVisibility(View.GONE);
					footerText.setText(R.string.load_no_more);
				}
				break;
			case RecommendSlideProtocol.MSG_WHAT_OK:
			case RecommendSlideProtocol.MSG_WHAT_DATA_NOT_CHANGE:
				updateSlide();
				break;
			}
		}
	};

	/**
	 * Collects every RecomAdData in the triple reply and merges their contentList entries into one
	 * ad, which is bound only when it has content and the fragment is attached.
	 */
	private void updateHeader() {
		if (ListUtils.isNotEmpty(tripleProtocol.mData.dataList)) {
			ArrayList<RecomAdData> ads = new ArrayList<>();
			for (RecomBaseData data : tripleProtocol.mData.dataList) {
				if (data instanceof RecomAdData) {
					ads.add((RecomAdData) data);
				}
			}

			RecomAdData ad = new RecomAdData();
			if (ListUtils.isNotEmpty(ads)) {
				for (RecomAdData recomAdData : ads) {
					if (ListUtils.isNotEmpty(recomAdData.contentList)) {
						ad.contentList.addAll(recomAdData.contentList);
					}
				}
			}

			if (ListUtils.isNotEmpty(ad.contentList) && getActivity() != null) {
				if (headerLayout == null) {
					headerLayout = new LayoutClassifyHeader(getActivity());
				}
				headerLayout.bindData(ad, 4);
			}
		}

	}

	/**
	 * A reply for page 1 clears items first; an empty reply keeps the current rows.
	 */
	private void updateList() {
		if (ListUtils.isNotEmpty(flowProtocol.mData.dataList)) {
			if (flowRequest.pno == 1) {
				items.clear();
			}
			appendItems(flowProtocol.mData.dataList);
			adapter.setRecomList(items);
		} else {
			onLoadError(0);
		}

		// The footer shows "load more" only while hasMore holds, so a short page hides it.
		if (hasMore()) {
			footerText.setVisibility(View.VISIBLE);
			footerText.setText(R.string.load_more);
		} else {
			footerText.setVisibility(View.GONE);
			footerText.setText(R.string.load_no_more);
		}
	}

	/**
	 * Skips rows already present, using their equals, so overlapping pages add no duplicates.
	 */
	private void appendItems(ArrayList<RecomBaseData> dataList) {
		for (int i = 0; i < dataList.size(); i++) {
			if (!items.contains(dataList.get(i))) {
				items.add(dataList.get(i));
			}
		}
	}

	private void onLoadError(int rt) {
		if (adapter.getCount() <= 0 && !ListUtils.isNotEmpty(flowProtocol.mData.dataList) && rt == -99999) {
		}

	}

	@Override
	public void initViews() {
		refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeRefreshLayout);
		refreshLayout.setColorSchemeResources(android.R.color.white, android.R.color.white,
				android.R.color.white, android.R.color.white);
		// Places the refresh spinner 190dp down, below the header area.
		refreshLayout.setProgressViewOffset(true, 0, (int)TypedValue
				.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 190, getResources().getDisplayMetrics()));
		refreshLayout.setDistanceToTriggerSync(getResources().getDimensionPixelOffset(R.dimen.down_pull_distance));
		refreshLayout.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.bg_swiperefresh));
		refreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
		refreshLayout.setOnRefreshListener(this);
		listView = (ListView) rootView.findViewById(R.id.listView);
		listView.setDividerHeight(0);
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			private int lastVisible;
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// adapter counts only data rows while the scroll positions also count the header
				// and footer views, so loading starts slightly early.
				int count = adapter.getCount();
				if (scrollState == SCROLL_STATE_IDLE) {
					// E.g. 20 rows, first visible 15 and 3 visible gives lastVisible 18, which is
					// at least 17, so the next page is asked for once scrolling stops.
					if (lastVisible >= count - 3) {
						loadMore();
					}
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				lastVisible = (firstVisibleItem + visibleItemCount);
			}
		});
		SearchMoreData seaMore = new SearchMoreData();
		seaMore.type = 34;
		seaMore.title = getActivity().getResources().getString(R.string.load_more);
		LoadMoreFooter moreFooter = new LoadMoreFooter(getContext(), null, seaMore);
		footerText = (TextView) moreFooter.view.findViewById(R.id.title);
		moreFooter.setData(seaMore);
		// Hidden until the first page shows that more exist.
		footerText.setVisibility(View.GONE);
		listView.addFooterView(moreFooter.view);
		moreFooter.view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				loadMore();
			}
		});
		adapter = new CommonListAdapter(getActivity());
		// Header views are added before setAdapter, which older Android versions require; the
		// slide container comes first, then the ad header.
		slideContainer = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.list_header_empty, null, false);
		listView.addHeaderView(slideContainer);
		initProtocols();
		listView.addHeaderView(headerLayout);
		listView.setAdapter(adapter);

		// Page number and size stay at the request object's defaults until loadMore or a refresh
		// changes pno.
		flowRequest = new UpRecommendTripleData();
		flowRequest.rtp = "overseas_study";

		slideRequest = new UpRecommendTripleData();
		slideRequest.rtp = "overseas_study";
		slideRequest.rid = "";
		// Protocols are made only when absent; unlike the flow and triple ones, the slide protocol
		// keeps its own wait dialog setting.
		if (slideProtocol == null) {
			slideProtocol = new RecommendSlideProtocol(null, slideRequest, handler, (BaseAppCmpatActivity)getActivity());
		}
		if (flowProtocol == null) {
			flowProtocol = new RecommendFlowProtocol(null, flowRequest, handler, (BaseAppCmpatActivity)getActivity());
			flowProtocol.setShowWaitDialogState(false);
		}
	}

	private void initProtocols() {
		if (headerLayout == null) {
			headerLayout = new LayoutClassifyHeader(getActivity());
		}
		tripleRequest = new UpRecommendTripleData();
		tripleRequest.rtp = "overseas_study";
		if (tripleProtocol == null) {
			tripleProtocol = new RecommendTripleProtocol(null, tripleRequest, handler, (BaseAppCmpatActivity)getActivity());
			tripleProtocol.setShowWaitDialogState(false);
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		v.getId();
	}

	@Override
	public void loadData() {
		refreshAll();
	}

	/**
	 * Only the first slide item is shown; mData is cut down to that item in place, and an empty
	 * reply clears the container.
	 */
	private void updateSlide() {
		if (slideProtocol.mData.size() > 0) {
			slideContainer.removeAllViews();
			if (slideProtocol.mData.size() != 1) {
				RecommendSlideItem header = slideProtocol.mData.remove(0);
				slideProtocol.mData.clear();
				slideProtocol.mData.add(header);
			}
			if (getActivity() != null) {
				RelativeLayout imageLayout = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.slide_big_image_layout, slideContainer, false);
				ImageView view = (ImageView) imageLayout.findViewById(R.id.image);
				// Height comes from CommUtils.getSlideHeight rather than the layout file.
				imageLayout.getLayoutParams().height = CommUtils.getSlideHeight();
				final RecommendSlideItem slideItem = slideProtocol.mData.get(0);
				CommUtils.loadImage(view, slideItem.pic_url, SolteTroApplication.getSlideHeadOption());
				slideContainer.addView(imageLayout);
				if (getActivity() != null) {
					RelativeLayout textLayout = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.slide_text_layout, slideContainer, false);
					TextView text = (TextView) textLayout.findViewById(R.id.page_text);
					text.setText(slideItem.hint_text);
					slideContainer.addView(textLayout);
					// Tapping the image runs the slide item's own OnClick.
					imageLayout.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							slideItem.OnClick(view);
						}
					});
				}
			}
		} else {
			slideContainer.removeAllViews();
		}
	}

	/**
	 * Does nothing while a load is in progress or before initViews has made the protocols.
	 */
	private void refreshAll() {
		if (!loading && slideProtocol != null) {
			loading = true;
			refreshLayout.setRefreshing(true);
			slideProtocol.refresh(slideRequest);
			tripleProtocol.refresh(tripleRequest);
			if (flowProtocol != null) {
				flowProtocol.refresh(flowRequest);
			}
		}
	}

	/**
	 * Moves pno forward before sending, e.g. from 1 to 2; the handler moves it back on failure.
	 */
	private void loadMore() {
		if (!loading && hasMore()) {
			UpRecommendTripleData request = flowRequest;
			request.pno++;
			requestFlow();
		}
	}

	private void requestFlow() {
		if (!loading && flowProtocol != null) {
			loading = true;
			flowProtocol.refresh(flowRequest);
		}
	}
	private boolean hasMore() {
		// With pse 10 and pno 2, more pages are assumed only while items.size() is at least 20.
		return items.size() >= (flowRequest.pno * flowRequest.pse);
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_rec;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	/**
	 * A swipe during a load only stops the spinner; otherwise pno goes back to 1 so the reply
	 * replaces the list.
	 */
	@Override
	public void onRefresh() {
		if (loading) {
			refreshLayout.setRefreshing(false);
			return;
		}
		flowRequest.pno = 1;
		refreshAll();
	}

	@Override
	public void onReload() {
		super.onReload();
		flowRequest.pno = 1;
		refreshAll();
	}
}
