/*
 * Shows a recommendation channel: a slide-image banner and a classify header above a paged flow
 * list, with swipe-to-refresh and a load-more footer. loadData reads the channel from the "data"
 * argument and sets the title. startRefresh then builds three protocols once, each with its own
 * parameter object copied from the channel's rtp and rid, and fires all three against one handler.
 * Only flow results clear the requesting flag and the spinner. Paging state lives in
 * flowParams.pno: loadMoreItems advances it, a failure rolls it back, and hasMore compares the
 * item count with pno * pse.
 */
package com.pelsarix.cinitalia.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.pelsarix.cinitalia.Navigator;
import com.pelsarix.cinitalia.R;
import com.pelsarix.cinitalia.layout.LayoutClassifyHeader;
import com.pelsarix.cinitalia.layout.LoadMoreFooter;
import com.pelsarix.cinitalia.lib.SolteTroApplication;
import com.pelsarix.cinitalia.lib.CommonListAdapter;

import java.util.ArrayList;

public class RecommendFragment extends BaseInitFragment implements SwipeRefreshLayout.OnRefreshListener {

    private SwipeRefreshLayout refreshLayout;
    private TextView titleText;
    private ImageView backButton;
    private ListView listView;
    private TextView loadMoreText;

    private CommonListAdapter adapter;
    private RecommendSlideProtocol slideProtocol;
    private RecommendTripleProtocol tripleProtocol;
    private RecommendFlowProtocol flowProtocol;
    /**
     * The accumulated flow list; it is cleared when page 1 arrives, and new entries that equal an
     * existing one are skipped.
     */
    private ArrayList<RecomBaseData> items = new ArrayList<>();

    /**
     * Set by startRefresh and requestFlowPage, and cleared only by the flow protocol's OK,
     * not-changed or fail messages.
     */
    private boolean requesting = false;

    private LinearLayout slideContainer;
    private LayoutClassifyHeader classifyHeader;

    /**
     * These parameter objects are created in startRefresh and reused afterwards; flowParams also
     * carries the current page number, and all three stay null until startRefresh first runs.
     */
    UpRecommendTripleData flowParams;
    UpRecommendTripleData slideParams;
    private UpRecommendTripleData tripleParams;

    private UpRecommendTripleData channelData;


