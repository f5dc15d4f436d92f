/*
 * Shows a vertical, paginated list of videos and plays one of them inline by moving a single
 * VideoView into the container of the chosen row. The presenter fills the list that the adapter
 * shares with this screen, and reports when loading starts and ends through handleMessage, which
 * gates pagination. Swipe-to-refresh and each onResume request the list with isRefresh true.
 * Playback starts on a tap on a row's play control, when scrolling stops with a player container
 * fully visible, or through autoPlayFirstVideo, and it is released on pause or when its row
 * scrolls away. Player state changes drive the mute icon and the watch-time reports, and a bus
 * event starts likes whose results return through updatePraiseIcon or doPraiseError.
 */
package com.pelsarix.cinitalia.mvp.ui.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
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
import com.pelsarix.cinitalia.app.utils.CommonUtils;
import com.pelsarix.cinitalia.app.utils.ThemeUtil;
import com.pelsarix.cinitalia.mvp.model.entity.articlelist.ArticleInfo;
import com.pelsarix.cinitalia.mvp.model.entity.buriedpoint.BuriedPoint;
import com.pelsarix.cinitalia.mvp.model.entity.event.MessageWrap;
import com.pelsarix.cinitalia.mvp.model.entity.event.PraiseEventData;
import com.pelsarix.cinitalia.mvp.model.entity.mainframe.IntentExtra;
import com.pelsarix.cinitalia.mvp.model.entity.mainframe.IntentExtraBody;
import com.pelsarix.cinitalia.mvp.presenter.VideoListPresenter;
import com.pelsarix.cinitalia.mvp.ui.adapter.VideoRecyclerViewAdapter;
import com.pelsarix.cinitalia.mvp.ui.adapter.listener.OnItemChildClickListener;
import com.pelsarix.cinitalia.mvp.ui.adapter.listener.OnVideoItemClickListener;
import com.pelsarix.cinitalia.mvp.ui.widget.plugs.entity.HeaderDashboard;
import com.bravotra.common.Tool;
import com.paginate.Paginate;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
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

public class VideoListActivity extends BaseActivity<VideoListPresenter> implements IView, SwipeRefreshLayout.OnRefreshListener, OnItemChildClickListener {

    /**
     * Bus tag that onGetStickyEvent subscribes to, so only events posted with this tag reach it.
     */
    public static final String VIDEO_LIST_ACTIVITY_EVENT_TAG = "video_list_activity_event_tag";

    @BindView(R.id.toolbar)
    Toolbar mToobar;
    @BindView(R.id.head_title)
    TextView title;
    @BindView(R.id.video_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    protected LinearLayoutManager mLinearLayoutManager;
    protected VideoRecyclerViewAdapter mAdapter;
    private PrepareView prepareView;
    /**
     * The same list instance is handed to the adapter in obtainPresenter, so rows the presenter
     * adds through the adapter are what startPlay reads by position.
     */
    private List<ArticleInfo> mVideos = new ArrayList<>();
    private Paginate mPaginate;
    /**
     * Set to true by handleMessage on what 0 and to false on what 1, and read by the paginate
     * callbacks so a second page request is not started while one is running.
     */
    private boolean isLoadingMore;

    protected VideoView mVideoView;
    protected StandardVideoController mController;
    protected ErrorView mErrorView;
    protected CompleteView mCompleteView;
    protected TitleView mTitleView;

    /**
     * -1 means no row is playing; otherwise this is the adapter position that holds mVideoView.
     */
    protected int mCurPos = -1;
    /**
     * The row to resume in onResume, and the row whose article the watch-time reports in the state
     * listener are sent for.
     */
    protected int mLastPos = mCurPos;

    /**
     * False for automatic playback, which starts muted; a tap on a row sets it to true so that the
     * video starts with sound.
     */
    private boolean isUserPlay = false;
    private boolean videoPlayError = false;

    /**
     * Position in milliseconds reported when the player goes idle; releaseVideoView sets it while
     * playing, and it is reset to 0 once reported.
     */
    long lastPlayDuration = 0;
    /**
     * Total length in milliseconds taken at STATE_PLAYING, reported as the watch time when
     * playback completes.
     */
    long lastVideoDuration = 0;
    /**
     * Blocks repeat like requests until a result arrives; updatePraiseIcon, doPraiseError and
     * onResume clear it.
     */
    private boolean isPraiseClicked = false;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        ThemeUtil.transportStatus(this);
        setTheme();
        return R.layout.activity_video_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Runs after view binding, since attachBar writes the bound title view.
        attachBar(mToobar);
        enableHome(true);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // Needs mAdapter, which obtainPresenter has already created.
        initRecyclerView();
        initPaginate();
    }

