/*
 * Builds a recommendation screen from three separate requests, all sent with rtp "embassy": a
 * slide banner, a block of image-text ads and a paged flow list. initViews must run first. It
 * wires the pull-to-refresh layout and a list with two header views and a load-more footer, and it
 * creates the three protocols that report back through the shared handler. refreshAll starts all
 * three requests, while loadNextPage raises flowData.pno and asks for the flow list alone. The
 * loading flag is set before a request and cleared only by a flow-list reply, which keeps
 * refreshes and page loads from overlapping.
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

@SuppressWarnings("ResourceType")
public class EmbassyFragment extends BaseInitFragment implements SwipeRefreshLayout.OnRefreshListener {

    private SwipeRefreshLayout refreshLayout;
    private ListView listView;
    private CommonListAdapter adapter;

    /**
     * Created once in initTripleProtocol; updateAdHeader reads its mData.dataList after each
     * reply.
     */
    private RecommendTripleProtocol tripleProtocol;
    private RecommendFlowProtocol flowProtocol;
    private TextView loadMoreText;
    private UpRecommendTripleData tripleData;
    private LayoutClassifyHeader classifyHeader;
    private LinearLayout headerLayout;
    private RecommendSlideProtocol slideProtocol;
    /**
     * flowData carries the page number pno and page size pse that hasMorePages and loadNextPage
     * use; both objects are built in initViews, so the handler and refresh code assume initViews
     * has run.
     */
    UpRecommendTripleData flowData, slideData;
    /**
     * Flow entries gathered across pages, with repeats left out; cleared only when a page-1 reply
     * arrives, and handed to the adapter after every append.
     */
    private ArrayList<RecomBaseData> items = new ArrayList<RecomBaseData>();


    /**
     * Set by refreshAll and loadFlowPage, and cleared only in the flow-reply branches of the
     * handler, so banner and ad replies never end a load.
     */
    private boolean loading = false;

    /**
     * Built with the no-argument Handler constructor, so replies run on the Looper of the thread
     * that constructs the fragment; super.dispatchMessage runs before the switch.
     */
    private Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            switch (msg.what) {
                //请求图文广告
                case RecommendTripleProtocol.MSG_WHAT_OK:
                case RecommendTripleProtocol.MSG_WHAT_DATA_NOT_CHANGE:
                    updateAdHeader();
                    break;
                //请求列表数据
                case RecommendFlowProtocol.MSG_WHAT_OK:
                case RecommendFlowProtocol.MSG_WHAT_DATA_NOT_CHANGE:
                    refreshLayout.setRefreshing(false);
                    loading = false;
                    updateFlowList();
                    break;
                //列表数据请求失败
                case RecommendFlowProtocol.MSG_WHAT_FAIL:
                    refreshLayout.setRefreshing(false);
                    loading = false;
                    checkEmpty(msg.arg1);
                    // Undoes the increment from loadNextPage so the next scroll or tap asks for
                    // the same page again; a failure on page 3 leaves pno at 2, and page 1 is
                    // never lowered.
                    if (flowData.pno > 1) {
                        flowData.pno--;
                    }
                    // The footer stays hidden until a later successful reply finds hasMorePages
                    // true.
                    if (loadMoreText != null) {
                        loadMoreText.setVisibility(View.GONE);
                        loadMoreText.setText(R.string.load_no_more);
                    }
                    break;
                //请求轮播图数据
                case RecommendSlideProtocol.MSG_WHAT_OK:
                case RecommendSlideProtocol.MSG_WHAT_DATA_NOT_CHANGE:
                    updateSlideBanner();
                    break;
                default:
                    break;
            }
        }
    };

    //图文广告
    private void updateAdHeader() {
        // Skips the update once the fragment is being removed or detached, because a reply can
        // arrive after the screen is gone.
        if(!isRemoving() && !isDetached()){
            if (ListUtils.isNotEmpty(tripleProtocol.mData.dataList)) {
                ArrayList<RecomAdData> items = new ArrayList<RecomAdData>();

                // Keeps only RecomAdData entries; other RecomBaseData types in the same reply are
                // ignored.
                for (RecomBaseData baseData : tripleProtocol.mData.dataList) {
                    if (baseData instanceof RecomAdData) {
                        items.add((RecomAdData) baseData);
                    }
                }

                // Merges the contents of every ad into one RecomAdData, so ads with 3 and 2
                // contents give one header bound with 5.
                RecomAdData data = new RecomAdData();
                if (ListUtils.isNotEmpty(items)) {
                    for (RecomAdData adData : items) {
                        if (ListUtils.isNotEmpty(adData.contentList)) {
                            data.contentList.addAll(adData.contentList);
                        }
                    }
                }
                // Binding happens only when the merged list is non-empty, so an empty reply leaves
                // the earlier header content in place.
                if (ListUtils.isNotEmpty(data.contentList)) {
                    if(getActivity() != null){
                        if (classifyHeader == null) {
                            classifyHeader = new LayoutClassifyHeader(getActivity());
                        }
                        classifyHeader.bindData(data,4);
                    }
                }
            }
        }
    }

    /**
     * Runs on every successful flow reply, including data-not-changed ones. A page-1 reply
     * replaces the gathered list, and later pages are appended without entries already shown. An
     * empty reply keeps the current rows and only re-checks the footer.
     */
    private void updateFlowList() {
        if (ListUtils.isNotEmpty(flowProtocol.mData.dataList)) {
            // 去重，不漏的加载后面的数据
            if (flowData.pno == 1) {
                items.clear();
            }
            appendItems(flowProtocol.mData.dataList);
            adapter.setRecomList(items);
        } else {
            checkEmpty(0);
        }
        // For example, with pse 10 and pno 1, ten items show the load-more text and seven hide the
        // footer.
        if (hasMorePages()) {
            loadMoreText.setVisibility(View.VISIBLE);
            loadMoreText.setText(R.string.load_more);
        } else {
            loadMoreText.setVisibility(View.GONE);
            loadMoreText.setText(R.string.load_no_more);
        }
    }

    /**
     * An entry is dropped when items.contains finds an equal one, so RecomBaseData.equals decides
     * what counts as a repeat; first-seen order is kept, and each check scans the whole list.
     */
    private void appendItems(ArrayList<RecomBaseData> addItems) {
        // 去重，不漏的加载后面的数据
        for (int i = 0; i < addItems.size(); i++) {
            if (!items.contains(addItems.get(i))) {
                items.add(addItems.get(i));
            }
        }
    }

    /**
     * Acts only when the adapter has no rows and the latest flow reply had no entries; flag is the
     * failure message's arg1, or 0 from updateFlowList.
     */
    private void checkEmpty(int flag) {
        if (adapter.getCount() <= 0 && !ListUtils.isNotEmpty(flowProtocol.mData.dataList)) {
            if (flag == -99999) {
            }
        }
    }

    @SuppressWarnings("ResourceAsColor")
    @Override
    public void initViews() {
        //下啦刷新
        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeRefreshLayout);
        // All four spinner colours are white, drawn on the bg_swiperefresh background set two
        // lines below.
        refreshLayout.setColorSchemeResources(android.R.color.white, android.R.color.white, android.R.color.white, android.R.color.white);
        // applyDimension turns 190 dp into pixels, for example 380 px at density 2.
        refreshLayout.setProgressViewOffset(true, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 190, getResources().getDisplayMetrics()));    //190是最终那个圆圈停止的位置
        refreshLayout.setDistanceToTriggerSync(getResources().getDimensionPixelOffset(R.dimen.down_pull_distance));// 设置手指在屏幕下拉多少距离会触发下拉刷新
        refreshLayout.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.bg_swiperefresh));
        refreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
        refreshLayout.setOnRefreshListener(this);

        //listview
        listView = (ListView) rootView.findViewById(R.id.listView);
        listView.setDividerHeight(0);

        // lastVisible counts list positions including both header views, while totalItemCount
        // below is the adapter's own count. A next page is tried only when scrolling comes to
        // rest; with 20 adapter rows that happens once lastVisible reaches 17.
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            private int lastVisible;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                int totalItemCount = adapter.getCount();
                //到达底部停顿处滚动，提前3条加载
                if (scrollState == SCROLL_STATE_IDLE && lastVisible >= totalItemCount - 3) {
                    loadNextPage();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                lastVisible = firstVisibleItem + visibleItemCount;

            }
        });

        // 加载更多的页脚
        SearchMoreData searchMoreData = new SearchMoreData();
        // type and title go to LoadMoreFooter through bind; the footer's title view is kept as
        // loadMoreText so the reply handlers can switch its text and visibility.
        searchMoreData.type = 34;
        searchMoreData.title = getActivity().getResources().getString(R.string.load_more);
        LoadMoreFooter loadMoreFooter = new LoadMoreFooter(getContext(), null, searchMoreData);
        loadMoreText = ((TextView) loadMoreFooter.footerView.findViewById(R.id.title));
        loadMoreFooter.bind(searchMoreData);
        // Hidden until a flow reply shows that more pages may exist.
        loadMoreText.setVisibility(View.GONE);
        listView.addFooterView(loadMoreFooter.footerView);
        // A tap goes through the same loading and hasMorePages guards as scrolling.
        loadMoreFooter.footerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadNextPage();
            }
        });
        //adapter
        adapter = new CommonListAdapter(getActivity());

        //listview head
        headerLayout = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.list_header_empty, null, false);
        listView.addHeaderView(headerLayout);
        // Must come before the next addHeaderView, because it creates classifyHeader; the banner
        // header sits above the ad header.
        initTripleProtocol();
        listView.addHeaderView(classifyHeader);
        //最后再setadapter
        listView.setAdapter(adapter);

        //protocol
        flowData = new UpRecommendTripleData();
        flowData.rtp = "embassy";
        slideData = new UpRecommendTripleData();
        slideData.rtp = "embassy";
        slideData.rid = "";

        // Protocols are made only if absent, so calling initViews again keeps the existing
        // protocol objects.
        if (slideProtocol == null) {
            slideProtocol = new RecommendSlideProtocol(null, slideData, handler, (BaseAppCmpatActivity) getActivity());
        }

        if (flowProtocol == null) {
            flowProtocol = new RecommendFlowProtocol(null, flowData, handler, (BaseAppCmpatActivity) getActivity());
            //关闭等待框
            flowProtocol.setShowWaitDialogState(false);
        }
    }

    //图文广告
    private void initTripleProtocol() {
        // tripleData is rebuilt on every call, while the protocol is kept once created.
        if (classifyHeader == null) {
            classifyHeader = new LayoutClassifyHeader(getActivity());
        }
        tripleData = new UpRecommendTripleData();
        tripleData.rtp = "embassy";
        if (tripleProtocol == null) {
            tripleProtocol = new RecommendTripleProtocol(null, tripleData, handler, (BaseAppCmpatActivity) getActivity());
            //关闭等待框
            tripleProtocol.setShowWaitDialogState(false);
        }
    }

    /**
     * Only forwards to the base class; no view ids are handled here.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {

            default:
                break;
        }

    }

    /**
     * Starts the first full load; it does nothing before initViews has created slideProtocol or
     * while loading is set.
     */
    @Override
    public void loadData() {
        refreshAll();
    }

    /**
     * initViews looks up swipeRefreshLayout and listView inside this layout.
     */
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

    //轮播图
    private void updateSlideBanner() {
        // Only the first slide is shown: the protocol's own list is trimmed in place to its head,
        // so three items become one for any later read.
        if (slideProtocol.mData.size() > 0) {
            // Clearing first keeps repeated replies from stacking banners.
            headerLayout.removeAllViews();
            if (slideProtocol.mData.size() != 1) {
                RecommendSlideItem head = slideProtocol.mData.remove(0);
                slideProtocol.mData.clear();
                slideProtocol.mData.add(head);
            }
            if(getActivity() != null){
                // Inflating with headerLayout as parent but not attached gives the view layout
                // params, whose height is then set to CommUtils.getSlideHeight().
                RelativeLayout layout = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.slide_big_image_layout, headerLayout, false);
                ImageView bgImageView = (ImageView) layout.findViewById(R.id.image);
                layout.getLayoutParams().height = CommUtils.getSlideHeight();
                final RecommendSlideItem items = slideProtocol.mData.get(0);
                CommUtils.displayImage(bgImageView, items.pic_url, SolteTroApplication.getSlideHeadOption());
                headerLayout.addView(layout);

                if(getActivity() != null){
                    RelativeLayout pageLayout = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.slide_text_layout, headerLayout, false);

                    TextView textText = (TextView) pageLayout.findViewById(R.id.page_text);
                    textText.setText(items.hint_text);
                    headerLayout.addView(pageLayout);


                    // A tap on the image is passed to the slide item's own OnClick.
                    layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            items.OnClick(v);
                        }
                    });
                }

            }
        } else {
            // An empty reply removes any banner shown before.
            headerLayout.removeAllViews();
        }
    }

    /**
     * Shows the spinner and requests the banner, the ads and the flow page named by flowData.pno
     * together; only the flow reply turns the spinner off.
     */
    private void refreshAll() {
        if (!loading && slideProtocol != null) {
            loading = true;
            refreshLayout.setRefreshing(true);
            slideProtocol.refresh(slideData);
            tripleProtocol.refresh(tripleData);
            if(flowProtocol != null){
                flowProtocol.refresh(flowData);
            }
        }
    }

    // 下一页
    private void loadNextPage() {
        // pno is raised before the request; the handler's fail branch lowers it again.
        if (!loading) {
            if (hasMorePages()) {
                flowData.pno += 1;
                loadFlowPage();
            }
        }
    }

    /**
     * Sends the flow request alone, without the spinner or the banner and ad requests.
     */
    private void loadFlowPage() {
        if (!loading && flowProtocol != null) {
            loading = true;
            flowProtocol.refresh(flowData);
        }
    }

    private boolean hasMorePages() {
        // With pse 10 and pno 2 this needs at least 20 items. Entries dropped as duplicates lower
        // items.size(), so repeated entries can end paging early.
        return items.size() >= flowData.pno * flowData.pse;
    }

    @Override
    public void onRefresh() {
        // pno returns to 1 only when idle, so the reply replaces the list; while loading,
        // refreshAll returns without doing anything.
        if (!loading) {
            flowData.pno = 1;
        }
        refreshAll();
    }

    @Override
    public void onReload() {
        super.onReload();
        // Resets pno even during a load, then defers to refreshAll, which is skipped while loading
        // is set.
        flowData.pno = 1;
        refreshAll();
    }
}
