/*
 * Shows a paged article list for the rid and tid taken from the host activity's intent, with an
 * optional image header built from the first selected item. loadData sets up the request state
 * once, draws what listPage already holds, then calls requestData. requestData asks
 * GetArticleListPage for page pno and, on page 1 only, asks CNGetSelectedListPage for the header.
 * Both report to one handler, which appends results through showList or rebuilds the header.
 * Further pages load when scrolling stops near the end or the footer is tapped, guarded by the
 * loading flag and hasMore.
 */
package com.pelsarix.cinitalia.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.soltetro.protocol.CNGetSelectedListPage;
import cn.soltetro.protocol.CNGetSelectedListPageData;
import cn.soltetro.protocol.GetArticleListPage;
import cn.soltetro.protocol.GetArticleListPageData;
import cn.soltetro.protocol.SearchMoreData;
import cn.soltetro.protocol.UpGetArticleListData;
import cn.soltetro.utils.CommUtils;
import cn.soltetro.utils.ListUtils;

import com.pelsarix.cinitalia.Navigator;
import com.pelsarix.cinitalia.R;
import com.pelsarix.cinitalia.layout.LoadMoreFooter;
import com.pelsarix.cinitalia.lib.SolteTroApplication;
import com.pelsarix.cinitalia.lib.CommonListAdapter;

import java.util.ArrayList;

public class ArticleListFragment extends BaseInitFragment {

    private ListView listView;
    private View titleBar;
    private TextView titleView;
    private ImageView backButton;

