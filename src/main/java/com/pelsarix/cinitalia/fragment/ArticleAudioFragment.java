/*
 * Shows one article's detail page: a header image, an HTML body, an audio play control, and share
 * and favourite buttons. loadData takes the article from the fragment arguments set by
 * newInstance. If none is there, it fetches the article by the "id" extra of the host activity's
 * intent through GetArticleDetailsPage, and the result comes back on the shared handler and ends
 * in showDetail. The same handler also gets AudioPlayer messages that restore the play button, and
 * a delayed message that closes the toast dialog. A favourite click only flips an in-memory flag;
 * onDestroyView compares it with the collection database and writes the difference on a background
 * thread.
 */
package com.pelsarix.cinitalia.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.core.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.soltetro.protocol.GeneralBaseData;
import cn.soltetro.protocol.GetArticleDetailsPage;
import cn.soltetro.protocol.GetArticleDetailsPageData;
import cn.soltetro.utils.AccountManager;
import cn.soltetro.utils.CollectionDbHelper;
import cn.soltetro.utils.CollectionManager;
import cn.soltetro.utils.CommUtils;
import cn.soltetro.utils.ListUtils;

import com.pelsarix.cinitalia.Navigator;
import com.pelsarix.cinitalia.R;
import com.pelsarix.cinitalia.audio.AudioPlayer;
import com.pelsarix.cinitalia.widget.NestListView;

import java.util.ArrayList;

public class ArticleAudioFragment extends BaseInitFragment {
    private TextView titleView;
    private TextView subTitle;
    private TextView timeView;
    private TextView positionView;
    private ImageView headerImage;
    private WebView webView;
    private NestListView listView;
    private View includeLayout;
    private ImageView favButton;
    private ImageView shareButton;
    private ImageView playButton;
    private ProgressBar progressBar;

    /**
     * Article currently on screen, set from the arguments or from the first fetched item; read by
     * updateFavState, the play and share handlers and onDestroyView.
     */
    private GetArticleDetailsPageData data;
    private View titleBar;
    private NestedScrollView scrollView;

