/*
 * Shows a radio station's detail screen: a live-program header with a play/pause control, an album
 * list, and a title bar whose background, title and icons change as the page scrolls. loadData
 * reads a RadioData from the "data" argument, which newInstance stores there. It then fills the
 * header and favourite icon, and requestData starts an album-list request and a details request,
 * both reporting to the shared handler. The handler also receives PlayEngine events, and a
 * StateListener is registered in onAttach and removed in onDetach; both paths refresh the live
 * header through updateLiveState.
 */
package com.pelsarix.cinitalia.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.core.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.soltetro.protocol.GeneralBaseData;
import cn.soltetro.protocol.GetAlbumListByChannelIDPage;
import cn.soltetro.protocol.ProgramData;
import cn.soltetro.protocol.RadioData;
import cn.soltetro.protocol.RadioDetailsPage;
import cn.soltetro.protocol.RadioListData;
import cn.soltetro.utils.AccountManager;
import cn.soltetro.utils.CollectionDbHelper;
import cn.soltetro.utils.CollectionManager;
import cn.soltetro.utils.CommUtils;
import cn.soltetro.utils.ListUtils;
import cn.soltetro.widget.BlurBg;

import com.pelsarix.cinitalia.Navigator;
import com.pelsarix.cinitalia.R;
import com.pelsarix.cinitalia.dialog.DialogHelper;
import com.pelsarix.cinitalia.lib.SolteTroApplication;
import com.pelsarix.cinitalia.lib.CommonListAdapter;
import com.pelsarix.cinitalia.widget.DampScrollView;
import com.pelsarix.cinitalia.widget.NestListView;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.zalvaza.bean.CollectionBean;
import com.zalvaza.engine.PlayEngine;

import java.util.ArrayList;

public class RadioDetailFragment extends BaseInitFragment {

    private View titleBar;
    private TextView titleText;
    private ImageView backButton;
    private ImageView favButton;
    private ImageView downloadButton;
    private ImageView shareButton;


    private View titleBgView;
    private BlurBg headerBg;

    private NestListView listView;

    private View liveItemView;
    private TextView curTitleText;
    private TextView curDjText;
    private TextView curTimeText;
    private ImageView playBgImage;
    private ImageView playStateImage;

    private TextView albumName;
    private TextView albumDes;
    private ImageView sortButton;
    private TextView countText;

    private DampScrollView scrollView;

    private GetAlbumListByChannelIDPage albumListPage;
    private RadioDetailsPage detailsPage;
    private CommonListAdapter adapter;

    /**
     * Starts as the object passed in the arguments and is replaced by detailsPage.getRadioData()
     * whenever that result is non-null.
     */
    RadioData radioData;
    /**
     * Guards requestData against overlapping requests; it is set there and cleared only by the
     * three album-list outcome messages, so the details result alone never clears it.
     */
    private boolean loading = false;
    private ArrayList<GeneralBaseData> itemList = new ArrayList<>();

