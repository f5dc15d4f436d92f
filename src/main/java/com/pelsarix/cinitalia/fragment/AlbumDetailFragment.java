/*
 * An album detail screen. It reads an AlbumData from the arguments, binds the header, and requests
 * chapter pages through AlbumDetailsPage, which reports back through messageHandler. Page "1"
 * replaces the album info and the chapter list; later pages are appended without duplicates. The
 * shared loading flag is set by requestPage and cleared by the handler on success, unchanged data
 * or failure, so only one request runs at a time. The next page is requested when the list goes
 * idle near its end, or when the outer scroll view nears the list's bottom. Outer scrolling also
 * fades in the title bar and swaps the icon colors. A PlayEngine listener, added in loadData and
 * removed in onDestroy, redraws the rows.
 */
package com.pelsarix.cinitalia.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.core.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.soltetro.protocol.AlbumData;
import cn.soltetro.protocol.AlbumDetailsPage;
import cn.soltetro.protocol.AlbumDetailsPageData;
import cn.soltetro.protocol.GeneralBaseData;
import cn.soltetro.protocol.UploadAlbumData;
import cn.soltetro.utils.CollectionDbHelper;
import cn.soltetro.utils.CollectionManager;
import cn.soltetro.utils.CommUtils;
import cn.soltetro.utils.ListUtils;
import cn.soltetro.utils.AccountManager;
import cn.soltetro.widget.BlurBg;

import com.pelsarix.cinitalia.Navigator;
import com.pelsarix.cinitalia.R;
import com.pelsarix.cinitalia.dialog.DialogHelper;
import com.pelsarix.cinitalia.layout.LayoutHScrollDjs;
import com.pelsarix.cinitalia.lib.SolteTroApplication;
import com.pelsarix.cinitalia.lib.CommonListAdapter;
import com.pelsarix.cinitalia.widget.DampScrollView;
import com.pelsarix.cinitalia.widget.NestListView;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.zalvaza.bean.CollectionBean;
import com.zalvaza.engine.PlayEngine;

import java.util.ArrayList;

public class AlbumDetailFragment extends BaseInitFragment {

	private ImageView backButton;
	private ImageView favButton;
	private ImageView shareButton;
	private ImageView sortButton;
	private TextView titleText;
	private View titleBgView;
	private View titleBar;
	private BlurBg headerBg;
	private NestListView listView;
	private TextView albumNameText;
	private TextView albumDesText;
	private LayoutHScrollDjs djsLayout;
	private TextView chapterCountText;
	private AlbumDetailsPage detailsPage;
	private UploadAlbumData uploadData;
	private DampScrollView scrollView;
    private CommonListAdapter adapter;
	/**
	 * True from requestPage until the handler gets any result; it blocks further page requests and
	 * sort changes while a request is in flight.
	 */
	private boolean loading = false;
	/**
	 * The list handed to the adapter; page 1 replaces it with the response's own list object, and
	 * later pages add to that object.
	 */
	private ArrayList<GeneralBaseData> dataList = new ArrayList<>();

	/**
	 * onPageLoaded runs before loading is cleared, so a scroll event fired while rows are being
	 * bound cannot start a new request.
	 */
	private Handler messageHandler = new Handler() {

		@Override
		public void dispatchMessage(Message msg) {
			super.dispatchMessage(msg);
			switch (msg.what) {
			case AlbumDetailsPage.MSG_WHAT_OK:
			case AlbumDetailsPage.MSG_WHAT_DATA_NOT_CHANGE:
				onPageLoaded();
				loading = false;
				break;
			case AlbumDetailsPage.MSG_WHAT_FAIL:
				loading = false;
				break;
			}
		}
	};

	/**
	 * Comes from the arguments first, and is then replaced by the album in each page-1 response.
	 */
	AlbumData album;

