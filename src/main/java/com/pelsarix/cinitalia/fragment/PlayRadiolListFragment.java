/*
 * Hosts two schedule pages, for today and tomorrow, in a ViewPager with a tab button for each.
 * Tapping a tab switches the page, and selecting a page updates the tab backgrounds. The handler
 * receives PlayEngine state events, list-loaded messages and resets, and refreshes both child
 * fragments on each. loadData registers this handler with PlayEngine, and removeListener
 * unregisters it.
 */
package com.pelsarix.cinitalia.fragment;

import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.soltetro.utils.CommUtils;

import com.pelsarix.cinitalia.R;
import com.pelsarix.cinitalia.Navigator;
import com.pelsarix.cinitalia.lib.SolteTroApplication;
import com.zalvaza.engine.PlayEngine;

import java.util.ArrayList;

/**
 * 电台节目单
 */
public class PlayRadiolListFragment extends BaseInitFragment {
	
	private ViewPager viewPager;
	/**
	 * Rebuilt on each initViews call, reusing any existing child fragment instances.
	 */
	private ArrayList<com.zalvaza.fragment.BaseFragment> fragments;
	private ImageView closeButton;
	private TextView todayButton;
	private TextView tomorrowButton;
	
	private NewPlayBackReplayToday todayFragment;
	private NewPlayBackReplayTomorrow tomorrowFragment;
	
	public Handler handler = new Handler() {
		public void handleMessage(Message msg) {

			switch (msg.what) {
			case PlayEngine.MSG_EVENT:
				// Among general events, only EVENT_STATE triggers a refresh.
				if (msg.arg1 == PlayEngine.EVENT_STATE) {
					refreshFragments();

				}
				break;
			case PlayEngine.MSG_LIST_LOADED:
			case PlayEngine.MSG_RESET:
				refreshFragments();
				break;

			}

			super.handleMessage(msg);
		};
	};
	
	@Override
	public int getLayoutId() {
		return R.layout.fragment_play_radiolist;
	}

	@Override
	public void initViews() {
	
		initFragments();
		
		viewPager = (ViewPager) rootView.findViewById(R.id.viewpager);
		// Uses the child fragment manager so the pages are nested inside this fragment.
		FragmentAdapter adapter = new FragmentAdapter(getChildFragmentManager(), fragments);
		viewPager.setAdapter(adapter);
		CommUtils.setupViewPager(viewPager);
		viewPager.setOnPageChangeListener(new PageChangeListener());
		closeButton = (ImageView) rootView.findViewById(R.id.radio_list_close);
		closeButton.setOnClickListener(this);
		todayButton = (TextView) rootView.findViewById(R.id.radiolist_today_button);
		tomorrowButton = (TextView) rootView.findViewById(R.id.radiolist_tomorrow_button);
		todayButton.setOnClickListener(this);
		tomorrowButton.setOnClickListener(this);

		selectPage(0);
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch(v.getId()) {
		case R.id.radio_list_close:
			Navigator.closeActivity(getActivity());
			break;
		case R.id.radiolist_today_button:
			// The page change then reaches PageChangeListener, which updates the tab highlight.
			viewPager.setCurrentItem(0);
			break;
		case R.id.radiolist_tomorrow_button:
			viewPager.setCurrentItem(1);
			break;
		}
	}
	
	@Override
	public void loadData() {
		// Registers with PlayEngine so that its messages reach this handler. removeListener undoes
		// this through SolteTroApplication.gPlayManager.
		PlayEngine.getInstance().addHandler(handler, true);
	}
	
    private void initFragments() {
        fragments = new ArrayList<com.zalvaza.fragment.BaseFragment>();
        // Keeps the same child instances if initViews runs again, so the handler goes on
        // refreshing the pages that are shown.
        if(todayFragment == null){
        	todayFragment = new  NewPlayBackReplayToday();
        }   
        if(tomorrowFragment == null){
        	tomorrowFragment = new NewPlayBackReplayTomorrow();
        }
        fragments.add(todayFragment);
        fragments.add(tomorrowFragment);
    }

	/**
	 * Position 0 serves the today page and 1 the tomorrow page, in the order initFragments added
	 * them.
	 */
	private class FragmentAdapter extends FragmentStatePagerAdapter {
		private ArrayList<com.zalvaza.fragment.BaseFragment> pages;

		public FragmentAdapter(FragmentManager fm, ArrayList<com.zalvaza.fragment.BaseFragment> pages) {
			super(fm);
			this.pages = pages;
		}

		@Override
		public Fragment getItem(int position) {

			return pages.get(position);
		}

		@Override
		public int getCount() {
			return pages.size();
		}
	}
	
	private void selectPage(int index) {
	}

	/**
	 * Resets both tabs to unselected, then highlights the chosen one; any index other than 0 or 1
	 * leaves both unselected.
	 */
	private void updateTabHighlight(int index) {
		todayButton.setBackgroundResource(R.drawable.play_list_select_left_unselect_back);
		tomorrowButton.setBackgroundResource(R.drawable.play_list_select_right_unselect_back);
		switch (index) {
		case 0:
			todayButton.setBackgroundResource(R.drawable.play_list_select_left_select_back);
			break;
		case 1:
			tomorrowButton.setBackgroundResource(R.drawable.play_list_select_right_select_back);
			break;

		}
	}
	
	private class PageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int state) {

		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

		}

		@Override
		public void onPageSelected(int position) {
			// Forwards only positions 0 and 1, which are the only two pages.
			switch (position) {
			case 0:
				updateTabHighlight(0);
				break;
			case 1:
				updateTabHighlight(1);
				break;
			}

		}
	}
	
	public void refreshFragments() {

		// Either fragment is null until initFragments has run, so a message that arrives earlier
		// refreshes nothing.
		if (todayFragment != null) {
			todayFragment.refresh();
		}

		if (tomorrowFragment != null) {
			tomorrowFragment.refresh();
		}
	}
	
	public void removeListener() {
		PlayEngine gPlayManager = SolteTroApplication.gPlayManager;
		// Does nothing when the application holds no play manager.
		if (gPlayManager != null) {
			gPlayManager.removeHandler(handler);
		}
	}

}
