/*
 * Shows the day-1 schedule page from the PlayEngine singleton in a list, using the same layout
 * resource as the today fragment. onCreateView inflates it and calls init2, which binds an empty
 * adapter and runs refresh; refresh is public and can be called again later. Unlike the today
 * list, it loads whatever the play type and always scrolls back to the top.
 */
package com.pelsarix.cinitalia.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.soltetro.protocol.RadioProgramSchedulePage;
import cn.soltetro.utils.DebugLog;

import com.pelsarix.cinitalia.R;
import com.zalvaza.engine.PlayEngine;

public class NewPlayBackReplayTomorrow extends com.zalvaza.fragment.BaseFragment{

	private View rootView;
	private ListView listView;
	private TomorrowProgramAdapter adapter;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.play_back_replay_today, null);
		init2();
		return rootView;
	}
	
	private void init2(){
		DebugLog.debug("NewPlayBackReplayTomorrow", "", "init()");
        if(rootView != null){
	        listView = (ListView)rootView.findViewById(R.id.play_list);

	        // Data starts as null, and refresh later supplies the program list with index 1.
	        adapter = new TomorrowProgramAdapter(getActivity(), null,this);
	        listView.setAdapter(adapter);
	        
	        refresh();
        }
	}

	public void refresh(){
		DebugLog.debug("NewPlayBackReplayTomorrow", "", "refresh() listView="+listView);
		// Before init2 has run, listView is null and the call only logs.
		if(listView != null){
				RadioProgramSchedulePage schedulePage = PlayEngine.getInstance().getSchedulePage(1);
				if(schedulePage != null && schedulePage.mData != null && schedulePage.mData.size() > 0){
					adapter.setData(schedulePage.getProgramList(),1);
					listView.setSelection(0);
				}
				// Called even when no page is available, so the adapter redraws with its previous
				// data.
				adapter.notifyDataSetChanged();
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