    private View titleBgView;
    private LinearLayout headerContainer;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_article_list;
    }

    /**
     * Displays the accumulated items list that showList hands it.
     */
    private CommonListAdapter adapter;
    /**
     * Footer label, visible with the load-more text only while hasMore holds.
     */
    private TextView footerTitle;

    @Override
    public void initViews() {
        listView = rootView.findViewById(R.id.listView);
        titleBar = rootView.findViewById(R.id.layout_detail_titleBar);
        titleView = rootView.findViewById(R.id.tv_title);
        backButton = titleBar.findViewById(R.id.iv_back);
        backButton.setOnClickListener(this);
        titleBgView = rootView.findViewById(R.id.layout_title_bg);
        LayoutInflater layoutInflater = getActivity().getLayoutInflater();
        // The header container is added before setAdapter, which older ListView versions require;
        // updateHeader later fills or empties it.
        headerContainer = (LinearLayout) layoutInflater.inflate(R.layout.list_header_empty, null, false);
        listView.addHeaderView(headerContainer);
        adapter = new CommonListAdapter(getActivity());
        listView.setAdapter(adapter);

        SearchMoreData data = new SearchMoreData();
        data.type = 34;//自定义可点击的更多
        data.title = getActivity().getResources().getString(R.string.load_more);
        // The footer's whole view is clickable and runs loadMore, the same entry the scroll
        // listener uses. Its label starts hidden until showList knows whether more exist.
        LoadMoreFooter footer = new LoadMoreFooter(getContext(), null, data);
        footerTitle = footer.contentView.findViewById(R.id.title);
        footer.bindData(data);
        footerTitle.setVisibility(View.GONE);
        listView.addFooterView(footer.contentView);
        footer.contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadMore();
            }
        });

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            private int lastVisibleItem;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // The adapter count excludes header and footer, while lastVisibleItem counts list
                // positions including the header.
                int itemsLastIndex = adapter.getCount() - 1;

                if (scrollState == SCROLL_STATE_IDLE) {
                    // Loads more only once scrolling stops near the end. With 20 items,
                    // itemsLastIndex is 19; a stop with firstVisibleItem 10 and 8 visible gives
                    // 18, which is at least 17 and triggers loadMore.
                    if (this.lastVisibleItem >= itemsLastIndex - 2) {
                        loadMore();
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                this.lastVisibleItem = firstVisibleItem + visibleItemCount;
            }
        });
    }

    private void loadMore() {
        // The loading flag blocks a second request while one is in flight. pno is advanced before
        // the request, and the handler steps it back on failure.
        if (!loading && hasMore()) {
            upRequest.pno++;
            requestData();
        }
    }

    private boolean hasMore() {
        // A full last page means more may exist. With pse 10, pno 1 and 10 items, 10 >= 10, so
        // page 2 is requested; if it returns 4, 14 < 20 and paging stops.
        return listPage != null && items.size() >= upRequest.pno * upRequest.pse;
    }

    private void resetTitleAlpha() {
        titleBgView.setAlpha(1);
        titleView.setAlpha(1);
    }

    private void updateTitleAlpha(float y) {
        //设置背景的alpha
        float threshold = CommUtils.dip2px(getActivity(), 132.0F);
        float a = (y >= threshold) ? 1 : y / threshold;
        titleBgView.setAlpha(a);
        //设置title的alpha
        threshold = CommUtils.dip2px(getActivity(), 162.0F);
        a = (y >= threshold) ? 1 : (y <= CommUtils.dip2px(getActivity(), 132.0F) ? 0 : y / threshold);
        titleView.setAlpha(a);
    }


    private String tid;
    private String rid;
    private GetArticleListPage listPage;
    private UpGetArticleListData upRequest;
    private CNGetSelectedListPage selectedPage;

    @Override
    public void loadData() {
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            intent.getSerializableExtra("data");
            intent.getStringExtra("id");
            rid = intent.getStringExtra("rid");
            tid = intent.getStringExtra("tid");
            // Request state is built only on the first call, so a repeated loadData keeps the
            // current page number.
            if (listPage == null) {
                listPage = new GetArticleListPage(handler);
                upRequest = new UpGetArticleListData();
                upRequest.rid = rid;
                upRequest.tid = tid;
                upRequest.pno = 1;
            }
            if (selectedPage == null) {
                selectedPage = new CNGetSelectedListPage(handler);
            }
            updateHeader();
            showList(listPage.datas);

            // Without either id no request is sent.
            if (!TextUtils.isEmpty(tid) || !TextUtils.isEmpty(rid)) {
                requestData();
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private boolean loading = false;

    private Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            switch (msg.what) {
                //没数据 显示失败状态
                case GetArticleListPage.MSG_WHAT_FAIL:
                    loading = false;
                    // Steps back the page that loadMore advanced, so the next attempt asks for it
                    // again; page 1 is never lowered. arg1 carries the error code that showError
                    // reads.
                    if (upRequest != null && upRequest.pno > 1) {
                        upRequest.pno--;
                    }
                    showError(msg.arg1);
                    break;
                case GetArticleListPage.MSG_WHAT_OK:
                // Both list outcomes append listPage.datas. Because both page classes share this
                // switch, their message constants must all differ for it to compile.
                case GetArticleListPage.MSG_WHAT_DATA_NOT_CHANGE:
                    loading = false;
                    dismissDialog();
                    showList(listPage.datas);
                    break;
                case CNGetSelectedListPage.MSG_WHAT_OK:
                case CNGetSelectedListPage.MSG_WHAT_DATA_NOT_CHANGE:
                    updateHeader();
                    break;
            }
        }
    };

    private void requestData() {
        loading = true;
        if (listPage != null) {
            // Only the first page shows the progress dialog; later pages load without it.
            if (upRequest.pno == 1) {
                getMsgDialog2().showProgress(R.string.loading, false);
            }
            listPage.refresh(upRequest);
        }
        // The header is refreshed only together with the first page.
        if (selectedPage != null && upRequest.pno == 1) {
            selectedPage.refresh(rid, tid);
        }
    }

    private ArrayList<GetArticleListPageData> items = new ArrayList<GetArticleListPageData>();

    private void showList(ArrayList<GetArticleListPageData> datas) {
        if (upRequest != null && datas != null) {
            // Page 1 replaces the accumulated items and later pages append to them. Null datas, or
            // no request set up yet, shows the generic failure instead.
            if (upRequest.pno == 1) {
                items.clear();
            }
            items.addAll(datas);

            adapter.setArticleList(items);

            if (hasMore()) {
                footerTitle.setVisibility(View.VISIBLE);
                footerTitle.setText(R.string.load_more);
            } else {
                footerTitle.setVisibility(View.GONE);
                footerTitle.setText(R.string.load_no_more);

            }
        } else {
            showError(0);
        }
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                Navigator.goBack(getActivity());
                break;
        }
    }

    private void showError(int errorCode) {
        // Code -99999 selects the network-error message; any other code, including the 0 passed by
        // showList, shows the generic failure.
        if (errorCode == -99999) {
            getMsgDialog2().showMessage(R.drawable.ic_network_error, R.string.net_work_error);
        } else {
            getMsgDialog2().showMessage(R.drawable.ic_failure, R.string.load_fail);
        }
    }

    private void updateHeader() {
        // Rebuilds the header from scratch each time: the first selected item supplies the image
        // and the title bar text, and an empty list just clears it.
        if (ListUtils.isNotEmpty(selectedPage.datas)) {
            headerContainer.removeAllViews();
            if (getActivity() != null) {

                RelativeLayout headerView = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.slide_big_image_layout, headerContainer, false);
                ImageView imageView = headerView.findViewById(R.id.image);
                TextView slide_tv = headerView.findViewById(R.id.slide_tv);
                // The height is set from CommUtils.getSlideImageHeight, overriding the layout's
                // own value.
                headerView.getLayoutParams().height = CommUtils.getSlideImageHeight();


                final CNGetSelectedListPageData imgData = selectedPage.datas.get(0);
                if (titleView != null) {
                    // Concatenating with an empty string shows "null" instead of failing when name
                    // is null.
                    titleView.setText("" + imgData.name);
                }
                slide_tv.setVisibility(View.GONE);
                CommUtils.displayImage(imageView, imgData.icon, SolteTroApplication.getSlideHeadOption());
                headerContainer.addView(headerView);
            }
        } else {
            headerContainer.removeAllViews();
        }
    }
}