    /**
     * Duplicate case labels would not compile, so the slide, triple and flow message codes must
     * all be distinct constants.
     */
    private Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);

            switch (msg.what) {

                case RecommendSlideProtocol.MSG_WHAT_OK:
                case RecommendSlideProtocol.MSG_WHAT_DATA_NOT_CHANGE:
                    showSlideBanner();
                    break;

                case RecommendTripleProtocol.MSG_WHAT_OK:
                case RecommendTripleProtocol.MSG_WHAT_DATA_NOT_CHANGE:
                    showAds();
                    break;

                case RecommendFlowProtocol.MSG_WHAT_OK:
                case RecommendFlowProtocol.MSG_WHAT_DATA_NOT_CHANGE:
                    refreshLayout.setRefreshing(false);
                    requesting = false;
                    showFlowList();
                    break;

                // A failed page is rolled back so the next load-more asks for it again; for
                // example, a failure on page 3 sets pno to 2, and the next loadMoreItems requests
                // 3. Page 1 is never lowered.
                case RecommendFlowProtocol.MSG_WHAT_FAIL:
                    refreshLayout.setRefreshing(false);
                    requesting = false;
                    handleError(msg.arg1);

                    if (flowParams.pno > 1) {
                        flowParams.pno -= 1;
                    }

                    if (loadMoreText != null) {
                        loadMoreText.setVisibility(View.GONE);
                        loadMoreText.setText(R.string.load_no_more);
                    }

                    break;
            }
        }
    };

    /**
     * Merges the content lists of every ad entry in the triple result into one RecomAdData and
     * binds it to the classify header. It returns early while the fragment is being removed or is
     * detached, and an empty merge leaves the header as it was.
     */
    private void showAds() {
        if (isRemoving() || isDetached()) {
            return;
        }

        if (ListUtils.isNotEmpty(tripleProtocol.mData.dataList)) {
            ArrayList<RecomAdData> adsdList = new ArrayList<RecomAdData>();
            for (RecomBaseData data : tripleProtocol.mData.dataList) {
                if (data instanceof RecomAdData) {
                    adsdList.add((RecomAdData) data);
                }
            }

            RecomAdData recomAdData = new RecomAdData();

            if (ListUtils.isNotEmpty(adsdList)) {

                for (RecomAdData recomAdData2 : adsdList) {
                    if (ListUtils.isNotEmpty(recomAdData2.contentList)) {
                        recomAdData.contentList.addAll(recomAdData2.contentList);
                    }
                }
            }

            if (ListUtils.isNotEmpty(recomAdData.contentList)) {
                if (getActivity() != null) {
                    ensureClassifyHeader();
                    classifyHeader.bindData(recomAdData, 4);
                }
            }
        }

    }

    /**
     * Page 1 clears the list first, so a refresh replaces the content while later pages append.
     * The footer then shows "load more" only when hasMore holds.
     */
    private void showFlowList() {
        if (ListUtils.isNotEmpty(flowProtocol.mData.dataList)) {
            if (flowParams.pno == 1) {
                items.clear();
            }
            appendItems(flowProtocol.mData.dataList);
            adapter.setRecomList(items);

        } else {
            handleError(0);
        }

        if (hasMore()) {
            loadMoreText.setVisibility(View.VISIBLE);
            loadMoreText.setText(R.string.load_more);
        } else {
            loadMoreText.setVisibility(View.GONE);
            loadMoreText.setText(R.string.load_no_more);
        }
    }

    /**
     * The duplicate check uses equals through contains and keeps the first copy in arrival order.
     */
    private void appendItems(ArrayList<RecomBaseData> list) {
        for (int i = 0; i < list.size(); i++) {

            if (!items.contains(list.get(i))) {
                items.add(list.get(i));
            }
        }
    }

    private void handleError(int code) {
        if (adapter.getCount() <= 0 && !ListUtils.isNotEmpty(flowProtocol.mData.dataList)) {
            if (code == -99999) {

            } else {

            }
        }
    }


    @Override
    public void initViews() {

        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeRefreshLayout);
        refreshLayout.setColorSchemeResources(android.R.color.white, android.R.color.white, android.R.color.white, android.R.color.white);
        // The spinner travels from the top to 190 dp down, converted to pixels; at a density of 3
        // that is 570 px.
        refreshLayout.setProgressViewOffset(true, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 190, getResources().getDisplayMetrics()));
        refreshLayout.setDistanceToTriggerSync(getResources().getDimensionPixelOffset(R.dimen.down_pull_distance));
        refreshLayout.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.bg_swiperefresh));
        refreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
        refreshLayout.setOnRefreshListener(this);

        titleText = (TextView) rootView.findViewById(R.id.tv_title);
        backButton = (ImageView) rootView.findViewById(R.id.iv_back);
        backButton.setOnClickListener(this);

        listView = (ListView) rootView.findViewById(R.id.listView);
        listView.setDividerHeight(0);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {


            // One past the last visible list position, counting the header views.
            private int lastVisible;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // With 30 rows, the first visible position at 20 and 8 visible, lastVisible is 28,
                // which is at least 27, so the next page is requested when scrolling stops.
                int count = adapter.getCount();
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                        && lastVisible >= count - 3) {
                    loadMoreItems();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                lastVisible = firstVisibleItem + visibleItemCount;
            }
        });
        // The footer's label is taken from its view and kept hidden until showFlowList decides
        // whether more pages exist.
        SearchMoreData moreData = new SearchMoreData();

        moreData.type = 34;
        moreData.title = getActivity().getResources().getString(R.string.load_more);
        LoadMoreFooter loadMoreFooter = new LoadMoreFooter(getContext(), null, moreData);
        loadMoreText = (TextView) loadMoreFooter.view.findViewById(R.id.title);
        loadMoreFooter.bindData(moreData);
        loadMoreText.setVisibility(View.GONE);

        listView.addFooterView(loadMoreFooter.view);
        // Tapping the footer follows the same guarded path as scrolling to the end.
        loadMoreFooter.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadMoreItems();
            }
        });

        adapter = new CommonListAdapter(getActivity());

        // Inflated with no parent; showSlideBanner fills it later. Headers are added before
        // setAdapter, which ListView required before API 19.
        slideContainer = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.list_header_empty, null, false);
        listView.addHeaderView(slideContainer);
        ensureClassifyHeader();
        listView.addHeaderView(classifyHeader);
        listView.setAdapter(adapter);
    }

    /**
     * The header is created once; showAds also calls this in case a result arrives before
     * initViews has built it.
     */
    private void ensureClassifyHeader() {
        if (classifyHeader == null) {
            classifyHeader = new LayoutClassifyHeader(getActivity());
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        switch (view.getId()) {
            case R.id.iv_back:
                Navigator.back(getActivity());
                break;
        }
    }

    @Override
    public void loadData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // If the bundle or its "data" entry is missing, channelData stays null and nothing is
            // requested.
            channelData = (UpRecommendTripleData) bundle.getSerializable("data");
        }

        if (channelData != null) {
            if (titleText != null) {
                titleText.setText("" + channelData.name);
            }

            startRefresh();
        }
    }

    /**
     * Only the first slide is kept, trimming slideProtocol.mData in place; with 5 items, item 0 is
     * shown and the other four are dropped. An empty result just clears the container.
     */
    private void showSlideBanner() {
        if (slideProtocol.mData.size() > 0) {
            slideContainer.removeAllViews();

            if (slideProtocol.mData.size() != 1) {
                RecommendSlideItem head = slideProtocol.mData.remove(0);
                slideProtocol.mData.clear();
                slideProtocol.mData.add(head);
            }

            if (getActivity() != null) {

                RelativeLayout bigImageLayout = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.slide_big_image_layout, slideContainer, false);
                ImageView imgImageView = (ImageView) bigImageLayout.findViewById(R.id.image);
                // The params are non-null because the layout was inflated against slideContainer
                // with attachToRoot false, so the parent's layout params are generated.
                ViewGroup.LayoutParams layoutParams = bigImageLayout.getLayoutParams();
                layoutParams.height = CommUtils.getSlideHeight();
                final RecommendSlideItem slideItem = slideProtocol.mData.get(0);
                CommUtils.displayImage(imgImageView, slideItem.pic_url, SolteTroApplication.getSlideHeadOption());
                slideContainer.addView(bigImageLayout);

                if (getActivity() != null) {
                    RelativeLayout textLayout = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.slide_text_layout, slideContainer, false);
                    TextView textView = (TextView) textLayout.findViewById(R.id.page_text);
                    textView.setText(slideItem.hint_text);
                    slideContainer.addView(textLayout);

                    bigImageLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            slideItem.OnClick(v);
                        }
                    });
                }
            }

        } else {
            slideContainer.removeAllViews();
        }
    }

    /**
     * A call while requests are in flight does nothing. The page number is not changed here, so
     * callers set pno before refreshing.
     */
    private void startRefresh() {
        if (!requesting) {

            if (flowParams == null) {
                flowParams = new UpRecommendTripleData();
                flowParams.rtp = channelData.rtp;
                flowParams.rid = channelData.rid;
            }

            if (slideParams == null) {
                slideParams = new UpRecommendTripleData();
                slideParams.rtp = channelData.rtp;
                slideParams.rid = channelData.rid;
            }
            if (slideProtocol == null) {
                slideProtocol = new RecommendSlideProtocol(null, slideParams, handler, (BaseAppCmpatActivity) getActivity());
            }

            if (flowProtocol == null) {
                flowProtocol = new RecommendFlowProtocol(null, flowParams, handler, (BaseAppCmpatActivity) getActivity());
                flowProtocol.setShowWaitDialogState(false);
            }

            if (tripleParams == null) {
                tripleParams = new UpRecommendTripleData();
                tripleParams.rtp = channelData.rtp;
                tripleParams.rid = channelData.rid;
            }

            if (tripleProtocol == null) {
                tripleProtocol = new RecommendTripleProtocol(null, tripleParams, handler, (BaseAppCmpatActivity) getActivity());
                tripleProtocol.setShowWaitDialogState(false);
            }

            refreshLayout.setRefreshing(true);
            requesting = true;

            // The slide and triple results only redraw their headers and do not affect the
            // requesting flag.
            slideProtocol.refresh(slideParams); // 包含轮播图部分
            tripleProtocol.refresh(tripleParams); // 包含banner部分

            flowProtocol.refresh(flowParams);
        }
    }

    /**
     * The page number is advanced only when no request is in flight and the last page was full.
     */
    private void loadMoreItems() {
        if (!requesting) {
            if (hasMore()) {
                flowParams.pno++;
                requestFlowPage();
            }
        }
    }

    private void requestFlowPage() {
        if (!requesting && flowProtocol != null) {
            requesting = true;
            flowProtocol.refresh(flowParams);
        }
    }

    /**
     * For example, with pno 2 and pse 20, more pages are assumed only if at least 40 items are
     * held. Skipped duplicates lower the count and can stop paging.
     */
    private boolean hasMore() {
        return items.size() >= (flowParams.pno * flowParams.pse);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_rec_child;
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
     * The page is reset only while idle, because startRefresh ignores the call when a request is
     * already running.
     */
    @Override
    public void onRefresh() {
        if (!requesting) {
            flowParams.pno = 1;
        }
        startRefresh();
    }

    /**
     * Unlike onRefresh, this resets to page 1 unconditionally before refreshing.
     */
    @Override
    public void onReload() {
        super.onReload();
        flowParams.pno = 1;
        startRefresh();
    }
}
