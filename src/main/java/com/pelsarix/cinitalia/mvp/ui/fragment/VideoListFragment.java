/*
 * Shows a vertical, paged list of videos and plays at most one of them inline by moving one shared
 * VideoView into the player container of the chosen row. initData wires the refresh layout,
 * player, list and pager, then either requests the first page or autoplays the first row. Scroll
 * stops, item taps, becoming visible and resuming all lead to startPlay, while pausing, hiding and
 * rows scrolling off lead to releaseVideoView. mCurPos and mLastPos track the playing row and the
 * row to resume, and the player's state listener reports watched time through the presenter.
 * Praise events arrive over the event bus and go to the presenter.
 */
package com.pelsarix.cinitalia.mvp.ui.fragment;

import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.pelsarix.cinitalia.NewChinaItalyApplication;
import com.pelsarix.cinitalia.R;
import com.pelsarix.cinitalia.app.login.UserManager;
import com.pelsarix.cinitalia.app.utils.ActivityUtils;
import com.pelsarix.cinitalia.app.utils.CommonUtils;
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
import com.paginate.Paginate;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseFragment;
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
 *描述： 视频列表详情界面
 */
public class VideoListFragment extends BaseFragment<VideoListPresenter> implements IView, SwipeRefreshLayout.OnRefreshListener,
        OnItemChildClickListener {
    @BindView(R.id.video_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * The same list instance is handed to the adapter in obtainPresenter, and startPlay indexes
     * into it by adapter position.
     */
    private List<ArticleInfo> mVideos = new ArrayList<>();
    private VideoRecyclerViewAdapter mAdapter;
    private LinearLayoutManager mLinearLayoutManager;

    private Paginate mPaginate;
    /**
     * Set to true by handleMessage on what 0 and to false on what 1; while true, onLoadMore asks
     * for nothing.
     */
    private boolean isLoadingMore;

    /**
     * One player for the whole list; startPlay moves it into the tapped or visible row.
     */
    private VideoView mVideoView;
    /**
     * Adapter position of the row holding the player, or -1 when none; set only after start()
     * succeeds, and reset by releaseVideoView and by the IDLE state.
     */
    protected int mCurPos = -1;
    /**
     * Row to restart in resume(), or -1 for none; filled from mCurPos on IDLE, or on pause or
     * completion if still empty, and cleared by autoPlayFirstVideo.
     */
    protected int mLastPos = -1;

    private StandardVideoController mController;
    private ErrorView mErrorView;
    private CompleteView mCompleteView;
    private TitleView mTitleView;
    /**
     * Cover of the row last handed to the controller; hidden while re-preparing after an error.
     */
    private PrepareView prepareView;

    /**
     * Set in onPause while visible; the next requestVideoList call consumes it and returns without
     * requesting. onRefresh clears it first, so a pull always requests.
     */
    private boolean isCalledPause = false;
    /**
     * True when a tap started the row; on PREPARED the sound is muted only when this is false.
     */
    private boolean isUserPlay = false;
    private boolean videoPlayError = false;

    /**
     * Event bus tag of onGetStickyEvent; EVENT_BUS_PRAISE is the message code it acts on, and the
     * two status values are what updatePraiseIcon expects, any value but PRAISE_CHECKED counting
     * as unchecked.
     */
    public static final String VIDEO_LIST_FRAGMENT_EVENT_TAG = "video_list_fragment_event_tag";
    public final static int EVENT_BUS_PRAISE = 7000;
    public final static int PRAISE_CHECKED = 1;
    public final static int PRAISE_UNCHECKED = -1;

    public static VideoListFragment newInstance() {
        VideoListFragment fragment = new VideoListFragment();
        return fragment;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_video_list, container, false);
    }

    @Override
    public void setData(Object data) {

    }

    /**
     * initVideoView must run before initRecyclerView because the list's detach and scroll
     * callbacks use the player; mAdapter already exists from obtainPresenter. When visible but the
     * first branch does not apply, the list is taken as filled and row 0 autoplays.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        initVideoView();
        initRecyclerView();
        initPaginate();
        if (!hasVisibleCalled && getUserVisibleHint() && mPresenter.getCurrentVideoSize() == 0) {
            requestVideoList(true);
        } else if (getUserVisibleHint()) {
            autoPlayFirstVideo();
        }
    }

    /**
     * On show with no videos the presenter's model is reset and a fresh first page requested;
     * otherwise the first row autoplays. On hide the player is released so a hidden page does not
     * keep playing.
     */
    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        if (isVisible) {
            if (mPresenter.getCurrentVideoSize() == 0) {
                mPresenter.resetModel(ArtUtils.obtainAppComponentFromContext(NewChinaItalyApplication.getApplication()));
                requestVideoList(true);
            } else {
                if (mRecyclerView != null) {
                    autoPlayFirstVideo();
                }
            }
        } else {
            releaseVideoView();
        }
    }

    /**
     * The icon follows isMute() read back after setting, so it shows the player's actual state.
     */
    private void updateMuteStatus(VideoRecyclerViewAdapter.VideoHolder viewHolder, boolean isMute) {
        mVideoView.setMute(isMute);
        if (mVideoView.isMute()) {
            viewHolder.mMute.setImageResource(R.drawable.ic_video_mute);
        } else {
            viewHolder.mMute.setImageResource(R.drawable.ic_video_un_mute);
        }
    }

    /**
     * Built once per view creation; the controller's orientation handling is off, and
     * releaseVideoView forces portrait instead.
     */
    protected void initVideoView() {
        mVideoView = new VideoView(getActivity());
        //监听VideoView状态的改变
        mVideoView.setOnStateChangeListener(new VideoView.SimpleOnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                //监听VideoViewManager释放，重置状态
                if (playState == VideoView.STATE_IDLE) {
                    CommonUtils.removeViewFormParent(mVideoView);
                    mLastPos = mCurPos;
                    mCurPos = -1;
                } else if (playState == VideoView.STATE_PAUSED || playState == VideoView.STATE_PLAYBACK_COMPLETED) {
                    if (mLastPos == -1)
                        mLastPos = mCurPos;
                }
                // Durations are milliseconds and are reported in whole seconds by integer
                // division, e.g. 83500 ms becomes 83.
                switch (playState) {
                    case VideoView.STATE_PLAYING:
                        // Total length is taken here so completion can report the full duration.
                        lastVideoDuration = mVideoView.getDuration();
                        Timber.d("video## STATE_PLAYING buried point lastVideoDuration: " + lastVideoDuration / 1000);
                        break;
                    case VideoView.STATE_PAUSED:
                        // Paused position is reported at once and zeroed, so the IDLE that follows
                        // a release does not report it a second time.
                        lastPlayDuration = mVideoView.getCurrentPosition();
                        Timber.d("video## STATE_PAUSED buried point duration: " + lastPlayDuration / 1000);
                        ArticleInfo pauseArticleInfo = mAdapter.getVideosList().get(mCurPos);
                        dataBuriedPoint(pauseArticleInfo, lastPlayDuration / 1000);
                        lastPlayDuration = 0L;
                        break;
                    // mCurPos was reset just above, so the released row is looked up through
                    // mLastPos; the position comes from releaseVideoView.
                    case VideoView.STATE_IDLE:
                        Timber.d("video## STATE_IDLE buried point duration: " + lastPlayDuration / 1000);
                        ArticleInfo articleInfo = mAdapter.getVideosList().get(mLastPos);
                        //VideoView状态未播放也进行手活埋点
                        if (lastPlayDuration != 0) {
                            dataBuriedPoint(articleInfo, lastPlayDuration / 1000);
                            lastPlayDuration = 0L;
                        }
                        break;
                    case VideoView.STATE_PLAYBACK_COMPLETED:
                        Timber.d("video## STATE_PLAYBACK_COMPLETED buried point duration: " + lastVideoDuration / 1000);
                        ArticleInfo articleInfo2 = mAdapter.getVideosList().get(mCurPos);
                        //VideoView状态播放完毕也进行手活埋点
                        if (lastVideoDuration != 0) {
                            dataBuriedPoint(articleInfo2, lastVideoDuration / 1000);
                            lastVideoDuration = 0L;
                        }
                        break;
                    // Row view lookups return null once the row is off screen, and then mute setup
                    // is skipped. An autoplayed row starts muted and a tapped one with sound, and
                    // the icon toggles mute afterwards.
                    case VideoView.STATE_PREPARED:
                        videoPlayError = false;
                        View videoCover = mLinearLayoutManager.findViewByPosition(mCurPos);
                        if (videoCover == null) {
                            return;
                        }
                        VideoRecyclerViewAdapter.VideoHolder viewHolder = (VideoRecyclerViewAdapter.VideoHolder) videoCover.getTag();
                        updateMuteStatus(viewHolder, !isUserPlay);
                        viewHolder.mMute.setVisibility(View.VISIBLE);
                        viewHolder.mMute.setOnClickListener(v -> {
                            boolean isMute = mVideoView.isMute();
                            updateMuteStatus(viewHolder, !isMute);
                        });
                        break;
                    case VideoView.STATE_ERROR:
                        videoPlayError = true;
                        break;
                    // After an error, the row's cover stays hidden while the player prepares
                    // again.
                    case VideoView.STATE_PREPARING:
                        if (videoPlayError && prepareView != null)
                            prepareView.setVisibility(View.GONE);
                        break;
                }
            }
        });
        mController = new StandardVideoController(getActivity());
        mErrorView = new ErrorView(getActivity());
        mController.addControlComponent(mErrorView);
        mCompleteView = new CompleteView(getActivity());
        mController.addControlComponent(mCompleteView);
        mTitleView = new TitleView(getActivity());
        mController.addControlComponent(mTitleView);
        mController.addControlComponent(new VodControlView(getActivity()));
        mController.addControlComponent(new GestureView(getActivity()));
        mController.setEnableOrientation(false);

        mVideoView.setVideoController(mController);

    }

    /**
     * Both in milliseconds and zeroed after each report; lastPlayDuration comes from a pause or
     * from releaseVideoView, lastVideoDuration from the PLAYING state.
     */
    long lastPlayDuration = 0L, lastVideoDuration = 0L;

    // 上报视频播放时长埋点
    private void dataBuriedPoint(ArticleInfo articleInfo, long vagPlayDuration) {
        String moduleattribute = "";
        if (articleInfo.getOutWidget() != null) {
            moduleattribute = articleInfo.getOutWidget().getAttribute();
        }
        BuriedPoint buriedPoint = NewChinaItalyApplication.getApplication().getBuriedPoint();
        buriedPoint.setContentType(articleInfo.getIntentActivity());
        buriedPoint.setEventType("5");
        if ("advertising".equals(moduleattribute)
                || "carousel".equals(moduleattribute)
                || "special".equals(moduleattribute)) {
            buriedPoint.setPageModule(moduleattribute);
        } else {
            buriedPoint.setPageModule("normal");
        }
        buriedPoint.setSources(articleInfo.getId());
        buriedPoint.setVagPlayDuration(vagPlayDuration);
        buriedPoint.setVagUrl(articleInfo.getVideoUrl());
        mPresenter.dataBuriedPoint(buriedPoint);
    }

    /**
     * Taps on a row's play area go to onItemChildClick and whole-row clicks are posted as intent
     * events. A row leaving the window releases the player if it holds it, and every scroll stop
     * calls autoPlayVideo.
     */
    private void initRecyclerView() {
        mLinearLayoutManager = new LinearLayoutManager(getContext());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mAdapter.setOnItemChildClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnVideoItemClickListener((ob, position) -> {
            CommonUtils.postIntentEvent(ob);
        });
        mRecyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                FrameLayout frameLayout = view.findViewById(R.id.player_container);
                if (frameLayout == null) return;
                View v = frameLayout.getChildAt(0);
                // Compared by identity with the shared player; in fullscreen playback goes on even
                // though the row left.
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
        });
    }

    /**
     * Walks attached rows from the top and plays the first whose player container is fully
     * visible: visible rect top 0 and bottom equal to its height. A 600 px container clipped to
     * 0..420 is skipped.
     */
    private void autoPlayVideo(RecyclerView recyclerView) {
        if (recyclerView == null) return;
        int count = recyclerView.getChildCount();
        for (int i = 0; i < count; i++) {
            View itemView = recyclerView.getChildAt(i);
            if (itemView == null) continue;
            VideoRecyclerViewAdapter.VideoHolder viewHolder = (VideoRecyclerViewAdapter.VideoHolder) itemView.getTag();
            Rect rect = new Rect();
            viewHolder.mPlayerContainer.getLocalVisibleRect(rect);
            int videoHeight = viewHolder.mPlayerContainer.getHeight();
            if (rect.top == 0 && rect.bottom == videoHeight) {
                startPlay(viewHolder.mPosition);
                break;
            }
        }
    }

    /**
     * Any earlier binding is removed first so re-initialising does not attach two pagers. A
     * threshold of 0 asks for more only at the last row, and loading stops once the presenter's
     * count equals its total, e.g. 20 of 20.
     */
    private void initPaginate() {
        if (mPaginate != null) {
            mPaginate.unbind();
            mPaginate = null;
        }

        Paginate.Callbacks callbacks = new Paginate.Callbacks() {
            @Override
            public void onLoadMore() {
                if (!isLoadingMore) {
                    requestVideoList(false);
                }
            }

            @Override
            public boolean isLoading() {
                return isLoadingMore;
            }

            @Override
            public boolean hasLoadedAllItems() {
                return mPresenter.getCurrentVideoSize() == mPresenter.getTotalSize();
            }
        };
        mPaginate = Paginate.with(mRecyclerView, callbacks).setLoadingTriggerThreshold(0).build();
        mPaginate.setHasMoreDataToLoad(false);
    }

    /**
     * Needs a non-null arguments bundle; without a dashboard under that key nothing is requested.
     * Message.obtain(this) lets the presenter answer through handleMessage.
     */
    private void requestVideoList(boolean pullToRefresh) {
        if (isCalledPause) {
            isCalledPause = false;
            return;
        }

        HeaderDashboard headerDashboard = (HeaderDashboard) getArguments().getSerializable("home_head_sub_dashboard_article");

        if (headerDashboard != null) {
            IntentExtra intentExtra = headerDashboard.getIntentExtra();
            String path = "http://video-api.example" + intentExtra.getPath();
            IntentExtraBody intentExtraBody = intentExtra.getBody();
            mPresenter.requestVideoList(Message.obtain(this), pullToRefresh, path, String.valueOf(intentExtraBody.getLimit()),
                    intentExtraBody.getTypeId());
        }
    }

    /**
     * The adapter is made here, so it exists before initData. If an earlier presenter exists, its
     * first flag, total size and last page carry over, so paging continues where it was.
     */
    @Override
    public VideoListPresenter obtainPresenter() {
        mAdapter = new VideoRecyclerViewAdapter(mVideos);
        VideoListPresenter videoListPresenter = new VideoListPresenter(ArtUtils.obtainAppComponentFromContext(NewChinaItalyApplication.getApplication()), mAdapter);
        if (mPresenter != null) {
            videoListPresenter.setIsFirst(mPresenter.getIsFirst());
            videoListPresenter.setTotalSize(mPresenter.getTotalSize());
            videoListPresenter.setLastReqPage(mPresenter.getLastReqPage());
        }
        return videoListPresenter;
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

    /**
     * Only what 0 (loading started) and 1 (loading ended) are handled; other codes are ignored.
     */
    @Override
    public void handleMessage(Message message) {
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
     * Rows are rebound first, and the 100 ms delay gives row 0 time to lay out; otherwise
     * startPlay finds no view and returns without playing.
     */
    public void autoPlayFirstVideo() {
        isUserPlay = false;
        mLastPos = -1;
        mAdapter.notifyDataSetChanged();
        mRecyclerView.postDelayed(() -> startPlay(0), 100);
    }

    /**
     * Nothing happens on an empty list or when the row is already playing. The current row is
     * released before the new view lookup, so a row not on screen leaves nothing playing and
     * mCurPos at -1.
     */
    protected void startPlay(int position) {
        if (mVideos.size() == 0) return;
        if (mCurPos == position) return;
        if (mCurPos != -1) {
            releaseVideoView();
        }
        ArticleInfo videoBean = mVideos.get(position);
        mTitleView.setTitle(videoBean.getTitle());
        View itemView = mLinearLayoutManager.findViewByPosition(position);
        if (itemView == null) return;
        VideoRecyclerViewAdapter.VideoHolder viewHolder = (VideoRecyclerViewAdapter.VideoHolder) itemView.getTag();
        prepareView = viewHolder.mPrepareView;

        ImageView thumb = prepareView.findViewById(R.id.start_play);

        if (TextUtils.isEmpty(videoBean.getVideoUrl())) {
            if (thumb != null)
                thumb.setVisibility(View.GONE);
            mVideoView.setUrl("error");//临时处理方式，如果没有视频链接，传递一种假的链接给视频播放器，视频播放器播放出错之后会显示供用户重试的错误界面
        } else {
            if (thumb != null)
                thumb.setVisibility(View.VISIBLE);
            mVideoView.setUrl(videoBean.getVideoUrl());
        }
        //把列表中预置的PrepareView添加到控制器中，注意isPrivate此处只能为true。
        mController.addControlComponent(viewHolder.mPrepareView, true);
        CommonUtils.removeViewFormParent(mVideoView);
        // Index 0 places the player under the row's other children, such as its cover.
        viewHolder.mPlayerContainer.addView(mVideoView, 0);
        //播放之前将VideoView添加到VideoViewManager以便在别的页面能关闭播放
        VideoViewManager.instance().add(mVideoView, "video_list");
        mVideoView.start();
        mCurPos = position;
    }

    /**
     * The player is always released; while visible, the flag also makes the next list request
     * return without requesting.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (getUserVisibleHint()) {
            isCalledPause = true;
        }
        pause();
    }

    protected void pause() {
        releaseVideoView();
    }

    /**
     * The praise flag is cleared because opening the login screen leaves it set.
     */
    @Override
    public void onResume() {
        super.onResume();
        isPraiseClicked = false;
        resume();
    }

    /**
     * Restarts the remembered row only when the page is visible.
     */
    protected void resume() {
        if (mLastPos == -1) return;
        if (getUserVisibleHint()) {
            startPlay(mLastPos);
        }
    }

    /**
     * Returns early when there is no player or no activity. Fullscreen is exited and portrait
     * forced so the page is upright, and the player is released under the "video_list" tag used in
     * startPlay.
     */
    public void releaseVideoView() {
        if (mVideoView == null || getActivity() == null) {
            return;
        }
        // Unless paused (already reported), the position is captured before release(), so the
        // IDLE callback can report it.
        if (mVideoView.getCurrentPlayState() != VideoView.STATE_PAUSED) {
            lastPlayDuration = mVideoView.getCurrentPosition();
        }
        Timber.d("video## releaseVideoView lastPlayDuration: " + lastPlayDuration / 1000);
        mVideoView.release();
        if (mVideoView.isFullScreen()) {
            mVideoView.stopFullScreen();
        }
        if (getActivity().getRequestedOrientation() !=
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        VideoViewManager.instance().releaseByTag("video_list");
        mCurPos = -1;
    }

    @Override
    public void onRefresh() {
        isCalledPause = false;
        requestVideoList(true);
    }

    /**
     * Tapped rows play with sound. When the playing row changed, the mute icon of the previous
     * row, or of row 0 when none is remembered, is hidden.
     */
    @Override
    public void onItemChildClick(int position) {
        isUserPlay = true;
        startPlay(position);
        if (mCurPos != mLastPos) {
            View firstView = null;
            if (mLastPos == -1) {
                firstView = mLinearLayoutManager.findViewByPosition(0);
            } else {
                firstView = mLinearLayoutManager.findViewByPosition(mLastPos);
            }
            if (firstView != null) {
                VideoRecyclerViewAdapter.VideoHolder firstViewHolder = (VideoRecyclerViewAdapter.VideoHolder) firstView.getTag();
                firstViewHolder.mMute.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Allows one praise request at a time; cleared by updatePraiseIcon, doPraiseError and
     * onResume.
     */
    private boolean isPraiseClicked = false;

    /**
     * An event whose time stamp equals the last handled app-wide stamp is dropped as a repeat, and
     * the stamp is stored before the other checks. Logged-out users get the login screen;
     * otherwise the praise is sent with content type "article".
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = VIDEO_LIST_FRAGMENT_EVENT_TAG)
    public void onGetStickyEvent(MessageWrap event) {
        if (NewChinaItalyApplication.getApplication().getEventTimeMillis() == event.getEventTimeMillis()) {
            return;
        }
        NewChinaItalyApplication.getApplication().setEventTimeMillis(event.getEventTimeMillis());
        if (event != null && event.getMessage() == EVENT_BUS_PRAISE && !isPraiseClicked) {
            isPraiseClicked = true;
            if (!UserManager.getInstance().isLogin()) {
                ActivityUtils.showLoginActivity(getContext());
                return;
            } else if (event.getParam() instanceof PraiseEventData) {
                final PraiseEventData praiseEventData = (PraiseEventData) event.getParam();
                praiseEventData.setContentType("article");
                mPresenter.doPraiseEvent(Message.obtain(this), praiseEventData);
            }
        }
    }

    /**
     * Only a row still on screen is redrawn; the flag is cleared either way.
     */
    public void updatePraiseIcon(int adapterPosition, int status) {
        isPraiseClicked = false;
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        View view = layoutManager.findViewByPosition(adapterPosition);
        if (view != null) {
            CheckBox praise = view.findViewById(R.id.praise_iv);
            if (praise != null) {
                if (status == PRAISE_CHECKED) {
                    praise.setChecked(true);
                    praise.setBackground(getResources().getDrawable(R.mipmap.fav_checked));
                } else {
                    praise.setChecked(false);
                    praise.setBackground(getResources().getDrawable(R.mipmap.fav_normal));
                }
            }
        }
    }

    public void doPraiseError() {
        isPraiseClicked = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The release runs once per attach, because the inherited flag is cleared here before the
        // hint reaches super.
        if (!isVisibleToUser && this.isAttached) {
            this.isAttached = false;
            releaseVideoView();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

}
