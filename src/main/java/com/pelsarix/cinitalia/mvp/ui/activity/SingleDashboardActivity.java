/*
 * Shows one dashboard's articles in a pull-to-refresh list with paged loading, and plays video
 * inline in the list rows through one shared VideoView. The dashboard descriptor comes in as a
 * serializable intent extra, and its path and body shape every list request the presenter sends:
 * on resume, on pull-to-refresh and on load-more. The presenter reports load state back through
 * handleMessage, which sets isLoadingMore for Paginate. The VideoView is rebuilt on each resume
 * and released on pause, and its state listener moves mCurPos into mLastPos and reports watch time
 * in seconds as buried points. Praise events from other pages arrive over the event bus and go to
 * the presenter, and isPraiseClicked blocks repeats until updatePraiseIcon, doPraiseError or the
 * next onResume clears it.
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
import com.pelsarix.cinitalia.mvp.presenter.SingleDashboardPresenter;
import com.pelsarix.cinitalia.mvp.ui.adapter.ArticleAdapter;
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
import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.http.imageloader.ImageLoader;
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
import xyz.doikki.videocontroller.component.VodControlView;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.player.VideoViewManager;

/**
 * Registers itself as the refresh listener and the row child-click listener, and also implements
 * the full-screen callback, which does nothing.
 */
