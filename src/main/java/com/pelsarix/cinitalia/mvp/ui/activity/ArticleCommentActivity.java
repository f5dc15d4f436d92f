/*
 * Shows the comment list for one article and lets the user post a comment, praise it or collect
 * it, all keyed by the article id read from the serialized HeaderDashboard in the launching
 * Intent. initView applies the theme and chooses the layout, then initData wires the toolbar,
 * swipe refresh, keyboard tracking, list and pagination before the first request. Every network
 * call goes through ArticleCommentPresenter, which shares the adapter built in obtainPresenter and
 * reports back through Message codes and the public update and error methods. Two flags allow only
 * one pending praise request and one pending collect request at a time.
 */
package com.pelsarix.cinitalia.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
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
import com.pelsarix.cinitalia.app.login.UserManager;
import com.pelsarix.cinitalia.app.utils.ActivityUtils;
import com.pelsarix.cinitalia.app.utils.FriendlyTimeTool;
import com.pelsarix.cinitalia.app.utils.ThemeUtil;
import com.pelsarix.cinitalia.mvp.model.entity.event.CollectEventData;
import com.pelsarix.cinitalia.mvp.model.entity.event.CommentsEventData;
import com.pelsarix.cinitalia.mvp.model.entity.event.PraiseEventData;
import com.pelsarix.cinitalia.mvp.model.entity.mainframe.IntentExtra;
import com.pelsarix.cinitalia.mvp.presenter.ArticleCommentPresenter;
import com.pelsarix.cinitalia.mvp.ui.adapter.ArticleCommentAdapter;
import com.pelsarix.cinitalia.mvp.ui.widget.plugs.entity.HeaderDashboard;
import com.bravotra.common.Tool;
import com.paginate.Paginate;

import java.util.ArrayList;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import timber.log.Timber;

/**
 * Acts as its own pull-to-refresh listener and as the checked-change listener for the praise and
 * collect checkboxes.
 */