	@Override
	public void initViews() {
		shareButton = (ImageView) rootView.findViewById(R.id.iv_2share);
		favButton = (ImageView) rootView.findViewById(R.id.iv_fav);
		favButton.setOnClickListener(this);
		shareButton.setOnClickListener(this);

		/* titleBar */
		titleBar = rootView.findViewById(R.id.layout_detail_titleBar);
		titleText = (TextView) titleBar.findViewById(R.id.tv_title);
		titleText.setAlpha(0F);
		backButton = (ImageView) titleBar.findViewById(R.id.iv_back);
		backButton.setOnClickListener(this);

		// album info
		titleBgView = rootView.findViewById(R.id.layout_title_bg);
		djsLayout = (LayoutHScrollDjs) rootView.findViewById(R.id.layout_djs);
		headerBg = (BlurBg) rootView.findViewById(R.id.iv_header_bg);
		listView = (NestListView) rootView.findViewById(R.id.listView);
		listView.addHeaderView(createHeaderView());
		// chapters
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			private int lastVisibleItem;

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// lastVisibleItem is one past the last visible ListView position, and those
				// positions include the header row; with 20 adapter rows, going idle with
				// lastVisibleItem at 17 or more asks for more.
				int itemsLastIndex = adapter.getCount();
				if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
					if (lastVisibleItem >= itemsLastIndex - 3) {
						loadMoreIfNeeded();
					}
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				lastVisibleItem = firstVisibleItem + visibleItemCount;
			}
		});
		adapter = new CommonListAdapter(getActivity());
		listView.setAdapter(adapter);

		/* scrollView */
		scrollView = (DampScrollView) rootView.findViewById(R.id.scrollView);
		scrollView.setbackGroundView(headerBg);
		scrollView.setchildView(listView);
		listView.setFocusable(false);
		scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {

			@Override
			public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
				onScrolled(scrollY);
				// If the list's bottom is at 5000 px and the screen is 1920 px tall, loading
				// starts once scrollY reaches 2880; this fires on every scroll change, and
				// loadMoreIfNeeded drops repeats.
				if (scrollY >= listView.getBottom() - CommUtils.getScreenHeight() - 200) {
					loadMoreIfNeeded();
				}
			}
		});

		albumDesText = (TextView) rootView.findViewById(R.id.tv_album_des);
		albumNameText = (TextView) rootView.findViewById(R.id.tv_album_name);
	}

	private View createHeaderView() {
		View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_detail_album_title, null);
		TextView titleText = (TextView) view.findViewById(R.id.textView1);
		titleText.setText(R.string.chapter_items);
		chapterCountText = (TextView) view.findViewById(R.id.tv_count);
		sortButton = (ImageView) view.findViewById(R.id.iv_sort);
		sortButton.setOnClickListener(this);
		return view;
	}

	private boolean favorite = false;

	/**
	 * favorite is true only when logged in and the local collection store has this album; the icon
	 * variant follows whiteIcons, so it matches the current light or dark set.
	 */
	private void refreshFavButton() {
		favorite = AccountManager.getInstance().isLogin()
				&& CollectionManager.getInstance().getCollType(CollectionDbHelper.getInstance(getActivity()),
						album.id) == CollectionManager.CollType.COLL_HAVE;
		if (whiteIcons) {
			favButton.setImageResource(
					favorite ? R.drawable.ic_fav_checked2 : R.drawable.ic_fav_unchecked2);
		} else {
			favButton.setImageResource(
					favorite ? R.drawable.ic_fav_checked : R.drawable.ic_fav_unchecked);
		}
	}

	/**
	 * Needs no request in flight and at least one response received; the next page number comes
	 * from the latest response's moreData, and no moreData means the last page has been reached.
	 */
	private void loadMoreIfNeeded() {
		if (loading || detailsPage == null || !ListUtils.isNotEmpty(detailsPage.mData)) {
			return;
		}
		AlbumDetailsPageData albumData = detailsPage.mData.get(0);
		if (albumData.mData.moreData != null) {
			uploadData.pno = albumData.mData.moreData.next_page;
			requestPage();
		}
	}

	@Override
	public void loadData() {
		// Without an AlbumData under "data" nothing is bound or requested, because requestPage
		// needs album.id.
		if (getArguments() != null && getArguments().getSerializable("data") != null
				&& getArguments().getSerializable("data") instanceof AlbumData) {
			album = (AlbumData) getArguments().getSerializable("data");
			refreshFavButton();
		} else {
			return;
		}
		bindAlbumInfo();
		requestPage();

		PlayEngine.getInstance().addListener(albumListener);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		PlayEngine.getInstance().removeListener(albumListener);
	}

	private void onPageLoaded() {
		if (detailsPage != null && ListUtils.isNotEmpty(detailsPage.mData)) {
			AlbumDetailsPageData tempAlbumData = detailsPage.mData.get(0);
			// Page "1" covers both the first load and the reload after a sort change, so it
			// rebinds the header and drops the old rows.
			if (uploadData.pno.equals("1")) {
				album = tempAlbumData.mData.album;
				bindAlbumInfo();
				dataList.clear();
				dataList = tempAlbumData.mData.mList;
			} else {
				appendItems(tempAlbumData.mData.mList);
			}
			// The second argument tells the adapter whether more pages follow.
			adapter.setSearchList(dataList, tempAlbumData.mData.moreData != null);
		}
	}

	private void appendItems(ArrayList<GeneralBaseData> itemList) {
		for (GeneralBaseData item : itemList) {
			// Rows already present, by equals, are skipped, so a page that overlaps the previous
			// one adds no duplicates.
			if (!dataList.contains(item))
				dataList.add(item);
		}
	}

	/**
	 * uploadData and detailsPage are created once, on the first call (page 1, descending), and
	 * then reused; later calls change pno or csb in place before refreshing.
	 */
	private void requestPage() {
		if (loading)
			return;
		loading = true;
		if (uploadData == null) {
			uploadData = new UploadAlbumData();
			uploadData.amd = album.id;
			uploadData.pno = "1";
			uploadData.csb = "desc";
		}
		if (detailsPage == null) {
			detailsPage = new AlbumDetailsPage(null, uploadData, messageHandler, null, false);
			detailsPage.setShowWaitDialogState(false);
		}
		detailsPage.refresh(uploadData);
	}

	private void bindAlbumInfo() {
		albumDesText.setText(album.introduction);
		// The image is loaded into a throwaway ImageView only to get the bitmap, which goes to the
		// blurred header background when loading completes.
		CommUtils.loadImage(new ImageView(getActivity()), album.logo,
				SolteTroApplication.getAlbumOption(), new com.nostra13.universalimageloader.core.listener.ImageLoadingListener() {
					@Override
					public void onLoadingStarted(String imageUri, View view) {
					}

					@Override
					public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
					}

					@Override
					public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
						headerBg.setImage(album.logo, loadedImage);
					}

					@Override
					public void onLoadingCancelled(String imageUri, View view) {
					}
				});

		albumNameText.setText(album.getTitle());
		djsLayout.bindDjs(album.albumDJDataList);
		chapterCountText.setText("(" + album.chapters_count + ")");
		// The icon shows the order a tap would switch to: ascending shows the descending icon. On
		// the first bind uploadData is still null, so the icon is left as in the layout.
		if (uploadData != null) {
			if (uploadData.csb.equals("asc")) {
				sortButton.setImageResource(R.drawable.ic_detail_sort_desc);
			} else {
				sortButton.setImageResource(R.drawable.ic_detail_sort_asc);
			}
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.iv_back:
			Navigator.goBack(getActivity());
			break;
		case R.id.iv_download:
			Navigator.openDownload(v.getContext(), uploadData);
			break;
		case R.id.iv_sort:
			// A page is still loading, so the order and page number are left as they are.
			if (loading) {
				break;
			}
			// Switching the order restarts at page 1, so onPageLoaded replaces the list instead of
			// appending to it.
			if (uploadData.csb.equals("asc")) {
				uploadData.csb = "desc";
			} else {
				uploadData.csb = "asc";
			}
			uploadData.pno = "1";
			requestPage();
			break;
		case R.id.iv_fav:
			if (!AccountManager.getInstance().isLogin()) {
				Navigator.openLogin(v.getContext());
				return;
			}
			CollectionDbHelper dbHelper = CollectionDbHelper
					.getInstance(getActivity().getApplicationContext());
			// The current favorite state decides between delete and add; a save result above zero
			// counts as success, and refreshFavButton then reads the store again.
			if (favorite) {
				if (CollectionManager.getInstance().save(dbHelper,
						CollectionBean.convertAlbum2CollectionBean(album),
						"delete") > 0) {
					DialogHelper
							.showSuccess(v.getContext(), R.string.coll_cancel_success)
							.show();
				} else {
					DialogHelper.showFail(v.getContext(), R.string.coll_cancel_fail).show();
				}
			} else {
				if (CollectionManager.getInstance().save(dbHelper,
						CollectionBean.convertAlbum2CollectionBean(album),
						"add") > 0) {
					DialogHelper.showSuccess(v.getContext(), R.string.coll_success).show();
				} else {
					DialogHelper.showFail(v.getContext(), R.string.coll_fail).show();
				}
			}
			refreshFavButton();
			break;
		case R.id.iv_2share:
			showDialog(album, messageHandler);
			break;
		}
	}
	
	@Override
	public int getLayoutId() {
		return R.layout.fragment_album_detail;
	}

	/**
     * 监听当前专辑
     */
    PlayEngine.PlayListener albumListener = new PlayEngine.PlayListener() {
        @Override
        public void onPlayStateChanged() {
            // Any change in play state or play data redraws all rows.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onPlayDataChanged() {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    };
    
    private void onScrolled(float scrollY) {
		float headerViewHeight = CommUtils.dpToPx(getActivity(), 132);
		// At 3 px per dp the header is 396 px, so scrollY 198 gives a background alpha of 0.5, and
		// it is fully opaque from 396 px on.
		float bgAlpha = (scrollY >= headerViewHeight ? 1F : scrollY / headerViewHeight);
		titleBgView.setAlpha(bgAlpha);
		// Light icons are used only within the first 5 px of scroll, where the background is
		// nearly transparent.
		if (scrollY > 5) {
			setIconsLight(false);
		} else {
			setIconsLight(true);
		}
		float titleAlpha;
		float titleViewHeight = CommUtils.dpToPx(getActivity(), 162);
		// The title stays invisible up to the header height, then shows scrollY divided by the 162
		// dp height, starting near 132/162 ≈ 0.81 and reaching 1 at 162 dp.
		if (scrollY >= titleViewHeight) {
			titleAlpha = 1F;
		} else if (scrollY <= headerViewHeight) {
			titleAlpha = 0F;
		} else {
			titleAlpha = (scrollY) / (titleViewHeight);
		}
		titleText.setAlpha(titleAlpha);
	}

	/**
	 * Records the current icon set so that refreshFavButton picks matching favorite icons.
	 */
	private boolean whiteIcons = true;
	private void setIconsLight(boolean light) {
		whiteIcons = light;
		if (light) {
			backButton.setImageResource(R.drawable.ic_back2);
			favButton.setImageResource(
					favorite ? R.drawable.ic_fav_checked2 : R.drawable.ic_fav_unchecked2);
			shareButton.setImageResource(R.drawable.ic_2share2);
		} else {
			backButton.setImageResource(R.drawable.ic_back);
			favButton.setImageResource(
					favorite ? R.drawable.ic_fav_checked : R.drawable.ic_fav_unchecked);
			shareButton.setImageResource(R.drawable.ic_2share);
		}
	}
	
	/**
	 * Any GeneralBaseData can be stored, but loadData goes on only when it is an AlbumData.
	 */
	public static AlbumDetailFragment newInstance(GeneralBaseData data) {
		AlbumDetailFragment newFragment = new AlbumDetailFragment();
		Bundle bundle = new Bundle();
		bundle.putSerializable("data", data);
		newFragment.setArguments(bundle);
		return newFragment;
	}

}
