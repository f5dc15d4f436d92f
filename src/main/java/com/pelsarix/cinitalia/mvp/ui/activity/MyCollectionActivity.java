/*
 * Lists collected articles in a pull-to-refresh list with paging, and lets the user switch the
 * list into an edit mode. The adapter is created in obtainPresenter and shared with
 * MyCollectionPresenter, which fills it; the activity only wires the views, asks the presenter for
 * pages of 10 articles and reacts to its messages. Paging is gated by isLoadingMore, which the
 * presenter flips through handleMessage, and by comparing the loaded count with the total. A
 * collect event from the event bus asks for confirmation and then hands the item to the presenter,
 * or opens login if nobody is signed in.
 */
package com.pelsarix.cinitalia.mvp.ui.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.pelsarix.cinitalia.NewChinaItalyApplication;
import com.pelsarix.cinitalia.R;
import com.pelsarix.cinitalia.app.login.UserManager;
import com.pelsarix.cinitalia.app.utils.ActivityUtils;
import com.pelsarix.cinitalia.app.utils.ThemeUtil;
import com.pelsarix.cinitalia.mvp.model.entity.articlelist.ArticleCommonData;
import com.pelsarix.cinitalia.mvp.model.entity.event.CollectEventData;
import com.pelsarix.cinitalia.mvp.model.entity.event.MessageWrap;
import com.pelsarix.cinitalia.mvp.presenter.MyCollectionPresenter;
import com.pelsarix.cinitalia.mvp.ui.adapter.MyCollectionAdapter;
import com.pelsarix.cinitalia.mvp.ui.widget.ConfirmDialog;
import com.pelsarix.cinitalia.mvp.ui.widget.CustomDialogInterface;
import com.pelsarix.cinitalia.mvp.ui.widget.plugs.entity.HeaderDashboard;
import com.bravotra.common.Tool;
import com.paginate.Paginate;