public class SingleDashboardActivity extends BaseActivity<SingleDashboardPresenter> implements IView,
        MyVodControlView.FullScreenListener,
        SwipeRefreshLayout.OnRefreshListener,
        OnItemChildClickListener {

    /**
     * Tag that onGetStickyEvent subscribes under to receive praise events.
     */
    public static final String SINGLE_DASHBOARD_ACTIVITY_EVENT_TAG = "single_dashboard_activity_event_tag";
    /**
     * Row index whose container holds mVideoView right now, or -1 when none does; startPlay sets
     * it and releaseVideoView and the idle state clear it.
     */
    protected int mCurPos = -1;
    /**
     * Row of the most recent pause, completion or release; the state listener looks up the item to
     * report by this index.
     */
    protected int mLastPos = -1;
    /**
     * Playback position in milliseconds, taken at pause or release; it is reset to 0 once reported
     * so the same watch time is not sent twice.
     */
    long lastPlayDuration = 0L;
    /**
     * Total video length in milliseconds, taken when playback starts and reported when playback
     * completes.
     */
    long lastVideoDuration = 0L;
    /**
     * Set and cleared by handleMessage and read by the Paginate callbacks, so only one load-more
     * request runs at a time.
     */
    private boolean isLoadingMore;
    @BindView(R.id.artical_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.toolbar)
    Toolbar mToobar;
    @BindView(R.id.single_page_root_layout)
    RelativeLayout rootLayout;
    @BindView(R.id.head_title)
    TextView title;
    /**
     * Handed to ArticleAdapter in obtainPresenter; startPlay reads rows from it by adapter
     * position.
     */
    private List<ArticleInfo> mArticles = new ArrayList<>();
    private ArticleAdapter mArticleAdapter;
    private Paginate mPaginate;
    private AppComponent mAppComponent;
    private ImageLoader mImageLoader;
    private StandardVideoController mController;
    private VideoView mVideoView;
    private PrepareView prepareView;
    private ErrorView mErrorView;
    private CompleteView mCompleteView;
    //RecyclerView的LayoutManager
    private LinearLayoutManager mLinearLayoutManager;
    private int currentPlayVideoPos = -1;
    /**
     * Set by row clicks; when a video is prepared it starts muted unless this is true.
     */
    private boolean isUserPlay = false;
    /**
     * Set on a player error and cleared once a video is prepared; while it is set, the prepare
     * overlay is hidden during preparing.
     */
    private boolean videoPlayError = false;
    //跨页面点赞->判断当前页面是否收到PraiseEvent
    private boolean isPraiseClicked = false;

    @Override
    public int initView(Bundle savedInstanceState) {
        // The theme is applied here, before the layout id below is returned for inflation, so the
        // layout picks up the theme's attributes.
        ThemeUtil.transportStatus(this);
        setTheme();
        return R.layout.activity_single_dashboard;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Order matters: the toolbar is installed first, and initPaginate runs after
        // initRecyclerView so the list already has its adapter when Paginate is built around it.
        attachBar(mToobar);
        enableHome(true);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        //初始化recyclevier
        initRecyclerView();
        //初始化Paginate
        initPaginate();
    }

    protected void enableHome(boolean enable) {
        // Expects the toolbar to be installed already; before setSupportActionBar has run,
        // getSupportActionBar returns null.
        final ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(enable); // show or hide the default home button
        actionBar.setDisplayHomeAsUpEnabled(enable); // show or hide the up arrow
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes this screen; other items go to the default handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    public void attachBar(Toolbar toolbar) {
        // The header text comes from the HeaderDashboard extra and keeps its layout value when the
        // extra is missing or its title is empty.
        if (title != null) {
            Intent intent = getIntent();
            if (intent != null) {
                HeaderDashboard headerDashboard = (HeaderDashboard) intent.getSerializableExtra("intent_home_head_sub_dashboard_article");
                if (headerDashboard != null && !TextUtils.isEmpty(headerDashboard.getTitle())) {
                    title.setText(headerDashboard.getTitle());
                }

            }
        }
        setSupportActionBar(toolbar);
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {

            // The built-in title is hidden because head_title shows the dashboard title.
            actionBar.setDisplayShowTitleEnabled(false);

        }

        enableHome(true);

        TypedValue t = new TypedValue();

        getTheme().resolveAttribute(R.attr
                .themeTextColorPrimary, t, true);
        final Drawable upArrow = getResources().getDrawable(R.drawable
                .ic_back);

        getSupportActionBar().setHomeAsUpIndicator(upArrow);

    }

    protected void setTheme() {
        // A light status bar is set only for that theme; the current theme is applied in every
        // case.
        if (ThemeUtil.isSimpleWhile()) {
            Tool.barTool().setLightStatusBar(this, true);
        }
        setTheme(ThemeUtil.getCurrentTheme());
    }

    @Override
    protected void onResume() {
        super.onResume();
        //跨页面点赞->每次界面resume时，isPraiseClicked都需要置为false
        isPraiseClicked = false;
        // A fresh player is built because onPause released the previous one, and the list is then
        // reloaded as a full refresh.
        initVideoView();
        requestArticleList(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen stops playback, and the release path reports how long the video was
        // watched.
        releaseVideoView();

    }

    private void dataBuriedPoint(ArticleInfo articleInfo, long vagPlayDuration) {
        // Any attribute other than advertising, carousel or special, including a missing widget
        // (empty string), is reported as module "normal"; for example "carousel" stays "carousel"
        // and "banner" becomes "normal". Event type is always "5", and vagPlayDuration is in
        // seconds because every caller divides by 1000.
        String outWidgetAttribute = articleInfo.getOutWidget() != null ? articleInfo.getOutWidget().getAttribute() : "";
        BuriedPoint buriedPoint = NewChinaItalyApplication.getApplication().getBuriedPoint();
        buriedPoint.setContentType(articleInfo.getIntentActivity());
        buriedPoint.setEventType("5");
        if ("advertising".equals(outWidgetAttribute) ||
                "carousel".equals(outWidgetAttribute) ||
                "special".equals(outWidgetAttribute)) {
            buriedPoint.setPageModule(outWidgetAttribute);
        } else {
            buriedPoint.setPageModule("normal");
        }
        buriedPoint.setSources(articleInfo.getId());
        buriedPoint.setVagPlayDuration(vagPlayDuration);
        buriedPoint.setVagUrl(articleInfo.getVideoUrl());
        mPresenter.dataBuriedPoint(buriedPoint);
    }

    private void initRecyclerView() {
        mLinearLayoutManager = new LinearLayoutManager(getContext());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        //OnItem 点击
        mArticleAdapter.setOnItemChildClickListener(this);
        mArticleAdapter.setOnVideoItemClickListener(new OnVideoItemClickListener() {
            @Override
            public void onVideoItemClick(Object mObject, int position) {
                // Video-area clicks and whole-row clicks both hand the row data to
                // CommonUtils.postIntentEvent.
                CommonUtils.postIntentEvent(mObject);
            }
        });
        mArticleAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                CommonUtils.postIntentEvent(data);
            }
        });
        mRecyclerView.setAdapter(mArticleAdapter);
        //复写监听
        mRecyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                RelativeLayout playerContainer = view.findViewById(R.id.video_item_layout);
                if (playerContainer == null) {
                    return;
                }
                FrameLayout container = playerContainer.findViewById(R.id.fl_container);
                // Only the row whose container holds mVideoView matters; detaches of any other row
                // are ignored.
                if (container == null || mVideoView.getParent() != container) {
                    return;
                }
                // In full screen the video keeps playing even though its row has left the list.
                if (mVideoView.isFullScreen()) {
                    return;
                }
                releaseVideoView();
            }
        });
    }

    private void initPaginate() {
        //滑动监听
        if (mPaginate == null) {
            Paginate.Callbacks callbacks = new Paginate.Callbacks() {
                @Override
                public void onLoadMore() {
                    // Skips the request while an earlier load-more is still in flight.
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
                    // Everything is loaded once the presenter's loaded count equals the reported
                    // total.
                    return mPresenter.getCurrentArticleSize() == mPresenter.getTotalSize();
                }
            };
            // With a threshold of 0, loading is triggered only when the last item becomes visible.
            mPaginate = Paginate.with(mRecyclerView, callbacks)
                    .setLoadingTriggerThreshold(0)
                    .build();
            //加载开关
            mPaginate.setHasMoreDataToLoad(false);
        }
    }

    /**
     * 请求新闻数据
     *
     * @param pullToRefresh true,刷新数据;false,增加数据
     */
    private void requestArticleList(boolean pullToRefresh) {
        //获取 Dashboard Host;
        Intent intent = getIntent();
        // Without the extra nothing is requested. The URL is the fixed base plus the extra's path,
        // so a path of "/list" yields the base followed by "/list"; the page size is sent as a
        // string together with the type id.
        if (intent != null) {
            HeaderDashboard headerDashboard = (HeaderDashboard) intent.getSerializableExtra("intent_home_head_sub_dashboard_article");
            if (headerDashboard != null) {
                IntentExtra mIntentExtra = headerDashboard.getIntentExtra();
                String host = "http://api.news-portal.example" + mIntentExtra.getPath();
                IntentExtraBody body = mIntentExtra.getBody();
                mPresenter.requestArticleList(Message.obtain(this),
                        pullToRefresh, host, String.valueOf(body.getLimit()), body.getTypeId());
            }
        }

    }

    @Override
    public SingleDashboardPresenter obtainPresenter() {
        // Builds the adapter over mArticles and gives the same adapter to the presenter, so list
        // data the presenter loads shows up in this screen's list.
        mAppComponent = ArtUtils.obtainAppComponentFromContext(getContext());
        mImageLoader = mAppComponent.imageLoader();
        mArticleAdapter = new ArticleAdapter(mArticles);
        return new SingleDashboardPresenter(ArtUtils.obtainAppComponentFromContext(this), mArticleAdapter);
    }

    @Override
    public void showLoading() {
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        // Bound views are set to null by unbind, so this check keeps a late call from throwing.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message msg) {
        Preconditions.checkNotNull(msg);
        // what 0 marks a load-more as started and 1 as finished; any other value is ignored.
        switch (msg.what) {
            case 0:
                isLoadingMore = true;
                break;
            case 1:
                isLoadingMore = false;
                break;
            default:
                break;
        }
    }

    /**
     * Moves the shared player into the row at this position and starts it. It returns early on an
     * empty list or when this row is already playing. Any previous playback is released before the
     * row is looked up, so if that row has no view laid out, nothing plays afterwards.
     */
    protected void startPlay(int position) {
        if (mArticles.size() == 0) {
            return;
        }
        if (mCurPos == position) {
            return;
        }
        if (mCurPos != -1) {
            releaseVideoView();
        }
        // position must be a valid index into mArticles.
        ArticleInfo videoItem = mArticles.get(position);
        View itemView = mLinearLayoutManager.findViewByPosition(position);
        if (itemView == null) {
            return;
        }
        RelativeLayout videoItemLayout = itemView.findViewById(R.id.video_item_layout);
        if (videoItemLayout == null) {
            return;
        }
        FrameLayout container = videoItemLayout.findViewById(R.id.fl_container);
        if (container == null) {
            return;
        }
        prepareView = container.findViewById(R.id.article_large_video);
        ImageView startPlayView = prepareView.findViewById(R.id.start_play);
        // With no URL, the start button is hidden and the literal "error" is set as the URL.
        if (!TextUtils.isEmpty(videoItem.getVideoUrl())) {
            if (startPlayView != null) {
                startPlayView.setVisibility(View.VISIBLE);
            }
            mVideoView.setUrl(videoItem.getVideoUrl());
        } else {
            if (startPlayView != null) {
                startPlayView.setVisibility(View.GONE);
            }
            mVideoView.setUrl("error");
        }
        // The row's own prepare view becomes a controller component for this playback.
        mController.addControlComponent(prepareView, true);

        // A View can have only one parent, so it is detached from the row it was in before being
        // added here.
        CommonUtils.removeViewFormParent(mVideoView);
        FrameLayout rowContainer = itemView.findViewById(R.id.fl_container);
        // Index 0 draws the player beneath the prepare overlay and the other children of the
        // container.
        rowContainer.addView(mVideoView, 0);
        // Registered under "video_list", the tag that releaseVideoView releases by.
        VideoViewManager.instance().add(mVideoView, "video_list");
        mVideoView.start();
        // Set last, so the release call above still saw the previous row.
        mCurPos = position;
    }

    private void releaseVideoView() {
        // The position is read before release(), while the player still has it. The STATE_IDLE
        // handler reports it if it is nonzero. A paused player was already reported at the pause.
        if (mVideoView.getCurrentPlayState() != VideoView.STATE_PAUSED) {
            lastPlayDuration = mVideoView.getCurrentPosition();
        }
        Timber.d("video## releaseVideoView lastPlayDuration: " + lastPlayDuration / 1000);
        // After release it also leaves full screen, forces portrait orientation and clears
        // mCurPos, so the next startPlay begins from a clean state.
        mVideoView.release();
        if (mVideoView.isFullScreen()) {
            mVideoView.stopFullScreen();
        }
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        VideoViewManager.instance().releaseByTag("video_list");
        mCurPos = -1;
    }

    @Override
    public void onFullScreen() {

    }

    private void updateMuteStatus(ImageView muteImg, boolean isMute) {
        // The icon follows the state read back from the player, not the requested value.
        mVideoView.setMute(isMute);
        if (mVideoView.isMute()) {
            muteImg.setImageResource(R.drawable.ic_video_mute);
        } else {
            muteImg.setImageResource(R.drawable.ic_video_un_mute);
        }

    }

    /**
     * Builds a new player and controller. The listener below tracks which row is playing and sends
     * watch time to dataBuriedPoint on pause, completion and idle.
     */
    private void initVideoView() {
        mVideoView = new VideoView(this);
        mVideoView.setOnStateChangeListener(new VideoView.SimpleOnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                //监听VideoViewManager释放，重置状态
                if (playState == VideoView.STATE_IDLE) {
                    CommonUtils.removeViewFormParent(mVideoView);
                    // On idle the player leaves its row and mCurPos moves into mLastPos, so the
                    // idle report below finds the row that was just released.
                    mLastPos = mCurPos;
                    mCurPos = -1;
                } else if (playState == VideoView.STATE_PAUSED || playState == VideoView.STATE_PLAYBACK_COMPLETED) {
                    // Paused or completed playback records its current row.
                    // The lookups below then use mLastPos.
                    mLastPos = mCurPos;
                }

                switch (playState) {
                    case VideoView.STATE_ERROR:
                        //播放错误
                        videoPlayError = true;
                        break;
                    case VideoView.STATE_PREPARING:
                        //播放准备中
                        if (videoPlayError) {
                            if (prepareView != null) {
                                prepareView.setVisibility(View.GONE);
                            }
                        }
                        break;
                    case VideoView.STATE_PREPARED: {
                        //准备完成，显示静音按钮
                        videoPlayError = false;
                        // Finds the playing row to show its mute button; if the row has scrolled
                        // off, nothing is shown.
                        View itemView = mLinearLayoutManager.findViewByPosition(mCurPos);
                        if (itemView == null) {
                            return;
                        }
                        RelativeLayout videoItemLayout = itemView.findViewById(R.id.video_item_layout);
                        if (videoItemLayout == null) {
                            return;
                        }
                        final ImageView muteImg = videoItemLayout.findViewById(R.id.mute);
                        // Playback a user started plays with sound, any other starts muted:
                        // isUserPlay false gives mute true.
                        updateMuteStatus(muteImg, !isUserPlay);
                        muteImg.setVisibility(View.VISIBLE);
                        muteImg.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Each tap flips the current mute state and updates the icon.
                                boolean isMute = mVideoView.isMute();
                                updateMuteStatus(muteImg, !isMute);
                            }
                        });
                        break;
                    }
                    case VideoView.STATE_PLAYING:
                        // Kept for the completion report, which sends the full length rather than
                        // the position.
                        lastVideoDuration = mVideoView.getDuration();
                        Timber.d("video## STATE_PLAYING buried point lastVideoDuration: " + lastVideoDuration / 1000);
                        break;
                    case VideoView.STATE_PAUSED:
                        //暂停播放
                        lastPlayDuration = mVideoView.getCurrentPosition();
                        Timber.d("video## STATE_PAUSED buried point duration: " + lastPlayDuration / 1000);
                        ArticleInfo videoItem = mArticleAdapter.getItem(mLastPos);
                        dataBuriedPoint(videoItem, lastPlayDuration / 1000);
                        lastPlayDuration = 0;
                        break;
                    case VideoView.STATE_PLAYBACK_COMPLETED:
                        //播放完成
                        Timber.d("video## STATE_PLAYBACK_COMPLETED buried point duration: " + lastVideoDuration / 1000);
                        ArticleInfo finishedItem = mArticleAdapter.getItem(mLastPos);
                        // Sends the full length in seconds once; if the playing state was never
                        // reached, the value is 0 and nothing is sent.
                        if (lastVideoDuration != 0) {
                            dataBuriedPoint(finishedItem, lastVideoDuration / 1000);
                            lastVideoDuration = 0;
                        }
                        break;
                    case VideoView.STATE_IDLE:
                        //空闲状态
                        Timber.d("video## STATE_IDLE buried point duration: " + lastPlayDuration / 1000);
                        ArticleInfo finishedItem1 = mArticleAdapter.getItem(mLastPos);
                        // Sends the position taken in releaseVideoView; it is 0 when a pause
                        // already reported it.
                        if (lastPlayDuration != 0) {
                            dataBuriedPoint(finishedItem1, lastPlayDuration / 1000);
                            lastPlayDuration = 0;
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        mController = new StandardVideoController(this);
        mErrorView = new ErrorView(this);
        // Error, completion, playback controls and gestures are attached once per player, while
        // startPlay adds each row's prepare view at play time.
        mController.addControlComponent(mErrorView);
        mCompleteView = new CompleteView(this);
        mController.addControlComponent(mCompleteView);
        VodControlView vodControlView = new VodControlView(this);
        mController.addControlComponent(vodControlView);
        GestureView gestureView = new GestureView(this);
        mController.addControlComponent(gestureView);
        //不根据屏幕方向自动进入/退出全屏
        mController.setEnableOrientation(false);
        // The controller has to be attached before startPlay can add the prepare view and start
        // playback.
        mVideoView.setVideoController(mController);
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh() {
        requestArticleList(true);
    }

    //跨页面点赞->接收PraiseEvent，传到Presenter处理
    @Subscriber(mode = ThreadMode.MAIN, tag = SINGLE_DASHBOARD_ACTIVITY_EVENT_TAG)
    public void onGetStickyEvent(MessageWrap messageWrap) {
        // Each event's timestamp is stored on the application, so an event delivered again with
        // the same timestamp is handled only once.
        if (NewChinaItalyApplication.getApplication().getEventTimeMillis() == messageWrap.getEventTimeMillis()) {
            return;
        }
        NewChinaItalyApplication.getApplication().setEventTimeMillis(messageWrap.getEventTimeMillis());
        // Only message 7000 is handled, and only while no praise request from this screen is in
        // progress.
        if (messageWrap == null || messageWrap.getMessage() != 7000 ||
                isPraiseClicked) {
            return;
        }
        // The guard is set before the login check; when login is shown instead, it stays set until
        // the next onResume.
        isPraiseClicked = true;
        if (!UserManager.getInstance().isLogin()) {
            ActivityUtils.showLoginActivity(getContext());
            return;
        }
        // Only a PraiseEventData payload is forwarded, and its content type is always set to
        // "article".
        if (messageWrap.getParam() instanceof PraiseEventData) {
            PraiseEventData praiseEventData = (PraiseEventData) messageWrap.getParam();
            praiseEventData.setContentType("article");
            mPresenter.doPraiseEvent(Message.obtain(this), praiseEventData);
        }

    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "base_fragment_click_event_tag")
    public void onGetStickyClickEvent(MessageWrap messageWrap) {
        // Click events posted under the shared tag are turned into navigation by
        // CommonUtils.handleIntentEvent.
        CommonUtils.handleIntentEvent(getContext(), messageWrap);
    }

    //跨页面点赞->更新点赞图标及数值
    public void updatePraiseIcon(int position, int updateStatus) {
        // Clears the guard so the next praise event is accepted. Status 1 shows the praised icon
        // and any other value the normal one; rows that are not on screen are left as they are.
        isPraiseClicked = false;
        View videoItem = mRecyclerView.getLayoutManager().findViewByPosition(position);

        if (videoItem != null) {
            CheckBox praiseView = videoItem.findViewById(R.id.praise_iv);
            if (praiseView != null) {
                if (updateStatus == 1) {
                    praiseView.setChecked(true);
                    praiseView.setBackground(getResources().getDrawable(R.mipmap.fav_checked));
                } else {
                    praiseView.setChecked(false);
                    praiseView.setBackground(getResources().getDrawable(R.mipmap.fav_normal));
                }
            }
        }
    }

    //跨页面点赞->点赞失败处理
    public void doPraiseError() {
        // A failed praise only clears the guard so a later attempt can go through.
        isPraiseClicked = false;
    }


    @Override
    public void onItemChildClick(int position) {
        // A click marks playback as user-started so it plays with sound, then moves the player to
        // the clicked row.
        isUserPlay = true;
        startPlay(position);
        //隐藏上一个视频的静音按钮
        if (mCurPos != mLastPos) {
            View itemView = null;
            if (mLastPos == -1) {
                itemView = mLinearLayoutManager.findViewByPosition(0);
            } else {
                itemView = mLinearLayoutManager.findViewByPosition(mLastPos);
            }
            if (itemView == null) {
                return;
            }
            RelativeLayout videoItemLayout = itemView.findViewById(R.id.video_item_layout);
            if (videoItemLayout == null) {
                return;
            }
            ImageView muteImg = videoItemLayout.findViewById(R.id.mute);
            muteImg.setVisibility(View.GONE);
        }
    }
}
