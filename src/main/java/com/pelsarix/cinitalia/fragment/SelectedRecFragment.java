/*
 * Shows a pull-to-refresh list of news items with an auto-sliding image carousel as the list
 * header. requestNews starts two requests together: one for the news list and one for the carousel
 * slides. Both report back through a single handler. News replies stop the refresh spinner, clear
 * the loading flag and merge new items into the list. Carousel replies rebuild the header whenever
 * the fragment is still attached.
 */
package com.pelsarix.cinitalia.fragment;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import androidx.viewpager.widget.ViewPager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.soltetro.protocol.CNGetSelectedNewsListPage;
import cn.soltetro.protocol.CNGetSelectedNewsListPageData;
import cn.soltetro.protocol.RecommendSlideProtocol;
import cn.soltetro.protocol.UpCNGetSelectedNewsListData;
import cn.soltetro.protocol.UpRecommendTripleData;
import cn.soltetro.utils.CommUtils;
import cn.soltetro.utils.ListUtils;
import cn.soltetro.utils.LogUtils;

import com.pelsarix.cinitalia.BaseAppCmpatActivity;
import com.pelsarix.cinitalia.R;
import com.pelsarix.cinitalia.lib.CommonListAdapter;
import com.pelsarix.cinitalia.lib.ImagePagerAdapter;
import com.pelsarix.cinitalia.lib.SlideView;
import com.pelsarix.cinitalia.widget.CustomViewpager;

import java.util.ArrayList;

/**
 * 推荐
 * 
 */
public class SelectedRecFragment extends BaseInitFragment implements SwipeRefreshLayout.OnRefreshListener {

	private SwipeRefreshLayout swipeRefresh;
	private ListView listView;
	private CommonListAdapter adapter;
	private CNGetSelectedNewsListPage newsListPage;
	private UpCNGetSelectedNewsListData newsListData;
	private ArrayList<CNGetSelectedNewsListPageData> newsList = new ArrayList<CNGetSelectedNewsListPageData>();
	/**
	 * Set by requestNews and cleared only by a news reply, so carousel replies never unblock a new
	 * request.
	 */
	private boolean loading = false;
	
	private LinearLayout headerContainer;
	private RecommendSlideProtocol slideProtocol;
	private SlideView pageIndicator;
	protected CustomViewpager viewPager;
	/**
	 * Built once in initViews and passed again on each carousel refresh.
	 */
	UpRecommendTripleData recommendData;

	private Handler handler = new Handler() {
		@Override
		public void dispatchMessage(Message msg) {
			super.dispatchMessage(msg);
			switch (msg.what) {
			case 10040 :
			case 10042 : // 新闻列表加载成功或读取缓存
				swipeRefresh.setRefreshing(false);
				loading = false;
				updateNewsList();
				break;
			case 10041 : // 新闻列表加载失败
				
				swipeRefresh.setRefreshing(false);
				loading = false;
				// The error view appears only when the list shows nothing. A failed refresh over
				// existing items just stops the spinner.
				if (adapter.getCount() <= 0) {
					// One particular arg1 value from the news protocol selects error message 1.
					// Every other failure gets message 0.
					if (msg.arg1 == -99999) {
						showErrorMessage(1);
					}else {
						showErrorMessage(0);
					}
				}
				break;
			case 480 :
			
			case 482 : // 轮播图加载成功或读取缓存
				// The header is inflated through the activity, so it is skipped when a reply
				// arrives after the fragment is detached.
				if (getActivity() != null) {
					updateSlideHeader();
				}
				break;

			default:
				break;
			}
		}
	};

	

	private void updateNewsList() {
		// An empty or missing result leaves the adapter untouched, so it keeps whatever it showed
		// before.
		if (ListUtils.isNotEmpty(newsListPage.datas)) {
			appendUniqueNews(newsListPage.datas);
			adapter.setSelectedNewsList(newsList);
			adapter.notifyDataSetChanged();
		}
		
	}
	/**
	 * 防止显示重复的节目
	 */
	private void appendUniqueNews(ArrayList<CNGetSelectedNewsListPageData> news) {
		for (int i = 0; i < news.size(); i++) {
			// Matching uses contains, so an item already in newsList is skipped. The loop is a
			// linear scan of newsList for each incoming item.
			if (!newsList.contains(news.get(i))) {
				newsList.add(news.get(i));
			}
		}
	}