import java.util.ArrayList;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class MyCollectionActivity extends BaseActivity<MyCollectionPresenter> implements IView, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.toolbar)
    Toolbar mToobar;
    @BindView(R.id.head_title)
    TextView title;
    @BindView(R.id.fav_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;

    /**
     * Built once by initPaginate; it drives load-more requests when the list is scrolled to its
     * end.
     */
    private Paginate mPaginate;
    /**
     * True while a page request is in flight; it is set and cleared only by handleMessage, with
     * what 0 and what 1.
     */
    private boolean isLoadingMore;
    /**
     * Assigned only in obtainPresenter and shared with the presenter, which fills it;
     * initRecyclerView needs it to be non-null.
     */
    MyCollectionAdapter myCollectionAdapter;
    /**
     * Toggled by the edit icon and pushed to the adapter, so every row redraws in or out of edit
     * mode.
     */
    private boolean isEditMode = false;
    /**
     * The tag the event-bus subscriber below listens on; events posted with another tag do not
     * reach it.
     */
    public static final String MY_COLLECTION_ACTIVITY_EVENT_TAG = "my_collection_activity_event_tag";
    /**
     * The event code handled in onGetStickyEvent; other codes are ignored there.
     */
    public static final int EVENT_BUS_COLLECT = 7000;
    public static final int COLLECT_CHECKED = 1;
    public static final int COLLECT_UNCHECKED = -1;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The status bar and theme are set before the layout id is returned, because a theme
        // applied after views are inflated does not restyle them.
        ThemeUtil.transportStatus(this);
        setTheme();
        return R.layout.activity_my_collection;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // attachBar installs the toolbar as the action bar, and enableHome needs that done first
        // because it dereferences getSupportActionBar without a null check.
        attachBar(mToobar);
        enableHome(true);
        ivEdit.setVisibility(View.VISIBLE);
        setOnClickListener(new View[]{ivEdit});

        mSwipeRefreshLayout.setOnRefreshListener(this);
        // Paginate wraps the adapter already set on the RecyclerView, so initRecyclerView must run
        // before initPaginate.
        initRecyclerView();
        initPaginate();

        // Passing true asks the presenter for the first page, which is the same call
        // pull-to-refresh makes.
        requestMyCollectionList(true);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_edit) {
            // Flips edit mode and swaps the icon, showing collect_redo while editing and
            // collect_edit otherwise; notifyDataSetChanged rebinds every row so the adapter's new
            // mode shows at once.
            if (isEditMode) {
                isEditMode = false;
                ivEdit.setImageResource(R.mipmap.collect_edit);
                myCollectionAdapter.setEditMode(isEditMode);
                myCollectionAdapter.notifyDataSetChanged();
            } else {
                isEditMode = true;
                ivEdit.setImageResource(R.mipmap.collect_redo);
                myCollectionAdapter.setEditMode(isEditMode);
                myCollectionAdapter.notifyDataSetChanged();
            }
        }
    }

    private void initRecyclerView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(myCollectionAdapter);

        myCollectionAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // Only ArticleCommonData rows open anything; their fields are copied into a
                // HeaderDashboard, the type the article detail screen takes.
                if (data instanceof ArticleCommonData) {
                    ArticleCommonData articleCommonData = (ArticleCommonData) data;
                    HeaderDashboard headerDashboard = new HeaderDashboard();
                    headerDashboard.setId(articleCommonData.getId());
                    headerDashboard.setTitle(articleCommonData.getTitle());
                    headerDashboard.setSmallCoverUrl(articleCommonData.getSmallCoverUrl());
                    headerDashboard.setBigCoverUrl(articleCommonData.getBigCoverUrl());
                    headerDashboard.setSummary(articleCommonData.getSummary());
                    headerDashboard.setSource(articleCommonData.getSource());
                    headerDashboard.setReleaseTime(articleCommonData.getReleaseTime());
                    headerDashboard.setIntentExtra(articleCommonData.getIntentExtra());
                    headerDashboard.setIntentActivity(articleCommonData.getIntentActivity());
                    ActivityUtils.showArticleDetailActivity(MyCollectionActivity.this, headerDashboard, true);
                }
            }
        });

    }

    /**
     * 设置主题样式
     */
    protected void setTheme() {
        // A light status bar is requested only when ThemeUtil.isSimpleWhile() is true; the current
        // theme is applied in every case.
        if (ThemeUtil.isSimpleWhile()) {
            Tool.barTool().setLightStatusBar(this, true);
        }
        setTheme(ThemeUtil.getCurrentTheme());
    }

    protected void enableHome(boolean enable) {
        // getSupportActionBar is null until setSupportActionBar has run, so calling this before
        // attachBar throws a NullPointerException.
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(enable);
        actionBar.setDisplayHomeAsUpEnabled(enable);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow arrives as android.R.id.home and finishes this screen; any other item goes
        // to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void attachBar(Toolbar toolbar) {
        // The activity title goes into the toolbar's own TextView, and the built-in action bar
        // title is hidden so it does not show twice.
        if (null != title) {
            title.setText(getTitle());
        }
        setSupportActionBar(toolbar);
        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            bar.setDisplayShowTitleEnabled(false);
        }
        enableHome(true);
        //设置返回键图标
        TypedValue typedValue = new TypedValue();
        getTheme().resolveAttribute(R.attr.themeTextColorPrimary, typedValue, true);
        Drawable upArrow = getResources().getDrawable(R.drawable.ic_back);
        // Replaces the default up arrow with ic_back.
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
    }

    @Override
    public MyCollectionPresenter obtainPresenter() {
        // The adapter starts with an empty list and is handed to the presenter, which fills it;
        // this same instance is later set on the RecyclerView.
        myCollectionAdapter = new MyCollectionAdapter(new ArrayList());
        return new MyCollectionPresenter(ArtUtils.obtainAppComponentFromContext(this), myCollectionAdapter);
    }

    private void initPaginate() {
        if (mPaginate == null) {
            Paginate.Callbacks callbacks = new Paginate.Callbacks() {
                @Override
                public void onLoadMore() {
                    // Skips the request while a page is already loading, so reaching the end
                    // repeatedly does not queue duplicate pages.
                    if (!isLoadingMore) {
                        requestMyCollectionList(false);
                    }
                }

                @Override
                public boolean isLoading() {
                    return isLoadingMore;
                }

                @Override
                public boolean hasLoadedAllItems() {
                    // Paging stops once the loaded count equals the total, for example 20 of 20;
                    // with 10 of 25 this returns false, and scrolling to the end asks for another
                    // page.
                    return mPresenter.getCurrentArticleSize() == mPresenter.getTotalSize();
                }
            };
            mPaginate = Paginate.with(mRecyclerView, callbacks)
                    .setLoadingTriggerThreshold(0)
                    .build();
            // Hides Paginate's own loading row, so progress shows only through the swipe spinner.
            mPaginate.setHasMoreDataToLoad(false);
        }
    }
    @Override
    public void showLoading() {
        // The presenter's loading callbacks drive the swipe-refresh spinner, for first loads as
        // well as for pulls.
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        // Shown as a snackbar; a null message fails the check before anything is displayed.
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // what 0 marks a page request as started and what 1 marks it as finished; any other value
        // is ignored.
        switch (message.what) {
            case 0:
                isLoadingMore = true;
                break;
            case 1:
                isLoadingMore = false;
                break;
        }
    }

    /**
     * 处理事件
     */
    @Subscriber(tag = MY_COLLECTION_ACTIVITY_EVENT_TAG, mode = ThreadMode.MAIN)
    public void onGetStickyEvent(final MessageWrap message) {
        // The last handled event time is kept on the application. An event with the same timestamp
        // is treated as already handled and dropped, and any other one is recorded before it is
        // handled.
        if (NewChinaItalyApplication.getApplication().getEventTimeMillis() == message.getEventTimeMillis()) {
            return;
        }
        NewChinaItalyApplication.getApplication().setEventTimeMillis(message.getEventTimeMillis());
        if (message != null) {
            //处理事件
            switch (message.getMessage()) {
                case EVENT_BUS_COLLECT:
                    // Signed-out users are sent to the login screen instead of being asked.
                    if (UserManager.getInstance().isLogin()) {
                        //询问是否要删除
                        ConfirmDialog confirmDialog = new ConfirmDialog(this, false);
                        confirmDialog.setContent(R.string.dialog_ask_delete_coll);
                        confirmDialog.setOnConfirmListener(R.string.dialog_yes, new CustomDialogInterface.onConfirmListener() {
                            @Override
                            public void onClick(View view) {
                                // Only a CollectEventData parameter is acted on; it is tagged as
                                // an article, matching the content type used when the list is
                                // requested.
                                if (message.getParam() instanceof CollectEventData) {
                                    CollectEventData collectEventData = (CollectEventData) message.getParam();
                                    collectEventData.setContentType("article");
                                    mPresenter.doCollectEvent(Message.obtain(MyCollectionActivity.this), collectEventData);
                                }
                            }
                        });

                        // Cancelling leaves the item and its collect state unchanged.
                        confirmDialog.setOnCancelListener(R.string.dialog_no, new CustomDialogInterface.onCancelListener() {
                            @Override
                            public void onClick(View view) {
                                //什么也不做，收藏图标不变
                            }
                        });
                        confirmDialog.show();
                    } else {
                        ActivityUtils.showLoginActivity(getContext());
                    }
                    break;
            }
        }
    }

    /**
     * 请求收藏列表
     */
    private void requestMyCollectionList(boolean isRefresh) {
        // The page size is sent as the string "10" and the content type as "article"; isRefresh is
        // true for the first load and for pull-to-refresh, and false for load-more.
        mPresenter.requestMyCollectionList(Message.obtain(this), isRefresh, String.valueOf(10), "article");
    }

    @Override
    public void onRefresh() {
        requestMyCollectionList(true);
    }
}
