/*
 * Shows a pull-to-refresh album list whose header holds an auto-sliding banner. Both requests take
 * two serializable parameter objects that newInstance stores and loadData reads back.
 * RecommendSlideProtocol fills the banner and AlbumListPage fills the list page by page, each
 * replying to the shared handler. Page 1 replaces the albums and later pages append without
 * duplicates, while the loading flag stops a refresh or another page request during a pending
 * next-page request. A PlayEngine listener redraws the rows when playback changes.
 */
package com.pelsarix.cinitalia.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.viewpager.widget.ViewPager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.soltetro.protocol.AlbumListPage;
import cn.soltetro.protocol.GeneralBaseData;
import cn.soltetro.protocol.RecommendSlideProtocol;
import cn.soltetro.protocol.SearchMoreData;
import cn.soltetro.protocol.UpAlbumListData;
import cn.soltetro.protocol.UpRecommendTripleData;
import cn.soltetro.utils.CommUtils;
import cn.soltetro.utils.ListUtils;
import cn.soltetro.utils.LogUtils;

import com.pelsarix.cinitalia.R;
import com.pelsarix.cinitalia.layout.LoadMoreFooter;
import com.pelsarix.cinitalia.lib.CommonListAdapter;
import com.pelsarix.cinitalia.lib.ImagePagerAdapter;
import com.pelsarix.cinitalia.lib.SlideView;
import com.pelsarix.cinitalia.widget.CustomViewpager;
import com.zalvaza.engine.PlayEngine;

import java.io.Serializable;
import java.util.ArrayList;

public class GetAlbumListFragment extends BaseInitFragment implements SwipeRefreshLayout.OnRefreshListener {
	private TextView footerTitle;
	private CommonListAdapter adapter;
	private SwipeRefreshLayout refreshLayout;
	private ListView listView;
	private RecommendSlideProtocol slideProtocol;
    private AlbumListPage albumListPage;
    private LinearLayout headerContainer;
    protected CustomViewpager bannerPager;
    private SlideView pageIndicator;
    /**
     * True only while a next-page request from loadMoreAlbums is pending; it is cleared when the
     * list reply arrives, whether it succeeded or failed.
     */
    private boolean loading = false;
	private UpRecommendTripleData recommendParams;
    private UpAlbumListData listParams;
    /**
     * Albums accumulated across pages; the adapter is handed this whole list after every
     * successful reply.
     */
    private ArrayList<GeneralBaseData> albums = new ArrayList<>();

    @Override
	public int getLayoutId() {
		return R.layout.fragment_rec;
	}