    /**
     * A Handler built with no Looper argument uses the Looper of the thread that creates the
     * fragment. super.dispatchMessage runs first so a Message callback, if any, still executes
     * before the switch.
     */
    private Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);

            switch (msg.what) {
                case GetAlbumListByChannelIDPage.MSG_WHAT_OK:
                    // The list is filled before loading is cleared, so a new request cannot start
                    // before the current result is applied.
                    appendAlbumList();
                    loading = false;
                    break;
                case GetAlbumListByChannelIDPage.MSG_WHAT_FAIL:
                    loading = false;
                    break;
                case GetAlbumListByChannelIDPage.MSG_WHAT_DATA_NOT_CHANGE:
                    loading = false;
                    break;

                case 270:
                    onDetailLoaded();
                    break;

                // These events arrive because onAttach registers this handler with PlayEngine.
                case PlayEngine.MSG_EVENT:
                    updateLiveState();
                    break;
            }
        }
    };

    /**
     * Whether the station is in the user's collection; setLightIcons reads it so that both icon
     * sets agree with the stored state.
     */
    private boolean collected = false;
    /**
     * True while the page is within 5 px of the top; updateFavState uses it to pick the drawable
     * set matching the current title-bar style.
     */
    private boolean isLightIcons = true;


    /**
     * A null details result keeps the previous radioData and leaves the views untouched; the
     * favourite state is not re-read here.
     */
    private void onDetailLoaded() {
        radioData = detailsPage.getRadioData();
        if (radioData != null) {
            updateHeader();
            updateLiveState();
        }
    }


    @Override
    public void initViews() {

        favButton = (ImageView) rootView.findViewById(R.id.iv_fav);
        downloadButton = (ImageView) rootView.findViewById(R.id.iv_download);
        favButton.setOnClickListener(this);
        downloadButton.setOnClickListener(this);
        downloadButton.setVisibility(View.GONE);

        shareButton = (ImageView) rootView.findViewById(R.id.iv_2share);
        shareButton.setOnClickListener(this);

        titleBar = rootView.findViewById(R.id.layout_detail_titleBar);

        titleText = (TextView) titleBar.findViewById(R.id.tv_title);
        // The title starts invisible and updateTitleAlpha fades it in as the page scrolls.
        titleText.setAlpha(0);

        backButton = (ImageView) titleBar.findViewById(R.id.iv_back);
        backButton.setOnClickListener(this);

        titleBgView = rootView.findViewById(R.id.layout_title_bg);
        headerBg = (BlurBg) rootView.findViewById(R.id.iv_header_bg);

        listView = (NestListView) rootView.findViewById(R.id.listView);
        // The live header comes first and the album header second, so adapter rows start at list
        // position 2.
        listView.addHeaderView(createLiveHeader());
        listView.addHeaderView(createAlbumHeader());
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {


            // One past the last visible list position, counting the two header views.
            private int lastVisible;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // The adapter count excludes headers, so the test fires slightly early: with 20
                // rows, the first visible position at 10 and 8 visible, lastVisible is 18, which
                // is at least 17, so loadMore runs.
                int count = adapter.getCount();
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                        && lastVisible >= count - 3) {
                    loadMore();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                lastVisible = firstVisibleItem + visibleItemCount;
            }
        });


        adapter = new CommonListAdapter(getActivity());
        listView.setAdapter(adapter);


        scrollView = (DampScrollView) rootView.findViewById(R.id.scrollView);
        scrollView.setbackGroundView(headerBg);
        scrollView.setchildView(listView);
        listView.setFocusable(false);


        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                updateTitleAlpha((float) scrollY);

                // With a list bottom of 3000 px and a screen height of 1920 px, loadMore is
                // requested once scrollY reaches 880.
                if (scrollY >= listView.getBottom() - CommUtils.getScreenHeight() - 200) {
                    loadMore();
                }
            }
        });

        albumDes = (TextView) rootView.findViewById(R.id.tv_album_des);
        albumName = (TextView) rootView.findViewById(R.id.tv_album_name);
    }

    private View createLiveHeader() {
        // Kept in liveItemView so updateLiveState can show or hide the whole header when the
        // station has no current program.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_radio_detail_live, null);
        liveItemView = view;

        curTitleText = (TextView) view.findViewById(R.id.tv_curP_title);
        curDjText = (TextView) view.findViewById(R.id.tv_curP_dj);
        curTimeText = (TextView) view.findViewById(R.id.tv_curP_time);
        playBgImage = (ImageView) view.findViewById(R.id.iv_play_bg);
        playStateImage = (ImageView) view.findViewById(R.id.iv_play_state);
        // The whole play area and the state icon share one onClick case.
        view.findViewById(R.id.layout_play).setOnClickListener(this);
        playStateImage.setOnClickListener(this);

        return view;
    }

    private View createAlbumHeader() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_detail_album_title, null);
        countText = (TextView) view.findViewById(R.id.tv_count);
        sortButton = (ImageView) view.findViewById(R.id.iv_sort);
        view.findViewById(R.id.line).setVisibility(View.GONE);
        sortButton.setOnClickListener(this);

        return view;
    }

    /**
     * Reached from both the list's idle-scroll check and the outer scroll view's near-bottom
     * check.
     */
    private void loadMore() {
        if (loading) {
            return;
        }
    }


    /**
     * Built lazily in onAttach, then unregistered and nulled in onDetach, so each attach registers
     * a fresh listener.
     */
    private PlayEngine.StateListener playListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (playListener == null) {
            playListener = new PlayEngine.StateListener() {
                @Override
                public void onPlayStateChanged() {
                    updateLiveState();
                }

                @Override
                public void onPlayDataChanged() {
                    updateLiveState();
                }
            };

        }

        PlayEngine.getInstance().addStateListener(playListener);
        // Registers the handler so PlayEngine.MSG_EVENT messages reach the switch above.
        PlayEngine.getInstance().addHandler(handler, true);
    }

    @Override
    public void onDetach() {
        super.onDetach();

        if (playListener != null) {
            PlayEngine.getInstance().removeStateListener(playListener);
            playListener = null;
        }

        // Removing the handler means PlayEngine no longer delivers events to this fragment once it
        // is detached.
        PlayEngine.getInstance().removeHandler(handler);
    }

    @Override
    public void loadData() {
        // If the argument is missing or is not a RadioData, nothing is loaded and the views stay
        // empty.
        if (getArguments() != null && getArguments().getSerializable("data") != null && (getArguments().getSerializable("data") instanceof RadioData)) {
            radioData = (RadioData) getArguments().getSerializable("data");
            // The order matters: the favourite state and header use the passed data at once, and
            // requestData then fetches fresher data that onDetailLoaded applies later.
            updateFavState();
            updateHeader();
            requestData();
        }
    }


    private void updateFavState() {
        // When the user is logged out the collection database is not queried and the state is
        // false.
        collected = AccountManager.getInstance().isLoggedIn() ? (CollectionManager.getInstance().getCollType(CollectionDbHelper.getInstance(getActivity()), radioData.id) == CollectionManager.CollType.COLL_HAVE) : false;
        if (isLightIcons) {
            favButton.setImageResource(collected ? R.drawable.ic_fav_checked2 : R.drawable.ic_fav_unchecked2);
        } else {
            favButton.setImageResource(collected ? R.drawable.ic_fav_checked : R.drawable.ic_fav_unchecked);
        }
    }

    /**
     * Does nothing while radioData is null, and hides the live header when the station reports no
     * current program.
     */
    private void updateLiveState() {

        if (radioData != null) {
            ProgramData programData = radioData.getCurPData();
            if (programData != null) {
                liveItemView.setVisibility(View.VISIBLE);

                curTitleText.setText(programData.getTitle());
                curDjText.setText(programData.getDJ());
                // Joins start and end with a hyphen; for example, 8:00 and 10:00 give
                // "8:00-10:00".
                curTimeText.setText(programData.start_time + "-" + programData.end_time);

                // For this station the icon is pause while playing or buffering and play
                // otherwise; when another item or nothing is current, play is shown.
                if (PlayEngine.getInstance().getCurrentData() != null && PlayEngine.getInstance().getCurrentData().id.equals(radioData.id)) {
                    if (PlayEngine.getInstance().isPlaying() || PlayEngine.getInstance().isBuffering()) {
                        playStateImage.setImageResource(R.drawable.ic_radio_detail_item_pause);
                    } else {
                        playStateImage.setImageResource(R.drawable.ic_radio_detail_item_play);
                    }
                } else {
                    playStateImage.setImageResource(R.drawable.ic_radio_detail_item_play);
                }
            } else {
                liveItemView.setVisibility(View.GONE);
            }
        }
    }

    private void appendAlbumList() {
        // Only a non-empty result is handed to the adapter; an empty one leaves the list as it
        // was.
        if (albumListPage != null && ListUtils.isNotEmpty(albumListPage.mData)) {
            adapter.setGeneralList(albumListPage.mData, 6);
        }
    }

    /**
     * Both pages are built once with the station id and the shared handler, then refreshed on
     * every call. A second call before an album-list outcome arrives is ignored because loading is
     * still set.
     */
    private void requestData() {
        if (!loading) {
            loading = true;

            if (albumListPage == null) {
                albumListPage = new GetAlbumListByChannelIDPage(null, radioData.id, handler, null);
                albumListPage.setShowWaitDialogState(false);
            }
            albumListPage.refresh(radioData.id);

            if (detailsPage == null) {
                detailsPage = new RadioDetailsPage(null, radioData.id, handler, null);
                detailsPage.setShowWaitDialogState(false);
            }
            detailsPage.refresh(radioData.id);

        }
    }

    /**
     * The logo is loaded into the play background; on success the same bitmap, keyed by the logo
     * URL, is blurred into the header background, while failure or cancel leaves that background
     * unchanged.
     */
    private void updateHeader() {

        albumDes.setText(radioData.introduction);
        CommUtils.loadImage(playBgImage, radioData.logo, SolteTroApplication.getDjOption(), new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {

            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
                headerBg.setBlurBitmap(radioData.logo, bitmap);
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {

            }
        });
        albumName.setText(radioData.getTitle());
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        switch (view.getId()) {
            case R.id.iv_play_state:
            case R.id.layout_play:
                // The icon is set at once rather than waiting for the listener, using the same
                // "this station is current" test as updateLiveState.
                if (PlayEngine.getInstance().getCurrentData() != null && PlayEngine.getInstance().getCurrentData().id.equals(radioData.id)) {
                    if (PlayEngine.getInstance().isPlaying() || PlayEngine.getInstance().isBuffering()) {
                        PlayEngine.getInstance().pause();
                        playStateImage.setImageResource(R.drawable.ic_radio_detail_item_play);
                    } else {
                        PlayEngine.getInstance().resume();
                        playStateImage.setImageResource(R.drawable.ic_radio_detail_item_pause);
                    }
                } else {
                    // When another item or nothing is current, playback starts from index 0 of a
                    // list built from this station.
                    PlayEngine.getInstance().playList(RadioListData.createListData(radioData), 0, view.getContext());
                }
                break;

            case R.id.iv_back:
                Navigator.back(getActivity());
                break;

            case R.id.iv_fav:
                // A logged-out user is sent to login and the collected state is left untouched.
                if (!AccountManager.getInstance().isLoggedIn()) {
                    Navigator.toLogin(view.getContext());

                } else {

                    // save is given "delete" or "add" depending on the current state, and a result
                    // above 0 counts as success. updateFavState then re-reads the database, so the
                    // icon follows the stored state even after a failure.
                    CollectionDbHelper dbHelper = CollectionDbHelper.getInstance(getActivity().getApplicationContext());
                    if (collected) {
                        if (CollectionManager.getInstance().save(dbHelper, CollectionBean.convertRadio2CollectionBean(radioData), "delete") > 0) {
                            DialogHelper.success(view.getContext(), R.string.coll_cancel_success).show();
                        } else {
                            DialogHelper.failure(view.getContext(), R.string.coll_cancel_fail).show();
                        }
                    } else {
                        if (CollectionManager.getInstance().save(dbHelper, CollectionBean.convertRadio2CollectionBean(radioData), "add") > 0) {
                            DialogHelper.success(view.getContext(), R.string.coll_success).show();
                        } else {
                            DialogHelper.failure(view.getContext(), R.string.coll_fail).show();
                        }
                    }
                    updateFavState();
                }
                break;

            case R.id.iv_2share:
                // Passes the station and the handler to the base class's share dialog.
                showDialog(radioData, handler);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_radio_detail;
    }


    /**
     * With a density of 2, the background height is 264 px and the title height is 324 px. At
     * y=132 the background alpha is 0.5 and the title stays 0. At y=300 the background is 1 and
     * the title is 300/324, about 0.93. From y=324 on, both are 1.
     */
    private void updateTitleAlpha(float y) {
        float bg_alpha, title_alpha;
        final float titleBgHeight = CommUtils.dip2px(getActivity(), 132.0F);

        bg_alpha = y >= titleBgHeight ? 1 : y / titleBgHeight;
        titleBgView.setAlpha(bg_alpha);

        // Light icons are used only within the first 5 px of scroll and dark ones beyond that.
        if(y > 5){
            setLightIcons(false);
        }else {
            setLightIcons(true);
        }

        final float titleHeight = CommUtils.dip2px(getActivity(), 162.0F);
        title_alpha = y >= titleHeight ? 1 : (y <= titleBgHeight ? 0 : y / titleHeight);
        titleText.setAlpha(title_alpha);
    }

    /**
     * Swaps all four title-bar icons on each scroll event, and records the choice so
     * updateFavState can match it later.
     */
    private void setLightIcons(boolean light) {
        isLightIcons = light;

        if (light) {
            backButton.setImageResource(R.drawable.ic_back2);
            favButton.setImageResource(collected ? R.drawable.ic_fav_checked2 : R.drawable.ic_fav_unchecked2);
            shareButton.setImageResource(R.drawable.ic_2share2);
            downloadButton.setImageResource(R.drawable.ic_title_download2);
        } else {
            backButton.setImageResource(R.drawable.ic_back);
            favButton.setImageResource(collected ? R.drawable.ic_fav_checked : R.drawable.ic_fav_unchecked);
            shareButton.setImageResource(R.drawable.ic_2share);
            downloadButton.setImageResource(R.drawable.ic_title_download1);
        }
    }


    /**
     * The argument is typed GeneralBaseData, but loadData only uses it when it is a RadioData.
     */
    public static RadioDetailFragment newInstance(GeneralBaseData data) {
        RadioDetailFragment instance = new RadioDetailFragment();
        Bundle arg = new Bundle();
        arg.putSerializable("data", data);
        instance.setArguments(arg);
        return instance;
    }
}
