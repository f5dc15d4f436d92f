/*
 * Shows saved albums, saved radios and play history as three pages of CommonRcvListFragment in a
 * ViewPager, with matching tab buttons and a sliding indicator under them. Collection pages are
 * rebuilt from CollectionManager on load and whenever its listener fires; the history page is
 * rebuilt on load and on every onResume. Tab clicks, swipes and loadData all end in selectTab,
 * which moves the indicator, restyles the tabs and calls onResume or onPause on each child page.
 * selectedIndex is the indicator's current tab and is the start point for the next animation.
 */
package com.pelsarix.cinitalia.fragment;

import android.graphics.Color;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import cn.soltetro.protocol.GeneralBaseData;
import cn.soltetro.utils.CollectionChangeListener;
import cn.soltetro.utils.CollectionDbHelper;
import cn.soltetro.utils.CollectionManager;
import cn.soltetro.utils.CommUtils;

import com.pelsarix.cinitalia.R;
import com.zalvaza.bean.CollectionBean;
import com.zalvaza.engine.HistoryManager;

import java.util.ArrayList;

public class CollectionFragment extends BaseInitFragment{
	
	private ViewPager viewPager;
	private CollectionPagerAdapter pagerAdapter;
	private ArrayList<Fragment> fragments;
	private CommonRcvListFragment albumFragment;
	private CommonRcvListFragment radioFragment;
	private CommonRcvListFragment historyFragment;
	private View tabIndicator;
	private int tabPadding;
	/**
	 * -1 means no tab has been selected yet; selectTab treats that as tab 0.
	 */
	private int selectedIndex = -1;
	private ArrayList<TextView> tabViews;
	@Override
	public void initViews() {
		tabPadding = CommUtils.dipToPx(getActivity(), 10);
		tabViews = new ArrayList<>();
		// Walks the resource ids numerically from tab 1 to tab 3, so they must be consecutive; the
		// order of tabViews is the tab index used by onClick.
		for (int resId = R.id.fav_tab_bt_1; resId <= R.id.fav_tab_bt_3; resId++) {
			TextView tv = (TextView) rootView.findViewById(resId);
			if (tv != null) {
				tabViews.add(tv);
				tv.setBackgroundColor(Color.TRANSPARENT);
				tv.setOnClickListener(this);
			}
		}
		
		viewPager = (ViewPager)rootView.findViewById(R.id.viewpager);
		tabIndicator = rootView.findViewById(R.id.tab_bg_view);
		// Indicator is one third of the screen minus padding on each side, e.g. a 1080px screen
		// with 30px padding gives 360 - 60 = 300px.
		tabIndicator.getLayoutParams().width = CommUtils.getScreenWidth() / 3 - tabPadding * 2;
		pagerAdapter = new CollectionPagerAdapter(getChildFragmentManager());
		fragments = new ArrayList<>();
		albumFragment = new CommonRcvListFragment();
		albumFragment.setPage(3);
		radioFragment = new CommonRcvListFragment();
		radioFragment.setPage(3);
		historyFragment = new CommonRcvListFragment();
		historyFragment.setPage(3);
		// List order fixes page order: 0 albums, 1 radios, 2 history.
		fragments.add(albumFragment);
		fragments.add(radioFragment);
		fragments.add(historyFragment);
		viewPager.setAdapter(pagerAdapter);
		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				selectTab(position);
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
		
		// Registered after the child pages exist because the listener refreshes them; onDestroy
		// removes it.
		CollectionManager.getInstance().addListener(collectionListener);
		refreshCollections();
		refreshHistory();
	}

	@Override
	public void onResume() {
		super.onResume();
		refreshHistory();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		CollectionManager.getInstance().removeListener(collectionListener);
	}

	private void refreshHistory() {
		ArrayList<GeneralBaseData> items = new ArrayList<>();
		items.addAll(HistoryManager.getInstance(getActivity().getApplicationContext()).getHistoryList());
		historyFragment.setItems(ItemViewFactory.createList(getActivity(), items, 6));
	}