	@Override
	public void initViews() {
		refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeRefreshLayout);
		refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
		refreshLayout.setDistanceToTriggerSync(getResources().getDimensionPixelOffset(R.dimen.down_pull_distance));
		refreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
		refreshLayout.setOnRefreshListener(this);
		listView = (ListView) rootView.findViewById(R.id.listView);
        listView.setDividerHeight(0);
        // Loads the next page when scrolling stops near the end: with 20 adapter items, the
        // request fires once lastVisibleEnd reaches 17 or more.
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
        	private int lastVisibleEnd;
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                final int count = adapter.getCount();
                if (scrollState == SCROLL_STATE_IDLE && lastVisibleEnd >= count - 3) {
                	loadMoreAlbums();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            	// The exclusive end of the visible range, in ListView positions, which count the
            	// header row.
            	lastVisibleEnd = firstVisibleItem + visibleItemCount;
            }
        });
        adapter = new CommonListAdapter(getActivity());
        
        // The header starts empty; showBannerSlides later fills or clears it.
        headerContainer = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.list_header_empty, null, false);
        listView.addHeaderView(headerContainer);
        
        // The footer row doubles as the load-status label, and footerTitle is kept so it can
        // switch between loading and no-more text.
        SearchMoreData moreData = new SearchMoreData();
        moreData.type = 34;
		moreData.title = getActivity().getResources().getString(R.string.load_more);
        LoadMoreFooter footer = new LoadMoreFooter(getContext(), null, moreData); 
        footerTitle = (TextView) footer.rootView.findViewById(R.id.title);
        footer.bindData(moreData);
        
        listView.addFooterView(footer.rootView);
        listView.setAdapter(adapter);
	}

	private void showBannerSlides() {
		// With no slides, the header is just emptied, so the list shows no banner.
		if (slideProtocol.mData.size() > 0) {
			headerContainer.removeAllViews();
			// The previous pager's auto-slide is stopped before its view is discarded, so it does
			// not keep running behind the new one.
			if (bannerPager != null) {
				bannerPager.stopAutoSlide();
				bannerPager = null;
			}
			RelativeLayout headerView = (RelativeLayout) getActivity().getLayoutInflater().inflate(R.layout.live_header_layout, headerContainer, false);
			ViewGroup.LayoutParams lp = headerView.getLayoutParams();
			// The banner is sized to the full screen height.
			lp.height = CommUtils.getScreenHeight();
			pageIndicator = (SlideView) headerView.findViewById(R.id.page_indicator);
			pageIndicator.setIndicatorImages(R.drawable.ppt_page_indicator_focused, R.drawable.ppt_page_indicator);
			pageIndicator.setTagImage(slideProtocol.mData.size());
			headerContainer.addView(headerView);
			bannerPager = (CustomViewpager) headerView.findViewById(R.id.viewpager);
			bannerPager.setAutoSlide(true);
			// Auto-sliding pauses while the user drags and resumes once the pager is idle.
			bannerPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
				@Override
				public void onPageSelected(int position) {
					LogUtils.print("onPageSelected " + position);
					pageIndicator.setCurrent(position);
				}

				@Override
				public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				}

				@Override
				public void onPageScrollStateChanged(int state) {
					LogUtils.print("onPageScrollStateChanged " + state);
					if (state == ViewPager.SCROLL_STATE_IDLE) {
						bannerPager.startAutoSlide();
					} else {
						bannerPager.stopAutoSlide();
					}
				}
			});
			// setup adapter
			ImagePagerAdapter adapter = new ImagePagerAdapter(slideProtocol, R.layout.slide_image_layout_live, getActivity());
			bannerPager.setAdapter(adapter);
			// Starting at size*100 leaves many pages on both sides, and the start is a multiple of
			// the slide count: with 5 slides it is item 500.
			bannerPager.setCurrentItem(slideProtocol.mData.size() * 100);
			CommUtils.initViewPager(bannerPager);
		} else {
			headerContainer.removeAllViews();
		}
	}

	@Override
	public void loadData() {
		// Without arguments, nothing is requested and both parameter objects stay null.
		Bundle arguments = getArguments();
        if (arguments != null) {
            Serializable seria = arguments.getSerializable(ARG_PARAM1);
            if (seria != null && seria instanceof UpRecommendTripleData) {
            	recommendParams = (UpRecommendTripleData) seria;
            }
            seria = arguments.getSerializable(ARG_PARAM2);
            if (seria != null && seria instanceof UpAlbumListData) {
            	listParams = (UpAlbumListData) seria;
            }
            requestAlbumData();
        }
	}
	
	private void requestAlbumData() {
		// Skipped entirely while a next-page request is pending, so the spinner is not turned on
		// either.
		if (!loading) {
			refreshLayout.setRefreshing(true);
			// The protocol is created once and reused; showBannerSlides runs right away so the
			// header reflects its data before the first reply, and it runs again on MSG_WHAT_OK.
			if (slideProtocol == null) {
				slideProtocol = new RecommendSlideProtocol(null, recommendParams, handler, null);
				slideProtocol.setShowWaitDialogState(false);
				showBannerSlides();
			}
			// Both requests go out together, and their replies arrive separately in handler.
			slideProtocol.refresh(recommendParams);

			if (albumListPage == null) {
				albumListPage = new AlbumListPage(null, listParams, handler, null, false);
				albumListPage.setShowWaitDialogState(false);
			}
			albumListPage.refresh(listParams);
		}
	}
	
	private PlayEngine.PlayerListener playerListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener only redraws the existing rows through the adapter; the album data is not
        // reloaded.
        playerListener = new PlayEngine.PlayerListener() {
            @Override
            public void onPlayerChanged() {
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onPlaylistChanged() {
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        };
        PlayEngine.getInstance().addListener(playerListener);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (playerListener != null) {
            // Removing the listener on detach keeps the PlayEngine singleton from calling this
            // fragment after it leaves its activity.
            PlayEngine.getInstance().removeListener(playerListener);
        }
    }

    @Override
    public void onRefresh() {
		// While a next-page request is pending, the reset to page 1 is skipped and
		// requestAlbumData does nothing, so the pending page is not disturbed.
		if (!loading) {
			listParams.pno = "1";
		}
		requestAlbumData();
    }

    @Override
	public void onReload() {
		super.onReload();
		// Unlike onRefresh, this resets to page 1 unconditionally and puts the footer back to
		// loading text.
		listParams.pno = "1";
        footerTitle.setText(R.string.loading);
		requestAlbumData();
	}

    private void loadMoreAlbums() {
		if (!loading) {
			// A null moreData means the last reply offered no further page, so nothing is
			// requested; otherwise its next_page becomes pno.
			if (albumListPage != null && albumListPage.moreData != null) {
				loading = true;
				listParams.pno = albumListPage.moreData.next_page;
				albumListPage.refresh(listParams);
			}
		}
	}

    private Handler handler = new Handler() {
        // Slide and list replies share this handler; on a list reply the spinner is stopped and
        // loading is cleared.
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            switch (msg.what) {
            case RecommendSlideProtocol.MSG_WHAT_OK: {
        		showBannerSlides();
            }
            break;
            case AlbumListPage.MSG_WHAT_OK:
	        // A not-changed reply is applied the same way as a fresh one, so the footer is still
	        // updated.
	        case AlbumListPage.MSG_WHAT_DATA_NOT_CHANGE: {
                refreshLayout.setRefreshing(false);
                applyListData();
                loading = false;
            } break;
		    case AlbumListPage.MSG_WHAT_FAIL: {
                refreshLayout.setRefreshing(false);
                loading = false;
                // arg1 carries an error code that selects the type of error view.
                onListError(msg.arg1);
            } break;
            }
        }
    };

    private void applyListData() {
        // pno is still the page just requested, so "1" means a refresh that replaces the list; any
        // other page is merged.
        if (ListUtils.hasData(albumListPage.mData)) {
        	if (listParams.pno.equals("1")) {
                albums.clear();
                albums.addAll(albumListPage.mData);
            } else {
            	appendAlbums(albumListPage.mData);
            }
        	// The whole accumulated list is handed over each time, not only the new page.
        	adapter.setGeneralList(albums, 6);
        }
        // The footer switches to no-more once a reply carries no next page, and it stays that way
        // until onReload resets it.
        if (albumListPage.moreData == null) {
			footerTitle.setText(R.string.load_no_more);
		}
	}

    private void appendAlbums(ArrayList<GeneralBaseData> pageData) {
    	for (GeneralBaseData album : pageData) {
            // contains uses equals, so an album repeated on a later page is skipped; each check
            // scans the whole list, so merging n items into m costs up to n×m comparisons.
            if (!albums.contains(album)) {
            	albums.add(album);
            }
		}
	}

    private void onListError(int msg) {
        // The error view replaces the screen only when neither the list nor the banner has
        // anything to show; otherwise the old content stays.
        if (adapter.getCount() <= 0 && !ListUtils.hasData(slideProtocol.mData)) {
            // An arg1 of -99999 selects error view 1, and any other code selects view 0.
            if (msg == -99999) {
                showErrorMessage(1);
            } else {
                showErrorMessage(0);
            }
        }
    }
    
    private static final String ARG_PARAM1 = "data1";
	private static final String ARG_PARAM2 = "data2";

	/**
	 * Both objects go into the arguments bundle under ARG_PARAM1 and ARG_PARAM2, and loadData
	 * reads them back with type checks; an object of the wrong type leaves its field null.
	 */
	public static GetAlbumListFragment newInstance(UpRecommendTripleData pData1, UpAlbumListData pData2) {
        Bundle params = new Bundle();
        params.putSerializable(ARG_PARAM1, pData1);
        params.putSerializable(ARG_PARAM2, pData2);
        GetAlbumListFragment fragment = new GetAlbumListFragment();
        fragment.setArguments(params);
        return fragment;
    }
}
