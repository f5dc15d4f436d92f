/*
 * Shows a vertical, pull-to-refresh list of articles in which one shared VideoView plays a row's
 * video inline. Tapping a row child moves that player into the row. The player is released when
 * its row scrolls away, or when the page is paused, hidden or made invisible. Article pages are
 * requested through the presenter, using the path, limit and type or special id of the dashboard
 * passed in the arguments. The presenter reports loading through handleMessage, which gates
 * Paginate's load-more. Player state changes track the current and last rows and send
 * play-duration reports for the last row. Praise taps arrive as events and are locked by a flag
 * until updatePraiseIcon or doPraiseError clears it.
 */
package com.pelsarix.cinitalia.mvp.ui.fragment;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.pelsarix.cinitalia.mvp.presenter.LargeImageListPresenter;
import com.pelsarix.cinitalia.mvp.ui.adapter.LargeImageAdapter;
import com.pelsarix.cinitalia.mvp.ui.adapter.listener.OnItemChildClickListener;
import com.pelsarix.cinitalia.mvp.ui.adapter.listener.OnVideoItemClickListener;
import com.pelsarix.cinitalia.mvp.ui.widget.plugs.MyVodControlView;
import com.pelsarix.cinitalia.mvp.ui.widget.plugs.entity.HeaderDashboard;
import com.paginate.Paginate;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseFragment;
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
 * Implements the full-screen, refresh and child-click callbacks itself so it can be passed
 * directly as each listener.
 */
