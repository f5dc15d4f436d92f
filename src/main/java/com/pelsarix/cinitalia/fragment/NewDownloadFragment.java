/*
 * Hosts two child pages, downloaded and downloading, in a ViewPager and links them to a pair of
 * tab buttons passed in through bindTabs. Tapping a tab moves the pager, and a page change
 * restyles the tabs, so the two stay in step whichever side acts. The child fragments are created
 * once and kept in fields, while the page list is rebuilt on each initViews. The order of that
 * list fixes position 0 as downloaded and 1 as downloading.
 */
package com.pelsarix.cinitalia.fragment;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.TextView;

import cn.soltetro.utils.CommUtils;

import com.pelsarix.cinitalia.R;

import java.util.ArrayList;

/**
 * 下载的主题fragment
 */
public class NewDownloadFragment extends BaseInitFragment {

	private TextView titleView;
	private View containerView;
	private TextView downloadedTab;
	private TextView downloadingTab;
	private ViewPager viewPager;
	private DownloadingFragment downloadingFragment; //正在下载的fragment

	private DownloadedFragment downloadedFragment; //已经下载完成的

	private ArrayList<BaseInitFragment> pages;

	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {

			}
		}
	};


	/**
	 * The title view and tab container come from outside this fragment. A null view binds no tabs,
	 * and updateTabSelection then does nothing. The initial styling marks the downloaded tab
	 * selected, matching the pager's first page.
	 */
	public void bindTabs(TextView tvTitle, View view) {
		titleView = tvTitle;
		containerView = view;
		if (view != null) {
			downloadedTab = (TextView) view.findViewById(R.id.tv_select_button1);
			downloadingTab = (TextView) view.findViewById(R.id.tv_select_button2);
			downloadedTab.setText(R.string.download_select_downloaded);
			downloadingTab.setText(R.string.download_select_downloading);
			downloadedTab.setBackgroundResource(R.drawable.play_list_select_left_select_back);
			downloadingTab.setBackgroundResource(R.drawable.title_select_right_unselect_back);
			downloadedTab.setOnClickListener(this);
			downloadingTab.setOnClickListener(this);
		}
		setTitleVisibility(View.GONE);
		setContainerVisibility(View.VISIBLE);
	}


	/**
	 * Does nothing until bindTabs has supplied a container.
	 */
	public void setContainerVisibility(int visibility) {
		if (containerView != null) {
			containerView.setVisibility(visibility);
		}
	}

	public void setTitleVisibility(int visibility) {
		if (titleView != null) {
			titleView.setVisibility(visibility);
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_download_new;
	}

	@Override
	public void initViews() {
		// initFragments must run first because the adapter takes the pages list.
		initFragments();
		viewPager = (ViewPager) rootView.findViewById(R.id.viewpager);
		TabPagerAdapter tabAdapter = new TabPagerAdapter(getChildFragmentManager(), pages);
		viewPager.setAdapter(tabAdapter);
		CommUtils.applyPagerScroller(viewPager);
		viewPager.setOnPageChangeListener(new TabPageChangeListener());
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// Button ids map to pages 0 and 1, matching the order set in initFragments.
		switch (v.getId()) {
			case R.id.tv_select_button1:
				viewPager.setCurrentItem(0);
				break;
			case R.id.tv_select_button2:
				viewPager.setCurrentItem(1);
				break;
			default:
				break;
		}
	}

	@Override
	public void loadData() {

	}


	@Override
	public void onDestroy() {
		super.onDestroy();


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
	public void onReload() {
		super.onReload();

	}

	/**
	 * A child is created only when its field is null, so repeated initViews calls reuse the same
	 * instances.
	 */
	private void initFragments() {
		pages = new ArrayList<>();
		if (downloadedFragment == null) {
			downloadedFragment = new DownloadedFragment();
		}

		if (downloadingFragment == null) {
			downloadingFragment = new DownloadingFragment();
		}
		pages.add(downloadedFragment);
		pages.add(downloadingFragment);

	}

	private class TabPageChangeListener implements ViewPager.OnPageChangeListener {
		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

		}

		@Override
		public void onPageSelected(int position) {
			switch (position) {
				case 0:
					updateTabSelection(0);
					break;
				case 1:
					updateTabSelection(1);
					break;
				default:
					break;
			}
		}

		@Override
		public void onPageScrollStateChanged(int state) {

		}
	}

	/**
	 * Both tabs are reset to unselected, then the tab for position gets the selected drawable; any
	 * position other than 0 or 1 leaves both unselected.
	 */
	private void updateTabSelection(int position) {
		if (downloadedTab == null || downloadingTab == null) {
			return;
		}
		downloadedTab.setBackgroundResource(R.drawable.title_select_left_unselect_back);
		downloadingTab.setBackgroundResource(R.drawable.title_select_right_unselect_back);
		switch (position) {
			case 0:
				downloadedTab.setBackgroundResource(R.drawable.play_list_select_left_select_back);
				break;
			case 1:
				downloadingTab.setBackgroundResource(R.drawable.play_list_select_right_select_back);
				break;
		}
	}

	/**
	 * Serves pages straight from the shared list, so count and order follow initFragments, and a
	 * page asked for again returns the same instance.
	 */
	private class TabPagerAdapter extends FragmentStatePagerAdapter {
		private ArrayList<BaseInitFragment> fragments;

		public TabPagerAdapter(FragmentManager fm, ArrayList<BaseInitFragment> fragments) {
			super(fm);
			this.fragments = fragments;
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


}
