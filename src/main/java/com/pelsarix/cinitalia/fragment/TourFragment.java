/*
 * Builds a pull-to-refresh list screen for the "tourism" recommendation type, fed by three
 * protocol objects that all report back through one shared Handler. A refresh sends the slide,
 * triple and flow requests together. The slide result fills the empty header container with one
 * image and caption, the triple result gathers ad content into the classify header, and the flow
 * result fills the paged list. Paging is driven by flowRequest.pno, which rises when the user
 * scrolls near the bottom or taps the footer. The loading flag keeps a new flow request from
 * starting until the current flow result or failure arrives. initViews must run before loadData or
 * any refresh, since it creates the views, requests and protocols they use.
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

public class TourFragment extends BaseInitFragment implements SwipeRefreshLayout.OnRefreshListener {

    private SwipeRefreshLayout swipeRefresh;
    private ListView listView;
    private CommonListAdapter adapter;

    private LayoutClassifyHeader classifyHeader;

    private RecommendSlideProtocol slideProtocol;
    private RecommendTripleProtocol tripleProtocol;
    private RecommendFlowProtocol flowProtocol;

    /**
     * Request objects are rebuilt in initViews, all with rtp "tourism"; flowRequest.pno is the
     * page number that loadMore, onRefresh, onReload and the failure branch change.
     */
    UpRecommendTripleData slideRequest;
    private UpRecommendTripleData tripleRequest;
    UpRecommendTripleData flowRequest;

    /**
     * Items gathered across flow pages; page 1 replaces them, later pages append, and the adapter
     * is handed this list after each merge.
     */
    private ArrayList<RecomBaseData> items = new ArrayList<>();

    private LinearLayout headerContainer;

    private TextView footerText;

    /**
     * Set when a refresh or page request starts and cleared only by a flow success, unchanged or
     * failure message; slide and triple results leave it as it is.
     */
    private boolean loading = false;
    /**
     * Single callback target for all three protocols; the message's what code picks which result
     * to apply.
     */
    private Handler handler = new Handler() {

        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);

            switch (msg.what) {
                case RecommendTripleProtocol.MSG_WHAT_OK:
                case RecommendTripleProtocol.MSG_WHAT_DATA_NOT_CHANGE: {
                    updateAds();
                    break;
                }
                case RecommendSlideProtocol.MSG_WHAT_OK:
                case RecommendSlideProtocol.MSG_WHAT_DATA_NOT_CHANGE: {
                    updateSlideBanner();
                    break;
                }
                case RecommendFlowProtocol.MSG_WHAT_OK:
                case RecommendFlowProtocol.MSG_WHAT_DATA_NOT_CHANGE: {
                    // Success and unchanged data both stop the spinner and release the loading
                    // flag before the list is rebuilt, so the next scroll or pull can start a new
                    // load.
                    swipeRefresh.setRefreshing(false);
                    loading = false;
                    onFlowLoaded();
                    break;
                }
                case RecommendFlowProtocol.MSG_WHAT_FAIL: {
                    swipeRefresh.setRefreshing(false);
                    loading = false;
                    onLoadError(msg.arg1);
                    // Undoes the increment made by loadMore so the next attempt asks for the same
                    // page again; for example pno 3 fails and drops to 2, and the next loadMore
                    // raises it back to 3. Page 1 is never lowered.
                    if (flowRequest.pno > 1) {
                        flowRequest.pno--;
                    }
                    // On failure the footer is hidden and its text is set to the no-more string.
                    if (footerText != null) {
                        footerText.setVisibility(View.GONE);
                        footerText.setText(R.string.load_no_more);
                    }
                    break;
                }
            }
        }
    };

    /**
     * Collects the contentList entries of every RecomAdData in the triple result into one merged
     * RecomAdData and binds it to the classify header; entries of other types are skipped. Nothing
     * is bound when the result or the merged list is empty, or when the fragment has no activity.
     */
    private void updateAds() {
        // 组装广告数据
        if (ListUtils.isNotEmpty(tripleProtocol.mData.dataList)) {
            ArrayList<RecomAdData> oAds = new ArrayList<>();
            for (RecomBaseData baseData : tripleProtocol.mData.dataList) {
                if (baseData instanceof RecomAdData) {
                    oAds.add(((RecomAdData) baseData));
                }
            }
            RecomAdData ads = new RecomAdData();
            if (ListUtils.isNotEmpty(oAds)) {
                for (RecomAdData data : oAds) {
                    if (ListUtils.isNotEmpty(data.contentList)) {
                        ads.contentList.addAll(data.contentList);
                    }
                }
            }
            if (ListUtils.isNotEmpty(ads.contentList) && getActivity() != null) {
                // initClassifyHeader normally creates the header first; this only covers the case
                // where it is still null.
                if (classifyHeader == null) {
                    classifyHeader = new LayoutClassifyHeader(getActivity());
                }
                classifyHeader.bindData(ads, 4);
            }
        }
    }

    /**
     * With data, page 1 clears the items and any page merges its entries in before the adapter is
     * refreshed; an empty result leaves the items untouched and goes to onLoadError. Then hasMore,
     * measured against the current page, decides whether the footer offers more.
     */
    private void onFlowLoaded() {
        if (ListUtils.isNotEmpty(flowProtocol.mData.dataList)) {
            if (flowRequest.pno == 1) {
                // Clearing only happens once data has arrived, so a refresh that returns nothing
                // keeps the old list on screen.
                items.clear();
            }
            addNewItems(flowProtocol.mData.dataList);
            adapter.setRecomList(items);
        } else {
            onLoadError(0);
        }
        if (hasMore()) {
            footerText.setVisibility(View.VISIBLE);
            footerText.setText(R.string.load_more);
        } else {
            footerText.setVisibility(View.GONE);
            footerText.setText(R.string.load_no_more);
        }
    }

    /**
     * Appends only entries not already in items, using contains and so the elements' equals, so an
     * item repeated on a later page is shown once. Each check scans the whole list.
     */
    private void addNewItems(ArrayList<RecomBaseData> dataList) {
        for (int i = 0; i < dataList.size(); i++) {
            if(!(items.contains(dataList.get(i)))){
                items.add(dataList.get(i));
            }
        }
    }

    private void onLoadError(int error) {
        if (adapter.getCount() <= 0) {
            if (ListUtils.isNotEmpty(flowProtocol.mData.dataList)) {
                return;
            } else if (error == -99999) {

            }
        }
    }

    @Override
    public void initViews() {
        swipeRefresh = ((SwipeRefreshLayout) rootView.findViewById(R.id.swipeRefreshLayout));
        // 下拉进度圈的颜色
        swipeRefresh.setColorSchemeResources(android.R.color.white, android.R.color.white,
                android.R.color.white, android.R.color.white);
        // Places the spinner 190dp from the top, converted to pixels for the screen density; at
        // density 2.0 that is 380 px.
        swipeRefresh.setProgressViewOffset(true, 0, (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 190, getResources().getDisplayMetrics()));
        swipeRefresh.setDistanceToTriggerSync(getResources().getDimensionPixelOffset(R.dimen.down_pull_distance));
        swipeRefresh.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.bg_swiperefresh));
        swipeRefresh.setSize(SwipeRefreshLayout.DEFAULT);
        swipeRefresh.setOnRefreshListener(this);
        listView = ((ListView) rootView.findViewById(R.id.listView));

        listView.setDividerHeight(0);
        // Loads the next page when scrolling stops with the last visible position within three of
        // the adapter count; for example with 20 adapter items a lastVisible of 17 or more calls
        // loadMore. The positions in onScroll include header and footer rows, while
        // adapter.getCount() does not.
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            private int lastVisible;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                int total = adapter.getCount();
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && lastVisible >= total - 3) {
                    // 到达底部了 。查询新的数据
                    loadMore();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // One past the last visible list position.
                lastVisible = firstVisibleItem + visibleItemCount;
            }
        });

        // The footer starts hidden; onFlowLoaded shows it when hasMore allows another page.
        // Tapping it calls loadMore, the same path as scrolling to the bottom.
        SearchMoreData data = new SearchMoreData();
        data.type = 34;
        data.title = getActivity().getResources().getString(R.string.load_more);
        LoadMoreFooter footer = new LoadMoreFooter(getContext(), null, data);
        footerText = (TextView) footer.view.findViewById(R.id.title);
        footer.bind(data);
        footerText.setVisibility(View.GONE);
        listView.addFooterView(footer.view);
        footer.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadMore();
            }
        });
        adapter = new CommonListAdapter(getActivity());

        // Empty container that updateSlideBanner fills; it is added first, so it sits above the
        // classify header.
        headerContainer = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.list_header_empty, null, false);

        listView.addHeaderView(headerContainer);
        // Must run before the next addHeaderView, which needs a non-null classifyHeader; both
        // headers are added before setAdapter.
        initClassifyHeader();
        listView.addHeaderView(classifyHeader);
        listView.setAdapter(adapter);

        // The protocols below are created only when null and keep their first request object,
        // while these requests are replaced on every call; each refresh passes the current request
        // explicitly.
        flowRequest = new UpRecommendTripleData();
        flowRequest.rtp = "tourism";
        slideRequest = new UpRecommendTripleData();
        slideRequest.rtp = "tourism";
        slideRequest.rid = "";
        if (slideProtocol == null) {
            slideProtocol = new RecommendSlideProtocol(null,
                    slideRequest,
                    handler,
                    (BaseAppCmpatActivity) getActivity());
        }
        if (flowProtocol == null) {
            flowProtocol = new RecommendFlowProtocol(null,
                    flowRequest,
                    handler,
                    (BaseAppCmpatActivity) getActivity());
            flowProtocol.setShowWaitDialogState(false);
        }
    }

    /**
     * Makes sure the header view exists and prepares the triple request and protocol, whose
     * results reach updateAds through the handler.
     */
    private void initClassifyHeader() {
        if (classifyHeader == null) {
            classifyHeader = new LayoutClassifyHeader(getActivity());
        }
        tripleRequest = new UpRecommendTripleData();
        tripleRequest.rtp = "tourism";
        if (tripleProtocol == null) {
            tripleProtocol = new RecommendTripleProtocol(null,
                    tripleRequest,
                    handler,
                    (BaseAppCmpatActivity) getActivity());
            tripleProtocol.setShowWaitDialogState(false);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {

            default:
                break;

        }
    }

    @Override
    public void loadData() {
        refreshAll();
    }

    /**
     * Rebuilds the top header from the slide result. It keeps only the first slide, shows its
     * image at CommUtils.getSlideHeight() with its hint text below, and makes a tap on the image
     * call the slide's OnClick. An empty result just clears the header.
     */
    private void updateSlideBanner() {
        if (slideProtocol.mData.size() > 0) {

            headerContainer.removeAllViews();

            if (slideProtocol.mData.size() != 1) {
                // 只保留第一张轮播图
                RecommendSlideItem recommendSlideItem = slideProtocol.mData.remove(0);
                slideProtocol.mData.clear();
                slideProtocol.mData.add(recommendSlideItem);
            }

            // Views are inflated only while an activity is attached; otherwise the header stays
            // empty after removeAllViews.
            if (getActivity() != null) {
                RelativeLayout headView = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.slide_big_image_layout, headerContainer, false);
                ImageView imageView = (ImageView) headView.findViewById(R.id.image);
                headView.getLayoutParams().height = CommUtils.getSlideHeight();
                final RecommendSlideItem slideItem = slideProtocol.mData.get(0);

                CommUtils.displayImage(imageView, slideItem.pic_url, SolteTroApplication.getSlideHeadOption());
                headerContainer.addView(headView);

                if (getActivity() != null) {
                    RelativeLayout headTextView = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.slide_text_layout, headerContainer, false);
                    TextView titleText = (TextView) headTextView.findViewById(R.id.page_text);
                    titleText.setText(slideItem.hint_text);

                    headerContainer.addView(headTextView);

                    // slideItem is final so the listener captures the slide that is actually
                    // shown.
                    headView.setOnClickListener(new View.OnClickListener() {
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
     * Starts all three requests together. It returns early while a flow load is running, or before
     * initViews has run, with a null slideProtocol as the sign of that. The page number is not
     * touched here: onRefresh and onReload set it to 1 first.
     */
    private void refreshAll() {
        if (loading || slideProtocol == null) {
            return;
        }
        loading = true;
        swipeRefresh.setRefreshing(true);
        slideProtocol.refresh(slideRequest);
        tripleProtocol.refresh(tripleRequest);
        flowProtocol.refresh(flowRequest);
    }

    /**
     * Raises the page number before requesting, which is why the failure branch lowers it again.
     * It does nothing while loading or when hasMore reports that the last page came back short.
     */
    private void loadMore() {
        if (loading || !hasMore()) {
            return;
        }
        flowRequest.pno ++;
        requestFlowPage();
    }

    /**
     * Sends only the flow request, without the spinner or the slide and triple requests that
     * refreshAll adds.
     */
    private void requestFlowPage() {
        if (loading || flowProtocol == null) {
            return;
        }
        loading = true;
        flowProtocol.refresh(flowRequest);
    }

    private boolean hasMore() {
        // A further page is offered while the item count reaches pno * pse. For example, with
        // pse 10 and pno 2, 20 items give 20 >= 20 and allow paging, while 19 items stop it.
        return items.size() >= flowRequest.pno * flowRequest.pse;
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
     * The pull gesture is ignored during a load; otherwise the page is reset to 1 so onFlowLoaded
     * replaces the list instead of appending.
     */
    @Override
    public void onRefresh() {
        if (loading) {
            return;
        }
        flowRequest.pno = 1;
        refreshAll();
    }


    /**
     * Unlike onRefresh it doesn't check loading itself, but refreshAll still drops the call while
     * a load runs.
     */
    @Override
    public void onReload() {
        super.onReload();
        flowRequest.pno = 1;
        refreshAll();
    }
}