    protected void enableHome(boolean enable) {
        // Only called after setSupportActionBar, so the support action bar is the bound toolbar.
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

    /**
     * Shows the dashboard title from the launch intent in the custom title view when it is present
     * and non-empty, hides the action bar's own title, and sets the back arrow icon.
     */
    public void attachBar(Toolbar toolbar) {
        if (this.title != null) {
            Intent intent = getIntent();
            if (intent != null) {
                HeaderDashboard dashboard = (HeaderDashboard) intent.getSerializableExtra("intent_home_head_sub_dashboard_article");
                if (dashboard != null && !TextUtils.isEmpty(dashboard.getTitle())) {
                    this.title.setText(dashboard.getTitle());
                }
            }
        }
        setSupportActionBar(toolbar);
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }
        enableHome(true);

        TypedValue themeTextColorPrimary = new TypedValue();
        getTheme().resolveAttribute(R.attr.themeTextColorPrimary, themeTextColorPrimary, true);

        Drawable homeAsUpIndicatorDrawable = getResources().getDrawable(R.drawable.ic_back);
        getSupportActionBar().setHomeAsUpIndicator(homeAsUpIndicatorDrawable);
    }

    protected void setTheme() {
        // 浅色主题，修改状态栏颜色
        if(ThemeUtil.isSimpleWhile()){
            Tool.barTool().setLightStatusBar(this, true);
        }
        setTheme(ThemeUtil.getCurrentTheme());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Lets a like go through again, including one blocked earlier by the login redirect.
        isPraiseClicked = false;
        // onPause released the previous player, so each resume builds a new VideoView and
        // controller.
        initVideoView();
        requestVideoList(true);

        // -1 means nothing was playing before the pause, so there is nothing to resume.
        if (mLastPos == -1)
            return;
        //恢复上次播放的状态
        startPlay(mLastPos);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //保存播放位置
        releaseVideoView();
    }

    /**
     * Applies the mute flag, then reads it back from the player to choose between the muted and
     * unmuted icons.
     */
    private void updateMuteStatus(VideoRecyclerViewAdapter.VideoHolder holder, boolean muteStatus) {
        mVideoView.setMute(muteStatus);
        if (mVideoView.isMute()) {
            holder.mMute.setImageResource(R.drawable.ic_video_mute);
        } else {
            holder.mMute.setImageResource(R.drawable.ic_video_un_mute);
        }
    }

