/*
 * Loads and lists the entries of the category passed in the host activity's intent under "data",
 * using a RadioAreasProtocol when its typeStr is "radio_areas" and a GeneralListPage otherwise.
 * The request reports back through messages to handler, which refreshes the adapter, hides the
 * loading dialog and picks between an error message and the error layout. onAttach must run before
 * loading so the title can reach a host that implements TitleCallback. A PlayEngine listener added
 * in onAttach redraws the rows on every player or playlist change until onDestroy removes it.
 */
package com.pelsarix.cinitalia.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.soltetro.protocol.GeneralBaseData;
import cn.soltetro.protocol.GeneralListPage;
import cn.soltetro.protocol.RadioAreasProtocol;
import cn.soltetro.utils.ListUtils;
import cn.soltetro.utils.SettingsManager;

import com.pelsarix.cinitalia.R;
import com.pelsarix.cinitalia.callback.TitleCallback;
import com.pelsarix.cinitalia.layout.LayoutLoadFail;
import com.pelsarix.cinitalia.lib.CommonListAdapter;
import com.zalvaza.engine.PlayEngine;

import java.util.ArrayList;

public class ClassifyFragment extends BaseInitFragment {
	private LayoutLoadFail errorLayout;
	private ListView listView;
	private GeneralBaseData category;
	private GeneralListPage listPage;
	private CommonListAdapter adapter;
	PlayEngine.Listener playerListener;
	/**
	 * Created without a Looper, so it handles messages on the looper of the thread that builds the
	 * fragment.
	 */
	private Handler handler = new Handler() {
		@Override
		public void dispatchMessage(Message msg) {
			super.dispatchMessage(msg);
			switch (msg.what) {
			case GeneralListPage.MSG_WHAT_OK:
			case GeneralListPage.MSG_WHAT_DATA_NOT_CHANGE:
			case RadioAreasProtocol.MSG_WHAT_OK:
			case RadioAreasProtocol.MSG_WHAT_DATA_NOT_CHANGE:
				refreshList();
				// falls through: the wait dialog is hidden after a successful load too
			case GeneralListPage.MSG_WHAT_FAIL:
			case RadioAreasProtocol.MSG_WHAT_FAIL:
				// Reached for OK, not-changed and fail messages alike, so the dialog shown in
				// loadData2 is always closed once a reply arrives.
				getMsgDialog2().hide();
				showResult(msg.arg1);
				break;
			default:
				break;
			}
		}
	};

	/**
	 * With no rows, rt equal to -99999 selects error message 1 and any other value selects 0; with
	 * rows, showErrorLayout is called.
	 */
	private void showResult(int rt) {
		if (adapter.getCount() <= 0) {
			if (rt == -99999) {
				showErrorMessage(1);
			} else {
				showErrorMessage(0);
			}
		} else {
			showErrorLayout();
		}
	}

	private void refreshList() {
		if (ListUtils.isNotEmpty(listPage.mData)) {
			ArrayList<GeneralBaseData> data = listPage.mData;
			
			// Only the first item's type decides the case; for type 2 the list is filtered by the
			// saved region.
			if (listPage.mData.get(0).type == 2) {
				data = GeneralListPage.getRadioListByShowAll(data, SettingsManager.getInstance().getRegion());
				final ArrayList<GeneralBaseData> shownData = data;
				// Clicks index into the filtered list, so a position maps to the same item the
				// adapter shows.
				listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
						shownData.get(position).onClick(view);
					}
				});
			}

			adapter.setGeneralList(data, 6);
		}
	}

	@Override
	public void initViews() {
		errorLayout = (LayoutLoadFail) rootView.findViewById(R.id.layout_err);
		listView = (ListView) rootView.findViewById(R.id.listView);
		adapter = new CommonListAdapter(getActivity());
		listView.setAdapter(adapter);
	}

	@Override
	public void onReload() {
		super.onReload();
		// Reuses the category read by loadData, so loadData must have run at least once.
		loadData2();
	}

	@Override
	public void loadData() {
		Intent intent = getActivity().getIntent();
		if(intent!=null){
			category = (GeneralBaseData) intent.getSerializableExtra("data");
			loadData2();
		}
	}

	/**
	 * Requires category to be set; a missing "data" extra makes category null and this call fails.
	 */
	private void loadData2() {
		if(titleCallback!=null){
			titleCallback.setTitle(category.getTitle());
		}
		if (category.typeStr.equals("radio_areas")) {
			listPage = new RadioAreasProtocol(null, category.id, handler, null, false);
		} else {
			listPage = new GeneralListPage(null, category.id, handler, null, false);
		}
		// The protocol's own wait dialog is turned off because this fragment shows its own via
		// getMsgDialog2.
		listPage.setShowWaitDialogState(false);
		listPage.refresh(category.id);
		getMsgDialog2().showMessage(R.string.loading, false);
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_classify;
	}
	public static BaseFragment newInstance(){
		return new ClassifyFragment();
	}

	
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		if(context instanceof TitleCallback){
			titleCallback = (TitleCallback) context;
		}
		playerListener = new PlayEngine.Listener() {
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
	
	
	/**
	 * Unregisters from the PlayEngine singleton so it no longer calls into this fragment's
	 * adapter.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (playerListener != null) {
			PlayEngine.getInstance().removeListener(playerListener);
			playerListener = null;
		}
	}
	TitleCallback titleCallback;
	@Override
	public void onDetach() {
		super.onDetach();
		titleCallback = null;
	}

}
