/*
 * Shows one DJ: loadData reads a DjData from the "data" argument, binds its logo and introduction,
 * and sends three requests (details, albums, chapters) whose replies all arrive on one Handler
 * that dispatches by msg.what. Albums and chapters fill two CommonRcvListFragment pages in a
 * two-tab ViewPager. Chapters are paged: reaching the bottom of that list asks for the next page,
 * loadingChapters keeps one request in flight at a time, and page 1 replaces the accumulated items
 * while later pages append. The app bar offset fades the title background and switches the icon
 * set, and the favourite button toggles the DJ in CollectionManager.
 */
package com.pelsarix.cinitalia.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.soltetro.protocol.DJAlbumListPage;
import cn.soltetro.protocol.DjData;
import cn.soltetro.protocol.DjDetailsPage;
import cn.soltetro.protocol.GeneralBaseData;
import cn.soltetro.protocol.GetDJChaptersListPage;
import cn.soltetro.protocol.UpDjAlbumData;
import cn.soltetro.protocol.UpDjChapterData;
import cn.soltetro.utils.AccountManager;
import cn.soltetro.utils.CommUtils;
import cn.soltetro.utils.ListUtils;
import cn.soltetro.widget.BlurBg;

import com.pelsarix.cinitalia.Navigator;
import com.pelsarix.cinitalia.R;
import com.pelsarix.cinitalia.dialog.DialogHelper;
import com.pelsarix.cinitalia.lib.SolteTroApplication;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.zalvaza.engine.CollectionManager;

import java.util.ArrayList;

/**
 * DJ详情
 * 
 */
public class DjDetailFragment extends BaseInitFragment {
	private DjData dj;

	// *************************
	// views
	// *************************
	private TabLayout tabLayout;
	private ViewPager viewPager;
	private ImageView backButton;
	private ImageView shareButton;
	private CommonRcvListFragment albumListFragment;
	private CommonRcvListFragment chapterListFragment;
	private View titleBg;
	private CollapsingToolbarLayout collapsingToolbar;
	private CoordinatorLayout coordinatorLayout;
	private Toolbar toolbar;
	private BlurBg headerBg;
	private TextView introView;
	private AppBarLayout appBarLayout;
	private TextView titleText;
	private TextView subtitleText;
	private ImageView logoView;
	private ImageView favButton;
	private TextView titleView;

	// *************************
	// data
	// *************************
	private UpDjChapterData chapterRequest;
	private GetDJChaptersListPage chaptersPage;
	private boolean loadingChapters = false;
	/**
	 * All chapters loaded so far across pages; each refresh rebuilds the list fragment's items
	 * from this list.
	 */
	private ArrayList<GeneralBaseData> chapterItems = new ArrayList<GeneralBaseData>();
	private DJAlbumListPage albumsPage;
	private DjDetailsPage detailsPage;
	private Handler handler = new Handler() {

		@Override
		public void dispatchMessage(Message msg) {
			super.dispatchMessage(msg);
			switch (msg.what) {
			case DJAlbumListPage.MSG_WHAT_OK:
				// 专辑列表返回
				refreshAlbums();
				break;
			case DjDetailsPage.MSG_WHAT_OK:
				// 详情返回
				if (ListUtils.hasItems(detailsPage.mData)) {
					// The first detail entry replaces the DJ taken from the arguments, and the
					// header is bound again with it.
					dj = detailsPage.mData.get(0).dj;
					bindDjInfo();
				}
				break;
			case GetDJChaptersListPage.MSG_WHAT_OK:
				// 单集列表返回
				refreshChapters();
				// Every chapter reply (success, failure or unchanged data) clears the flag, so a
				// later scroll can request again.
				loadingChapters = false;
				break;
			case GetDJChaptersListPage.MSG_WHAT_FAIL:
				loadingChapters = false;
				break;
			case GetDJChaptersListPage.MSG_WHAT_DATA_NOT_CHANGE:
				loadingChapters = false;
				break;
			default:
				break;
			}
		}
	};

	// 状态
	private boolean collapsed = false;
	// 收藏
	private boolean isFavorited = false;

