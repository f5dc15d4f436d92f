/*
 * Shows a pull-to-refresh, paginated article list with an optional header built from widget
 * arguments, and plays video inline using a single VideoView that is moved into whichever row's
 * container the user taps. The presenter fills the adapter, which wraps the shared mArticles list,
 * and answers through handleMessage, whose codes toggle isLoadingMore to gate the Paginate
 * callbacks. Player state changes keep mCurPos and mLastPos up to date and report watched
 * durations through dataBuriedPoint. Event-bus subscribers handle praise requests, click intents
 * and page refreshes, and the player is released when the page hides, when its row detaches, or
 * before another row starts.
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
import android.widget.TextView;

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
import com.pelsarix.cinitalia.mvp.model.entity.mainframe.Widgets;
import com.pelsarix.cinitalia.mvp.model.entity.mainframe.WidgetsParam;
import com.pelsarix.cinitalia.mvp.presenter.SingleDashboardPresenter;
import com.pelsarix.cinitalia.mvp.ui.adapter.ArticleAdapter;
import com.pelsarix.cinitalia.mvp.ui.adapter.listener.OnItemChildClickListener;
import com.pelsarix.cinitalia.mvp.ui.adapter.listener.OnVideoItemClickListener;
import com.pelsarix.cinitalia.mvp.ui.widget.plugs.MyVodControlView;
import com.pelsarix.cinitalia.mvp.ui.widget.plugs.entity.HeaderDashboard;
import com.paginate.Paginate;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.http.imageloader.ImageLoader;
import me.jessyan.art.http.imageloader.glide.ImageConfigImpl;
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
 * Acts as its own header click, full-screen, pull-to-refresh and row-child-click listener; the row
 * child click is the only path that starts inline playback.
 */
