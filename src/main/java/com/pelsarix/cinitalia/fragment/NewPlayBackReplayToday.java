/*
 * Shows the day-0 schedule page from the shared PlayEngine singleton in a list. onCreateView
 * inflates the layout and calls init, which binds an empty adapter and runs refresh; refresh is
 * public and can be called again later. Program data flows from PlayEngine.getSchedulePage(0) into
 * the adapter, and the list scrolls to the entry CommUtils reports as playing.
 */
package com.pelsarix.cinitalia.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.soltetro.protocol.RadioProgramSchedulePage;
import cn.soltetro.utils.CommUtils;

import com.pelsarix.cinitalia.R;
import com.zalvaza.engine.PlayEngine;

/**
 * 收听今天的
 */
public class NewPlayBackReplayToday extends com.zalvaza.fragment.BaseFragment {

	private View rootView;
	private ListView listView;
	private TodayProgramAdapter adapter;
	private RadioProgramSchedulePage schedulePage = null;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.play_back_replay_today, null);
		init();
		return rootView;
	}

	private void init() {
		if (rootView != null) {
			listView = (ListView) rootView.findViewById(R.id.play_list);
			// The adapter starts with null data until refresh fills it, and the fragment itself is
			// passed as the third argument.
			adapter = new TodayProgramAdapter(getActivity(), null,this);
			listView.setAdapter(adapter);
			refresh();
		}
	}

	public void refresh() {
		PlayEngine engine = PlayEngine.getInstance();
		// only refresh for play types 1 and 5 (live radio, radio programmes)
		if (engine.getPlayType() == 1 || engine.getPlayType() == 5) {
			// listView is null until init has run, so an earlier call does nothing.
			if (listView != null) {
				//把今天的播表数据赋值
				schedulePage = engine.getSchedulePage(0);
				if (schedulePage != null && schedulePage.mData != null && schedulePage.mData.size() > 0) {

					adapter.setData(schedulePage.getProgramList(), 0);
					adapter.setCurrent(schedulePage.mData.get(0));
					//设为正在播放的一项
					listView.setSelection(CommUtils.getPlayingIndex(schedulePage.getProgramList()));
					// The listener is reattached on each successful refresh, and a tap only
					// redraws the rows.
					listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

						@Override
						public void onItemClick(AdapterView<?> parent,
												View view, int position, long id) {
							adapter.notifyDataSetChanged();
						}
					});
				}
				// Runs even when the page is null or empty, so the list redraws with the data it
				// already holds.
				adapter.notifyDataSetChanged();
			}
		}
	}


	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

}
