/*
 * Shows a vertical, swipe-to-refresh list of articles for the HeaderDashboard passed in the
 * launching Intent under "intent_home_head_sub_dashboard_article". initView applies the current
 * theme before the layout is used. initData then sets up the toolbar, the RecyclerView, the
 * Paginate callbacks and the first request, in that order. The adapter wraps the mArticles list
 * and is handed to the presenter, which reports back through showLoading, hideLoading and
 * handleMessage. handleMessage's codes set isLoadingMore, which the Paginate callbacks read.
 * Tapped items and received click events both end up in CommonUtils intent handling.
 */
package com.pelsarix.cinitalia.mvp.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.pelsarix.cinitalia.app.utils.CommonUtils;
import com.pelsarix.cinitalia.app.utils.ThemeUtil;
import com.pelsarix.cinitalia.mvp.model.entity.articlelist.ArticleCommonData;
import com.pelsarix.cinitalia.mvp.model.entity.articlelist.ArticleInfo;
import com.pelsarix.cinitalia.mvp.model.entity.event.MessageWrap;
import com.pelsarix.cinitalia.mvp.model.entity.mainframe.IntentExtra;
import com.pelsarix.cinitalia.mvp.model.entity.mainframe.IntentExtraBody;
import com.pelsarix.cinitalia.mvp.presenter.SmallImageListPresenter;
import com.pelsarix.cinitalia.mvp.ui.adapter.SmallImageAdapter;
import com.pelsarix.cinitalia.mvp.ui.adapter.decoration.SmallImageListDecoration;
import com.pelsarix.cinitalia.mvp.ui.widget.ConfirmDialog;
import com.pelsarix.cinitalia.mvp.ui.widget.CustomDialogInterface;
import com.pelsarix.cinitalia.mvp.ui.widget.plugs.entity.HeaderDashboard;
import com.github.barteksc.pdfviewer.util.DownloadUtils;
import com.bravotra.common.Tool;
import com.paginate.Paginate;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Implements OnRefreshListener, so the swipe gesture calls onRefresh.
 */
