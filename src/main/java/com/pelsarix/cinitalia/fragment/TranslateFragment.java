/*
 * Shows a pull-to-refresh list of translation menu entries, three to a row, under an optional
 * large image header. initViews builds the swipe layout, the list with its header container, and
 * the page request bound to messageHandler. loadData, onRefresh and onReload all go through
 * requestRefresh, whose loading flag keeps one request in flight at a time. On success or
 * unchanged data the handler clears the flag and updateRows moves the "FY" entry into the header
 * and groups the other entries into TranslateRow objects for TranslateAdapter. On failure it
 * clears the flag and passes msg.arg1 to handleLoadError.
 */
package com.pelsarix.cinitalia.fragment;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.soltetro.protocol.GetZYTranslateListPage;
import cn.soltetro.protocol.GetZYTranslateListPageData;
import cn.soltetro.utils.CommUtils;
import cn.soltetro.utils.ListUtils;

import com.pelsarix.cinitalia.Navigator;
import com.pelsarix.cinitalia.R;
import com.pelsarix.cinitalia.lib.SolteTroApplication;

import java.util.ArrayList;

public class TranslateFragment extends BaseInitFragment implements
        SwipeRefreshLayout.OnRefreshListener {

    // 刷新布局
    private SwipeRefreshLayout refreshLayout;
    // 列表
    private ListView listView;
    // 适配器
    private TranslateAdapter adapter;
    // 页面实体类
    private GetZYTranslateListPage page;
    // 头部布局
    private LinearLayout headerLayout;
    // 单行数据对象
    private ArrayList<TranslateRow> rows = new ArrayList<TranslateRow>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_translate;
    }

    /**
     * Called from the handler with the failure code taken from msg.arg1, and from updateRows with
     * 0 when the page holds no entries.
     */
    private void handleLoadError(int errcode) {
        if (adapter.getCount() <= 0 && !ListUtils.isNotEmpty(page.datas) && errcode == -99999) {
        }
    }

    /**
     * A request is started only when none is running and initViews has created page. A call before
     * that, or a swipe while loading is true, does nothing. The spinner is switched on here and
     * switched off only by the handler.
     */
    private void requestRefresh() {
        if (!loading && page != null) {
            refreshLayout.setRefreshing(true);
            loading = true;
            page.refresh();
        }
    }

    /**
     * Set by requestRefresh and cleared by the handler on the OK, unchanged and fail messages.
     */
    private boolean loading = false;
    /**
     * Receives the page request's results. dispatchMessage is overridden rather than
     * handleMessage, and super runs first, so any message callback still runs before the switch on
     * msg.what.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            switch (msg.what) {
                // 加载成功
                case GetZYTranslateListPage.MSG_WHAT_OK:
                // Both an OK result and an unchanged result rebuild the rows from page.datas.
                case GetZYTranslateListPage.MSG_WHAT_DATA_NOT_CHANGE:
                    refreshLayout.setRefreshing(false);
                    loading = false;
                    updateRows();
                    break;
                // 加载失败
                case GetZYTranslateListPage.MSG_WHAT_FAIL:
                    refreshLayout.setRefreshing(false);
                    loading = false;
                    handleLoadError(msg.arg1);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void initViews() {
        // 设置下拉刷新
        refreshLayout = (SwipeRefreshLayout) rootView
                .findViewById(R.id.swipeRefreshLayout);
        refreshLayout.setColorSchemeResources(android.R.color.white,
                android.R.color.white, android.R.color.white,
                android.R.color.white);
        // The spinner travels from 0 to 190dp. The dp value is converted to pixels with the
        // display metrics, so on a density-2 screen the end offset is 380px.
        refreshLayout.setProgressViewOffset(true, 0,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 190, getResources()
                        .getDisplayMetrics()));
        refreshLayout.setDistanceToTriggerSync(getResources()
                .getDimensionPixelOffset(R.dimen.down_pull_distance));
        refreshLayout.setProgressBackgroundColorSchemeColor(getResources()
                .getColor(R.color.bg_swiperefresh));
        refreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
        refreshLayout.setOnRefreshListener(this);

        listView = (ListView) rootView.findViewById(R.id.listView);
        listView.setDividerHeight(0);
        adapter = new TranslateAdapter(getActivity());

        // 添加Header
        LayoutInflater inflater = getActivity().getLayoutInflater();
        headerLayout = (LinearLayout) inflater.inflate(
                R.layout.list_header_empty, null, false);
        // The header is added before setAdapter, because older ListView versions accept header
        // views only before an adapter is set.
        listView.addHeaderView(headerLayout);
        listView.setAdapter(adapter);

        // page is created once, so a rebuilt view reuses the same request object and the data it
        // already holds.
        if (page == null) {
            page = new GetZYTranslateListPage(messageHandler);
            page.setShowWaitDialogState(false);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        v.getId();
    }

    @Override
    public void loadData() {
        requestRefresh();
    }

    @Override
    public void onRefresh() {
        requestRefresh();
    }

    /**
     * 列表数据赋值
     */
    private void updateRows() {
        if (ListUtils.isNotEmpty(page.datas)) {
            int headIndex = -1;
            // groupIntoRows only appends, so rows must be cleared first. Without this, each
            // refresh would add its rows after the old ones.
            rows.clear();
            for (int i = 0; i < page.datas.size(); i++) {
                GetZYTranslateListPageData data = page.datas.get(i);
                if ("FY".equals(data.menu)) {
                    headIndex = i;
                    break;
                }
            }
            if (headIndex != -1) {
                GetZYTranslateListPageData data = page.datas.remove(headIndex);
                showHeader(data);
            }
            groupIntoRows(page.datas);
            // A non-empty list is kept by reference, so the adapter and this fragment share the
            // same rows object.
            adapter.setRows(rows);
        } else {
            handleLoadError(0);
        }
    }

    /**
     * A new row starts at every index divisible by 3, so indices 0–2 fill the first row and 3–5
     * the second. Index 0 always opens a row, so row is never null when an item is added. An empty
     * list adds no rows.
     */
    private void groupIntoRows(ArrayList<GetZYTranslateListPageData> news) {
        TranslateRow row = null;
        for (int i = 0; i < news.size(); i++) {
            if (i % 3 == 0) {
                row = new TranslateRow();
                rows.add(row);
            }
            row.items.add(news.get(i));
        }
    }

    /**
     * 显示头部
     *
     * @param data
     */
    private void showHeader(final GetZYTranslateListPageData data) {
        // Skips building views while the fragment is being removed or is already detached.
        if (isRemoving() || isDetached()) {
            return;
        }

        if (data != null) {
            headerLayout.removeAllViews();
            // The header has already been cleared, so with no activity it stays empty.
            if (getActivity() == null) {
                return;
            }
            RelativeLayout layout = (RelativeLayout) LayoutInflater.from(
                    getActivity()).inflate(R.layout.slide_big_image_layout,
                    headerLayout, false);
            ImageView ad = (ImageView) layout.findViewById(R.id.image);

            // 设置headeview大小
            ViewGroup.LayoutParams params1 = layout.getLayoutParams();
            // layout was inflated with headerLayout as its parent but not attached, so it carries
            // layout params that can be resized before addView.
            params1.height = CommUtils.getSlideImageHeight();
            CommUtils.displayImage(ad, data.logo, SolteTroApplication
                    .getSlideHeadOption());

            // 设置layoutheader
            headerLayout.addView(layout);
            // Adds a full-screen-width divider 2px high under the image. Because addView on a
            // LinearLayout gives the view default LinearLayout.LayoutParams, the cast below holds.
            View v = new View(getActivity());
            headerLayout.addView(v);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) v
                    .getLayoutParams();
            params.height = 2;
            params.width = CommUtils.getScreenWidth();
            v.setLayoutParams(params);
            v.setBackgroundColor(0xffc6c6c6);
        } else {
            headerLayout.removeAllViews();
        }

    }

    /**
     * 1x3布局适配器
     */
    class TranslateAdapter extends BaseAdapter {

        private Context context;
        private ArrayList<TranslateRow> rows;

        /**
         * Rows start out null. getCount replaces them with an empty list, so the list shows
         * nothing until setRows is called.
         */
        public TranslateAdapter(Context context) {
            super();
            this.context = context;
        }

        /**
         * A null or empty argument is replaced by a fresh empty list, so this.rows is never null
         * after the call.
         */
        public void setRows(ArrayList<TranslateRow> rows) {
            if (ListUtils.isNotEmpty(rows)) {
                this.rows = rows;
            } else {
                this.rows = new ArrayList<TranslateRow>();
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            if (!ListUtils.isNotEmpty(this.rows)) {
                this.rows = new ArrayList<TranslateRow>();
            }
            return rows.size();
        }

        public TranslateRow getRow(int position) {
            return this.rows.get(position);
        }

        @Override
        public Object getItem(int position) {
            return getRow(position);
        }

        @Override
        public long getItemId(int position) {
            // The position itself serves as the row id.
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            RowHolder holder = null;
            final TranslateRow row;
            if (view == null) {
                view = LayoutInflater.from(context).inflate(
                        R.layout.translate_1x3_layout, null);
                holder = new RowHolder();
                holder.title1 = (TextView) view.findViewById(R.id.tv1);
                holder.title2 = (TextView) view.findViewById(R.id.tv2);
                holder.title3 = (TextView) view.findViewById(R.id.tv3);
                holder.layout1 = (RelativeLayout) view
                        .findViewById(R.id.translate_layout_rl1);

                // Only the first cell's height is set, to a third of the screen width, for example
                // 360px on a 1080px screen.
                holder.layout1.getLayoutParams().height = CommUtils.getScreenWidth() / 3;

                holder.layout2 = (RelativeLayout) view
                        .findViewById(R.id.translate_layout_rl2);
                holder.layout3 = (RelativeLayout) view
                        .findViewById(R.id.translate_layout_rl3);
                holder.logo1 = (ImageView) view.findViewById(R.id.iv1);
                holder.logo2 = (ImageView) view.findViewById(R.id.iv2);
                holder.logo3 = (ImageView) view.findViewById(R.id.iv3);

                // 存储数据以备重用
                view.setTag(holder);
            } else {
                holder = (RowHolder) view.getTag();
            }

            row = getRow(position);

            // A recycled view may keep the state of a fuller row. Cells two and three are
            // therefore hidden and their listeners removed each time, then turned back on to match
            // this row's size.
            holder.layout2.setVisibility(View.INVISIBLE);
            holder.layout3.setVisibility(View.INVISIBLE);

            // Each row holds at least one entry, because groupIntoRows creates a row only while
            // adding an entry to it.
            holder.title1.setText(row.items.get(0).name);
            CommUtils.displayImage(holder.logo1, row.items.get(0).logo, SolteTroApplication.getCategoryOption());

            holder.layout2.setOnClickListener(null);
            holder.layout3.setOnClickListener(null);

            holder.layout1.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Navigator.openMenu(context, row.items.get(0).menu);
                }
            });

            // With two entries only the second cell is filled. With three, both remaining cells
            // are filled. A one-entry row keeps cells two and three hidden.
            if (row.items.size() == 2) {
                holder.layout2.setVisibility(View.VISIBLE);
                holder.title2.setText(row.items.get(1).name);
                CommUtils.displayImage(holder.logo2, row.items.get(1).logo, SolteTroApplication.getCategoryOption());

                holder.layout2.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Navigator.openMenu(context, row.items.get(1).menu);
                    }
                });

            } else if (row.items.size() == 3) {
                holder.layout2.setVisibility(View.VISIBLE);
                holder.layout3.setVisibility(View.VISIBLE);

                holder.title2.setText(row.items.get(1).name);
                CommUtils.displayImage(holder.logo2, row.items.get(1).logo, SolteTroApplication.getCategoryOption());

                holder.title3.setText(row.items.get(2).name);
                CommUtils.displayImage(holder.logo3, row.items.get(2).logo, SolteTroApplication.getCategoryOption());

                holder.layout2.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Navigator.openMenu(context, row.items.get(1).menu);
                    }
                });

                holder.layout3.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Navigator.openMenu(context, row.items.get(2).menu);

                    }
                });
            }

            return view;
        }

        /**
         * Caches the three cells' title, image and container views for one recycled row view.
         */
        class RowHolder {
            TextView title1, title2, title3;
            ImageView logo1, logo2, logo3;

            RelativeLayout layout1, layout2, layout3;
        }

    }

    /**
     * Holds up to three consecutive page entries for one list row.
     */
    class TranslateRow {
        public ArrayList<GetZYTranslateListPageData> items = new ArrayList<GetZYTranslateListPageData>();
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
    public void onReload() {
        super.onReload();
        requestRefresh();
    }
}