	@Override
	public void initViews() {
		swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeRefreshLayout);
		swipeRefresh.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
		swipeRefresh.setDistanceToTriggerSync(getResources().getDimensionPixelOffset(R.dimen.down_pull_distance));
		swipeRefresh.setSize(SwipeRefreshLayout.DEFAULT);
		swipeRefresh.setOnRefreshListener(this);
		
		listView = (ListView) rootView.findViewById(R.id.listView);
		adapter = new CommonListAdapter(getActivity());
		// The header container is added before setAdapter, and it stays empty until
		// updateSlideHeader fills it.
		headerContainer = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.list_header_empty, null, false);
		listView.addHeaderView(headerContainer);
		listView.setAdapter(adapter);
		
		recommendData = new UpRecommendTripleData();
		recommendData.rtp = "category_album";
		recommendData.rid = "";
		if (slideProtocol == null) {
			// The slide protocol is created only once per fragment instance and is reused by every
			// refresh.
			slideProtocol = new RecommendSlideProtocol(null, recommendData, handler, (BaseAppCmpatActivity) getActivity());
		}
		
	}
	
	/**
	 * 更新头部轮播图
	 */
	private void updateSlideHeader() {
		if (slideProtocol.mData.size() > 0) {
			// The header is rebuilt from scratch on every carousel reply.
			headerContainer.removeAllViews();
			// The old pager's auto-slide is stopped before it is dropped, so the discarded pager
			// stops advancing.
			if (viewPager != null) {
				viewPager.stopAutoSlide();
				viewPager = null;
			}
			RelativeLayout headerViewRoot = (RelativeLayout) getActivity().getLayoutInflater().inflate(R.layout.home_header_layout, headerContainer, false);
			headerViewRoot.getLayoutParams().height = CommUtils.getSlideHeight();
			pageIndicator = (SlideView) headerViewRoot.findViewById(R.id.page_indicator);
			pageIndicator.setIndicatorDrawables(R.drawable.ppt_page_indicator_focused, R.drawable.ppt_page_indicator);
			pageIndicator.setTagImage(slideProtocol.mData.size());
			headerContainer.addView(headerViewRoot);
			viewPager = (CustomViewpager) headerViewRoot.findViewById(R.id.viewpager);
			viewPager.setAutoSlide(true);
			
			
			viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

				@Override
				public void onPageScrollStateChanged(int state) {
					LogUtils.log("onPageScrollStateChanged " + state);
					// Auto-slide is paused while the user drags or the page settles, and resumed
					// only when scrolling is idle.
					if (state == ViewPager.SCROLL_STATE_IDLE) {
						viewPager.startAutoSlide();
					}else {
						viewPager.stopAutoSlide();
					}
				}

				@Override
				public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
					
				}

				@Override
				public void onPageSelected(int position) {
					LogUtils.log("onPageSelected " + position);
					pageIndicator.setCurrentIndex(position);
				}
				
			});
			viewPager.setAdapter(new ImagePagerAdapter(slideProtocol, R.layout.slide_image_layout, getActivity()));
			// Starts at a multiple of the slide count far from index 0, for example item 500 for 5
			// slides, leaving room to swipe backwards.
			viewPager.setCurrentItem(slideProtocol.mData.size() * 100);
			CommUtils.setupViewPager(viewPager);
		}else {
			// With no slides the header is emptied, so a previously shown carousel disappears.
			headerContainer.removeAllViews();
		}
	}

	@Override
	public void loadData() {
		requestNews();
		
	}
	
	private void requestNews() {
		// A pull or reload during a running request is ignored until the news reply clears the
		// flag.
		if (loading) {
			return;
		}
		loading = true;
		// Clearing here makes each refresh replace the list rather than append to it. The adapter
		// still holds the old items until the next successful reply.
		newsList.clear();
		swipeRefresh.setRefreshing(true);
		if (newsListPage == null) {
			newsListPage = new CNGetSelectedNewsListPage(handler);
		}
		if (newsListData == null) {
			newsListData = new UpCNGetSelectedNewsListData();
		}
		// The same request field value is sent on every load.
		newsListData.pse = "3";
		newsListPage.refresh(newsListData);
		// The carousel refresh is tied to the news refresh and is blocked by the same loading
		// guard.
		slideProtocol.refresh(recommendData);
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

	@Override
	public void onRefresh() {
		requestNews();
	}
	
	@Override
	public void onReload() {
		super.onReload();
		requestNews();
	}
	
	
	

}