    protected void initVideoView() {
        mVideoView = new VideoView(this);
        mVideoView.setOnStateChangeListener(new VideoView.SimpleOnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                //监听VideoViewManager释放，重置状态
                if (playState == VideoView.STATE_IDLE) {
                    CommonUtils.removeViewFormParent(mVideoView);
                    mLastPos = mCurPos;
                    mCurPos = -1;
                } else if (playState == VideoView.STATE_PAUSED || playState == VideoView.STATE_PLAYBACK_COMPLETED) {
                    mLastPos = mCurPos;
                }
                // Watch time is reported in whole seconds with integer division: a pause at 12,500
                // ms sends 12. A pause reports its position and zeroes lastPlayDuration, so a
                // release that follows reports nothing more; completion reports the full length
                // that STATE_PLAYING took.
                switch (playState) {
                    case VideoView.STATE_IDLE:
                        Timber.d("video## STATE_IDLE buried point duration: " + (lastPlayDuration / 1000));
                        // Reads mLastPos, which the branch above has just set to the row that
                        // stopped.
                        ArticleInfo videoInfo = mAdapter.getVideosList().get(mLastPos);
                        if (lastPlayDuration != 0) {
                            dataBuriedPoint(videoInfo, lastPlayDuration / 1000);
                            lastPlayDuration = 0;
                        }
                        break;
                    case VideoView.STATE_PLAYBACK_COMPLETED:
                        Timber.d("video## STATE_PLAYBACK_COMPLETED buried point duration: " + (lastVideoDuration / 1000));
                        ArticleInfo videoInfo2 = mAdapter.getVideosList().get(mLastPos);
                        if (lastVideoDuration != 0) {
                            dataBuriedPoint(videoInfo2, lastVideoDuration / 1000);
                            lastVideoDuration = 0;
                        }
                        break;

                    case VideoView.STATE_PREPARING:
                        // After a failed attempt the row's prepare cover is hidden while the next
                        // attempt prepares.
                        if (videoPlayError) {
                            if (prepareView != null) {
                                prepareView.setVisibility(View.GONE);
                            }
                        }
                        break;

                    case VideoView.STATE_PREPARED:
                        // The error flag is cleared once a source has prepared.
                        videoPlayError = false;
                        View itemView = mLinearLayoutManager.findViewByPosition(mCurPos);
                        if (itemView == null) {
                            // The row has scrolled off screen, so there is no mute button to set
                            // up.
                            return;
                        }
                        final VideoRecyclerViewAdapter.VideoHolder viewHolder = (VideoRecyclerViewAdapter.VideoHolder) itemView.getTag();
                        // Automatic playback starts muted and a user tap starts with sound.
                        updateMuteStatus(viewHolder, !isUserPlay);

                        viewHolder.mMute.setVisibility(View.VISIBLE);
                        // Toggles mute by reading the player's current state instead of keeping a
                        // copy.
                        viewHolder.mMute.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                boolean mute = mVideoView.isMute();
                                updateMuteStatus(viewHolder, !mute);
                            }
                        });
                        break;

                    case VideoView.STATE_PLAYING:
                        lastVideoDuration = mVideoView.getDuration();
                        Timber.d("video## STATE_PLAYING buried point lastVideoDuration: " + (lastVideoDuration / 1000));
                        break;

                    case VideoView.STATE_ERROR:
                        videoPlayError = true;
                        break;

