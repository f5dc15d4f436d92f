/*
 * Shows a swipe-refresh recommendation feed for rtp "delicious": a slide image and an ad header at
 * the top, then paged flow items. Three protocols report to one shared handler. refreshAll starts
 * all three requests, and each result updates its own part of the screen. Paging raises
 * flowParams.pno in loadMore when the list stops near its end or the footer is tapped. The loading
 * flag blocks overlapping requests, and only flow results clear it. Items from all pages build up
 * in items, with no duplicates.
 */
package com.pelsarix.cinitalia.fragment;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.soltetro.protocol.RecomAdData;
import cn.soltetro.protocol.RecomBaseData;
import cn.soltetro.protocol.RecommendFlowProtocol;
import cn.soltetro.protocol.RecommendSlideItem;
import cn.soltetro.protocol.RecommendSlideProtocol;
import cn.soltetro.protocol.RecommendTripleProtocol;
import cn.soltetro.protocol.SearchMoreData;
import cn.soltetro.protocol.UpRecommendTripleData;
import cn.soltetro.utils.CommUtils;
import cn.soltetro.utils.ListUtils;

import com.pelsarix.cinitalia.BaseAppCmpatActivity;
import com.pelsarix.cinitalia.R;
import com.pelsarix.cinitalia.layout.LayoutClassifyHeader;
import com.pelsarix.cinitalia.layout.LoadMoreFooter;
import com.pelsarix.cinitalia.lib.SolteTroApplication;
import com.pelsarix.cinitalia.lib.CommonListAdapter;

import java.util.ArrayList;

/**
 * 华人意食
 */
public class ChineseItlianFoodFragment extends BaseInitFragment implements SwipeRefreshLayout.OnRefreshListener {
    private SwipeRefreshLayout refreshLayout;
    private ListView listView;

    private CommonListAdapter adapter;

    private RecommendSlideProtocol slideProtocol;
    private RecommendTripleProtocol tripleProtocol;

    private RecommendFlowProtocol flowProtocol;

    /**
     * Carries the page number pno and the page size pse that hasMore uses; refresh and reload set
     * pno back to 1.
     */
    UpRecommendTripleData flowParams;
    UpRecommendTripleData slideParams;

    /**
     * Holds the flow items of every loaded page, in order; the adapter is given this list.
     */
    private ArrayList<RecomBaseData> items = new ArrayList<>();

    private TextView loadMoreView;

