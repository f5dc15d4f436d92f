/*
 * Lists messages in a pull-to-refresh list that loads more pages as it is scrolled. The adapter is
 * built in obtainPresenter and shared with MyMessagePresenter, which fills it. The activity wires
 * the toolbar and list, asks for pages of 10 and tracks whether a page is loading through
 * handleMessage. Tapping a row that holds an ArticleCommonData opens the article detail screen.
 */
package com.pelsarix.cinitalia.mvp.ui.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.pelsarix.cinitalia.R;
import com.pelsarix.cinitalia.app.utils.ActivityUtils;
import com.pelsarix.cinitalia.app.utils.ThemeUtil;
import com.pelsarix.cinitalia.mvp.model.entity.articlelist.ArticleCommonData;
import com.pelsarix.cinitalia.mvp.presenter.MyMessagePresenter;
import com.pelsarix.cinitalia.mvp.ui.adapter.MyMessageAdapter;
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

public class MyMessageActivity extends BaseActivity<MyMessagePresenter> implements IView, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.toolbar)
    Toolbar mToobar;
    @BindView(R.id.head_title)
    TextView title;
    @BindView(R.id.message_list)
    RecyclerView mRecyclerView;

    /**
     * Created once by initPaginate to request further pages when the list is scrolled to its end.
     */
    private Paginate mPaginate;
    /**
     * Set by handleMessage with what 0 and cleared with what 1; it guards against overlapping page
     * requests.
     */
    private boolean isLoadingMore;
    /**
     * Assigned only in obtainPresenter, so that must run before initRecyclerView sets the adapter
     * on the list.
     */
    MyMessageAdapter myMessageAdapter;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        ThemeUtil.transportStatus(this);
        // The theme is chosen before the layout id is handed back for inflation.
        setTheme();
        return R.layout.activity_my_message;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // attachBar must come first, because enableHome reads getSupportActionBar without a null
        // check.
        attachBar(mToobar);
        enableHome(true);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        initRecyclerView();
        // initPaginate relies on the adapter that initRecyclerView has just attached.
        initPaginate();

        requestMyMessageList(true);
    }

    private void initRecyclerView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(myMessageAdapter);

        myMessageAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // Rows that are not ArticleCommonData are ignored; the others are copied field by
                // field into a HeaderDashboard for the detail screen.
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
                    ActivityUtils.showArticleDetailActivity(MyMessageActivity.this, headerDashboard, true);
                }
            }
        });

    }

    /**
     * 设置主题样式
     */
    protected void setTheme() {
        // The light status bar is set only when ThemeUtil.isSimpleWhile() holds; the current theme
        // is applied either way.
        if (ThemeUtil.isSimpleWhile()) {
            Tool.barTool().setLightStatusBar(this, true);
        }
        setTheme(ThemeUtil.getCurrentTheme());
    }

    protected void enableHome(boolean enable) {
        // Throws a NullPointerException if no support action bar has been set yet.
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(enable);
        actionBar.setDisplayHomeAsUpEnabled(enable);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void attachBar(Toolbar toolbar) {
        // The title is written into the custom TextView, and the action bar's own title is turned
        // off.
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
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
    }

    @Override
    public MyMessagePresenter obtainPresenter() {
        // The empty adapter is shared with the presenter, which adds the loaded messages to it.
        myMessageAdapter = new MyMessageAdapter(new ArrayList());
        return new MyMessagePresenter(ArtUtils.obtainAppComponentFromContext(this), myMessageAdapter);
    }

    private void initPaginate() {
        if (mPaginate == null) {
            Paginate.Callbacks callbacks = new Paginate.Callbacks() {
                @Override
                public void onLoadMore() {
                    // No new page is requested while isLoadingMore is true.
                    if (!isLoadingMore) {
                        requestMyMessageList(false);
                    }
                }

                @Override
                public boolean isLoading() {
                    return isLoadingMore;
                }

                @Override
                public boolean hasLoadedAllItems() {
                    // All items count as loaded when the loaded count matches the total, for
                    // example 30 of 30; 10 of 30 keeps paging.
                    return mPresenter.getCurrentArticleSize() == mPresenter.getTotalSize();
                }
            };
            mPaginate = Paginate.with(mRecyclerView, callbacks)
                    .setLoadingTriggerThreshold(0)
                    .build();
            mPaginate.setHasMoreDataToLoad(false);
        }
    }
    @Override
    public void showLoading() {
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // Codes other than 0 and 1 leave the loading flag as it is.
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
     * 请求列表
     */
    private void requestMyMessageList(boolean isRefresh) {
        // Requests pages of 10, passed as a string; isRefresh is true for the first load and for
        // pull-to-refresh, and false for load-more.
        mPresenter.requestMyMessageList(Message.obtain(this), isRefresh, String.valueOf(10));
    }

    @Override
    public void onRefresh() {
        requestMyMessageList(true);
    }
}
