/*
 * Lists video articles in a vertical RecyclerView and plays at most one of them inline, by moving
 * a single VideoView into the tapped row's container. Each onResume builds a fresh player and
 * requests the first page, and onPause releases it. Swipe refresh and Paginate load further pages
 * through the presenter, which receives the adapter built in obtainPresenter. Player state changes
 * track the playing row in mCurPos and the previous row in mLastPos, and pause, idle and
 * completion report watched seconds through dataBuriedPoint. Praise events arrive over the event
 * bus, guarded by isPraiseClicked until updatePraiseIcon, doPraiseError or onResume clears it.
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
import com.pelsarix.cinitalia.app.utils.CommonUtils;
import com.pelsarix.cinitalia.app.utils.ThemeUtil;
import com.pelsarix.cinitalia.mvp.model.entity.articlelist.ArticleInfo;
import com.pelsarix.cinitalia.mvp.model.entity.buriedpoint.BuriedPoint;
import com.pelsarix.cinitalia.mvp.model.entity.event.MessageWrap;
import com.pelsarix.cinitalia.mvp.model.entity.event.PraiseEventData;
import com.pelsarix.cinitalia.mvp.model.entity.mainframe.IntentExtra;
import com.pelsarix.cinitalia.mvp.model.entity.mainframe.IntentExtraBody;
import com.pelsarix.cinitalia.mvp.presenter.LargeVideoListPresenter;
import com.pelsarix.cinitalia.mvp.ui.adapter.LargeVideoAdapter;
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

public class LargeVideoListActivity extends BaseActivity<LargeVideoListPresenter> implements IView, MyVodControlView.FullScreenListener, SwipeRefreshLayout.OnRefreshListener,
        OnItemChildClickListener {

    /**
     * Events posted with this tag reach onGetStickyEvent.
     */
    public static final String LARGE_VIDEO_LIST_ACTIVITY_EVENT_TAG = "large_video_list_activity_event_tag";

    @BindView(R.id.toolbar)
    Toolbar mToobar;
    @BindView(R.id.head_title)
    TextView title;
    @BindView(R.id.video_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private LargeVideoAdapter mArticleAdapter;
    private List<ArticleInfo> mArticles = new ArrayList<>();
    protected VideoView mVideoView;
    protected StandardVideoController mController;
    protected ErrorView mErrorView;
    protected CompleteView mCompleteView;
    protected TitleView mTitleView;
    /**
     * Adapter position of the row holding the player, or -1 when no row holds it; set by startPlay
     * and reset by releaseVideoView and the idle state.
     */
    protected int mCurPos = -1;
    /**
     * Row that last held the player; it picks the article for watched-time reports and the row
     * whose mute icon is hidden on the next tap.
     */
    protected int mLastPos = -1;
    private PrepareView prepareView;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * On prepared the player is muted when this is false, so playback stays muted until a row is
     * tapped.
     */
    private boolean isUserPlay = false;
    private boolean videoPlayError = false;
    /**
     * Playback position in milliseconds, saved at pause or release and reported in whole seconds,
     * then zeroed.
     */
    long lastPlayDuration = 0;
    /**
     * Total video length read when playing starts and reported on completion.
     */
    long lastVideoDuration = 0;
    /**
     * Set by pause so release stores 0 and the idle report doesn't count the same time again.
     */
    private boolean videoPaused = false;
    private Paginate mPaginate;
    /**
     * Set from handleMessage and read by Paginate's isLoading callback.
     */
    private boolean isLoadingMore;
    /**
     * Blocks a second praise request while one is pending.
     */
    private boolean isPraiseClicked = false;
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        ThemeUtil.transportStatus(this);
        setTheme();
        return R.layout.activity_large_video_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // attachBar installs the toolbar as the action bar, which enableHome needs because it
        // calls getSupportActionBar without a null check.
        attachBar(mToobar);
        enableHome(true);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // Uses mArticleAdapter, which exists only after obtainPresenter has run.
        initRecyclerView();
        // Built after the adapter is set so Paginate attaches to a populated RecyclerView.
        initPaginate();
    }

    protected void enableHome(boolean enable) {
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
        if (title != null) {
            Intent intent = getIntent();
            if (intent != null) {
                // Same extra that requestArticleList reads to build the request.
                HeaderDashboard headerDashboard = (HeaderDashboard) intent.getSerializableExtra("intent_home_head_sub_dashboard_article");
                if (!TextUtils.isEmpty(headerDashboard.getTitle())) {
                    title.setText(headerDashboard.getTitle());
                }
            }
        }
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (null != actionBar) {
            // The head_title TextView shows the title instead of the action bar.
            actionBar.setDisplayShowTitleEnabled(false);
        }
        enableHome(true);
        TypedValue typedValue = new TypedValue();
        getTheme().resolveAttribute(R.attr.themeTextColorPrimary, typedValue, true);
        // Replaces the default up arrow with the app's back icon.
        Drawable drawable = getResources().getDrawable(R.drawable.ic_back);
        getSupportActionBar().setHomeAsUpIndicator(drawable);
    }

    protected void setTheme() {
        // Light status bar icons are used only for the simple white theme.
        if (ThemeUtil.isSimpleWhile()) {
            Tool.barTool().setLightStatusBar(this, true);
        }
        setTheme(ThemeUtil.getCurrentTheme());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resets the praise guard, which otherwise stays set after a praise attempt made while
        // logged out.
        isPraiseClicked = false;
        // A new player is needed because onPause released the previous one.
        initVideoView();
        requestArticleList(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Release stops playback, and the idle callback that follows reports the watched time.
        releaseVideoView();
    }

    /**
     * Example: row 0 plays and row 2 is tapped. mCurPos 0 differs from 2, so the player is
     * released, moved into row 2's fl_container and started, and mCurPos becomes 2. It returns
     * early on an empty list, on the row already playing, or when the row's views aren't laid out.
     */
    protected void startPlay(int position) {
        if (mArticles.size() == 0) return;
        if (mCurPos == position) return;
        if (mCurPos != -1) {
            releaseVideoView();
        }

        ArticleInfo articleInfo = mArticles.get(position);
        View itemView = mLinearLayoutManager.findViewByPosition(position);
        if (itemView == null) return;
        RelativeLayout mlayout = itemView.findViewById(R.id.video_item_layout);
        if (mlayout == null) return;
        FrameLayout container = mlayout.findViewById(R.id.fl_container);
        if (container == null) return;

        // The row's own prepare view becomes a controller component, so the row's cover and start
        // button follow player state.
        prepareView = container.findViewById(R.id.article_large_video);
        ImageView thumb = prepareView.findViewById(R.id.start_play);
        if (TextUtils.isEmpty(articleInfo.getVideoUrl())) {
            if (thumb != null) {
                thumb.setVisibility(View.GONE);
            }
            // No video url: let the player fall into its error state
            mVideoView.setUrl("error");
        } else {
            if (thumb != null) {
                thumb.setVisibility(View.VISIBLE);
            }
            mVideoView.setUrl(articleInfo.getVideoUrl());
        }
        mController.addControlComponent(prepareView, true);
        // A View can have only one parent, so the player is detached from its previous row before
        // it is added here.
        CommonUtils.removeViewFormParent(mVideoView);
        FrameLayout containerParent = itemView.findViewById(R.id.fl_container);
        // Index 0 puts the player beneath the container's other children, which draw over it.
        containerParent.addView(mVideoView, 0);

        // Tagging lets releaseByTag in releaseVideoView release this player.
        VideoViewManager.instance().add(mVideoView, "video_list");

        mVideoView.start();
        mCurPos = position;
    }

    private void updateMuteStatus(ImageView mute, boolean isMute) {
        mVideoView.setMute(isMute);
        // The icon follows isMute() as read back after setMute, not the requested value.
        if (mVideoView.isMute()) {
            mute.setImageResource(R.drawable.ic_video_mute);
        } else {
            mute.setImageResource(R.drawable.ic_video_un_mute);
        }
    }

    protected void initVideoView() {
        mVideoView = new VideoView(this);
        mVideoView.setOnStateChangeListener(new VideoView.SimpleOnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                // 0 idle, 4 paused, 5 playback completed
                if (playState == 0) {
                    // Idle moves the player out of its row and turns the current position into the
                    // previous one.
                    CommonUtils.removeViewFormParent(mVideoView);
                    mLastPos = mCurPos;
                    mCurPos = -1;
                } else if (playState == 5 || playState == 4) {
                    // Pause and completion take the row that holds the player. With no such row,
                    // the position saved by an idle change is kept.
                    if (mCurPos != -1) {
                        mLastPos = mCurPos;
                    }
                }

                // Runs after the positions are updated above, so each report uses mLastPos, the
                // row just left.
                switch (playState) {
                    case 0: // idle
                        Timber.d("video## STATE_IDLE buried point duration: " + (lastPlayDuration / 1000));
                        ArticleInfo idleArticle = mArticleAdapter.getItem(mLastPos);
                        // Zero means nothing to report. Example: pause at 42,500 ms reports 42 s,
                        // then release stores 0 because videoPaused is set, so idle sends nothing.
                        if (lastPlayDuration != 0) {
                            dataBuriedPoint(idleArticle, (lastPlayDuration / 1000));
                            lastPlayDuration = 0;
                        }
                        break;
                    case 3: // playing
                        lastVideoDuration = mVideoView.getDuration();
                        videoPaused = false;
                        Timber.d("video## STATE_PLAYING buried point lastVideoDuration: " + (lastVideoDuration / 1000));
                        break;
                    case 2: // prepared
                        videoPlayError = false;
                        // If the row is off screen, the mute icon setup is skipped.
                        View item = mLinearLayoutManager.findViewByPosition(mCurPos);
                        if (item == null) return;
                        RelativeLayout itemLayout = item.findViewById(R.id.video_item_layout);
                        if (itemLayout == null) return;
                        ImageView mute = itemLayout.findViewById(R.id.mute);
                        // Muted before any tap, with sound after one.
                        updateMuteStatus(mute, !isUserPlay);
                        mute.setVisibility(View.VISIBLE);
                        // Each click flips the player's current mute state.
                        mute.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View view) {
                                boolean isMute = mVideoView.isMute();
                                updateMuteStatus(mute, !isMute);
                            }
                        });
                        break;
                    case -1: // error
                        videoPlayError = true;
                        break;
                    case 1: // preparing
                        // After an error, the next preparing state hides the prepare view so it
                        // doesn't cover the error view.
                        if (videoPlayError) {
                            if (prepareView != null) {
                                prepareView.setVisibility(View.GONE);
                            }
                        }
                        break;
                    case 4: // paused
                        // Milliseconds divided by 1000 give whole seconds, so 42,750 ms is
                        // reported as 42.
                        lastPlayDuration = mVideoView.getCurrentPosition();
                        videoPaused = true;
                        Timber.d("video## STATE_PAUSED buried point duration: " + (lastPlayDuration / 1000));
                        ArticleInfo mArticle = mArticleAdapter.getItem(mLastPos);
                        dataBuriedPoint(mArticle, (lastPlayDuration / 1000));
                        lastPlayDuration = 0;
                        break;
                    case 5: // playback completed
                        Timber.d("video## STATE_PLAYBACK_COMPLETED buried point duration: " + (lastVideoDuration / 1000));
                        ArticleInfo playbackArticle = mArticleAdapter.getItem(mLastPos);
                        // Completion reports the full length, e.g. 180,000 ms as 180 s.
                        if (lastVideoDuration != 0) {
                            dataBuriedPoint(playbackArticle, (lastVideoDuration / 1000));
                            lastVideoDuration = 0;
                        }
                        break;
                    default:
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
        GestureView gestureView = new GestureView(this);
        mController.addControlComponent(gestureView);
        // Rotating the device doesn't switch the player to full screen.
        mController.setEnableOrientation(false);
        mVideoView.setVideoController(mController);
    }

    private void initRecyclerView() {
        mLinearLayoutManager = new LinearLayoutManager(getContext());
        mLinearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        // Taps on a row's play area go to onItemChildClick.
        mArticleAdapter.setOnItemChildClickListener(this);
        mArticleAdapter.setOnVideoItemClickListener(new OnVideoItemClickListener() {
            @Override
            public void onVideoItemClick(Object item, int position) {
                CommonUtils.postIntentEvent(item);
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

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                RelativeLayout mlayout = view.findViewById(R.id.video_item_layout);
                if (mlayout == null) return;
                FrameLayout container = mlayout.findViewById(R.id.fl_container);
                if (container == null) return;
                // Only the row that currently holds the player matters.
                if (mVideoView.getParent() != container) return;
                // The row holding the player left the window: release the player unless it is full screen
                if (!mVideoView.isFullScreen()) {
                    releaseVideoView();
                }
            }
        });
    }

    private void initPaginate() {
        // The guard keeps Paginate from being built twice.
        if (mPaginate == null) {
            Paginate.Callbacks callbacks = new Paginate.Callbacks() {
                @Override
                public void onLoadMore() {
                    // Loading is ignored while a load-more is already running.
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
                    // Everything is loaded when the presenter's article count equals its reported
                    // total.
                    return mPresenter.getCurrentArticleSize() == mPresenter.getTotalSize();
                }
            };

            // A threshold of 0 triggers loading only when the last item becomes visible.
            mPaginate = Paginate.with(mRecyclerView, callbacks)
                    .setLoadingTriggerThreshold(0)
                    .build();
            // The loading footer starts turned off.
            mPaginate.setHasMoreDataToLoad(false);
        }
    }

    private void requestArticleList(boolean pullToRefresh) {
        Intent intent = getIntent();
        if (intent == null) return;
        HeaderDashboard headerDashboard = (HeaderDashboard) intent.getSerializableExtra("intent_home_head_sub_dashboard_article");
        if (headerDashboard == null) return;
        IntentExtra extra = headerDashboard.getIntentExtra();
        // The path from the extra is appended to the fixed host prefix.
        String url = TextUtils.join("", new String[]{"http://api.example", extra.getPath()});
        IntentExtraBody body = extra.getBody();
        // A type id selects the ordinary list request. Without one, the special list is requested
        // by special id and the dashboard's outWidget.
        if (body.getTypeId() != null) {
            mPresenter.requestArticleList(Message.obtain(this), pullToRefresh, url, String.valueOf(body.getLimit()), body.getTypeId());
        } else {
            mPresenter.requestSpecialArticleList(Message.obtain(this), pullToRefresh, url, String.valueOf(body.getLimit()), body.getSpecialId(), headerDashboard.getOutWidget());
        }
    }

    /**
     * The adapter is created here over mArticles and shared with the presenter, so
     * initRecyclerView depends on this having run first.
     */
    @Override
    public LargeVideoListPresenter obtainPresenter() {
        mArticleAdapter = new LargeVideoAdapter(mArticles);
        return new LargeVideoListPresenter(ArtUtils.obtainAppComponentFromContext(this), mArticleAdapter);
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
        // what 0 marks a load-more in progress and 1 marks it finished; other values are ignored.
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
     * Unless paused, the current position is saved before release() because the idle callback reports it as
     * watched time. This also leaves full screen, forces portrait, and drops every player tagged
     * "video_list".
     */
    private void releaseVideoView() {
        // Example: unpaused at 65,000 ms stores 65,000, reported as 65 s by the idle callback;
        // after a pause it stores 0.
        lastPlayDuration = videoPaused ? 0 : mVideoView.getCurrentPosition();
        Timber.d("video## releaseVideoView lastPlayDuration: " + (lastPlayDuration / 1000));
        mVideoView.release();
        if (mVideoView.isFullScreen()) {
            mVideoView.stopFullScreen();
        }
        if (this.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        VideoViewManager.instance().releaseByTag("video_list");
        // Cleared so that a later startPlay on the same row isn't skipped.
        mCurPos = -1;
    }

    @Override
    public void onFullScreen() {
    }

    @Override
    public void onRefresh() {
        requestArticleList(true);
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = LARGE_VIDEO_LIST_ACTIVITY_EVENT_TAG)
    public void onGetStickyEvent(MessageWrap messageWrap) {
        long eventTimeMillis = NewChinaItalyApplication.getApplication().getEventTimeMillis();
        long timeMillis = messageWrap.getEventTimeMillis();
        // The event is dropped when its timestamp matches the last one handled app-wide, so one
        // event isn't processed twice.
        if (eventTimeMillis == timeMillis) return;

        NewChinaItalyApplication.getApplication().setEventTimeMillis(timeMillis);

        // Only message 7000 is handled, and only while no praise request is pending.
        if (messageWrap == null || messageWrap.getMessage() != 7000 || isPraiseClicked) return;
        // Set before the request and cleared by updatePraiseIcon, doPraiseError or onResume; when
        // logged out it stays set until the next onResume.
        isPraiseClicked = true;
        if (!UserManager.getInstance().isLogin()) {
            ActivityUtils.showLoginActivity(getContext());
        } else {
            if (messageWrap.getParam() instanceof PraiseEventData) {
                PraiseEventData data = (PraiseEventData) messageWrap.getParam();
                // The praise is recorded with content type "article".
                data.setContentType("article");
                mPresenter.doPraiseEvent(Message.obtain(this), data);
            }
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "base_fragment_click_event_tag")
    public void onGetStickyClickEvent(MessageWrap msg) {
        CommonUtils.handleIntentEvent(getContext(), msg);
    }

    /**
     * like 1 shows the checked icon and any other value the normal one. The guard is cleared even
     * when the row is off screen and nothing is updated.
     */
    public void updatePraiseIcon(int adapterPosition, int like) {
        isPraiseClicked = false;
        View view = mRecyclerView.getLayoutManager().findViewByPosition(adapterPosition);
        if (view != null) {
            CheckBox praiseBox = view.findViewById(R.id.praise_iv);
            if (praiseBox != null) {
                if (like == 1) {
                    praiseBox.setChecked(true);
                    praiseBox.setBackground(getResources().getDrawable(R.mipmap.fav_checked));
                } else {
                    praiseBox.setChecked(false);
                    praiseBox.setBackground(getResources().getDrawable(R.mipmap.fav_normal));
                }
            }
        }
    }

    public void doPraiseError() {
        isPraiseClicked = false;
    }

    /**
     * Fills the object returned by getBuriedPoint with event type "5" and sends it through the
     * presenter. Example: an attribute of "banner", or a null outWidget that leaves "", gives page
     * module "normal".
     */
    private void dataBuriedPoint(ArticleInfo articleInfo, long duration) {
        String attribute = "";
        if (articleInfo.getOutWidget() != null) {
            attribute = articleInfo.getOutWidget().getAttribute();
        }
        BuriedPoint data = NewChinaItalyApplication.getApplication().getBuriedPoint();
        data.setContentType(articleInfo.getIntentActivity());
        data.setEventType("5");
        if ("advertising".equals(attribute) || "carousel".equals(attribute)
                || "special".equals(attribute)) {
            data.setPageModule(attribute);
        } else {
            data.setPageModule("normal");
        }

        data.setSources(articleInfo.getId());
        data.setVagPlayDuration(duration);
        data.setVagUrl(articleInfo.getVideoUrl());
        mPresenter.dataBuriedPoint(data);
    }

    @Override
    public void onItemChildClick(int position) {
        // Marks user playback so the prepared state turns the sound on.
        isUserPlay = true;
        startPlay(position);

        // When the tapped row differs from the previous one, the previous row's mute icon is
        // hidden.
        if (mCurPos != mLastPos) {
            View lastView;
            // With no recorded previous row, row 0's mute icon is hidden.
            if (mLastPos == -1) {
                lastView = mLinearLayoutManager.findViewByPosition(0);
            } else {
                lastView = mLinearLayoutManager.findViewByPosition(mLastPos);
            }
            if (lastView == null) return;
            RelativeLayout lastLayout = lastView.findViewById(R.id.video_item_layout);
            if (lastLayout == null) return;
            ImageView lastMute = lastLayout.findViewById(R.id.mute);
            lastMute.setVisibility(View.GONE);
        }
    }
}