public class ArticleCommentActivity extends BaseActivity<ArticleCommentPresenter> implements IView, SwipeRefreshLayout.OnRefreshListener, CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.toolbar)
    Toolbar mToobar;
    @BindView(R.id.head_title)
    TextView title;
    @BindView(R.id.comment_title_tv)
    TextView commentTitle;
    @BindView(R.id.comment_source)
    TextView commentSource;
    @BindView(R.id.publish_time_text)
    TextView publishTime;
    //发表的评论数
    @BindView(R.id.comment_count)
    TextView commentCount;
    @BindView(R.id.comment_list_send_layout)
    RelativeLayout commentLayout;
    @BindView(R.id.comment_tv)
    TextView commentTV;
    @BindView(R.id.comment_list_send_edit)
    EditText commentSendEdit;
    @BindView(R.id.article_comment_list)
    RecyclerView mRecyclerView;
    /**
     * Created in obtainPresenter and handed to the presenter, so the presenter fills the same list
     * this RecyclerView shows.
     */
    ArticleCommentAdapter myArticleCommentAdapter;
    @BindView(R.id.artical_praise)
    CheckBox articlePraise;
    @BindView(R.id.artical_collect)
    CheckBox articleCollect;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.comment_list_send)
    TextView commentSend;

    private Paginate mPaginate;
    /**
     * Written only by handleMessage and read by the pagination callbacks, so load-more stays
     * blocked while the presenter reports a load in progress.
     */
    private boolean isLoadingMore;
    private static final String COMMENT_TYPE_ARTICLE = "article";//资讯类评论类型
    boolean isSoftKeyboardShow; //软件盘是否显示

    //避免频繁点击导致重复请求
    private boolean isPraiseClicked = false;
    /**
     * Set when a praise or collect request is sent and cleared by the matching update or error
     * method, so repeated toggles while a request is pending send nothing.
     */
    private boolean isCollectClicked = false;


    /**
     * 重置操作类请求标志
     */
    @Override
    protected void onResume() {
        // Clears both flags so a tap that went to the login screen instead of sending a request
        // does not block the checkboxes after returning.
        super.onResume();
        isPraiseClicked = false;
        isCollectClicked = false;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        //应用主题
        ThemeUtil.transportStatus(this);
        // The theme is set before the returned layout is inflated, because Android applies a theme
        // only to views created after it is set.
        setTheme();
        return R.layout.activity_article_comment;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        attachBar(mToobar);
        enableHome(true);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        initUI();
        initRecyclerView();
        // Pagination runs after initRecyclerView because Paginate attaches to a RecyclerView that
        // already has its layout manager and adapter.
        initPaginate();

        //网络请求资讯评论列表
        requestArticleCommentList(true);
    }

    private void initUI() {
        //获取当前Activity的DecorView
        getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right,
                                       int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                //获取当前界面可视部分
                Rect rect = new Rect();
                ArticleCommentActivity.this.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                // The keyboard counts as hidden only when both bottoms are non-zero and the
                // visible frame reaches the layout bottom; a zero bottom therefore goes to the
                // shown branch. Example: bottom 2000 and rect.bottom 1200 give 800 > 0, so the
                // keyboard counts as shown.
                if (bottom != 0 && oldBottom != 0 && bottom - rect.bottom <= 0) {
                    isSoftKeyboardShow = false;
                    //软件盘隐藏
                    Timber.d("softkey hide!!!!!!!");
                    // When hidden, the send bar is made invisible and its translation returned to
                    // 0 so it sits back at its layout position.
                    commentLayout.setVisibility(View.INVISIBLE);
                    commentLayout.animate().translationY(0).start();
                } else {
                    isSoftKeyboardShow = true;
                    //软件盘显示
                    Timber.d("softkey show!!!!!!!");
                    commentLayout.setVisibility(View.VISIBLE);
                    //输入框获取焦点
                    commentSendEdit.requestFocus();

                    // Moves the send bar up by the covered height, 800 px in the example above,
                    // with no animation time so it jumps straight above the keyboard.
                    commentLayout.animate()
                            .translationY(-(bottom - rect.bottom))
                            .setDuration(0)
                            .start();
                }
            }
        });

        // Taps on these two views reach onClick below.
        setOnClickListener(commentSend);
        setOnClickListener(commentTV);
        articlePraise.setOnCheckedChangeListener(this);
        articleCollect.setOnCheckedChangeListener(this);

        //数据绑定
        Intent intent = getIntent();
        if (intent != null) {
            // The same extra key is read again in onClick, requestArticleCommentList and
            // onCheckedChanged; if the extra is absent, the header fields keep their layout text.
            HeaderDashboard headerDashboard = (HeaderDashboard) intent.getSerializableExtra(
                    "intent_home_head_sub_dashboard_article"
            );
            if (headerDashboard != null) {
                commentTitle.setText(headerDashboard.getTitle());
                commentSource.setText(headerDashboard.getSource());

                //处理发布时间的显示问题
                String displayTime = FriendlyTimeTool.getTimeDisplay(getApplicationContext(), headerDashboard.getReleaseTime(), "yyyy-MM-dd HH:mm:ss");
                publishTime.setText(displayTime);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.comment_list_send:
                // The text is sent as typed, with no check here for empty content.
                CommentsEventData data = new CommentsEventData();
                data.setContent(commentSendEdit.getText().toString());
                data.setContentType(COMMENT_TYPE_ARTICLE);
                Intent intent = getIntent();
                if (intent != null) {
                    HeaderDashboard headerDashboard = (HeaderDashboard) intent.getSerializableExtra(
                            "intent_home_head_sub_dashboard_article"
                    );
                    if (headerDashboard != null) {
                        IntentExtra intentExtra = headerDashboard.getIntentExtra();
                        // Without a non-empty article id, sourcesId stays unset but the comment is
                        // still passed to the presenter.
                        if (intentExtra != null && intentExtra.getBody() != null && !TextUtils.isEmpty(intentExtra.getBody().getId())) {
                            data.setSourcesId(String.valueOf(intentExtra.getBody().getId()));
                        }
                    }
                }
                mPresenter.doCommentsEvent(Message.obtain(this), data);
                break;
            case R.id.comment_tv:
                // Posting needs a logged-in user; otherwise the login screen opens instead of the
                // keyboard.
                if (UserManager.getInstance().isLogin()) {
                    //显示键盘
                    hideOrShowKeySoft();
                } else {
                    //显示登录界面
                    ActivityUtils.showLoginActivity(this);
                }
                break;
            default:
                break;
        }
    }

    private void initRecyclerView() {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        // Relies on obtainPresenter having already created myArticleCommentAdapter; if it had not,
        // the list would get a null adapter.
        mRecyclerView.setAdapter(myArticleCommentAdapter);
    }


    protected void setTheme() {
        if (ThemeUtil.isSimpleWhile()) {
            Tool.barTool().setLightStatusBar(this, true);
        }
        setTheme(ThemeUtil.getCurrentTheme());
    }

    protected void enableHome(boolean transparent) {
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(transparent);
        actionBar.setDisplayHomeAsUpEnabled(transparent);
    }

    /**
     * 系统返回图标被点击
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow closes this screen.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 设置ToolBar
     */
    public void attachBar(Toolbar toolbar) {
        if (title != null) {
            // The toolbar's own title is hidden below, so the activity title is shown in the
            // head_title view instead.
            title.setText(getTitle());
        }
        setSupportActionBar(toolbar);
        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            bar.setDisplayShowTitleEnabled(false);
        }
        enableHome(true);

        TypedValue value = new TypedValue();
        this.getTheme().resolveAttribute(R.attr.themeTextColorPrimary, value, true);
        Drawable backIcon = getResources().getDrawable(R.drawable.ic_back);
        getSupportActionBar().setHomeAsUpIndicator(backIcon);
    }


    @Override
    public ArticleCommentPresenter obtainPresenter() {
        // The adapter starts empty; the presenter adds comments to it as pages arrive.
        myArticleCommentAdapter = new ArticleCommentAdapter(new ArrayList<>());
        return new ArticleCommentPresenter(ArtUtils.obtainAppComponentFromContext(this), myArticleCommentAdapter);
    }


    private void initPaginate() {
        /**
         * 分页类使用
         */
        if (mPaginate == null) {
            //分页用回调,无参
            Paginate.Callbacks callbacks = new Paginate.Callbacks() {
                @Override
                public void onLoadMore() {
                    // Load-more requests use pullToRefresh false, so the presenter can tell them
                    // apart from a first load or refresh.
                    if (!isLoadingMore) {
                        requestArticleCommentList(false);
                    }
                }

                @Override
                public boolean isLoading() {
                    return isLoadingMore;
                }

                @Override
                public boolean hasLoadedAllItems() {
                    //也就是这里需要判断是否加载完成
                    return mPresenter.getCurrentArticleCommentSize() == mPresenter.getTotalSize();
                }
            };

            mPaginate = Paginate.with(mRecyclerView, callbacks)
                    .setLoadingTriggerThreshold(0)
                    .build();
            // Starts with no extra data to load.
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
        // Code 0 marks a load in progress and 1 marks it finished; other codes change nothing.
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
     * 请求资讯评论数据
     */
    private void requestArticleCommentList(boolean pullToRefresh) {
        Intent intent = getIntent();
        if (intent != null) {
            HeaderDashboard headerDashboard = (HeaderDashboard) intent.getSerializableExtra(
                    "intent_home_head_sub_dashboard_article"
            );
            if (headerDashboard != null) {
                IntentExtra intentExtra = headerDashboard.getIntentExtra();
                if (intentExtra != null && intentExtra.getBody() != null && !TextUtils.isEmpty(intentExtra.getBody().getId())) {
                    // Asks for pages of 10 comments of the article type; when the intent has no
                    // usable article id, nothing is requested and the refresh indicator is left as
                    // it is.
                    mPresenter.requestArticleCommentList(Message.obtain(this), pullToRefresh, String.valueOf(10), COMMENT_TYPE_ARTICLE, intentExtra.getBody().getId());
                }
            }
        }
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        requestArticleCommentList(true);
    }


    /**
     * 更新资讯发表的评论数
     */
    public void updateCommentCount(String count){
        // Shows the count text exactly as passed in.
        commentCount.setText(count);
    }

    /**
     * option button 选项选中
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.artical_collect:
                // While a collect request is pending, further toggles only change the checkbox and
                // send nothing.
                if (!isCollectClicked) {
                    isCollectClicked = true;
                    if (UserManager.getInstance().isLogin()) {
                        CollectEventData data = new CollectEventData();
                        data.setContentType(COMMENT_TYPE_ARTICLE);
                        // Checked maps to 1 (collect) and unchecked to -1 (cancel).
                        if (isChecked) {
                            data.setCollect(1);
                        } else {
                            data.setCollect(-1);
                        }
                        Intent intent = getIntent();
                        if (intent != null) {
                            HeaderDashboard headerDashboard = (HeaderDashboard) intent.getSerializableExtra(
                                    "intent_home_head_sub_dashboard_article"
                            );
                            if (headerDashboard != null) {
                                IntentExtra intentExtra = headerDashboard.getIntentExtra();
                                if (intentExtra != null && intentExtra.getBody() != null && !TextUtils.isEmpty(intentExtra.getBody().getId())) {
                                    data.setSourcesId(String.valueOf(intentExtra.getBody().getId()));
                                }
                            }
                        }
                        mPresenter.doCollectEvent(Message.obtain(this), data);

                    } else {
                        // For a user who is not logged in the flag stays set until onResume clears
                        // it.
                        ActivityUtils.showLoginActivity(this);
                    }
                }
                break;
            case R.id.artical_praise:
                // Same guard and 1 / -1 mapping as collect, for the praise checkbox.
                if (!isPraiseClicked) {
                    isPraiseClicked = true;
                    if (UserManager.getInstance().isLogin()) {
                        //资讯点赞
                        PraiseEventData data = new PraiseEventData();
                        data.setContentType(COMMENT_TYPE_ARTICLE);
                        if (isChecked) {
                            data.setPraise(1);
                        } else {
                            data.setPraise(-1);
                        }
                        Intent intent = getIntent();
                        if (intent != null) {
                            HeaderDashboard headerDashboard = (HeaderDashboard) intent.getSerializableExtra(
                                    "intent_home_head_sub_dashboard_article"
                            );
                            if (headerDashboard != null) {
                                IntentExtra intentExtra = headerDashboard.getIntentExtra();
                                if (intentExtra != null && intentExtra.getBody() != null && !TextUtils.isEmpty(intentExtra.getBody().getId())) {
                                    data.setSourcesId(String.valueOf(intentExtra.getBody().getId()));
                                }
                            }
                        }
                        mPresenter.doPraiseEvent(Message.obtain(this), data);
                    } else {
                        ActivityUtils.showLoginActivity(this);
                    }
                }
                break;
            default:
                break;
        }
    }

    public void updatePraiseIcon(int result) {
        isPraiseClicked = false;
        // Only 1 and -1 change the icon; any other result keeps the current background but is
        // still returned to the caller.
        if (result == 1) {
            articlePraise.setBackground(getResources().getDrawable(R.mipmap.article_praise_checked_icon));
        } else if (result == -1) {
            articlePraise.setBackground(getResources().getDrawable(R.mipmap.article_praise_normal_icon));
        }
        //将点赞结果返回launch页面
        Intent data = new Intent();
        data.putExtra("praise_result", result);
        // setResult keeps only its last call, so if both praise and collect finish, the launching
        // screen receives whichever finished last.
        setResult(201, data);
    }

    /**
     * 请求失败，重置点击标志
     */
    public void doPraiseError(){
        // Lets the next praise toggle send a new request after a failure.
        isPraiseClicked = false;
    }

    public void updateCollectIcon(int result) {
        isCollectClicked = false;
        if (result == 1) {
            articleCollect.setBackground(getResources().getDrawable(R.mipmap.article_collect_checked_icon));
        } else if (result == -1) {
            articleCollect.setBackground(getResources().getDrawable(R.mipmap.article_collect_normal_icon));
        }
        //将收藏结果返回launch页面
        Intent data = new Intent();
        data.putExtra("collect_result", result);
        // Code 200 with collect_result, alongside 201 with praise_result above, lets the caller
        // tell the two results apart.
        setResult(200, data);
    }

    /**
     * 请求失败，重置点击标志
     */
    public void doCollectError(){
        // Lets the next collect toggle send a new request after a failure.
        isCollectClicked = false;
    }
}