                    case VideoView.STATE_PAUSED:
                        // Reported at once and zeroed, so the STATE_IDLE branch does not report
                        // the same watch time again.
                        lastPlayDuration = mVideoView.getCurrentPosition();
                        Timber.d("video## STATE_PAUSED buried point duration: " + (lastPlayDuration / 1000));
                        ArticleInfo videoInfo3 = mAdapter.getVideosList().get(mLastPos);
                        dataBuriedPoint(videoInfo3, lastPlayDuration / 1000);
                        lastPlayDuration = 0;
                        break;
                    default:
                        break;
                }
            }
        });

        // Controls are shared by every row; each row's own prepare view is added to the controller
        // in startPlay.
        mController = new StandardVideoController(this);

        mErrorView = new ErrorView(this);
        mController.addControlComponent(mErrorView);

        mCompleteView = new CompleteView(this);
        mController.addControlComponent(mCompleteView);

        mTitleView = new TitleView(this);
        mController.addControlComponent(mTitleView);

        mController.addControlComponent(new VodControlView(this));
        mController.addControlComponent(new GestureView(this));
        //重力感应是否可以旋转屏幕
        mController.setEnableOrientation(false);
        mVideoView.setVideoController(mController);
    }

    /**
     * Fills the BuriedPoint object held by the application with event type "5", this article's id,
     * type and video URL, and the watch time in seconds, then hands it to the presenter. The page
     * module is kept only when the article's attribute is "advertising", "carousel" or "special";
     * any other attribute, or an article with no outWidget (treated as ""), is sent as "normal".
     */
    private void dataBuriedPoint(ArticleInfo articleInfo, long duration) {
        String attribute;
        if (articleInfo.getOutWidget() != null) {
            attribute = articleInfo.getOutWidget().getAttribute();
        } else {
            attribute = "";
        }
        // The object is shared through the application, so each call overwrites the fields set by
        // the previous call.
        BuriedPoint buriedPoint = NewChinaItalyApplication.getApplication().getBuriedPoint();
        buriedPoint.setContentType(articleInfo.getIntentActivity());
        buriedPoint.setEventType("5");
        if (("advertising").equals(attribute) || ("carousel").equals(attribute) || ("special").equals(attribute)) {
            buriedPoint.setPageModule(attribute);
        } else {
            buriedPoint.setPageModule("normal");
        }
        buriedPoint.setSources(articleInfo.getId());
        buriedPoint.setVagPlayDuration(duration);
        buriedPoint.setVagUrl(articleInfo.getVideoUrl());
        mPresenter.dataBuriedPoint(buriedPoint);
    }

    private void initRecyclerView() {
        mLinearLayoutManager = new LinearLayoutManager(getContext());
        mLinearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        // Taps on a row's play control arrive in onItemChildClick.
        mAdapter.setOnItemChildClickListener(this);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnVideoItemClickListener(new OnVideoItemClickListener() {
            @Override
            public void onVideoItemClick(Object videoInfo, int position) {
                CommonUtils.postIntentEvent(videoInfo);
            }
        });

        mRecyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
            }

            // When a row is recycled off screen while its container holds the player (startPlay
            // puts it at index 0), playback is released, unless the player is in full screen.
            @Override
            public void onChildViewDetachedFromWindow(View view) {
                FrameLayout frameLayout = view.findViewById(R.id.player_container);
                if (frameLayout == null) {
                    return;
                }
                View v = frameLayout.getChildAt(0);
                if (v != null && v == mVideoView && !mVideoView.isFullScreen()) {
                    releaseVideoView();
                }
            }
        });

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    autoPlayVideo(recyclerView);
                }
            }

            // Plays the first attached row whose player container is fully visible: its local
            // visible rect must start at 0 and end at its full height. For a container 600 px
            // tall, a rect from 0 to 600 plays, while a rect from 120 to 600 is skipped. Each
            // row's tag must be its VideoHolder.
            private void autoPlayVideo(RecyclerView recyclerView) {
                if (recyclerView == null) {
                    return;
                }
                for (int i = 0; i < recyclerView.getChildCount(); i++) {
                    View itemView = recyclerView.getChildAt(i);

                    if (itemView == null) {
                        continue;
                    }

                    VideoRecyclerViewAdapter.VideoHolder viewHolder = (VideoRecyclerViewAdapter.VideoHolder) itemView.getTag();
                    Rect rect = new Rect();

                    viewHolder.mPlayerContainer.getLocalVisibleRect(rect);
                    int videoHeight = viewHolder.mPlayerContainer.getHeight();

                    if (rect.top == 0 && rect.bottom == videoHeight) {
                        // startPlay ignores the row that is already playing, so settling on the
                        // same row does not restart it.
                        startPlay(viewHolder.mPosition);
                        break;
                    }
                }
            }
        });
    }

    private void initPaginate() {
        if (mPaginate == null) {
            Paginate.Callbacks callbacks = new Paginate.Callbacks() {
                @Override
                public void onLoadMore() {
                    // Skips the request while a load is still running.
                    if (!isLoadingMore)
                        requestVideoList(false);
                }

                @Override
                public boolean isLoading() {
                    return isLoadingMore;
                }

                @Override
                public boolean hasLoadedAllItems() {
                    // Pagination stops once the presenter's loaded count equals the total it
                    // reported.
                    return mPresenter.getCurrentVideoSize() == mPresenter.getTotalSize();
                }
            };

            // With a threshold of 0, the next page is requested only when the last item comes into
            // view.
            mPaginate = Paginate.with(mRecyclerView, callbacks).setLoadingTriggerThreshold(0).build();
            mPaginate.setHasMoreDataToLoad(false);
        }
    }

    /**
     * Builds the request from the dashboard in the launch intent: the request URL is a fixed base
     * followed by the extra's path, and the page size and type id come from the extra's body. With
     * no dashboard extra, nothing is requested.
     */
    private void requestVideoList(boolean isRefresh) {
        Intent intent = getIntent();
        if (intent != null) {
            HeaderDashboard dashboard = (HeaderDashboard) intent.getSerializableExtra("intent_home_head_sub_dashboard_article");
            if (dashboard == null)
                return;
            IntentExtra intentExtra = dashboard.getIntentExtra();
            String url = "http://video.example" + intentExtra.getPath();
            IntentExtraBody body = intentExtra.getBody();
            mPresenter.requestVideoList(Message.obtain(this), isRefresh, url, String.valueOf(body.getLimit()), body.getTypeId());
        }
    }

    @Override
    public VideoListPresenter obtainPresenter() {
        // The adapter is built here so that the presenter and initRecyclerView use the same
        // instance, which wraps mVideos.
        mAdapter = new VideoRecyclerViewAdapter(mVideos);
        return new VideoListPresenter(ArtUtils.obtainAppComponentFromContext(this), mAdapter);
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

    /**
     * what 0 marks the start of a page load and what 1 marks its end; other values are ignored.
     */
    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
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
     * 自动播放第一个视频
     */
    public void autoPlayFirstVideo() {
        // Clears the resume position and marks the playback as automatic, so it starts muted.
        // startPlay(0) is posted 100 ms later, after notifyDataSetChanged, so that the rebound
        // rows have been laid out and position 0 can be found.
        isUserPlay = false;
        mLastPos = -1;
        mAdapter.notifyDataSetChanged();
        mRecyclerView.postDelayed(() -> startPlay(0), 100);
    }

    /**
     * Does nothing when the list is empty or the row is already current; otherwise the previous
     * playback is released first. If the row has no view on screen, it returns after setting the
     * URL, without playing and without changing mCurPos.
     */
    public void startPlay(int position) {
        if (mVideos.size() == 0) {
            return;
        }
        if (mCurPos == position) return;
        if (mCurPos != -1) {
            releaseVideoView();
        }

        ArticleInfo videoInfo = mVideos.get(position);
        mVideoView.setUrl(videoInfo.getVideoUrl());
        mTitleView.setTitle(videoInfo.getTitle());
        View itemView = mLinearLayoutManager.findViewByPosition(position);
        if (itemView == null) {
            return;
        }
        VideoRecyclerViewAdapter.VideoHolder viewHolder = (VideoRecyclerViewAdapter.VideoHolder) itemView.getTag();
        prepareView = viewHolder.mPrepareView;
        ImageView imageView = prepareView.findViewById(R.id.start_play);
        // An empty video URL hides the start button and gives the player the placeholder "error",
        // so the player shows its error state instead of playing.
        if (TextUtils.isEmpty(videoInfo.getVideoUrl())) {
            if (imageView != null) {
                imageView.setVisibility(View.GONE);
            }
            mVideoView.setUrl("error");
        } else {
            if (imageView != null) {
                imageView.setVisibility(View.VISIBLE);
            }
            mVideoView.setUrl(videoInfo.getVideoUrl());
        }
        mController.addControlComponent(viewHolder.mPrepareView, true);

        // Detaches the single player from its previous row before adding it here at index 0, where
        // the detach listener looks for it.
        CommonUtils.removeViewFormParent(mVideoView);
        viewHolder.mPlayerContainer.addView(mVideoView, 0);
        // Registered under "video_list" so that releaseVideoView can release it through the
        // manager by the same tag.
        VideoViewManager.instance().add(mVideoView, "video_list");
        mVideoView.start();

        mCurPos = position;
    }

    /**
     * Releases the player, leaves full screen, returns the screen to portrait, releases the
     * manager's "video_list" entry and marks no row as current.
     */
    private void releaseVideoView() {
        // The position of a playing video is read before release. STATE_IDLE reports it as watch
        // time. A paused video has already reported its position.
        if (mVideoView.isPlaying()) {
            long currentPosition = mVideoView.getCurrentPosition();
            lastPlayDuration = currentPosition;
        }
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
    public void onRefresh() {
        requestVideoList(true);
    }

    /**
     * Plays the tapped row with sound. When it differs from mLastPos, the mute icon of row
     * mLastPos (row 0 when mLastPos is -1) is hidden: playing row 2 and tapping row 5 hides row
     * 2's icon.
     */
    @Override
    public void onItemChildClick(int position) {
        isUserPlay = true;
        startPlay(position);
        if (mCurPos != mLastPos) {
            View itemView;
            if (mLastPos == -1) {
                itemView = mLinearLayoutManager.findViewByPosition(0);
            } else {
                itemView = mLinearLayoutManager.findViewByPosition(mLastPos);
            }
            if (itemView != null) {
                VideoRecyclerViewAdapter.VideoHolder viewHolder = (VideoRecyclerViewAdapter.VideoHolder) itemView.getTag();
                viewHolder.mMute.setVisibility(View.GONE);
            }
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = VIDEO_LIST_ACTIVITY_EVENT_TAG)
    public void onGetStickyEvent(MessageWrap messageWrap) {
        //如果是重走这个事件，不处理。
        if (NewChinaItalyApplication.getApplication().getEventTimeMillis() == messageWrap.getEventTimeMillis()) {
            return;
        }
        NewChinaItalyApplication.getApplication().setEventTimeMillis(messageWrap.getEventTimeMillis());
        if (messageWrap == null) {
            return;
        }
        switch (messageWrap.getMessage()) {
            // Code 7000 is the like action, whose parameter must be PraiseEventData.
            case 7000:
                //防止没有处理完成之前重复点击，重复发送数据
                if (isPraiseClicked) {
                    return;
                }
                // Set before the login check, so the like stays blocked after a redirect to login
                // until onResume clears the flag.
                isPraiseClicked = true;
                //执行点赞，需要判断是否登录
                if (!UserManager.getInstance().isLogin()) {
                    ActivityUtils.showLoginActivity(getContext());
                    return;
                }
                if (messageWrap.getParam() instanceof PraiseEventData) {
                    PraiseEventData paramData = (PraiseEventData) messageWrap.getParam();
                    // The content type is set to "article" before the data is passed to the
                    // presenter.
                    paramData.setContentType("article");
                    mPresenter.doPraiseEvent(Message.obtain(this), paramData);
                }
                break;
        }
    }

    /**
     * Called with a result for a like: isPraised 1 checks the like box and shows the filled icon,
     * and any other value unchecks it. If the row is off screen, only the block on repeat likes is
     * cleared.
     */
    public void updatePraiseIcon(int position, int isPraised) {
        isPraiseClicked = false;
        View itemView = mRecyclerView.getLayoutManager().findViewByPosition(position);
        if (itemView != null) {
            CheckBox praiseView = itemView.findViewById(R.id.praise_iv);
            if (praiseView != null) {
                if (isPraised == 1) {
                    praiseView.setChecked(true);
                    praiseView.setBackground(getResources().getDrawable(R.mipmap.fav_checked));
                } else {
                    praiseView.setChecked(false);
                    praiseView.setBackground(getResources().getDrawable(R.mipmap.fav_normal));
                }
            }
        }
    }

    /**
     * A failed like only clears the block, so the user can try again.
     */
    public void doPraiseError() {
        isPraiseClicked = false;
    }
}
