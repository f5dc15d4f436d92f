/*
 * Loads slide recommendations into a pull-to-refresh list and shows each slide item as its own ad
 * row. newInstance stores the triple and a row type in the arguments, and loadData reads them back
 * before starting the first request. requestData asks a single RecommendSlideProtocol to refresh,
 * and the protocol reports back through the handler. The handler stops the spinner, clears the
 * loading flag, rebuilds the adapter list from the protocol's data and shows an error message when
 * nothing is left to display. Swipe refresh and reload call the same request path.
 */
package com.pelsarix.cinitalia.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.widget.ListView;

import cn.soltetro.protocol.RecomAdData;
import cn.soltetro.protocol.RecomBaseData;
import cn.soltetro.protocol.RecomSpaceData;
import cn.soltetro.protocol.RecommendSlideItem;
import cn.soltetro.protocol.RecommendSlideProtocol;
import cn.soltetro.protocol.UpRecommendTripleData;
import cn.soltetro.utils.ListUtils;

import com.pelsarix.cinitalia.R;
import com.pelsarix.cinitalia.lib.CommonListAdapter;

import java.io.Serializable;
import java.util.ArrayList;

public class SpecialSlideListFragment extends BaseInitFragment implements
		SwipeRefreshLayout.OnRefreshListener {

	/**
	 * Row type copied into every RecomAdData. loadData overwrites it from the "type1" argument,
	 * and Bundle.getInt yields 0 when that key is absent, so 16 only holds until loadData runs.
	 */
	private int type = 16;
	private UpRecommendTripleData triple;
	private CommonListAdapter adapter;
	private SwipeRefreshLayout refreshLayout;
	private ListView listView;
	
	
    private RecommendSlideProtocol protocol;
    /**
     * requestData skips a new request while this is true, and every handler reply, whether success
     * or failure, resets it to false.
     */
    private boolean loading = false;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment, so
     * protocol results are handled on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            switch (msg.what) {
                case RecommendSlideProtocol.MSG_WHAT_OK:
                case RecommendSlideProtocol.MSG_WHAT_DATA_NOT_CHANGE:
                    refreshLayout.setRefreshing(false);
                    loading = false;
                    // fillList runs before showEmptyState so that the adapter count checked there
                    // already reflects the new data.
                    fillList();
                    showEmptyState(msg.arg1);
                    break;
                case RecommendSlideProtocol.MSG_WHAT_FAIL:
                    refreshLayout.setRefreshing(false);
                    loading = false;
                    showEmptyState(msg.arg1);
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Builds a leading RecomSpaceData, then one RecomAdData per slide item, each holding only that
     * item and the current type. With 3 items the adapter gets 4 entries. When the protocol data
     * is empty the adapter keeps its previous list.
     */
    private void fillList(){
        if(ListUtils.isNotEmpty(protocol.mData)){
            ArrayList<RecomBaseData> datas = new ArrayList<>();
            datas.add(new RecomSpaceData());
            int count = protocol.mData.size();
            for(int i = 0; i < count; i++){
                RecommendSlideItem item = protocol.mData.get(i);

                RecomAdData recomData = new RecomAdData();
                datas.add(recomData);
                recomData.type = type;
                recomData.contentList.add(item);
            }
           adapter.setRecomList(datas);

        }
    }
    /**
     * Shows an error only when the adapter has no rows and the protocol holds no data. A status of
     * -99999 selects showErrorMessage(1), and any other status selects showErrorMessage(0).
     */
    private void showEmptyState(int status) {
        if (adapter.getCount() > 0) {
        } else if (!ListUtils.isNotEmpty(protocol.mData)) {
            if (status == -99999) {
                showErrorMessage(1);
            } else {
                showErrorMessage(0);
            }
        }
    }
	/**
	 * The keys "data1" and "type1" must match the ones loadData reads.
	 */
	public static SpecialSlideListFragment newInstance(UpRecommendTripleData triple,int type){
		Bundle bundle = new Bundle();
		bundle.putSerializable("data1", triple);
		bundle.putInt("type1", type);
		SpecialSlideListFragment f = new SpecialSlideListFragment();
		f.setArguments(bundle);
		return f;
	}

	@Override
	public void initViews() {
		refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeRefreshLayout);
		refreshLayout
				.setColorSchemeResources(android.R.color.holo_blue_bright,
						android.R.color.holo_green_light,
						android.R.color.holo_orange_light,
						android.R.color.holo_red_light);
		refreshLayout.setDistanceToTriggerSync(getResources().getDimensionPixelOffset(R.dimen.down_pull_distance));
		refreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
		refreshLayout.setOnRefreshListener(this);
		
		listView = (ListView) rootView.findViewById(R.id.listView);
		listView.setDividerHeight(0);
		adapter = new CommonListAdapter(getActivity());
		listView.setAdapter(adapter);
	}

	@Override
	public void loadData() {
		
		Bundle bundle = getArguments();
		if (bundle != null) {
			Serializable data = bundle.getSerializable("data1");
			if (data != null && data instanceof UpRecommendTripleData) {
				triple = (UpRecommendTripleData) data;
			}
			type = bundle.getInt("type1");
			
			// Runs only when arguments exist, so an instance created without newInstance never
			// loads.
			requestData();
		}
		
	}

	/**
	 * Turns the swipe spinner on and refreshes with the current triple. The protocol is built once
	 * with this fragment's handler and its wait dialog turned off, so progress shows through the
	 * spinner rather than a dialog.
	 */
	private void requestData(){
		if (!loading) {
			refreshLayout.setRefreshing(true);
			if (protocol == null) {
				protocol = new RecommendSlideProtocol(null, triple, handler, null);
				protocol.setShowWaitDialogState(false);
			}
			protocol.refresh(triple);
		}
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
		requestData();
	}

    @Override
    public void onReload() {
        super.onReload();
        requestData();
    }
}