public class LargeImageListFragment extends BaseFragment<LargeImageListPresenter> implements IView,
        MyVodControlView.FullScreenListener, SwipeRefreshLayout.OnRefreshListener, OnItemChildClickListener {

    /**
     * Tag that onGetStickyEvent subscribes under.
     */
    public static final String LARGE_IMAGE_LIST_FRAGMENT_EVENT_TAG = "large_image_list_fragment_event_tag";

    @BindView(R.id.artical_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Handed to the adapter's constructor in obtainPresenter; startPlay indexes it by the tapped
     * position and does nothing while it is empty.
     */
    private List<ArticleInfo> mArticles = new ArrayList<>();

    private LargeImageAdapter mArticleAdapter;

    private LinearLayoutManager mLinearLayoutManager;

    // 是否调用了onPause之后再进行滑动加载
    private boolean isCalledPause = false;
    private Paginate mPaginate;
    /**
     * Set to true by handleMessage code 0 and false by code 1; the Paginate callbacks read it so
     * load-more is not requested twice.
     */
    private boolean isLoadingMore;

    protected StandardVideoController mController;
    protected ErrorView mErrorView;
    protected CompleteView mCompleteView;
    protected TitleView mTitleView;
    protected VideoView mVideoView;
    /**
     * -1 means no row holds the player; a non-negative value is the adapter position whose
     * container the player sits in.
     */
    protected int mCurPos = -1;
    /**
     * Row the player last reported from; the IDLE, PAUSED and COMPLETED report cases read it
     * because IDLE has already cleared mCurPos.
     */
    protected int mLastPos = -1;
    private PrepareView prepareView;
    /**
     * Set on STATE_ERROR and cleared on STATE_PREPARED; while it is true, STATE_PREPARING hides
     * the row's prepare view.
     */
    private boolean videoPlayError = false;

    /**
     * Playback position in milliseconds, stored by releaseVideoView and by the PAUSED case; it is
     * zeroed after each report so no position is reported twice.
     */
    long lastPlayDuration = 0L;
    /**
     * Total video length in milliseconds, captured on STATE_PLAYING so STATE_PLAYBACK_COMPLETED
     * can report the full length.
     */
    long lastVideoDuration = 0L;

    /**
     * STATE_PREPARED passes the negation of this as the mute flag, so playback is unmuted once a
     * row child has been tapped.
     */
    private boolean isUserPlay = false;
    /**
     * Lock that drops repeated praise events until the current praise request ends or the page is
     * resumed or shown again.
     */
    private boolean isPraiseClicked = false;

    public static LargeImageListFragment newInstance() {
        return new LargeImageListFragment();
    }

    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The artical_list and swipe_refresh_layout ids in this layout are bound into the two view
        // fields.
        return inflater.inflate(R.layout.fragment_small_image_list, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // The player must exist before initRecyclerView registers its detach listener, which reads
        // mVideoView; initRecyclerView also needs the adapter created in obtainPresenter.
        initVideoView();
        initRecyclerView();
        initPaginate();
        // Loads the first page only if the page is visible now and nothing is loaded yet; when
        // hasVisibleCalled is set, the load is left to onFragmentVisibleChange.
        if (!hasVisibleCalled && getUserVisibleHint() && mPresenter.getCurrentArticleSize() == 0)
            requestArticleList(true);
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        if (isVisible) {
            isPraiseClicked = false;
            // Resets the model and requests the first page only when the presenter holds no
            // articles, so switching back to a filled page does not reload it.
            if (mPresenter.getCurrentArticleSize() == 0) {
                mPresenter.resetModel(ArtUtils.obtainAppComponentFromContext(NewChinaItalyApplication.getApplication()));
                requestArticleList(true);
            }
        } else {
            releaseVideoView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isPraiseClicked = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The flag is set only while visible; the next requestArticleList call consumes it and
        // returns without requesting anything.
        if (getUserVisibleHint()) {
            isCalledPause = true;
        }
        releaseVideoView();
    }

    protected void startPlay(int position) {
        if (mArticles.size() == 0) { // 如果没有视频播放，点击无效
            return;
        }
        // Tapping the row that already holds the player is a no-op.
        if (mCurPos == position) return;
        if (mCurPos != -1) {
            releaseVideoView();
        }

        ArticleInfo article = mArticles.get(position);
        // A row that is not laid out on screen cannot host the player, so playback is skipped and
        // mCurPos keeps its value.
        View itemView = mLinearLayoutManager.findViewByPosition(position);
        if (itemView == null) {
            return;
        }

        RelativeLayout videoItemLayout = itemView.findViewById(R.id.video_item_layout);
        if (videoItemLayout == null) return;

        FrameLayout frameLayout = videoItemLayout.findViewById(R.id.fl_container);
        if (frameLayout == null) return;

        // Kept in a field so that STATE_PREPARING can hide this same view after an earlier error.
        prepareView = frameLayout.findViewById(R.id.article_large_video);
        ImageView startPlayView = prepareView.findViewById(R.id.start_play);

        // With no video url, the start icon is hidden and the literal url "error" is set in its
        // place.
        if (TextUtils.isEmpty(article.getVideoUrl())) {
            if (startPlayView != null)
                startPlayView.setVisibility(View.GONE);
            mVideoView.setUrl("error");
        } else {
            if (startPlayView != null)
                startPlayView.setVisibility(View.VISIBLE);
            mVideoView.setUrl(article.getVideoUrl());
        }

        mController.addControlComponent(prepareView, true);
        // A View may have only one parent, and addView throws IllegalStateException otherwise, so
        // the player is detached from its previous row first.
        CommonUtils.removeViewFormParent(mVideoView);

        //将mVideoView添加到itemView中
        ((FrameLayout) itemView.findViewById(R.id.fl_container)).addView(mVideoView, 0);
        // Registered under the tag that releaseVideoView releases by.
        VideoViewManager.instance().add(mVideoView, "video_list");

        mVideoView.start();

        mCurPos = position;
    }

    protected void initVideoView() {

        mVideoView = new VideoView(getActivity());
        // One player and one controller are built once and reused for every row; this listener
        // keeps the row indices in step with the player and sends the play reports.
        mVideoView.setOnStateChangeListener(new VideoView.SimpleOnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                //监听VideoViewManager释放，重置状态
                if (playState == VideoView.STATE_IDLE) {
                    CommonUtils.removeViewFormParent(mVideoView);
                    mLastPos = mCurPos;
                    mCurPos = -1;
                } else if (playState == VideoView.STATE_PAUSED || playState == VideoView.STATE_PLAYBACK_COMPLETED) {
                    // Records the row that is currently attached to the player.
                    if (mCurPos != -1) {
                        mLastPos = mCurPos;
                    }
                }
                switch (playState) {
                    case VideoView.STATE_IDLE: // 0
                        Timber.d("video## STATE_IDLE buried point duration: " + lastPlayDuration / 1000);
                        ArticleInfo mArticle = mArticleAdapter.getItem(mLastPos);
                        // Reports only a position stored by releaseVideoView. For example, 12,500
                        // ms is sent as 12 seconds by integer division, then cleared so the row is
                        // reported once.
                        if (lastPlayDuration != 0) {
                            dataBuriedPoint(mArticle, lastPlayDuration / 1000);
                            lastPlayDuration = 0L;
                        }
                        break;
                    case VideoView.STATE_PREPARING: // 1
                        // The prepare view is hidden only when the previous attempt ended in an
                        // error.
                        if (videoPlayError)
                            if (prepareView != null)
                                prepareView.setVisibility(View.GONE);
                        break;
                    case VideoView.STATE_PREPARED: // 2
                        videoPlayError = false;

                        // If the row scrolled away before preparing finished, the method returns
                        // and the mute icon stays hidden.
                        View itemView = mLinearLayoutManager.findViewByPosition(mCurPos);
                        if (itemView == null) {
                            return;
                        }
                        RelativeLayout videoItemLayout = itemView.findViewById(R.id.video_item_layout);
                        if (videoItemLayout == null) return;

                        ImageView muteIv = videoItemLayout.findViewById(R.id.mute);
                        // Passing !isUserPlay mutes playback that no tap started.
                        updateMuteStatus(muteIv, !isUserPlay);

                        muteIv.setVisibility(View.VISIBLE);
                        muteIv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The icon toggles from the player's current mute state, not from
                                // a stored flag.
                                boolean mute = mVideoView.isMute();
                                updateMuteStatus(muteIv, !mute);
                            }
                        });
                        break;
                    case VideoView.STATE_ERROR: // -1
                        videoPlayError = true;
                        break;
                    case VideoView.STATE_BUFFERING:
                        break;
                    case VideoView.STATE_BUFFERED:
                        break;
                    case VideoView.STATE_PLAYING: // 3
                        lastVideoDuration = mVideoView.getDuration();
                        Timber.d("video## STATE_PLAYING buried point lastVideoDuration: " + lastVideoDuration / 1000);
                        break;
                    case VideoView.STATE_PAUSED:
                        // A pause reports the position at once, for example 47,900 ms as 47
                        // seconds. The position is then zeroed, and releaseVideoView stores 0 for
                        // a paused player, so the later IDLE sends nothing more.
                        lastPlayDuration = mVideoView.getCurrentPosition();
                        Timber.d("video## STATE_PAUSED buried point duration: " + lastPlayDuration / 1000);
                        ArticleInfo mArticleInfo = mArticleAdapter.getItem(mLastPos);
                        dataBuriedPoint(mArticleInfo, lastPlayDuration / 1000);
                        lastPlayDuration = 0L;
                        break;
                    case VideoView.STATE_PLAYBACK_COMPLETED:
                        Timber.d("video## STATE_PLAYBACK_COMPLETED buried point duration: " + lastVideoDuration / 1000);
                        ArticleInfo mArticleItem = mArticleAdapter.getItem(mLastPos);
                        // Completion reports the full length captured at PLAYING, for example
                        // 95,000 ms as 95 seconds, then clears it.
                        if (lastVideoDuration != 0) {
                            dataBuriedPoint(mArticleItem, lastVideoDuration / 1000);
                            lastVideoDuration = 0L;
                        }
                        break;
                }
            }


        });

        mController = new StandardVideoController(getActivity());

        mErrorView = new ErrorView(getActivity());
        mController.addControlComponent(mErrorView);

        mCompleteView = new CompleteView(getActivity());
        mController.addControlComponent(mCompleteView);

        mController.addControlComponent(new VodControlView(getActivity()));

        mController.addControlComponent(new GestureView(getActivity()));
        mController.setEnableOrientation(false);

        mVideoView.setVideoController(mController);
    }

    private void initRecyclerView() {
        mLinearLayoutManager = new LinearLayoutManager(getContext());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        // mArticleAdapter is created in obtainPresenter, which must run before initData.
        mArticleAdapter.setOnItemChildClickListener(this);
        mArticleAdapter.setOnVideoItemClickListener(new OnVideoItemClickListener() {
            @Override
            public void onVideoItemClick(Object item, int position) {
                // Video-area taps and whole-row taps both post the item as an intent event.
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
                RelativeLayout videoItemLayout = view.findViewById(R.id.video_item_layout);
                if (videoItemLayout == null) return;

                FrameLayout frameLayout = videoItemLayout.findViewById(R.id.fl_container);
                if (frameLayout == null) return;

                // Only the row that currently contains the player releases it when it detaches;
                // other rows scrolling away are ignored.
                if (mVideoView.getParent() != frameLayout) return;

                // A full-screen player no longer sits in the list, so it is kept playing.
                if (mVideoView.isFullScreen()) {
                    return;
                }
                releaseVideoView();
            }
        });
    }

    private void initPaginate() {
        // Unbinds any earlier Paginate so repeated initialisation does not attach a second set of
        // callbacks.
        if (mPaginate != null) {
            mPaginate.unbind();
            mPaginate = null;
        }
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
                // Everything is loaded when the loaded count equals the total, for example 40 of
                // 40.
                return mPresenter.getCurrentArticleSize() == mPresenter.getTotalSize();
            }
        };
        mPaginate = Paginate.with(mRecyclerView, callbacks)
                .setLoadingTriggerThreshold(0)
                .build();
        mPaginate.setHasMoreDataToLoad(false);
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "base_fragment_click_event_tag")
    public void onGetStickyClickEvent(MessageWrap messageWrap) {
        // Click events posted under the base fragment tag are resolved into navigation by
        // CommonUtils.
        CommonUtils.handleIntentEvent(getContext(), messageWrap);
    }

    private void requestArticleList(boolean isFirst) {
        // A pending pause flag swallows exactly this one request and is cleared.
        if (isCalledPause) {
            isCalledPause = false;
            return;
        }
        // The arguments must be present; when there is no dashboard, nothing is requested and the
        // list stays as it is.
        HeaderDashboard subDashboard = (HeaderDashboard) this.getArguments().
                getSerializable("home_head_sub_dashboard_article");
        if (subDashboard != null) {
            IntentExtra intentExtra = subDashboard.getIntentExtra();
            final String url = "http://api.example" + intentExtra.getPath();
            IntentExtraBody intentExtraBody = intentExtra.getBody();

            // A dashboard with a type id loads an ordinary list; without one, it loads a special
            // list by special id, which also needs the dashboard's outer widget.
            if (intentExtraBody.getTypeId() != null) {
                mPresenter.requestArticleList(Message.obtain(this), isFirst, url, String.valueOf(intentExtraBody.getLimit()), intentExtraBody.getTypeId());
            } else {
                mPresenter.requestSpecialArticleList(Message.obtain(this), isFirst, url, String.valueOf(intentExtraBody.getLimit()), intentExtraBody.getSpecialId(), subDashboard.getOutWidget());
            }

        }
    }

    @Override
    public LargeImageListPresenter obtainPresenter() {
        // Creates the adapter here so initRecyclerView can use it later.
        mArticleAdapter = new LargeImageAdapter(mArticles);
        LargeImageListPresenter largeImageListPresenter = new LargeImageListPresenter(ArtUtils.obtainAppComponentFromContext(NewChinaItalyApplication.getApplication()),
                mArticleAdapter);
        // When a presenter already exists, its first flag, total size and last requested page
        // carry over so paging continues where it stopped.
        if (mPresenter != null) {
            largeImageListPresenter.setIsFirst(mPresenter.getIsFirst());
            largeImageListPresenter.setTotalSize(mPresenter.getTotalSize());
            largeImageListPresenter.setLastReqPage(mPresenter.getLastReqPage());
        }
        return largeImageListPresenter;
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
        // Other message codes are ignored.
        switch (message.what) {
            case 0:
                isLoadingMore = true;
                break;
            case 1:
                isLoadingMore = false;
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Clearing the pause flag first means a pull-to-refresh is never swallowed.
        isCalledPause = false;
        requestArticleList(true);
    }

    public void releaseVideoView() {
        // Does nothing before initVideoView has run or once the fragment is detached from its
        // activity.
        if (mVideoView == null || getActivity() == null) {
            return;
        }
        // The position must be read before release(), and the IDLE state callback reports it.
        // A paused or finished video has already been reported by its own state callback.
        int releaseState = mVideoView.getCurrentPlayState();
        // For example, a player at 30,400 ms while playing stores 30,400, and the IDLE case
        // reports 30 seconds; a paused or completed player stores 0, so IDLE reports nothing.
        lastPlayDuration = (releaseState == VideoView.STATE_PAUSED || releaseState == VideoView.STATE_PLAYBACK_COMPLETED)
                ? 0L : mVideoView.getCurrentPosition();
        Timber.d("video## releaseVideoView lastPlayDuration: " + lastPlayDuration / 1000);
        mVideoView.release();
        if (mVideoView.isFullScreen()) {
            mVideoView.stopFullScreen();
        }
        // Restores portrait in case full screen had rotated the activity.
        if (getActivity().getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        VideoViewManager.instance().releaseByTag("video_list");
        // Cleared so that a later tap on the same row is not treated as already playing.
        mCurPos = -1;
    }

    private void updateMuteStatus(ImageView muteIv, boolean isMute) {
        mVideoView.setMute(isMute);
        // The icon follows the player's actual mute state after the call.
        if (mVideoView.isMute()) {
            muteIv.setImageResource(R.drawable.ic_video_mute);
        } else {
            muteIv.setImageResource(R.drawable.ic_video_un_mute);
        }
    }

    @Override
    public void onFullScreen() {
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Subscriber(mode = ThreadMode.MAIN, tag = LARGE_IMAGE_LIST_FRAGMENT_EVENT_TAG)
    public void onGetStickyEvent(MessageWrap messageWrap) {
        // An event whose timestamp equals the last one handled app-wide is dropped; otherwise its
        // timestamp is stored so a repeat delivery is ignored.
        if (NewChinaItalyApplication.getApplication().getEventTimeMillis() == messageWrap.getEventTimeMillis())
            return;
        else
            NewChinaItalyApplication.getApplication().setEventTimeMillis(messageWrap.getEventTimeMillis());

        // Only message code 7000 is handled here.
        if (messageWrap != null && messageWrap.getMessage() == 7000) {
            // 在没有确认执行收藏点赞操作时，不予理会
            if (isPraiseClicked) {
                return;
            } else {
                // 先加锁阻断以后的操作
                isPraiseClicked = true;
            }
            // When not logged in, the login screen opens and the lock stays set; onResume or
            // becoming visible clears it.
            if (!UserManager.getInstance().isLogin()) {
                // 如果未登录
                ActivityUtils.showLoginActivity(getContext());
            } else {
                if (messageWrap.getParam() instanceof PraiseEventData) {
                    PraiseEventData praiseEventData = (PraiseEventData) messageWrap.getParam();
                    // The content type is always overwritten to "article" before the presenter
                    // sends it.
                    praiseEventData.setContentType("article");
                    mPresenter.doPraiseEvent(Message.obtain(this), praiseEventData);
                }
            }
        }
    }

    /**
     * 已经解锁后，处理收藏点赞更新后的icon
     *
     * @param position
     * @param action
     */
    public void updatePraiseIcon(int position, int action) {
        // 业务逻辑完成后解锁，在下次再点击时才能起作用
        isPraiseClicked = false;

        // Only a row currently laid out is updated.
        View childAt = mRecyclerView.getLayoutManager().findViewByPosition(position);
        if (childAt == null) return;

        CheckBox praiseCb = childAt.findViewById(R.id.praise_iv);
        if (praiseCb == null) return;

        // Action 1 shows the checked state; any other value shows the unchecked state.
        if (action == 1) {
            praiseCb.setChecked(true);
            praiseCb.setBackground(getResources().getDrawable(R.mipmap.fav_checked));
        } else {
            praiseCb.setChecked(false);
            praiseCb.setBackground(getResources().getDrawable(R.mipmap.fav_normal));
        }
    }

    public void doPraiseError() {
        // 错误解锁
        isPraiseClicked = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // isAttached makes the release run once per hide.
        if (!isVisibleToUser && isAttached) {
            isAttached = false;
            releaseVideoView();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onItemChildClick(int position) {
        // Marks playback as user-started so STATE_PREPARED leaves it unmuted.
        isUserPlay = true;
        startPlay(position);
        // When the player moved to a new row, the mute icon of the previous row is hidden; row 0
        // is used when no row has played before.
        if (mCurPos != mLastPos) {
            View itemView = null;
            if (mLastPos == -1) {
                itemView = mLinearLayoutManager.findViewByPosition(0);
            } else {
                itemView = mLinearLayoutManager.findViewByPosition(mLastPos);
            }
            if (itemView == null) return;
            RelativeLayout videoItemLayout = itemView.findViewById(R.id.video_item_layout);
            if (videoItemLayout == null) return;
            ImageView muteIv = videoItemLayout.findViewById(R.id.mute);
            muteIv.setVisibility(View.GONE);
        }
    }

    private void dataBuriedPoint(ArticleInfo article, long vagPlayDuration) {
        // The page module keeps only the advertising, carousel or special attribute; anything
        // else, including a missing outer widget, becomes "normal".
        String pageType = article.getOutWidget() != null ? article.getOutWidget().getAttribute() : "";
        // The report object comes from the application and its fields are overwritten on each call
        // before being handed to the presenter.
        BuriedPoint buriedPoint = NewChinaItalyApplication.getApplication().getBuriedPoint();
        buriedPoint.setContentType(article.getIntentActivity());
        buriedPoint.setEventType("5");
        if ("advertising".equals(pageType) || "carousel".equals(pageType) || "special".equals(pageType)) {
            buriedPoint.setPageModule(pageType);
        } else {
            buriedPoint.setPageModule("normal");
        }
        buriedPoint.setSources(article.getId());
        buriedPoint.setVagPlayDuration(vagPlayDuration);
        buriedPoint.setVagUrl(article.getVideoUrl());
        mPresenter.dataBuriedPoint(buriedPoint);
    }
}
