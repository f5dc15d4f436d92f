/*
 * Shows the article list of one special, identified by an id passed through newInstance arguments,
 * with an optional big-image header above it. loadData reads the id and has SpecialListProtocol
 * fetch it. uiHandler then clears isLoading and either rebuilds the list with refreshList or
 * reports an error through showLoadError. Rebuilding converts each SpecialZYData into a
 * GetArticleListPageData for CommonListAdapter and lets updateHeader fill or clear the header. A
 * PlayEngine listener added in onAttach and removed in onDetach redraws the list whenever playback
 * data or state changes.
 */
package com.pelsarix.cinitalia.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.soltetro.bean.SpecialZYData;
import cn.soltetro.protocol.GetArticleListPageData;
import cn.soltetro.protocol.RecomSpaceData;
import cn.soltetro.protocol.SpecialListProtocol;
import cn.soltetro.protocol.SpecialTitle;
import cn.soltetro.protocol.UpRankListData;
import cn.soltetro.protocol.UpRecommendTripleData;
import cn.soltetro.utils.CommUtils;
import cn.soltetro.utils.ListUtils;

import com.pelsarix.cinitalia.Navigator;
import com.pelsarix.cinitalia.R;
import com.pelsarix.cinitalia.callback.TitleCallback;
import com.pelsarix.cinitalia.lib.SolteTroApplication;
import com.pelsarix.cinitalia.lib.CommonListAdapter;
import com.zalvaza.engine.PlayEngine;

import java.util.ArrayList;

public class SpecialListFragment extends BaseInitFragment implements SwipeRefreshLayout.OnRefreshListener{
    private SwipeRefreshLayout refreshLayout;
    private ListView listView;
    private CommonListAdapter adapter;
    private SpecialListProtocol protocol;

    private TextView titleView;
    private ImageView backButton;
    private LinearLayout headerLayout;
    private String specialId;

    private UpRecommendTripleData recommendData;
    private UpRecommendTripleData secondRecommendData;

    private PlayEngine.PlayerListener playerListener;

    private TitleCallback host;

    /**
     * Cleared when either outcome reaches uiHandler; requestSpecialList returns early while it is
     * true.
     */
    private boolean isLoading = false;