    /**
     * Set by refreshAll and requestFlowPage. Only a flow result, OK or FAIL, clears it; slide and
     * triple results leave it alone.
     */
    private boolean loading = false;
    private Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            switch (msg.what) {
                case RecommendSlideProtocol.MSG_WHAT_OK:
                case RecommendSlideProtocol.MSG_WHAT_DATA_NOT_CHANGE:
                    updateSlide();
                    break;

                case RecommendTripleProtocol.MSG_WHAT_OK:
                case RecommendTripleProtocol.MSG_WHAT_DATA_NOT_CHANGE:
                    updateAdHeader();
                    break;
                case RecommendFlowProtocol.MSG_WHAT_OK:
                case RecommendFlowProtocol.MSG_WHAT_DATA_NOT_CHANGE:
                    // A flow result ends the swipe spinner and clears the loading guard that
                    // refreshAll or requestFlowPage set.
                    refreshLayout.setRefreshing(false);
                    loading = false;
                    updateFlowList();

                    break;
                case RecommendFlowProtocol.MSG_WHAT_FAIL:
                    refreshLayout.setRefreshing(false);
                    loading = false;
                    onLoadError(msg.arg1);
                    // Undoes the pno++ from loadMore, so the next attempt asks for the same page
                    // again; page 1 is never lowered. Example: a failed page 3 puts pno back to 2.
                    if (flowParams.pno > 1) {
                        flowParams.pno--;
                    }
                    if (loadMoreView != null) {
                        loadMoreView.setVisibility(View.GONE);
                        loadMoreView.setText(R.string.load_no_more);
                    }
                    break;
            }
        }
    };

    /**
     * Merges the contentList of every RecomAdData in the triple result into one RecomAdData and
     * binds it to the header. If the merged list is empty, the header is left as it was.
     */
    private void updateAdHeader() {

        if (ListUtils.isNotEmpty(tripleProtocol.mData.dataList)) {
            ArrayList<RecomAdData> adDatas = new ArrayList<>();
            for (RecomBaseData data : tripleProtocol.mData.dataList) {
                if (data instanceof RecomAdData) {
                    adDatas.add((RecomAdData) data);
                }

            }
            RecomAdData adData = new RecomAdData();
            if (ListUtils.isNotEmpty(adDatas)) {
                for (RecomAdData recomAdData : adDatas) {
                    if (ListUtils.isNotEmpty(recomAdData.contentList)) {
                        adData.contentList.addAll(recomAdData.contentList);
                    }
                }
            }

            if (ListUtils.isNotEmpty(adData.contentList) && getActivity() != null) {
                if (headerView == null) {
                    headerView = new LayoutClassifyHeader(getActivity());
                }
                headerView.bindData(adData, 4);
            }
        }

    }

    private void updateFlowList() {
        if (ListUtils.isNotEmpty(flowProtocol.mData.dataList)) {
            // A refresh asks for page 1, so the old items are dropped; later pages are appended.
            if (flowParams.pno == 1) {
                items.clear();
            }
            addUniqueItems(flowProtocol.mData.dataList);
            adapter.setRecomList(items);

        } else {
            // An empty page leaves items and the adapter unchanged; the footer is still updated
            // below.
            onLoadError(0);
        }

        if (hasMore()) {
            loadMoreView.setVisibility(View.VISIBLE);
            loadMoreView.setText(R.string.load_more);
        } else {
            loadMoreView.setVisibility(View.GONE);
            loadMoreView.setText(R.string.load_no_more);
        }
    }

    /**
     * contains relies on equals. Items are added one at a time, so repeats within the page and
     * repeats of earlier pages are both skipped.
     */
    private void addUniqueItems(ArrayList<RecomBaseData> list) {
        int i = 0;
        for (; i < list.size(); i++) {
            if (!items.contains(list.get(i))) {
                items.add(list.get(i));
            }
        }
    }

    private void onLoadError(int errorCode) {
        if (adapter.getCount() > 0) {
        } else if (!ListUtils.isNotEmpty(flowProtocol.mData.dataList)) {
            if (errorCode == -99999) {
            }
        }
    }

    @Override
    public void initViews() {
        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeRefreshLayout);
        refreshLayout.setColorSchemeResources(android.R.color.white, android.R.color.white,
                android.R.color.white, android.R.color.white);
        // COMPLEX_UNIT_DIP scales 190 by the screen density, so the offset matches on every density.
        refreshLayout.setProgressViewOffset(true, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 190, getResources().getDisplayMetrics()));
        refreshLayout.setDistanceToTriggerSync(getResources().getDimensionPixelOffset(R.dimen.down_pull_distance));
        refreshLayout.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.bg_swiperefresh));
        refreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
        refreshLayout.setOnRefreshListener(this);

        listView = (ListView) rootView.findViewById(R.id.listView);
        listView.setDividerHeight(0);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {

            private int lastVisible;

            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                int itemsCount = adapter.getCount();
                // When scrolling stops and the last visible position is within 3 of the adapter
                // count, the next page is requested. Example: adapter count 20 and lastVisible 17,
                // so 17 >= 17 and loadMore runs.
                int inverseNum = 3;

                switch (scrollState) {
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        if (lastVisible >= itemsCount - inverseNum) {
                            loadMore();
                        }
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // This is a position count that also includes the header and footer rows.
                lastVisible = firstVisibleItem + visibleItemCount;
            }
        });

        // The footer is built from a SearchMoreData. Its title view becomes loadMoreView, which
        // stays hidden until hasMore is true.
        SearchMoreData data = new SearchMoreData();
        data.type = 34;
        data.title = getActivity().getResources().getString(R.string.load_more);

        LoadMoreFooter footerView = new LoadMoreFooter(getContext(), null, data);
        loadMoreView = (TextView) footerView.rootView.findViewById(R.id.title);
        footerView.bindData(data);
        loadMoreView.setVisibility(View.GONE);
        listView.addFooterView(footerView.rootView);
        footerView.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadMore();
            }
        });
        adapter = new CommonListAdapter(getActivity());

        // The empty container is added first and later holds the slide, so the slide sits above
        // headerView. initHeader must run before headerView is added, because initHeader creates
        // it.
        headerContainer = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.list_header_empty, null, false);
        listView.addHeaderView(headerContainer);

        initHeader();

        listView.addHeaderView(headerView);

        // Header and footer views are added before setAdapter.
        listView.setAdapter(adapter);

        flowParams = new UpRecommendTripleData();
        flowParams.rtp = "delicious";

        slideParams = new UpRecommendTripleData();
        slideParams.rtp = "delicious";
        slideParams.rid = "";

        // Each protocol is created only once and shares the handler; the flow and triple protocols
        // have their wait dialog turned off.
        if (slideProtocol == null) {
            slideProtocol = new RecommendSlideProtocol(null, slideParams, handler, (BaseAppCmpatActivity) getActivity());
        }

        if (flowProtocol == null) {
            flowProtocol = new RecommendFlowProtocol(null, flowParams, handler, (BaseAppCmpatActivity) getActivity());
            flowProtocol.setShowWaitDialogState(false);
        }

    }

    private LayoutClassifyHeader headerView;
    private LinearLayout headerContainer;

    private UpRecommendTripleData tripleParams;

    private void initHeader() {
        if (headerView == null) {
            headerView = new LayoutClassifyHeader(getActivity());
        }

        tripleParams = new UpRecommendTripleData();
        tripleParams.rtp = "delicious";

        if (tripleProtocol == null) {
            tripleProtocol = new RecommendTripleProtocol(null, tripleParams, handler, (BaseAppCmpatActivity) getActivity());
            tripleProtocol.setShowWaitDialogState(false);
        }
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        int i = v.getId();
    }

    @Override
    public void loadData() {
        refreshAll();
    }

    /**
     * Keeps only the first slide item and trims the protocol's list to it. Example: three items
     * become the first one. It then inflates a big image with a caption and forwards clicks to the
     * item. An empty list clears the header.
     */
    private void updateSlide() {
        if (slideProtocol.mData.size() > 0) {
            headerContainer.removeAllViews();
            if (slideProtocol.mData.size() != 1) {
                RecommendSlideItem item = slideProtocol.mData.remove(0);
                slideProtocol.mData.clear();
                slideProtocol.mData.add(item);
            }
            if (getActivity() != null) {
                RelativeLayout slideParent = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.slide_big_image_layout, headerContainer, false);
                ImageView imageView = (ImageView) slideParent.findViewById(R.id.image);
                slideParent.getLayoutParams().height = CommUtils.getSlideHeight();
                final RecommendSlideItem slideItem = slideProtocol.mData.get(0);
                CommUtils.displayImage(imageView, slideItem.pic_url, SolteTroApplication.getSlideHeadOption());
                headerContainer.addView(slideParent);
                if (getActivity() != null) {
                    RelativeLayout textSlideParent = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.slide_text_layout, headerContainer, false);
                    TextView textView = (TextView) textSlideParent.findViewById(R.id.page_text);
                    textView.setText(slideItem.hint_text);

                    headerContainer.addView(textSlideParent);
                    slideParent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            slideItem.OnClick(v);
                        }
                    });
                }
            }
        } else {
            headerContainer.removeAllViews();
        }


    }

    /**
     * Does nothing while loading or before initViews has created the protocols. It sets loading
     * and starts all three requests together.
     */
    private void refreshAll() {
        if (!loading) {
            if (slideProtocol != null) {
                loading = true;
                refreshLayout.setRefreshing(true);
                slideProtocol.refresh(slideParams);
                tripleProtocol.refresh(tripleParams);
                flowProtocol.refresh(flowParams);


            }
        }
    }

    /**
     * pno is raised before the request; the handler lowers it again if the page fails.
     */
    private void loadMore() {
        if (!loading && hasMore()) {
            flowParams.pno++;
            requestFlowPage();
        }
    }

    private void requestFlowPage() {
        if (!loading) {
            if (flowProtocol != null) {
                loading = true;
                flowProtocol.refresh(flowParams);
            }
        }
    }

    /**
     * addUniqueItems drops duplicates, so a page that repeats an earlier item falls below pno *
     * pse and ends paging.
     */
    private boolean hasMore() {

        // Example: with pse 10, page 1 needs at least 10 items. With 9 items there is no more.
        return items.size() >= (flowParams.pno * flowParams.pse);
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


    /**
     * Called when a swipe gesture triggers a refresh.
     */
    @Override
    public void onRefresh() {
        // The page is reset only when no load is running; refreshAll ignores the call in that
        // case, and the spinner stays until the running flow result clears it.
        if (!loading) {
            flowParams.pno = 1;
        }
        refreshAll();
    }

    @Override
    public void onReload() {
        super.onReload();
        flowParams.pno = 1;
        refreshAll();
    }

}