	@Override
	public void initViews() {
		tabLayout = (TabLayout) rootView.findViewById(R.id.tabLayout);
		
		titleBg = rootView.findViewById(R.id.layout_title_bg);
		shareButton = (ImageView) rootView.findViewById(R.id.iv_2share);
		favButton = (ImageView) rootView.findViewById(R.id.iv_fav);
		favButton.setOnClickListener(this);
		shareButton.setOnClickListener(this);
		backButton = (ImageView) rootView.findViewById(R.id.iv_back);
		backButton.setOnClickListener(this);
		
		headerBg = (BlurBg) rootView.findViewById(R.id.iv_header_bg);
		
		logoView = (ImageView) rootView.findViewById(R.id.iv_dj_logo);
		
		introView = (TextView) rootView.findViewById(R.id.tv_introduction);
		
		coordinatorLayout = (CoordinatorLayout) rootView.findViewById(R.id.coorLayout);
		appBarLayout = (AppBarLayout) rootView.findViewById(R.id.appBarLayout);
		appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
			@Override
			public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
				// 0 when fully expanded, 1 when fully collapsed; e.g. offset -150 with range 300
				// gives 0.5, an alpha of 0.5, and setCollapsed(false) since 0.5 is not below 0.2.
				float factor = Float.valueOf(Math.abs(verticalOffset)) / appBarLayout.getTotalScrollRange();
				titleBg.setAlpha(factor);
				setCollapsed(factor < 0.2);
			}
		});
		collapsingToolbar = (CollapsingToolbarLayout) rootView.findViewById(R.id.collapsing_toolbar);

		toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
	
		initAlbumList();

		initChapterList();
		
		viewPager = (ViewPager) rootView.findViewById(R.id.viewPager);
		// The pager calls getItem only when it needs a page, so the list fragments are created
		// eagerly above and rebuilt here only if their fields are null.
		viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
			@Override
			public Fragment getItem(int position) {
				return pageFragment(position);
			}

			@Override
			public int getCount() {
				return 2;
			}

			@Override
			public CharSequence getPageTitle(int position) {
				return getTabTitle(position);
			}
			
			/**
			 * 创建分页fragment
			 */
			public BaseInitFragment pageFragment(int position) {
				CommonRcvListFragment fragment;
				switch (position) {
				case 0:
					if (albumListFragment == null) {
						initAlbumList();
					}
					fragment = albumListFragment;
					break;
				case 1:
					if (chapterListFragment == null) {
						initChapterList();
					}
					fragment = chapterListFragment;
					break;

				default:
					fragment = new CommonRcvListFragment();
					break;
				}
				return fragment;
			}
		});
		tabLayout.setupWithViewPager(viewPager);
	}

	/**
	 * 获取tab页标题
	 */
	private CharSequence getTabTitle(int position) {
		return position == 0 ? getString(R.string.dj_album_items) : getString(R.string.chapter_items);
	}

	/**
	 * 初始化单集列表
	 */
	private void initChapterList() {
		chapterListFragment = new CommonRcvListFragment();
		chapterListFragment.setScrollListener(new CommonRcvListFragment.ScrollEndListener() {
			@Override
			public void onBottomReached() {
				loadMoreChapters();
			}
		});
	}

	/**
	 * 加载更多单集
	 */
	private void loadMoreChapters() {
		// Relies on requestChapters having created chaptersPage and chapterRequest; a null
		// moreData means no further page, so nothing is sent.
		if (!loadingChapters) {
			if (chaptersPage.moreData != null) {
				// The same request object is reused, so its pno also decides in refreshChapters
				// whether the reply replaces or appends.
				chapterRequest.pno = chaptersPage.moreData.next_page;
				requestChapters();
			}
		}
	}

	/**
	 * 初始化专辑列表
	 */
	private void initAlbumList() {
		albumListFragment = new CommonRcvListFragment();
	}

	@Override
	public void loadData() {
		// Only a DjData argument starts loading; newInstance accepts any GeneralBaseData, and any
		// other kind leaves the screen unbound with no requests.
		if (getArguments() != null 
				&& getArguments().getSerializable("data") != null 
				&& getArguments().getSerializable("data") instanceof DjData) {
			
			dj = (DjData) getArguments().getSerializable("data");
			refreshFavState();
			bindDjInfo();
			
			requestDetails();
			
			requestAlbums();
			
			requestChapters();
		}
	}

	/**
	 * 绑定dj信息
	 */
	private void bindDjInfo() {
		CommUtils.displayImage(logoView, dj.logo, SolteTroApplication.getDjOption(), new ImageLoadingListener() {
			@Override
			public void onLoadingStarted(String imageUri, View view) {
			}

			@Override
			public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
			}

			@Override
			public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
				headerBg.setBlurImage(dj.logo, bitmap);
			}

			@Override
			public void onLoadingCancelled(String imageUri, View view) {
			}
		});
		
		introView.setText(dj.introduction);
	}

	/**
	 * 请求单集
	 */
	private void requestChapters() {
		if (!loadingChapters) {
			// The request is built once with page "1"; later calls only change pno through
			// loadMoreChapters.
			if (chapterRequest == null) {
				chapterRequest = new UpDjChapterData();
				chapterRequest.djd = dj.id;
				chapterRequest.pno = "1";
			}
			if (chaptersPage == null) {
				chaptersPage = new GetDJChaptersListPage(null, chapterRequest, handler, null);
			}
			// Set before refresh so that scroll callbacks arriving before the reply cannot send a
			// second request.
			loadingChapters = true;
			chaptersPage.refresh(chapterRequest);
		}
	}

	/**
	 * 请求专辑
	 */
	private void requestAlbums() {
		// A new request body is built on each call, but the page object is created once and
		// refreshed with it.
		UpDjAlbumData data = new UpDjAlbumData();
		data.djd = dj.id;
		if (albumsPage == null) {
			albumsPage = new DJAlbumListPage(null, data, handler, null);
			albumsPage.setShowWaitDialogState(false);
		}
		albumsPage.refresh(data);
	}

	/**
	 * 请求详情
	 */
	private void requestDetails() {
		if (detailsPage == null) {
			detailsPage = new DjDetailsPage(null, dj.id, handler, null);
			detailsPage.setShowWaitDialogState(false);
		}
		detailsPage.refresh(dj.id);
	}

	/**
	 * 刷新专辑列表
	 */
	private void refreshAlbums() {
		// An empty or missing album reply leaves whatever the album list already shows.
		if (ListUtils.hasItems(albumsPage.mData)) {
			albumListFragment.setItems(ItemViewFactory.createAlbumItems(getActivity(), albumsPage.mData, 6));
		}
	}

	/**
	 * 刷新单集列表
	 */
	private void refreshChapters() {
		// 第一页时替换，否则追加
		if (chapterRequest.pno.equals("1")) {
			chapterItems.clear();
			chapterItems.addAll(chaptersPage.mData);
		} else {
			// Example: page 1 gives [a, b] and page 2 gives [b, c]; contains drops the repeated b,
			// leaving [a, b, c].
			appendChapters(chaptersPage.mData);
		}
		
		if (chapterListFragment != null) {
			// The second argument is true while the server reports a further page.
			chapterListFragment.setItems(ItemViewFactory.createChapterItems(chapterItems, chaptersPage.moreData != null));
		}
	}

	/**
	 * 添加单集数据
	 */
	private void appendChapters(ArrayList<GeneralBaseData> items) {
		if (ListUtils.hasItems(items)) {
			for (int i = 0; i < items.size(); i++) {
				if (!chapterItems.contains(items.get(i))) {
					chapterItems.add(items.get(i));
				}
			}
		}
	}

	/**
	 * 创建列表
	 */
	private ListView createListView() {
		ListView lv = new ListView(getActivity());
		lv.setDividerHeight(0);
		lv.setDivider(null);
		lv.setFadingEdgeLength(0);
		lv.setCacheColorHint(0xFFFFFFFF);
		return lv;
	}
	
	/**
	 * 刷新收藏状态
	 */
	private void refreshFavState() {
	    // Counts as favourited only when logged in and CollectionManager holds this DJ; the icon
	    // set follows the current collapsed state, matching setCollapsed.
	    isFavorited = AccountManager.getInstance().isLogin() && CollectionManager.getInstance(getActivity().getApplicationContext()).count(dj) > 0;
	    if (collapsed) {
	    	favButton.setImageResource(isFavorited ? R.drawable.ic_fav_checked2 : R.drawable.ic_fav_unchecked2);
		} else {
			favButton.setImageResource(isFavorited ? R.drawable.ic_fav_checked : R.drawable.ic_fav_unchecked);
		}
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.iv_back:
			Navigator.goBack(getActivity());
			break;
			
		case R.id.iv_fav:
			// Without a login the button opens login and leaves the state unchanged.
			if (!AccountManager.getInstance().isLogin()) {
                Navigator.openLogin(v.getContext());
            } else {
                if (isFavorited) {
                    // The local flag changes only when update reports success; refreshFavState
                    // then reads the stored state again either way.
                    if (!CollectionManager.getInstance(getActivity()).update(dj, CollectionManager.TYPE_DJ, "",
                            CollectionManager.OP_REMOVE)) {
                        DialogHelper.error(v.getContext(), R.string.coll_fail).show();
                    } else {
                        isFavorited = false;
                        DialogHelper.success(v.getContext(), R.string.coll_cancel_success).show();
                    }

                } else {
                    if (!CollectionManager.getInstance(getActivity()).update(dj, CollectionManager.TYPE_DJ, "",
                            CollectionManager.OP_ADD)) {
                        DialogHelper.error(v.getContext(), R.string.coll_fail).show();
                    } else {
                    	isFavorited = true;
                        DialogHelper.success(v.getContext(), R.string.coll_success).show();
                    }
                }

                refreshFavState();
            }
			break;
			
		case R.id.iv_2share:
			showDialog(dj, handler);
			break;
		}
	}

	/**
	 * 设置折叠状态
	 * @param collapsed 是否折叠
	 */
	private void setCollapsed(boolean collapsed) {
		// The flag is kept so refreshFavState picks the same icon set after a favourite change.
		this.collapsed = collapsed;
		if (collapsed) {
			backButton.setImageResource(R.drawable.ic_back2);
			favButton.setImageResource(isFavorited ? R.drawable.ic_fav_checked2 : R.drawable.ic_fav_unchecked2);
			shareButton.setImageResource(R.drawable.ic_2share2);
		} else {
			backButton.setImageResource(R.drawable.ic_back);
			favButton.setImageResource(isFavorited ? R.drawable.ic_fav_checked : R.drawable.ic_fav_unchecked);
			shareButton.setImageResource(R.drawable.ic_2share);
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_dj_detail;
	}
	
	public static DjDetailFragment newInstance(GeneralBaseData data) {
		DjDetailFragment fragment = new DjDetailFragment();
		Bundle bundle = new Bundle();
		// Stored under the key loadData reads back.
		bundle.putSerializable("data", data);
		fragment.setArguments(bundle);
		return fragment;
	}
}
