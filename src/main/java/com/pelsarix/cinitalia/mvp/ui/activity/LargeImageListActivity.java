/*
 * Shows a vertical list of articles that the presenter loads from a request path carried in the
 * launching intent, with swipe-to-refresh and paging when the list reaches its bottom. One
 * VideoView is rebuilt on every resume and released on every pause, and it is moved into the
 * container of the visible item the user taps. Its state listener moves positions between mCurPos
 * and mLastPos and reports watched seconds through dataBuriedPoint. Praise events from the event
 * bus go to the presenter, and isPraiseClicked blocks repeats until updatePraiseIcon,
 * doPraiseError or onResume clears it. The presenter returns paging load flags through
 * handleMessage.
 */
package com.pelsarix.cinitalia.mvp.ui.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.pelsarix.cinitalia.app.utils.CommonUtils;
import com.pelsarix.cinitalia.app.utils.ThemeUtil;
import com.pelsarix.cinitalia.mvp.model.entity.articlelist.ArticleInfo;
import com.pelsarix.cinitalia.mvp.model.entity.buriedpoint.BuriedPoint;
import com.pelsarix.cinitalia.mvp.model.entity.event.MessageWrap;
import com.pelsarix.cinitalia.mvp.model.entity.event.PraiseEventData;
import com.pelsarix.cinitalia.mvp.model.entity.mainframe.IntentExtra;
import com.pelsarix.cinitalia.mvp.model.entity.mainframe.IntentExtraBody;
import com.pelsarix.cinitalia.mvp.presenter.LargeImageListPresenter;
import com.pelsarix.cinitalia.mvp.ui.adapter.LargeImageAdapter;
import com.pelsarix.cinitalia.mvp.ui.adapter.listener.OnItemChildClickListener;
import com.pelsarix.cinitalia.mvp.ui.adapter.listener.OnVideoItemClickListener;
import com.pelsarix.cinitalia.mvp.ui.widget.plugs.MyVodControlView;
import com.pelsarix.cinitalia.mvp.ui.widget.plugs.entity.HeaderDashboard;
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

import timber.log.Timber;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.GestureView;
import xyz.doikki.videocontroller.component.PrepareView;
import xyz.doikki.videocontroller.component.TitleView;
import xyz.doikki.videocontroller.component.VodControlView;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.player.VideoViewManager;

/**
 * 大图轮播最新内容
 */