    private View titleBgView;
    private ImageView backButton;
    /**
     * Created on the first fetch and reused; its datas list is what the handler passes to
     * showDetail.
     */
    private GetArticleDetailsPage detailPage;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_article_audio;
    }

    @Override
    public void initViews() {
        headerImage = rootView.findViewById(R.id.iv_header);
        // The header is sized to the full screen width, and its height is derived by CommUtils
        // from that width, before any image loads.
        headerImage.getLayoutParams().width = CommUtils.getScreenWidth();
        headerImage.getLayoutParams().height = CommUtils.getHeaderHeight(CommUtils.getScreenWidth());
        playButton = rootView.findViewById(R.id.iv_play);
        progressBar = rootView.findViewById(R.id.pBar);


        // Only the bottom share and favourite buttons are used. The top-bar copies are hidden for
        // good, and the bottom ones stay hidden until showDetail has an article.
        shareButton = rootView.findViewById(R.id.iv_2share_bottom);
        favButton = rootView.findViewById(R.id.iv_fav_bottom);
        rootView.findViewById(R.id.iv_2share).setVisibility(View.GONE);
        rootView.findViewById(R.id.iv_fav).setVisibility(View.GONE);
        favButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        playButton.setOnClickListener(this);
        favButton.setVisibility(View.GONE);
        shareButton.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);

        webView = rootView.findViewById(R.id.webView);
        listView = rootView.findViewById(R.id.listView);
        includeLayout = rootView.findViewById(R.id.layout_include);
        subTitle = includeLayout.findViewById(R.id.tv_subTitle);
        timeView = includeLayout.findViewById(R.id.tv_time);
        // The time and position labels start hidden; showDetail reveals the time label.
        timeView.setVisibility(View.GONE);
        positionView = includeLayout.findViewById(R.id.tv_position);
        positionView.setVisibility(View.GONE);

        titleBar = rootView.findViewById(R.id.layout_detail_titleBar);
        titleView = titleBar.findViewById(R.id.tv_title);
        // The bar title starts fully transparent.
        titleView.setAlpha(0);
        backButton = titleBar.findViewById(R.id.iv_back);
        backButton.setOnClickListener(this);
        titleBgView = rootView.findViewById(R.id.layout_title_bg);
        scrollView = rootView.findViewById(R.id.scrollView);

    }

    private void updateTitleAlpha(float y) {
        //设置背景的alpha
        float threshold = CommUtils.dip2px(getActivity(), 132.0F);
        float a = (y >= threshold) ? 1 : y / threshold;
        titleBgView.setAlpha(a);
        //设置title的alpha
        threshold = CommUtils.dip2px(getActivity(), 162.0F);
        a = (y >= threshold) ? 1 :
                (y <= CommUtils.dip2px(getActivity(), 132.0F)) ? 0 : y / threshold;
        titleView.setAlpha(a);
    }


    /**
     * Stores the item under the "data" key that loadData reads back. loadData uses it only if it
     * is a GetArticleDetailsPageData; any other GeneralBaseData subtype falls through to the
     * intent lookup.
     */
    public static ArticleAudioFragment newInstance(GeneralBaseData data) {
        ArticleAudioFragment fragment = new ArticleAudioFragment();
        Bundle args = new Bundle();
        args.putSerializable("data", data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void loadData() {
        // Arguments take priority, so an article passed in is shown at once without a network
        // request.
        if (getArguments() != null && getArguments().getSerializable("data") != null) {
            GeneralBaseData baseData = (GeneralBaseData) getArguments().getSerializable("data");

            if (baseData instanceof GetArticleDetailsPageData) {
                this.data = (GetArticleDetailsPageData) baseData;
            }
        }
        if (data != null) {
            articleId = this.data.id;
            // showDetail takes a list to match the fetched result, so the single article is
            // wrapped in a one-item list.
            ArrayList<GetArticleDetailsPageData> array = new ArrayList<>();
            array.add(data);
            showDetail(array);
        } else {
            // With no usable argument the id comes from the activity's intent; an empty or missing
            // id sends no request and leaves the page unfilled.
            Intent intent = getActivity().getIntent();
            if (intent != null) {
                articleId = intent.getStringExtra("id");
                if (!TextUtils.isEmpty(articleId)) {
                    loadDetail();
                }
            }
        }
    }

    /**
     * Favourite state as last toggled on screen; it may differ from the database until
     * onDestroyView saves it.
     */
    private boolean favorited = false;

    private void updateFavState() {
        // Reads the collection database on the calling thread, and only COLL_HAVE counts as
        // favourited.
        favorited = CollectionManager.getInstance().getCollType(CollectionDbHelper.getInstance(getActivity()), data.id) == CollectionManager.CollType.COLL_HAVE;

        favButton.setImageResource(favorited ? R.drawable.ic_fav_checked2 : R.drawable.ic_fav_unchecked2);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Set from the passed article or from the intent extra; while empty, loadDetail does nothing.
     */
    String articleId = "";

    private void loadDetail() {
        if (!TextUtils.isEmpty(articleId)) {
            if (detailPage == null) {
                detailPage = new GetArticleDetailsPage(handler);
            }
            // The loading dialog shown here is later dismissed by the success path or replaced by
            // the failure message in the handler.
            getMsgDialog2().showProgress(R.string.loading, false);
            detailPage.refresh(articleId);
        }
    }

    private void showDetail(ArrayList<GetArticleDetailsPageData> items) {
        // timeView is non-null only after initViews, so results that arrive before the views exist
        // are dropped.
        if (timeView != null) {
            dismissDialog();
            // An empty result only closes the dialog and leaves the page as it was.
            if (ListUtils.isNotEmpty(items)) {
                GetArticleDetailsPageData detail = items.get(0);
                data = detail;
                //图片
                if (TextUtils.isEmpty(detail.big_pic)) {
                    // Without a big picture the header area switches to the empty layout, yet the
                    // name, time and body below are still filled in.
                    showEmpty();
                } else {
                    CommUtils.loadImage(headerImage, detail.big_pic);
                    scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                        @Override
                        public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                        }
                    });
                }
                subTitle.setText(detail.name);
                timeView.setVisibility(View.VISIBLE);
                if (getActivity() != null) {
                    timeView.setText(CommUtils.formatTime(detail.release_time, getActivity()));
                }
                // The article content is HTML text rendered in the WebView as UTF-8.
                webView.loadDataWithBaseURL("", detail.content, "text/html", "UTF-8", "");
                favButton.setVisibility(View.VISIBLE);
                shareButton.setVisibility(View.VISIBLE);
                // Must come after data is assigned above, since it reads data.id.
                updateFavState();
            }
        }
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_play:
                // Playback acts only for articles whose type is 2, and only while attached to an
                // activity.
                if (data != null && data.type == 2 && getActivity() != null) {
                    // Toggles on AudioPlayer's global playing state. If it is playing, it stops
                    // and shows the play icon; otherwise the button is swapped for a spinner and
                    // playback starts, and handler messages 10 or 11 later bring the button back.
                    if (AudioPlayer.isPlaying()) {
                        progressBar.setVisibility(View.GONE);
                        playButton.setVisibility(View.VISIBLE);
                        CommUtils.loadImageRes(getActivity(), playButton, R.drawable.ic_media);
                        AudioPlayer.stop();
                    } else {
                        CommUtils.loadImageRes(getActivity(), playButton, R.drawable.ic_media_pause);
                        progressBar.setVisibility(View.VISIBLE);
                        playButton.setVisibility(View.GONE);
                        AudioPlayer.reset();
                        AudioPlayer.play(data.audio_url, getActivity(), handler);
                    }
                }
                break;
            case R.id.iv_fav_bottom:
                if (AccountManager.getInstance().isLoggedIn()) {
                    // Only the local flag and icon change here; onDestroyView persists them. The
                    // toast is skipped if a dialog is already up, and otherwise closed by the
                    // delayed message 2000 ms later.
                    if (favorited) {
                        favorited = false;
                        if (!getMsgDialog2().isShowing()) {
                            getMsgDialog2().showMessage(R.string.coll_cancel_success, false);
                            handler.sendEmptyMessageDelayed(HANDLER_MSG_DISMISS_DIALOG, 2000);
                        }
                    } else {
                        favorited = true;
                        if (!getMsgDialog2().isShowing()) {
                            getMsgDialog2().showMessage(R.string.coll_success, false);
                            handler.sendEmptyMessageDelayed(HANDLER_MSG_DISMISS_DIALOG, 2000);
                        }
                    }
                    favButton.setImageResource(favorited ? R.drawable.ic_fav_checked2 : R.drawable.ic_fav_unchecked2);
                } else {
                    // Users who are not logged in are sent to login, and the flag stays unchanged.
                    Navigator.toLogin(getActivity());
                }
                break;
            case R.id.iv_2share_bottom:
                Navigator.toShare(getActivity(), data);
                break;
            case R.id.iv_back:
                Navigator.goBack(getActivity());
                break;
        }
    }

    /**
     * Posted 2000 ms after a favourite toast; the handler answers it by closing the dialog.
     */
    private static final int HANDLER_MSG_DISMISS_DIALOG = 1001;
    /**
     * The no-argument Handler constructor binds it to the looper of the thread that creates the
     * fragment, so every case below runs on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            switch (msg.what) {
                case HANDLER_MSG_DISMISS_DIALOG:
                    dismissDialog();
                    break;
                //没数据 加载失败
                case GetArticleDetailsPage.MSG_WHAT_FAIL:
                    // On failure the loading dialog is replaced by an error message rather than
                    // dismissed.
                    getMsgDialog2().showMessage(R.drawable.ic_failure, R.string.load_fail);
                    break;
                case GetArticleDetailsPage.MSG_WHAT_OK:
                // An unchanged result is treated like a new one and redisplayed from
                // detailPage.datas.
                case GetArticleDetailsPage.MSG_WHAT_DATA_NOT_CHANGE:
                    dismissDialog();
                    showDetail(detailPage.datas);
                    break;
                // Shows the play button again and hides the spinner without changing the icon.
                case 10:
                    if (playButton != null) {
                        playButton.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                    }
                    break;
                // Same as 10, but it also resets the icon to the play image.
                case 11:
                    if (playButton != null) {
                        progressBar.setVisibility(View.GONE);
                        playButton.setVisibility(View.VISIBLE);
                        CommUtils.loadImageRes(getActivity(), playButton, R.drawable.ic_media);
                    }
                    break;
            }
        }
    };


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Playback is released when the view is destroyed, before the favourite state is saved.
        AudioPlayer.release();
        if (data != null) {
            CollectionManager collM = CollectionManager.getInstance();
            CollectionDbHelper helper = CollectionDbHelper.getInstance(getActivity());
            String addOperate = "";
            // Compares the on-screen flag with the stored state. Favourited but not stored means
            // add, stored but no longer favourited means delete, and matching states write
            // nothing.
            CollectionManager.CollType collType = collM.getCollType(helper, data.id);
            if (favorited && collType != CollectionManager.CollType.COLL_HAVE) {
                addOperate = "add";
            } else if (!favorited && collType == CollectionManager.CollType.COLL_HAVE) {
                addOperate = "delete";
            }
            if (!TextUtils.isEmpty(addOperate)) {
                // The save runs on a new thread and can finish after this method returns;
                // notifyChangedDelayed is called right after the thread starts.
                final String addOperate2 = addOperate;
                new Thread() {
                    @Override
                    public void run() {
                        collM.save(helper, data.convert2CollectionBean(), addOperate2);
                    }
                }.start();
                collM.notifyChangedDelayed();
            }
        }
    }

    /**
     * Hides the header, makes the title background invisible while keeping its space, and reveals
     * the empty placeholder.
     */
    private void showEmpty() {
        headerImage.setVisibility(View.GONE);
        titleBgView.setVisibility(View.INVISIBLE);
        rootView.findViewById(R.id.layout_empty).setVisibility(View.VISIBLE);
    }
}