	private void refreshCollections(){
		// Beans with rtp "radio" feed radioFragment, and those with "album" below feed
		// albumFragment.
		ArrayList<CollectionBean> albums = CollectionManager.getInstance().getBeansByRtp(CollectionDbHelper.getDbKey(getActivity()), "radio");
		ArrayList<GeneralBaseData> radios = new ArrayList<>();
		for (int i = 0; i < albums.size(); i++) {
			radios.add(CollectionBean.convert2RadioData(albums.get(i)));
		}
		radioFragment.setItems(ItemViewFactory.createList(getActivity(), radios, 6));
		radioFragment.updateEmptyState();

		ArrayList<CollectionBean> radioAlbums = CollectionManager.getInstance().getBeansByRtp(CollectionDbHelper.getDbKey(getActivity()), "album");
		ArrayList<GeneralBaseData> radioAlbumList = new ArrayList<>();
		for (int i = 0; i < radioAlbums.size(); i++) {
			radioAlbumList.add(CollectionBean.convert2Album(radioAlbums.get(i)));
		}
		albumFragment.setItems(ItemViewFactory.createList(getActivity(), radioAlbumList, 6));
		albumFragment.updateEmptyState();
	}
	private synchronized void selectTab(int index) {
		// On first use the indicator animates from tab 0.
		if (selectedIndex == -1) {
			selectedIndex = 0;
		}
		//动画
		int tabWidth = CommUtils.getScreenWidth() / fragments.size();
		// E.g. tabWidth 360 and padding 30: moving from tab 0 to tab 2 slides from x 30 to x 750;
		// setFillAfter keeps it there after the animation ends.
		TranslateAnimation animation = new TranslateAnimation(tabPadding + selectedIndex * tabWidth, index * tabWidth + tabPadding, 0, 0);
		animation.setDuration(300);
		animation.setFillAfter(true);
		tabIndicator.startAnimation(animation);
		selectedIndex = index;
		for (int i = 0; i < tabViews.size(); i++) {
			TextView tv = tabViews.get(i);
			if (i == selectedIndex) {
				tv.getPaint().setFakeBoldText(true);
				float size = getResources().getDimension(R.dimen.tab_text_hl_font);
				tv.setTextColor(getResources().getColor(R.color.tab_sel));
			} else {
				tv.getPaint().setFakeBoldText(false);
				float size = getResources().getDimension(R.dimen.tab_text_font);
				tv.setTextColor(getResources().getColor(R.color.tab_def));
			}
		}
		// Child pages get onResume or onPause called directly so only the selected one acts as
		// resumed.
		for (int i = 0; i < fragments.size(); i++) {
			Fragment fragment = fragments.get(i);
			if (fragment != null) {
				if (index == i) {
					fragment.onResume();
				} else {
					fragment.onPause();
				}
			}
		}
	}
	public void selectPage(int index) {
		selectTab(index);
		// When the page really changes, onPageSelected runs selectTab again with the same index,
		// which animates from and to the same spot.
		viewPager.setCurrentItem(index, true);
	}
	@Override
	public void loadData() {
		selectPage(0);
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_collection;
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()){
			case R.id.fav_tab_bt_1:
			case R.id.fav_tab_bt_2:
			case R.id.fav_tab_bt_3:
				// indexOf maps the clicked view back to its tab position.
				selectPage(tabViews.indexOf(v));
				break;
		}
	}

	/**
	 * Serves the prebuilt list, so the pager always has exactly the three pages made in initViews.
	 */
	private class CollectionPagerAdapter extends FragmentStatePagerAdapter{
		public CollectionPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			return fragments.get(position);
		}

		@Override
		public int getCount() {
			return fragments.size();
		}
	}

	private CollectionChangeListener collectionListener = new CollectionChangeListener() {

		@Override
		public void onCollectionChanged() {
			refreshCollections();
		}
	};
}