public class LargeImageListActivity extends BaseActivity<LargeImageListPresenter> implements IView,
        MyVodControlView.FullScreenListener, SwipeRefreshLayout.OnRefreshListener, OnItemChildClickListener {
    /**
     * Event bus tag that onGetStickyEvent subscribes to for praise messages.
     */
    public static final String LARGE_IMAGE_LIST_ACTIVITY_EVENT_TAG = "large_image_list_activity_event_tag";
    @BindView(R.id.toolbar)
    Toolbar mToobar;
    @BindView(R.id.head_title)
    TextView title;
    @BindView(R.id.artical_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Created in obtainPresenter over mArticles and shared with the presenter. initRecyclerView
     * dereferences it, so obtainPresenter must have run before initData.
     */
    private LargeImageAdapter mArticleAdapter;
    /**
     * The same list backs the adapter, so startPlay can read an entry by its adapter position.
     */
    private List<ArticleInfo> mArticles = new ArrayList<>();
    private Paginate mPaginate;
    /**
     * handleMessage sets this to true on message 0 and to false on message 1. While it is true,
     * the paging callback sends no new request.
     */
    private boolean isLoadingMore;
    private LinearLayoutManager mLinearLayoutManager;
    protected VideoView mVideoView;
    protected StandardVideoController mController;
    protected ErrorView mErrorView;
    protected CompleteView mCompleteView;
    protected TitleView mTitleView;

    /**
     * Adapter position of the item that hosts the VideoView, or -1 when none does. startPlay sets
     * it, and the IDLE state and releaseVideoView reset it.
     */
    protected int mCurPos = -1;

    /**
     * The state listener copies mCurPos here on idle, pause or completion, so duration reports can
     * still find their article after mCurPos is cleared.
     */
    protected int mLastPos = mCurPos;

    /**
     * PrepareView of the item last passed to startPlay. It is hidden on PREPARING when the
     * previous attempt ended in an error.
     */
    private PrepareView prepareView;

    /**
     * Turns true on the first item tap and decides whether a newly prepared video starts muted.
     */
    private boolean isUserPlay = false;

    /**
     * Set on STATE_ERROR and cleared on STATE_PREPARED.
     */
    private boolean videoPlayError = false;

    /**
     * Position in milliseconds that is kept for the IDLE report. It is zeroed after each report so
     * the same time is not sent twice.
     */
    long lastPlayDuration = 0;
    /**
     * Total video length in milliseconds, captured on PLAYING and reported once on completion.
     */
    long lastVideoDuration = 0;

    /**
     * 判断点赞按钮按不按得动
     */
    private boolean isPraiseClicked = false;

    @Override
    public int initView(Bundle savedInstanceStateument) {
        // Status bar and theme are applied before the layout id goes back to the base class.
        ThemeUtil.transportStatus(this);
        setTheme();
        return R.layout.activity_large_image_list;
    }

    @Override
    public void initData(Bundle savedInstanceStateument) {
        attachBar(mToobar);
        enableHome(true);

        mSwipeRefreshLayout.setOnRefreshListener(this);
        initRecyclerView();
        initPaginate();
    }

    /**
     * getSupportActionBar is used without a null check, so this relies on setSupportActionBar
     * having run first, as attachBar does.
     */
    protected void enableHome(boolean enable) {
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(enable);
        actionBar.setDisplayHomeAsUpEnabled(enable);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar's up arrow closes the screen.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Takes the heading from the HeaderDashboard extra when it has a non-empty title and otherwise
     * keeps the layout's text. It then installs the toolbar with its own title hidden and swaps
     * the up indicator for ic_back.
     */
    public void attachBar(Toolbar bar) {
        if (title != null) {
            Intent intent = getIntent();
            if (intent != null) {
                HeaderDashboard headerDashboard = (HeaderDashboard) intent.getSerializableExtra("intent_home_head_sub_dashboard_article");
                if (headerDashboard != null && !TextUtils.isEmpty(headerDashboard.getTitle())) {
                    title.setText(headerDashboard.getTitle());
                }
            }
        }
        setSupportActionBar(bar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }
        enableHome(true);

        TypedValue value = new TypedValue();
        getTheme().resolveAttribute(R.attr.themeTextColorPrimary, value, true);
        Drawable back = getResources().getDrawable(R.drawable.ic_back);
        getSupportActionBar().setHomeAsUpIndicator(back);
    }

    protected void setTheme() {
        // Dark status bar icons are requested only for the simple white theme, while the current
        // theme is applied in every case.
        if (ThemeUtil.isSimpleWhile()) {
            Tool.barTool().setLightStatusBar(this, true);
        }
        setTheme(ThemeUtil.getCurrentTheme());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A praise lock left set before leaving the screen, for example by the login redirect, is
        // cleared here.
        isPraiseClicked = false;
        // onPause released the player, so each resume builds a new player and reloads the first
        // page.
        initVideoView();
        requestArticleList(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        releaseVideoView();
    }

    /**
     * Returns without change when the list is empty, when the position already plays, or when the
     * item or its containers are not laid out. Any running player is released before the item
     * lookup, so a missing item view leaves nothing playing. Example: tapping item 3 while item 1
     * plays releases item 1, moves the player into item 3 and sets mCurPos to 3.
     */
    protected void startPlay(int position) {
        if (mArticles.size() == 0) {
            return;
        }

        if (mCurPos == position) return;
        if (mCurPos != -1) {
            releaseVideoView();
        }

        ArticleInfo mArticleInfo = mArticles.get(position);

        //可见的视频布局
        View itemView = mLinearLayoutManager.findViewByPosition(position);
        if (itemView == null) return;
        RelativeLayout relativeLayout = (RelativeLayout) itemView.findViewById(R.id.video_item_layout);
        if (relativeLayout == null) {
            return;
        }

        FrameLayout frameLayout = (FrameLayout) relativeLayout.findViewById(R.id.fl_container);
        if (frameLayout == null) {
            return;
        }

        prepareView = (PrepareView)frameLayout.findViewById(R.id.article_large_video);
        ImageView ivVip = prepareView.findViewById(R.id.start_play);

        // With no video URL, the start icon is hidden and the literal "error" is given as the URL.
        // Otherwise the icon is shown and the article URL is used.
        if (TextUtils.isEmpty(mArticleInfo.getVideoUrl())) {
            if (ivVip != null) {
                ivVip.setVisibility(View.GONE);
            }
            mVideoView.setUrl("error");
        } else {
            if (ivVip != null) {
                ivVip.setVisibility(View.VISIBLE);
            }
            mVideoView.setUrl(mArticleInfo.getVideoUrl());
        }
        // The item's own PrepareView becomes a control component of the shared controller.
        mController.addControlComponent(prepareView, true);
        // The player is detached from its previous item first, because a view can have only one
        // parent.
        CommonUtils.removeViewFormParent(mVideoView);
        FrameLayout viewById = (FrameLayout) itemView.findViewById(R.id.fl_container);

        // Index 0 puts the player beneath the container's other children.
        viewById.addView(mVideoView, 0);

        // Registering under "video_list" lets releaseVideoView release it by that tag.
        VideoViewManager.instance().add(mVideoView, "video_list");
        mVideoView.start();

        mCurPos = position;

    }

    /**
     * The icon follows the mute state the player reports after the call, not the requested flag.
     */
    private void updateMuteStatus(ImageView mute, boolean isMute) {
        mVideoView.setMute(isMute);
        if(mVideoView.isMute()) {
            mute.setImageResource(R.drawable.ic_video_mute);
        } else {
            mute.setImageResource(R.drawable.ic_video_un_mute);
        }
    }

    /**
     * Builds a new player and controller with error, complete, playback and gesture components.
     * Each item's PrepareView is added later in startPlay, and automatic rotation by the
     * controller is turned off.
     */
    protected void initVideoView() {
        mVideoView = new VideoView(this);
        mVideoView.setOnStateChangeListener(new VideoView.SimpleOnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                //监听VideoView播放状态
                if (playState == VideoView.STATE_IDLE) {
                    CommonUtils.removeViewFormParent(mVideoView);
                    mLastPos = mCurPos;
                    mCurPos = -1;
                } else if ((playState == VideoView.STATE_PAUSED || playState == VideoView.STATE_PLAYBACK_COMPLETED) && mCurPos != -1) {
                    mLastPos = mCurPos;
                }

                switch (playState) {
                    case VideoView.STATE_ERROR:
                        videoPlayError = true;
                        break;
                    case VideoView.STATE_IDLE: {
                        // The IDLE report sends whole seconds, for example 45300 ms as 45, and
                        // then zeroes the value. A zero value sends nothing.
                        Timber.d("video## " + "STATE_IDLE buried point duration: " + (lastPlayDuration/1000));
                        ArticleInfo idleArticleInfo = mArticleAdapter.getItem(mLastPos);
                        if (lastPlayDuration != 0) {
                            dataBuriedPoint(idleArticleInfo, lastPlayDuration/1000);
                            lastPlayDuration = 0;
                        }
                        break;
                    }
                    case VideoView.STATE_PREPARING:
                        // After an error, the next prepare hides the item's PrepareView.
                        if (videoPlayError) {
                            if (prepareView != null) {
                                prepareView.setVisibility(View.GONE);
                            }
                        }
                        break;
                    case VideoView.STATE_PREPARED: {
                        videoPlayError = false;
                        // Returns from the listener when the current item is off-screen. Automatic
                        // play starts muted and a user tap starts with sound, and the click
                        // handler toggles from the player's current mute state.
                        View itemView = mLinearLayoutManager.findViewByPosition(mCurPos);
                        if (itemView == null) {
                            return;
                        }
                        RelativeLayout relativeLayout = (RelativeLayout) itemView.findViewById(R.id.video_item_layout);
                        if (relativeLayout == null) {
                            return;
                        }
                        ImageView mute = (ImageView) relativeLayout.findViewById(R.id.mute);
                        // 非用户点击播放时默认静音
                        updateMuteStatus(mute, !isUserPlay);
                        mute.setVisibility(View.VISIBLE);
                        mute.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                boolean isMute = mVideoView.isMute();
                                updateMuteStatus(mute, !isMute);
                            }
                        });
                        break;
                    }
                    case VideoView.STATE_PLAYING:
                        // The total length is captured when playback starts, and only the
                        // completion report uses it.
                        lastVideoDuration = mVideoView.getDuration();
                        Timber.d("video## " + "STATE_PLAYING buried point lastVideoDuration: " + (lastVideoDuration/1000));
                        break;
                    case VideoView.STATE_PAUSED:
                        // A pause reports its position at once and clears it, so a later release
                        // in the paused state adds nothing more.
                        lastPlayDuration = mVideoView.getCurrentPosition();
                        Timber.d("video## " + "STATE_PAUSED buried point duration: " + (lastPlayDuration/1000));
                        ArticleInfo articleInfo = mArticleAdapter.getItem(mLastPos);

                        dataBuriedPoint(articleInfo, lastPlayDuration/1000);

                        lastPlayDuration = 0;

                        break;
                    case VideoView.STATE_PLAYBACK_COMPLETED:

                        Timber.d("video## " + "STATE_PLAYBACK_COMPLETED buried point duration: " + (lastVideoDuration/1000));
                        // Completion reports the full length once, for example 120000 ms as 120
                        // seconds, and then zeroes it.
                        ArticleInfo lastArticleInfo = mArticleAdapter.getItem(mLastPos);
                        if (lastVideoDuration != 0) {
                            dataBuriedPoint(lastArticleInfo, lastVideoDuration/1000);
                            lastVideoDuration = 0;
                        }

                        break;
                }
            }
        });
        mController = new StandardVideoController(this);

        mErrorView = new ErrorView(this);

        mController.addControlComponent(mErrorView);
        mCompleteView = new CompleteView(this);

        mController.addControlComponent(mCompleteView);

        VodControlView vodControlView = new VodControlView(this);

        mController.addControlComponent(vodControlView);

        GestureView gestureControlView = new GestureView(this);

        mController.addControlComponent(gestureControlView);

        mController.setEnableOrientation(false);

        mVideoView.setVideoController(mController);
    }

    /**
     * Taps on an item and on its video both post the item data through
     * CommonUtils.postIntentEvent. Taps on a child view go to onItemChildClick.
     */
    private void initRecyclerView() {
        mLinearLayoutManager = new LinearLayoutManager(getContext());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mArticleAdapter.setOnItemChildClickListener(this);

        mArticleAdapter.setOnVideoItemClickListener(new OnVideoItemClickListener() {
            @Override
            public void onVideoItemClick(Object data, int position) {
                CommonUtils.postIntentEvent(data);
            }
        });

        mArticleAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                CommonUtils.postIntentEvent(data);
            }

        });

        mRecyclerView.setAdapter(mArticleAdapter);

        mRecyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            //播放器上下滑动，当前播放视频onViewDetachedFromWindow移除时，销毁播放器释放播放资源
            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // When the item that holds the player scrolls off, the player is released unless
                // it is full screen. Views without the video layout, or not holding the player,
                // are ignored.
                RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.video_item_layout);
                if (relativeLayout == null) {
                    return;
                }

                FrameLayout frameLayout = (FrameLayout) relativeLayout.findViewById(R.id.fl_container);
                if (frameLayout == null) {
                    return;
                }
                if (mVideoView.getParent() != frameLayout) {
                    return;
                }
                if (!mVideoView.isFullScreen()) {
                    releaseVideoView();
                }
            }
        });
    }

    /**
     * Paging is built only once. onLoadMore requests the next page unless a load is running, and
     * all items count as loaded when the presenter's current count equals its total.
     */
    private void initPaginate() {
        if (mPaginate == null) {
            Paginate.Callbacks callbacks = new Paginate.Callbacks() {
                @Override
                public void onLoadMore() {
                    if (!isLoadingMore) {
                        requestArticleList(false);
                    }
                }

                @Override
                public boolean isLoading() {
                    return isLoadingMore;
                }

                @Override
                public boolean hasLoadedAllItems() {
                    return mPresenter.getCurrentArticleSize() == mPresenter.getTotalSize() ? true : false;
                }

            };
            mPaginate = Paginate.with(mRecyclerView, callbacks)
                    //设置加载阀值为0,即滑动到底部时才开始加载
                    .setLoadingTriggerThreshold(0)
                    .build();
            mPaginate.setHasMoreDataToLoad(false);
        }
    }

    /**
     * Does nothing when the intent, the dashboard extra or its IntentExtra is missing. The URL is
     * a fixed host prefix plus the extra's path, and the limit is passed as text. isFirstRequest
     * is true on resume and refresh and false when paging.
     */
    private void requestArticleList(boolean isFirstRequest) {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }

        HeaderDashboard headerDashboard = (HeaderDashboard) intent.getSerializableExtra("intent_home_head_sub_dashboard_article");
        if (headerDashboard == null) {
            return;
        }

        IntentExtra intentExtra = headerDashboard.getIntentExtra();
        if (intentExtra == null) {
            return;
        }
        String url = "http://api.example" + intentExtra.getPath();
        IntentExtraBody body = intentExtra.getBody();

        // A non-null type id selects the typed list request. Otherwise the special list request is
        // used, with the special id and the dashboard's outWidget.
        if (body.getTypeId() != null) {
            mPresenter.requestArticleList(Message.obtain(this), isFirstRequest, url, String.valueOf(body.getLimit()), body.getTypeId());
        } else {
            mPresenter.requestSpecialArticleList(Message.obtain(this), isFirstRequest, url, String.valueOf(body.getLimit()), body.getSpecialId(), headerDashboard.getOutWidget());
        }

    }

    @Override
    public LargeImageListPresenter obtainPresenter() {
        // The adapter is created before the presenter so that both share the same instance over
        // mArticles.
        mArticleAdapter = new LargeImageAdapter(mArticles);
        return new LargeImageListPresenter(ArtUtils.obtainAppComponentFromContext(this), mArticleAdapter);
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
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        // 0 marks the start of a paging load and 1 its end, and other values are ignored.
        switch (message.what) {
            case 0:
                isLoadingMore = true;
                break;
            case 1:
                isLoadingMore = false;
                break;
        }
    }

    private void releaseVideoView() {
        // Unless paused (already reported), the position is read before release(), and the IDLE
        // handler reports this value.
        if (mVideoView.getCurrentPlayState() != VideoView.STATE_PAUSED) {
            lastPlayDuration = mVideoView.getCurrentPosition();
        }
        Timber.d("video## " + "releaseVideoView lastPlayDuration: " + (lastPlayDuration / 1000));
        // After release the player leaves full screen and the screen returns to portrait. Every
        // player tagged "video_list" is released, and mCurPos is cleared so the next startPlay has
        // nothing to release.
        mVideoView.release();
        if (mVideoView.isFullScreen()) {
            mVideoView.stopFullScreen();
        }
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // 释放列表VideoView占用资源
        VideoViewManager.instance().releaseByTag("video_list");
        mCurPos = -1;
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh reloads the first page.
        requestArticleList(true);
    }

    @Override
    public void onFullScreen() {
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = LARGE_IMAGE_LIST_ACTIVITY_EVENT_TAG)
    public void onGetStickyEvent(MessageWrap messageWrap) {
        // A message whose timestamp equals the one stored app-wide is dropped, so an event
        // delivered twice is handled once. A new timestamp is stored before any other check.
        if (NewChinaItalyApplication.getApplication().getEventTimeMillis() == messageWrap.getEventTimeMillis()) {
            return;
        } else {
            NewChinaItalyApplication.getApplication().setEventTimeMillis(messageWrap.getEventTimeMillis());
        }
        // Only code 7000 goes on, and only while no praise is pending. The lock is set before the
        // login check, so after a login redirect it stays set until onResume.
        if (messageWrap == null || messageWrap.getMessage() != 7000 || isPraiseClicked) {
            return;
        }

        isPraiseClicked = true;

        if (!UserManager.getInstance().isLogin()) {
            ActivityUtils.showLoginActivity(getContext());
            return;
        }

        Object param = messageWrap.getParam();
        if (param instanceof PraiseEventData) {
            PraiseEventData eventData = (PraiseEventData) param;
            // Praise data gets the content type "article" before it goes to the presenter.
            eventData.setContentType("article");

            mPresenter.doPraiseEvent(Message.obtain(this), eventData);
        }
    }

    /**
     * 处理点击事件
     * @param messageWrap
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "base_fragment_click_event_tag")
    public void onGetStickyClickEvent(MessageWrap messageWrap) {
        CommonUtils.handleIntentEvent(getContext(), messageWrap);
    }

    /**
     * Clears the praise lock first. actionType 1 shows a checked box with fav_checked, and any
     * other value shows an unchecked box with fav_normal. An off-screen item gets no change.
     */
    public void updatePraiseIcon(int position, int actionType) {
        isPraiseClicked = false;

        View itemView = mRecyclerView.getLayoutManager().findViewByPosition(position);
        if (itemView == null) return;
        CheckBox checkBox = itemView.findViewById(R.id.praise_iv);
        if (checkBox == null) return;
        if (actionType == 1) {
            checkBox.setChecked(true);
            checkBox.setBackground(getResources().getDrawable(R.mipmap.fav_checked));
        } else {
            checkBox.setChecked(false);
            checkBox.setBackground(getResources().getDrawable(R.mipmap.fav_normal));
        }
    }

    /**
     * Clears the lock after a failed praise request so the user can try again.
     */
    public void doPraiseError() {
        isPraiseClicked = false;
    }

    /**
     * 数据埋点
     */
    private void dataBuriedPoint(ArticleInfo articleInfo, long duration) {
        String outWidget = "";

        if (articleInfo.getOutWidget() != null) {
            outWidget = articleInfo.getOutWidget().getAttribute();
        }

        BuriedPoint buriedPoint = NewChinaItalyApplication.getApplication().getBuriedPoint();
        buriedPoint.setContentType(articleInfo.getIntentActivity());
        buriedPoint.setEventType("5");
        if ("advertising".equals(outWidget) ||
                "carousel".equals(outWidget) ||
                "special".equals(outWidget)) {
            buriedPoint.setPageModule(outWidget);
        } else {
            buriedPoint.setPageModule("normal");
        }
        buriedPoint.setSources(articleInfo.getId());
        buriedPoint.setVagPlayDuration(duration);
        buriedPoint.setVagUrl(articleInfo.getVideoUrl());

        mPresenter.dataBuriedPoint(buriedPoint);
    }

    @Override
    public void onItemChildClick(int position) {
        // A tap marks playback as user-started, so the prepared video plays with sound.
        isUserPlay = true;
        startPlay(position);
        // When playback stays on the last played item, the mute buttons are left as they are.
        if (mCurPos == mLastPos) return;
        View itemView = null;
        // Otherwise the previous item's mute button is hidden, using item 0 when nothing has
        // played yet, so only the current item shows one.
        if (mLastPos == -1) {
            itemView = mLinearLayoutManager.findViewByPosition(0);
        } else {
            itemView = mLinearLayoutManager.findViewByPosition(mLastPos);
        }

        if (itemView != null) {
            //利用RelativeLayout作为videoitem载体
            RelativeLayout relativeLayout = itemView.findViewById(R.id.video_item_layout);
            if (relativeLayout != null) {
                ImageView mute = relativeLayout.findViewById(R.id.mute);
                mute.setVisibility(View.GONE);
            }
        }
    }
}