public class SmallImageListActivity extends BaseActivity<SmallImageListPresenter> implements IView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.toolbar)
    Toolbar mToobar;
    @BindView(R.id.artical_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.head_title)
    TextView title;

    private Paginate mPaginate;
    /**
     * Set by handleMessage: code 0 sets it to true and code 1 sets it to false. While it is true,
     * onLoadMore sends no request and isLoading reports busy to Paginate.
     */
    private boolean isLoadingMore;
    /**
     * Created once and never reassigned. The same instance is passed to both the adapter and
     * SmallImageListDecoration.
     */
    private List<ArticleInfo> mArticles = new ArrayList<>();
    private SmallImageAdapter mArticleAdapter;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        ThemeUtil.transportStatus(this);
        setTheme();
        return R.layout.activity_small_image_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // attachBar must run before enableHome, because enableHome calls getSupportActionBar
        // without a null check and only setSupportActionBar makes that bar exist.
        attachBar(mToobar);
        enableHome(true);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // initRecyclerView needs mArticleAdapter, which obtainPresenter has to have created before
        // this point.
        initRecyclerView();
        initPaginate();
        // The first load passes pullToRefresh as true, the same mode that onRefresh uses.
        requestArticleList(true);
    }

    /**
     * Shows the home icon and the up arrow. A tap on the arrow arrives in onOptionsItemSelected as
     * android.R.id.home, and that handler finishes the activity.
     */
    protected void enableHome(boolean enable) {
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(enable);
        actionBar.setDisplayHomeAsUpEnabled(enable);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * The header text comes from the same HeaderDashboard extra that requestArticleList reads. A
     * missing intent, a missing extra or an empty title leaves head_title as the layout set it.
     * The action bar's own title is hidden so that only head_title shows, and ic_back replaces the
     * default up indicator.
     */
    public void attachBar(Toolbar bar) {

        if (title != null) {
            Intent intent = getIntent();
            if (intent != null) {
                HeaderDashboard data = (HeaderDashboard) intent.getSerializableExtra("intent_home_head_sub_dashboard_article");
                if (data != null && !TextUtils.isEmpty(data.getTitle())) {
                    title.setText(data.getTitle());
                }
            }
        }

        setSupportActionBar(bar);
        ActionBar actionbar = getSupportActionBar();
        if (actionbar != null) {
            actionbar.setDisplayShowTitleEnabled(false);
        }
        enableHome(true);

        TypedValue value = new TypedValue();
        getTheme().resolveAttribute(R.attr.themeTextColorPrimary, value, true);
        Drawable upArrow = getResources().getDrawable(R.drawable.ic_back);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
    }

    /**
     * Adds a no-argument form beside the platform setTheme(int). It first turns on the light
     * status bar flag, only for the simple white theme, and then applies ThemeUtil's current
     * theme.
     */
    protected void setTheme() {
        if (ThemeUtil.isSimpleWhile()) {
            Tool.barTool().setLightStatusBar(this, true);
        }
        setTheme(ThemeUtil.getCurrentTheme());
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public SmallImageListPresenter obtainPresenter() {
        // Builds the adapter over mArticles and gives that same adapter instance to the presenter.
        // The list the presenter changes is therefore the one the RecyclerView shows.
        mArticleAdapter = new SmallImageAdapter(mArticles);
        return new SmallImageListPresenter(ArtUtils.obtainAppComponentFromContext(this), mArticleAdapter);
    }

    @Override
    public void showLoading() {
        // The SwipeRefreshLayout spinner also serves as the loading indicator for requests that
        // the swipe gesture did not start.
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
        // Code 0 marks a load as in progress and code 1 clears the mark. Any other what value is
        // ignored.
        switch (message.what) {
            case 0:
                isLoadingMore = true;
                break;
            case 1:
                isLoadingMore = false;
                break;
        }
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        mRecyclerView.addItemDecoration(new SmallImageListDecoration(1,
                getResources().getColor(R.color.article_divider_color), mArticles));

        //item点击事件
        mArticleAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {

                // Only ArticleCommonData items react. A "magazine" entry whose PDF DownloadUtils
                // reports as existing is posted at once; otherwise a dialog showing the question
                // and the title asks first. Every other entry is posted directly.
                if (data instanceof ArticleCommonData) {
                    ArticleCommonData articleInfo = (ArticleCommonData) data;
                    if ("magazine".equals(articleInfo.getIntentActivity())) {
                        String url = articleInfo.getIntentExtra().getBaseUrl();
                        if (DownloadUtils.isPdfExist(view.getContext(), url)) {
                            CommonUtils.postIntentEvent(data);
                        } else {
                            final ConfirmDialog dialog = new ConfirmDialog(view.getContext(), false);
                            dialog.setContent(view.getContext().getResources().getString(R.string.dialog_ask_open_pdf) + "\n" + articleInfo.getTitle());
                            // Choosing no posts nothing; only the confirm button forwards the
                            // item.
                            dialog.setOnCancelListener(R.string.dialog_no, new CustomDialogInterface.onCancelListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            });
                            dialog.setOnConfirmListener(R.string.dialog_yes, new CustomDialogInterface.onConfirmListener() {
                                @Override
                                public void onClick(View v) {
                                    CommonUtils.postIntentEvent(data);
                                }
                            });
                            if (view.getContext() == null) {
                                return;
                            }
                            dialog.show();
                        }
                    } else {
                        CommonUtils.postIntentEvent(data);
                    }
                }
            }
        });
        mRecyclerView.setAdapter(mArticleAdapter);
    }

    /**
     * 上拉加载更多
     */
    private void initPaginate() {
        // The guard makes sure the callbacks and the Paginate instance are built only once for
        // each activity instance.
        if (mPaginate == null) {
            Paginate.Callbacks callbacks = new Paginate.Callbacks() {
                @Override
                public void onLoadMore() {
                    // Skips the request while a load is marked as in progress, so repeated
                    // end-of-list triggers do not start a second request before message code 1
                    // arrives.
                    if (!isLoadingMore) {
                        //加载下一页
                        requestArticleList(false);
                    }
                }

                @Override
                public boolean isLoading() {
                    return isLoadingMore;
                }

                @Override
                public boolean hasLoadedAllItems() {
                    // All items count as loaded once the presenter's current size equals its
                    // total. For example, 20 of 20 gives true and 10 of 20 gives false.
                    return mPresenter.getCurrentArticleSize() == mPresenter.getTotalSize();
                }
            };
            // A threshold of 0 means loading is triggered only when the last item comes into view.
            mPaginate = Paginate.with(mRecyclerView, callbacks)
                    .setLoadingTriggerThreshold(0)
                    .build();
            mPaginate.setHasMoreDataToLoad(false);//关闭加载更多功能
        }
    }

    /**
     * Builds the request from the HeaderDashboard extra by appending the path to a fixed base URL
     * and sending the limit as a string. A non-null typeId selects requestArticleList; a null one
     * selects requestSpecialArticleList with specialId and the header's out widget. Nothing is
     * requested if the intent or the extra is missing.
     */
    private void requestArticleList(final boolean pullToRefresh) {
        Intent intent = getIntent();
        if (intent != null) {
            HeaderDashboard headerDashboard = (HeaderDashboard) intent.getSerializableExtra("intent_home_head_sub_dashboard_article");
            if (headerDashboard != null) {
                IntentExtra intentExtra = headerDashboard.getIntentExtra();
                String url = "http://api.example" + intentExtra.getPath();
                IntentExtraBody intentExtraBody = intentExtra.getBody();
                if (intentExtraBody.getTypeId() != null) {
                    // Message.obtain(this) ties the message to this IView. This is the message
                    // whose what codes come back in handleMessage.
                    mPresenter.requestArticleList(Message.obtain(this), pullToRefresh, url, String.valueOf(intentExtraBody.getLimit()), intentExtraBody.getTypeId());
                } else {
                    mPresenter.requestSpecialArticleList(Message.obtain(this), pullToRefresh, url, String.valueOf(intentExtraBody.getLimit()), intentExtraBody.getSpecialId(), headerDashboard.getOutWidget());
                }
            }
        }
    }

    /**
     * Receives events posted under this tag on the main thread and passes them, with this
     * activity's context, to CommonUtils.handleIntentEvent.
     */
    @Subscriber(tag = "base_fragment_click_event_tag", mode = ThreadMode.MAIN)
    public void onGetStickyClickEvent(MessageWrap wrap) {
        CommonUtils.handleIntentEvent(getContext(), wrap);
    }

    @Override
    public void onRefresh() {
        //重新请求数据
        requestArticleList(true);
    }
}