public class SingleDashboardFragment extends BaseFragment<SingleDashboardPresenter>
        implements IView, View.OnClickListener, MyVodControlView.FullScreenListener,
        SwipeRefreshLayout.OnRefreshListener, OnItemChildClickListener {

    /**
     * Tag of the event-bus channel that onGetStickyEvent listens on for praise requests.
     */
    public static final String SINGLE_DASHBOARD_FRAGMENT_EVENT_TAG = "single_dashboard_fragment_event_tag";
    @BindView(R.id.single_page_root_layout)
    RelativeLayout rootLayout;
    @BindView(R.id.artical_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private AppComponent mAppComponent;
    private ArticleAdapter mArticleAdapter;
    private ImageLoader mImageLoader;
    private Paginate mPaginate;
    /**
     * Set only through handleMessage codes from the presenter; the Paginate callbacks read it so a
     * second page is not requested while one is still out.
     */
    private boolean isLoadingMore;
    /**
     * The same list instance is handed to ArticleAdapter in obtainPresenter, and startPlay reads
     * rows from it by adapter position.
     */
    private List<ArticleInfo> mArticles = new ArrayList<>();
    /**
     * Adapter position of the row that currently holds the player, or -1 when none does; cleared
     * by releaseVideoView and by STATE_IDLE.
     */
    protected int mCurPos = -1;
    /**
     * Row of the most recently played video; duration reports use it to pick their ArticleInfo
     * after mCurPos has been cleared.
     */
    protected int mLastPos = -1;
    private VideoView mVideoView;
    private StandardVideoController mController;
    private ErrorView mErrorView;
    private CompleteView mCompleteView;
    private PrepareView prepareView;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Playback position in milliseconds, taken at pause or release; it is reported in seconds and
     * then zeroed, so 0 means no report is pending.
     */
    long lastPlayDuration = 0;
    /**
     * Full length of the current video in milliseconds, taken at STATE_PLAYING and reported at
     * completion.
     */
    long lastVideoDuration = 0;
    /**
     * Set by onItemChildClick; at STATE_PREPARED the player starts muted while this is false.
     */
    private boolean isUserPlay = false;
    /**
     * Set at STATE_ERROR and cleared at STATE_PREPARED; while it is set, the next STATE_PREPARING
     * hides the row's prepareView.
     */
    private boolean videoPlayError = false;
    /**
     * Blocks repeated praise requests until updatePraiseIcon, doPraiseError or onResume clears it.
     */
    private boolean isPraiseClicked = false;

    public static SingleDashboardFragment newInstance() {
        SingleDashboardFragment fragment = new SingleDashboardFragment();
        return fragment;
    }

    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_single_dashboard, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing the guard here lets praise work again after returning from the login screen,
        // which onGetStickyEvent opens while leaving the guard set.
        isPraiseClicked = false;
    }

    /**
     * Set by a pause while visible; the next requestArticleList call consumes it and sends
     * nothing, while onRefresh clears it first so a pull always loads.
     */
    private boolean isCalledPause = false;

    @Override
    public void onPause() {
        super.onPause();
        if (getUserVisibleHint()) {
            isCalledPause = true;
        }
    }

    /**
     * Wires refresh, list, paging and player, then the header. The list and header steps use
     * mArticleAdapter and mImageLoader, which obtainPresenter creates, so it must already have
     * run.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        initRecyclerView();
        initPaginate();
        initVideoView();
        // Without the home_head_widgets argument no header is added and the list keeps its place
        // in the layout.
        List<Widgets> headWidgets = (List<Widgets>) getArguments()
                .getSerializable("home_head_widgets");
        if (headWidgets != null) {
            initHeadWidget(headWidgets);
        }
        // Loads the first page immediately only when hasVisibleCalled is false, the page is
        // visible and the presenter holds no articles.
        if (!hasVisibleCalled && getUserVisibleHint() && mPresenter.getCurrentArticleSize() == 0) {
            requestArticleList(true);
        }
    }

    /**
     * On becoming visible with an empty list, the model is reset from the application component
     * before a fresh first-page load; on becoming hidden the player is released so nothing plays
     * off screen.
     */
    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        if (isVisible) {
            if (mPresenter.getCurrentArticleSize() == 0) {
                mPresenter.resetModel(ArtUtils.obtainAppComponentFromContext(NewChinaItalyApplication.getApplication()));
                requestArticleList(true);
            }
        } else {
            releaseVideoView();
        }
    }

    /**
     * Uses the first widget whose attribute is headComponent. Its style string picks the layout,
     * e.g. "4" gives head_style_4 and an unlisted value such as "9" keeps the default
     * head_style_2; the header is pinned to the top of rootLayout.
     */
    private void initHeadWidget(List<Widgets> headWidgets) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        LayoutInflater inflater = getLayoutInflater();
        WidgetsParam headComponent = null;
        for (Widgets widgets : headWidgets) {
            if ("headComponent".equals(widgets.getAttribute())) {
                headComponent = widgets.getParams();
                break;
            }
        }
        if (headComponent != null) {
            View headView;
            int resourceId = R.layout.head_style_2;
            if (headComponent.getStyle().equals("1")) {
                resourceId = R.layout.head_style_1;
            } else if (headComponent.getStyle().equals("2")) {
                resourceId = R.layout.head_style_2;
            } else if (headComponent.getStyle().equals("3")) {
                resourceId = R.layout.head_style_3;
            } else if (headComponent.getStyle().equals("4")) {
                resourceId = R.layout.head_style_4;
            } else if (headComponent.getStyle().equals("5")) {
                resourceId = R.layout.head_style_5;
            } else if (headComponent.getStyle().equals("6")) {
                resourceId = R.layout.head_style_6;
            }
            // Inflated without a parent; its layout params come from the addView call below.
            headView =  inflater.inflate(resourceId, null);
            ImageView ivAppLogo = headView.findViewById(R.id.app_logo);
            // The logo is loaded only when the chosen layout has a logo view and a logo URL is
            // given.
            if (ivAppLogo != null && !TextUtils.isEmpty(headComponent.getLogoImg())) {
                mImageLoader.loadImage(getContext(),
                        ImageConfigImpl.builder().url(headComponent.getLogoImg()).imageView(ivAppLogo).build());
            }
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
            rootLayout.addView(headView, params);
            // Scan and search are optional in the head layouts; each one present is routed to
            // onClick.
            ImageView appScanQrcode = headView.findViewById(R.id.app_scan_qrcode);
            if (appScanQrcode != null) {
                appScanQrcode.setOnClickListener(this);
            }
            TextView tvSearch = headView.findViewById(R.id.search);
            if (tvSearch != null) {
                tvSearch.setOnClickListener(this);
            }
            // Edits the swipe layout's existing params so the list sits below the header; this
            // relies on the inflated layout carrying the id head_root_layout.
            RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams)mSwipeRefreshLayout.getLayoutParams();
            p.addRule(RelativeLayout.BELOW, R.id.head_root_layout);
        }
    }

    /**
     * Fills the application's BuriedPoint with event type "5", the article's content type, id and
     * video URL, and durationTime in seconds, since every caller divides milliseconds by 1000. The
     * module is the outer widget attribute when it is advertising, carousel or special, otherwise
     * "normal", including when there is no outer widget.
     */
    private void dataBuriedPoint(ArticleInfo info, long durationTime) {
        String attribute = "";
        if (info.getOutWidget() != null) {
            attribute = info.getOutWidget().getAttribute();
        }
        BuriedPoint point  = NewChinaItalyApplication.getApplication().getBuriedPoint();
        point.setContentType(info.getIntentActivity());
        point.setEventType("5");
        if ("advertising".equals(attribute) ||
                "carousel".equals(attribute) ||
                "special".equals(attribute)) {
            point.setPageModule(attribute);
        } else {
            point.setPageModule("normal");
        }
        point.setSources(info.getId());
        point.setVagPlayDuration(durationTime);
        point.setVagUrl(info.getVideoUrl());
        mPresenter.dataBuriedPoint(point);
    }

    /**
     * Whole-row clicks and video-row clicks both post an intent event for the clicked item; the
     * child click goes to onItemChildClick for inline play.
     */
    private void initRecyclerView() {
        mLinearLayoutManager = new LinearLayoutManager(getContext());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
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
                // Only the row holding the player releases it when it scrolls away. Full screen is
                // exempt, since the player then no longer sits in the row.
                RelativeLayout videoItem = view.findViewById(R.id.video_item_layout);
                if (videoItem == null) {
                    return;
                }
                FrameLayout container = videoItem.findViewById(R.id.fl_container);
                if (container == null || mVideoView.getParent() != container) {
                    return;
                }
                if (!mVideoView.isFullScreen()) {
                    releaseVideoView();
                }
            }
        });
    }

    /**
     * Unbinds any earlier Paginate so a second init does not leave two instances on the same
     * RecyclerView.
     */
    private void initPaginate() {
        if(mPaginate !=null){
            mPaginate.unbind();
            mPaginate = null;
        }
            Paginate.Callbacks callbacks = new Paginate.Callbacks() {
                @Override
                public void onLoadMore() {
                    // Guards again even though isLoading tells Paginate the same thing, so a late
                    // callback cannot start a duplicate request.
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
                    // All items count as loaded once both sizes match; with 20 of 45 loaded it
                    // returns false and scrolling within one item of the end asks for more.
                    return mPresenter.getCurrentArticleSize() == mPresenter.getTotalSize();
                }
            };
            mPaginate = Paginate.with(mRecyclerView, callbacks).setLoadingTriggerThreshold(1).build();
            // Starts with no loading row shown.
            mPaginate.setHasMoreDataToLoad(false);
    }

    /**
     * The first call after a pause while visible is swallowed and clears the flag; for example, a
     * refresh-page event arriving then is ignored once. The URL is a fixed host plus the intent
     * path, the page size is the body limit, and nothing is requested without the
     * home_head_sub_dashboard_article argument.
     */
    private void requestArticleList(boolean pullToRefresh) {
        if (isCalledPause) {
            isCalledPause  = false;
            return;
        }
        HeaderDashboard subDashboard = (HeaderDashboard) getArguments()
                .getSerializable("home_head_sub_dashboard_article");
        if (subDashboard != null) {
            IntentExtra intentObj = subDashboard.getIntentExtra();
            String domain = "http://news-app.example" + intentObj.getPath();
            IntentExtraBody body = intentObj.getBody();
            String pageSize = String.valueOf(body.getLimit());
            // Message.obtain(this) lets the presenter reply through handleMessage.
            mPresenter.requestArticleList(Message.obtain(this), pullToRefresh, domain,
                    pageSize, body.getTypeId());
        }
    }

    /**
     * Builds the app component, image loader and adapter before the presenter, which is given that
     * adapter. When mPresenter is already set, its isFirst flag, total size and last requested
     * page carry over so paging continues where it left off.
     */
    @Override
    public SingleDashboardPresenter obtainPresenter() {
        mAppComponent = ArtUtils.obtainAppComponentFromContext(getContext());
        mImageLoader = mAppComponent.imageLoader();
        mArticleAdapter = new ArticleAdapter(mArticles);
        SingleDashboardPresenter presenter = new
                SingleDashboardPresenter(ArtUtils.obtainAppComponentFromContext(NewChinaItalyApplication.getApplication()),
                mArticleAdapter);
        if (mPresenter != null) {
            presenter.setIsFirst(mPresenter.getIsFirst());
            presenter.setTotalSize(mPresenter.getTotalSize());
            presenter.setLastReqPage(mPresenter.getLastReqPage());
        }

        return presenter;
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
     * what 0 marks a page load as in progress and 1 marks its end; other codes change nothing.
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
     * Does nothing on an empty list or when this row already plays. The current video is released
     * before the row's views are checked, so tapping a row that is not laid out still stops
     * playback.
     */
    protected void startPlay(int position) {
        if (mArticles.size() == 0) return;
        if (mCurPos == position) return;
        if (mCurPos != -1) {
            releaseVideoView();
        }

        ArticleInfo info = mArticles.get(position);
        View itemView = mLinearLayoutManager.findViewByPosition(position);
        if (itemView == null)
            return;
        RelativeLayout videoItem = itemView.findViewById(R.id.video_item_layout);
        if (videoItem == null) {
            return;
        }
        FrameLayout container = videoItem.findViewById(R.id.fl_container);
        if (container == null) {
            return;
        }
        prepareView = container.findViewById(R.id.article_large_video);
        ImageView startPlay = prepareView.findViewById(R.id.start_play);
        // A row without a video URL hides its start button and gives the player the URL "error".
        if (TextUtils.isEmpty(info.getVideoUrl())) {
            if (startPlay != null) {
                startPlay.setVisibility(View.GONE);
            }
            mVideoView.setUrl("error");
        } else {
            if (startPlay != null) {
                startPlay.setVisibility(View.VISIBLE);
            }
            mVideoView.setUrl(info.getVideoUrl());
        }

        // The row's own PrepareView joins the controller, so its cover and start button follow the
        // player's state.
        mController.addControlComponent(prepareView, true);
        // The player leaves its previous row first; index 0 keeps it under the row's overlay
        // views.
        CommonUtils.removeViewFormParent(mVideoView);
        ((FrameLayout) itemView.findViewById(R.id.fl_container)).addView(mVideoView, 0);

        // The "video_list" tag lets releaseVideoView find this player through releaseByTag.
        VideoViewManager.instance().add(mVideoView, "video_list");
        mVideoView.start();
        mCurPos = position;
    }

    /**
     * Needs a player and an attached activity. After release it leaves full screen, forces
     * portrait and clears mCurPos. For example, releasing while playing at 42,300 ms stores 42300,
     * and STATE_IDLE then reports 42 seconds.
     */
    public void releaseVideoView() {
        if (mVideoView == null || getActivity() == null)
            return;
        // Read the position before release(): release drives the player to STATE_IDLE, whose
        // listener reports lastPlayDuration. A paused player was already reported at the pause.
        if (mVideoView.getCurrentPlayState() != VideoView.STATE_PAUSED) {
            lastPlayDuration = mVideoView.getCurrentPosition();
        }
        Timber.d( "video## releaseVideoView lastPlayDuration: " + lastPlayDuration / 1000);
        mVideoView.release();
        if (mVideoView.isFullScreen()) {
            mVideoView.stopFullScreen();
        }
        if (getActivity().getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        VideoViewManager.instance().releaseByTag("video_list");
        mCurPos = -1;
    }

    /**
     * The icon follows what the player reports after setMute, not the requested flag.
     */
    private void updateMuteStatus(ImageView muteView, boolean isMute) {
        mVideoView.setMute(isMute);
        if (mVideoView.isMute()) {
            muteView.setImageResource(R.drawable.ic_video_mute);
        } else {
            muteView.setImageResource(R.drawable.ic_video_un_mute);
        }
    }

    /**
     * One player and one controller serve the whole list. The listener first updates the position
     * bookkeeping, so on STATE_IDLE mLastPos already holds the finished row when the switch below
     * reads it.
     */
    private void initVideoView() {
        mVideoView = new VideoView(getActivity());
        mVideoView.setOnStateChangeListener(new VideoView.SimpleOnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                if (playState == VideoView.STATE_IDLE) {
                    // On idle the player is taken out of its row, so a later startPlay can insert
                    // it anywhere.
                    CommonUtils.removeViewFormParent(mVideoView);
                    mLastPos = mCurPos;
                    mCurPos = -1;
                } else if (playState == VideoView.STATE_PLAYBACK_COMPLETED || playState == VideoView.STATE_PAUSED) {
                    // Pause and completion record the playing row.
                    if (mCurPos != -1) {
                        mLastPos = mCurPos;
                    }
                }
                switch (playState) {
                    case VideoView.STATE_IDLE:
                        Timber.d( "video## STATE_IDLE buried point duration: " + lastPlayDuration / 1000);
                        ArticleInfo articleInfo = mArticleAdapter.getItem(mLastPos);
                        // Nothing is sent when the position is 0, as after a pause, which already
                        // reported and zeroed it.
                        if (lastPlayDuration != 0) {
                            dataBuriedPoint(articleInfo, lastPlayDuration / 1000);
                            lastPlayDuration = 0;
                        }
                        break;
                    case VideoView.STATE_PLAYBACK_COMPLETED:
                        Timber.d("video## STATE_PLAYBACK_COMPLETED buried point duration: " + lastVideoDuration / 1000);
                        ArticleInfo articleInfo2 = mArticleAdapter.getItem(mLastPos);
                        // Reports the full length taken at STATE_PLAYING; a 93,500 ms video is
                        // reported as 93 seconds.
                        if (lastVideoDuration != 0) {
                            dataBuriedPoint(articleInfo2, lastVideoDuration / 1000);
                            lastVideoDuration = 0;
                        }
                        break;
                    case VideoView.STATE_ERROR:
                        videoPlayError = true;
                        break;
                    case VideoView.STATE_PREPARING:
                        if (videoPlayError && prepareView != null) {
                            prepareView.setVisibility(View.GONE);
                        }
                        break;
                    case VideoView.STATE_PLAYING:
                        lastVideoDuration = mVideoView.getDuration();
                        Timber.d( "video## STATE_PLAYING buried point lastVideoDuration: " + lastVideoDuration / 1000);
                        break;
                    // Pause reports at once and zeroes the value. For example, pausing at 15,800
                    // ms sends 15; a later release skips reading the position because the state is
                    // paused, so STATE_IDLE finds 0 and sends nothing.
                    case VideoView.STATE_PAUSED:
                        lastPlayDuration = mVideoView.getCurrentPosition();
                        Timber.d( "video## STATE_PAUSED buried point duration: " + lastPlayDuration / 1000);
                        ArticleInfo articleInfo1 = mArticleAdapter.getItem(mLastPos);
                        dataBuriedPoint(articleInfo1, lastPlayDuration / 1000);
                        lastPlayDuration = 0;
                        break;
                    // Returning when the row is not laid out has the same effect as break, because
                    // the switch ends the method.
                    case VideoView.STATE_PREPARED:
                        videoPlayError = false;
                        View itemView = mLinearLayoutManager.findViewByPosition(mCurPos);
                        if (itemView == null) {
                            return;
                        }
                        RelativeLayout videoItem = itemView.findViewById(R.id.video_item_layout);
                        if (videoItem == null) break;
                        ImageView muteView = videoItem.findViewById(R.id.mute);
                        // Videos started without a user tap begin muted; the mute button then
                        // toggles the player's current state.
                        updateMuteStatus(muteView, !isUserPlay);
                        muteView.setVisibility(View.VISIBLE);
                        muteView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                boolean isMute = mVideoView.isMute();
                                updateMuteStatus(muteView, !isMute);
                            }
                        });
                        break;
                        default:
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
        // Rotating the device does not switch full screen.
        mController.setEnableOrientation(false);
        mVideoView.setVideoController(mController);
    }

    /**
     * Clears the pause flag first so a pull always reaches the request.
     */
    @Override
    public void onRefresh() {
        isCalledPause = false;
        requestArticleList(true);
    }

    /**
     * Drops an event whose time stamp equals the one last recorded on the application, then
     * records the new stamp. Only message 7000 passes, and only while no praise is pending. The
     * guard is set before the login check, so a logged-out user is sent to login and the guard
     * stays set until onResume.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = SINGLE_DASHBOARD_FRAGMENT_EVENT_TAG)
    public void onGetStickyEvent(MessageWrap message) {
        if (NewChinaItalyApplication.getApplication().getEventTimeMillis() ==
                message.getEventTimeMillis()) {
            return;
        }
        NewChinaItalyApplication.getApplication().setEventTimeMillis(message.getEventTimeMillis());
        if (message == null || message.getMessage() != 7000 || isPraiseClicked) return;
        isPraiseClicked = true;
        if (!UserManager.getInstance().isLogin()) {
            ActivityUtils.showLoginActivity(getContext());
            return;
        }
        if (message.getParam() instanceof PraiseEventData) {
            PraiseEventData param = (PraiseEventData)message.getParam();
            // Marks the praise as being for an article before the presenter sends it.
            param.setContentType("article");
            mPresenter.doPraiseEvent(Message.obtain(this), param);
        }
    }

    /**
     * Forwards click events to the shared intent handler.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "base_fragment_click_event_tag")
    public void onGetStickyClickEvent(MessageWrap message) {
        CommonUtils.handleIntentEvent(getContext(), message);
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "base_fragment_refresh_page_event_tag")
    public void onGetStickyRefreshPageEvent(MessageWrap message) {
        // Only code 8001 refreshes, and only while this page is visible.
        if (message.getMessage() == 8001 && getUserVisibleHint()) {
            requestArticleList(true);
        }
    }

    @Override
    public void onFullScreen() {
    }

    /**
     * When the page is hidden while isAttached is set, the flag is cleared and the video is
     * released before the base class handles the hint.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (!isVisibleToUser && isAttached) {
            isAttached = false;
            releaseVideoView();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void setData(@Nullable Object data) {
    }

    /**
     * Only the header's scan and search views are routed here.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.app_scan_qrcode:
                ActivityUtils.showScannerActivity(getActivity());
                break;
            case R.id.search:
                ActivityUtils.showSearchActivity(getActivity());
                break;
            default:
                break;
        }
    }

    /**
     * Marks the play as user-started so sound is on, then hides the mute button of the previous
     * row, or of row 0 when none played before. For example, tapping row 5 while row 3 plays: the
     * release sets mLastPos to 3, mCurPos becomes 5, and row 3's button is hidden.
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
            if (itemView == null) return;
            RelativeLayout videoItem = itemView.findViewById(R.id.video_item_layout);
            if (videoItem != null) {
                ImageView muteView = videoItem.findViewById(R.id.mute);
                muteView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Clears the praise guard first, even when the row is not laid out. Status 1 checks the box
     * with fav_checked; any other status unchecks it with fav_normal.
     */
    public void updatePraiseIcon(int position, int status) {
        isPraiseClicked = false;
        View itemView = mRecyclerView.getLayoutManager().findViewByPosition(position);
        if (itemView == null) return;
        CheckBox checkBox = itemView.findViewById(R.id.praise_iv);
        if (checkBox == null) return;
        if (status == 1) {
            checkBox.setChecked(true);
            checkBox.setBackground(getResources().getDrawable(R.mipmap.fav_checked));
        } else {
            checkBox.setChecked(false);
            checkBox.setBackground(getResources().getDrawable(R.mipmap.fav_normal));
        }
    }

    /**
     * Clears the praise guard so the user can try again.
     */
    public void doPraiseError() {
        isPraiseClicked = false;
    }
}