    /**
     * Stores the id under "data1"; loadData reads it back with getString.
     */
    public static SpecialListFragment newInstance(String specialId){
        Bundle bundle = new Bundle();
        bundle.putSerializable("data1",specialId);
        SpecialListFragment fragment = new SpecialListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initViews(){
        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeRefreshLayout);
        refreshLayout.setColorSchemeResources(android.R.color.white, android.R.color.white,
                android.R.color.white, android.R.color.white);
        // Moves the spinner's resting position 190 dp down the screen.
        refreshLayout.setProgressViewOffset(true, 0, (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 190,getResources().getDisplayMetrics()));
        refreshLayout.setDistanceToTriggerSync(getResources().getDimensionPixelOffset(R.dimen.down_pull_distance));
        refreshLayout.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.bg_swiperefresh));
        refreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
        refreshLayout.setOnRefreshListener(this);
        // The pull gesture is disabled, so requests come from loadData and onReload.
        refreshLayout.setEnabled(false);

        titleView = (TextView) rootView.findViewById( R.id.tv_title );
        backButton = (ImageView) rootView.findViewById( R.id.iv_back );
        backButton.setOnClickListener( this );

        // Inflated without a parent and added as the list header; updateHeader swaps its children.
        headerLayout = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.list_header_empty, null, false);
        listView = (ListView) rootView.findViewById(R.id.listView);
        listView.setDividerHeight(0);
        adapter = new CommonListAdapter(getActivity());
        listView.setAdapter(adapter);
        listView.addHeaderView(headerLayout);
    }

    @Override
    public void loadData(){
        Bundle bundle = getArguments();
        if(bundle != null){
            specialId = bundle.getString("data1");
            // Without arguments, no id is known and no request is made.
            requestSpecialList();
        }

        // If the protocol already holds data, the header and list are filled from it right away,
        // using the same steps as refreshList.
        if (protocol != null && protocol.mData != null) {
            updateHeader();
            if(ListUtils.isNotEmpty(protocol.mData.dataList)){
                ArrayList<GetArticleListPageData> articles = new ArrayList<GetArticleListPageData>();
                for(SpecialZYData data : protocol.mData.dataList){
                    articles.add(data.convert2GetArticleListPageData());
                }
                adapter.setArticleList(articles);
                // When the special has no header image, a RecomSpaceData at position 0 of the
                // adapter's items is removed and the list redrawn.
                if (TextUtils.isEmpty(protocol.mData.title.pic_url)
                        && ListUtils.isNotEmpty(adapter.getItems())
                        && adapter.getItems().get(0) instanceof RecomSpaceData) {
                    adapter.getItems().remove(0);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    private Handler uiHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            // Messages that arrive after the fragment has left its activity are ignored.
            if(getActivity() != null) {
                switch (msg.what) {
                    case SpecialListProtocol.MSG_WHAT_FAIL:
                        refreshLayout.setRefreshing(false);
                        isLoading = false;
                        // arg1 carries the failure code; -99999 selects the network-error message
                        // in showLoadError.
                        showLoadError(msg.arg1);
                        break;
                    case SpecialListProtocol.MSG_WHAT_OK:
                    case SpecialListProtocol.MSG_WHAT_DATA_NOT_CHANGE:
                        refreshLayout.setRefreshing(false);
                        isLoading = false;
                        refreshList();
                        break;
                }
            }
        }
    };

    private void refreshList(){
        // Missing data or an empty dataList ends in showLoadError(0). The size check expects
        // dataList itself to be non-null.
        if(protocol == null || protocol.mData == null || protocol.mData.dataList.size() == 0 ){
            showLoadError(0);
            return;
        }
        updateHeader();
        if(ListUtils.isNotEmpty(protocol.mData.dataList)){
            ArrayList<GetArticleListPageData> articles = new ArrayList<GetArticleListPageData>();
            for(SpecialZYData data : protocol.mData.dataList){
                articles.add(data.convert2GetArticleListPageData());
            }
            adapter.setArticleList(articles);
            if (TextUtils.isEmpty(protocol.mData.title.pic_url)
                    && ListUtils.isNotEmpty(adapter.getItems())
                    && adapter.getItems().get(0) instanceof RecomSpaceData) {
                adapter.getItems().remove(0);
                adapter.notifyDataSetChanged();
            }
        }else{
            showLoadError(0);
        }
    }

    private void showLoadError(int code) {
        // The error appears only when the adapter has no rows and the protocol holds no list, so
        // content already on screen is left in place. Code -99999 shows the network-error icon and
        // text; any other code shows the generic failure.
        if (adapter.getCount() <= 0 && (protocol == null || protocol.mData == null
                || !ListUtils.isNotEmpty(protocol.mData.dataList))) {
            if( code == -99999 )
                getMsgDialog2().showMessage( R.drawable.ic_network_error, R.string.net_work_error);
            else
                getMsgDialog2().showMessage( R.drawable.ic_failure, R.string.load_fail);
        }
    }

    private void requestSpecialList(){
        if(isLoading){
            return;
        }
        //请求数据
        UpRankListData info = new UpRankListData();
        info.rid = specialId;
        info.oby = "";
        // The protocol is created once, bound to uiHandler, with its wait dialog turned off. Later
        // calls reuse it and only send new parameters through refresh.
        if (protocol == null){
            protocol = new SpecialListProtocol(null, info, uiHandler,
                    null, "getSpecialList");
            protocol.setShowWaitDialogState( false );
        }

        protocol.refresh(info);
    }

    @Override
    public void onClick( View v ) {
        super.onClick(v);
        switch ( v.getId() ) {
            case R.id.iv_back:
                Navigator.finishActivity( getActivity() );
                break;
        }
    }

    private void updateHeader(){
        // Without a header image, the header is emptied and the method returns before titleView is
        // set. A title is shown only on the image branch.
        if(!TextUtils.isEmpty(protocol.mData.title.pic_url)){
            headerLayout.removeAllViews();
        }else{
            headerLayout.removeAllViews();
            return;
        }
        if(getActivity() != null){
            RelativeLayout view = (RelativeLayout)LayoutInflater.from(getActivity()).inflate(R.layout.slide_big_image_layout, headerLayout, false);
            ImageView slydeImage = (ImageView)view.findViewById(R.id.image);
            TextView slydeText = (TextView)view.findViewById(R.id.slide_tv);

            // The header height comes from CommUtils.getSlideHeight rather than the inflated
            // layout.
            view.getLayoutParams().height = CommUtils.getSlideHeight();

            //轮播图片初始化
            SpecialTitle data = protocol.mData.title;
            if(titleView != null){
                titleView.setText(""+data.text+"");
            }

            slydeText.setVisibility(View.GONE);
            CommUtils.displayImage( slydeImage, data.pic_url, SolteTroApplication.getSlideHeadOption() );
            headerLayout.addView(view);

        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_special_list;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach( context );

        // host is kept only when the activity implements TitleCallback, and is cleared in
        // onDetach.
        if (context instanceof TitleCallback ) {
            host = (TitleCallback) context;
        }

        // Both callbacks only redraw the list. The null checks matter because onAttach runs before
        // initViews creates the adapter.
        PlayEngine.getInstance().addListener( playerListener = new PlayEngine.PlayerListener() {

            @Override
            public void onDataChanged() {
                if( adapter != null )
                    adapter.notifyDataSetChanged();
            }

            @Override
            public void onStateChanged() {
                if( adapter != null )
                    adapter.notifyDataSetChanged();
            }
        } );
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Removes the same listener instance that onAttach registered, then drops the reference.
        if (playerListener != null) {
            PlayEngine.getInstance().removeListener( playerListener );
            playerListener = null;

        }

        host = null;
    }

    @Override
    public void onRefresh() {
        requestSpecialList();
    }

    /**
     * After the base class's reload handling, it requests the same special again with the stored
     * specialId.
     */
    @Override
    public void onReload() {
        super.onReload();
        requestSpecialList();
    }
}
