/*
 * Shows one article's detail page: a header picture, the title and release time, the HTML body in
 * a WebView, and play, share and favourite buttons. The article comes from the serialized
 * GeneralBaseData argument set by newInstance. When that argument is missing, the page reads an
 * "id" extra from the host activity's intent and loads the article through GetArticleDetailsPage,
 * which reports back on the handler. Both paths end in showArticle, which fills the views and
 * reads the stored favourite state. Tapping favourite only flips an in-memory flag, and
 * onDestroyView writes the difference to the collection store on a background thread.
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
import com.pelsarix.cinitalia.widget.NestListView;

import java.util.ArrayList;

/**
 * 新闻详情页
 */
public class ArticleVideoFragment extends BaseInitFragment {

    private NestListView listView;
    private View includeLayout;
    private TextView subTitleView;
    private TextView timeView;
    private TextView positionView;

    private ImageView playButton;
    private ImageView shareBottomButton;
    private ImageView favBottomButton;

    private ImageView headerImage;
    private View titleBarLayout;
    private TextView titleView;
    private ImageView backButton;

    private View titleBgLayout;
    private NestedScrollView scrollView;

    private WebView webView;
    /**
     * Created lazily by loadArticleDetails and shared with the handler, which reads its datas when
     * a result arrives.
     */
    private GetArticleDetailsPage detailsPage;
    /**
     * Handles the detail-load results and the delayed 1001 message that the favourite button
     * posts. The no-argument Handler is bound to the Looper of the thread that builds the
     * fragment.
     */
    private Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            switch (msg.what) {
                case GetArticleDetailsPage.MSG_WHAT_OK:
                // DATA_NOT_CHANGE is treated like OK, because detailsPage.datas still holds a
                // result that can be shown.
                case GetArticleDetailsPage.MSG_WHAT_DATA_NOT_CHANGE:
                    dismissDialog();
                    showArticle(detailsPage.datas);
                    break;

                case GetArticleDetailsPage.MSG_WHAT_FAIL:
                    // The failure message goes on the same cached dialog that showed the loading
                    // progress, so it takes the place of that progress.
                    getMsgDialog2().showMessage(R.drawable.ic_failure, R.string.load_fail);
                    break;
                // onClick posts this message 2000 ms after it shows a favourite message, so the
                // message closes by itself.
                case 1001:
                    dismissDialog();
                    break;
                default:
            }
        }
    };
    /**
     * Comes from the arguments or from the first loaded item, and stays null until then; onClick
     * and onDestroyView check for null before using it.
     */
    private GetArticleDetailsPageData articleData;

    /**
     * refreshFavIcon sets this from the database and the favourite button flips it; onDestroyView
     * saves it only if it differs from the stored state.
     */
    private boolean favorited = false;

    /**
     * loadData reads the value stored under "data" and uses it only if it is a
     * GetArticleDetailsPageData; any other GeneralBaseData falls through to the intent id.
     */
    public static ArticleVideoFragment newInstance(GeneralBaseData data) {
        ArticleVideoFragment fragment = new ArticleVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void initViews() {
        headerImage = (ImageView) rootView.findViewById(R.id.iv_header);
        // The header takes the full screen width, and its height is derived from that width, so
        // the image keeps one proportion on every screen.
        headerImage.getLayoutParams().width = CommUtils.getScreenWidth();
        headerImage.getLayoutParams().height = CommUtils.getHeaderHeight(CommUtils.getScreenWidth());

        playButton = (ImageView) rootView.findViewById(R.id.iv_play);

        shareBottomButton = (ImageView) rootView.findViewById(R.id.iv_2share_bottom);
        favBottomButton = (ImageView) rootView.findViewById(R.id.iv_fav_bottom);
        // The top-bar share and favourite icons stay hidden; only the bottom pair is used on this
        // page.
        rootView.findViewById(R.id.iv_2share).setVisibility(View.GONE);
        rootView.findViewById(R.id.iv_fav).setVisibility(View.GONE);

        favBottomButton.setOnClickListener(this);
        shareBottomButton.setOnClickListener(this);
        playButton.setOnClickListener(this);
        // The bottom buttons stay hidden until showArticle makes them visible once an article is
        // bound.
        favBottomButton.setVisibility(View.GONE);
        shareBottomButton.setVisibility(View.GONE);


        webView = (WebView) rootView.findViewById(R.id.webView);

        listView = (NestListView) rootView.findViewById(R.id.listView);
        includeLayout = rootView.findViewById(R.id.layout_include);
        subTitleView = (TextView) includeLayout.findViewById(R.id.tv_subTitle);
        timeView = (TextView) includeLayout.findViewById(R.id.tv_time);
        timeView.setVisibility(View.GONE);
        positionView = (TextView) includeLayout.findViewById(R.id.tv_position);
        positionView.setVisibility(View.GONE);

        titleBarLayout = rootView.findViewById(R.id.layout_detail_titleBar);
        titleView = (TextView) titleBarLayout.findViewById(R.id.tv_title);
        // The title text starts fully transparent; only applyScrollAlpha changes its alpha.
        titleView.setAlpha(0);
        backButton = (ImageView) titleBarLayout.findViewById(R.id.iv_back);
        backButton.setOnClickListener(this);

        titleBgLayout = rootView.findViewById(R.id.layout_title_bg);
        scrollView = (NestedScrollView) rootView.findViewById(R.id.scrollView);
    }

    /**
     * Fades the title-bar background in over the first 132 dp of scroll, and fades the title text
     * in between 132 dp and 162 dp. Example with endY 264 and endTitleY 324: scrollY 132 gives
     * background 0.5 and title 0; scrollY 300 gives background 1 and title 300/324, about 0.93.
     */
    private void applyScrollAlpha(float scrollY) {
        float endY = CommUtils.dip2px(getActivity(), 132);

        float bgAlpha = 1.0f;
        if (scrollY >= endY) {
            bgAlpha = 1.0f;
        } else {
            bgAlpha = scrollY / endY;
        }
        titleBgLayout.setAlpha(bgAlpha);

        float endTitleY = CommUtils.dip2px(getActivity(), 162);

        float titleAlpha = 1.0f;
        if (scrollY >= endTitleY) {
            titleAlpha = 1.0f;
        } else if (scrollY > endY) {
            titleAlpha = scrollY / endTitleY;
        } else {
            titleAlpha = 0.0f;
        }
        titleView.setAlpha(titleAlpha);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_article_video;
    }

    /**
     * BaseInitFragment.onStart calls this once, after the view is first created. Data from the
     * arguments is shown at once without a request. Otherwise the page needs a non-empty "id"
     * extra. If neither is present, nothing loads and the views stay as initViews left them.
     */
    @Override
    public void loadData() {
        if (getArguments() != null && getArguments().getSerializable("data") != null) {
            GeneralBaseData data = (GeneralBaseData) getArguments().getSerializable("data");
            if (data instanceof GetArticleDetailsPageData) {
                articleData = (GetArticleDetailsPageData) data;
            }
        }
        if (articleData != null) {
            articleId = articleData.id;
            ArrayList<GetArticleDetailsPageData> datas = new ArrayList<>();
            datas.add(articleData);
            showArticle(datas);
        } else {
            // Because loadData runs from onStart, the fragment is attached here and getActivity
            // has a host to return.
            Intent intent = getActivity().getIntent();
            if (intent != null) {
                articleId = intent.getStringExtra("id");
                if (!TextUtils.isEmpty(articleId)) {
                    loadArticleDetails();
                }
            }
        }

    }


    /**
     * Reads articleData.id, so it must run only after articleData is set; showArticle assigns
     * articleData before it calls this. It overwrites favorited with the stored state.
     */
    private void refreshFavIcon() {
        favorited = CollectionManager.getInstance().getCollType(CollectionDbHelper.getInstance(getActivity()), articleData.id) == CollectionManager.CollType.COLL_HAVE;

        favBottomButton.setImageResource(favorited ? R.drawable.ic_fav_checked2 : R.drawable.ic_fav_unchecked2);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Empty until loadData sets it; loadArticleDetails does nothing while it is empty.
     */
    String articleId = "";

    /**
     * 加载资讯详情内容
     */
    private void loadArticleDetails() {
        if (!TextUtils.isEmpty(articleId)) {
            // One GetArticleDetailsPage is reused for every request, and all of them report to the
            // same handler.
            if (detailsPage == null) {
                detailsPage = new GetArticleDetailsPage(handler);
            }
            // This progress stays up until the handler gets OK or DATA_NOT_CHANGE, which dismiss
            // it, or FAIL, which replaces it with a message.
            getMsgDialog2().showProgress(R.string.loading, false);
            detailsPage.refresh(articleId);
        }
    }

    /**
     * The timeView check makes the method do nothing if initViews has not run yet. Only the first
     * list item is shown. An empty list still dismisses the dialog but leaves the views untouched.
     */
    private void showArticle(ArrayList<GetArticleDetailsPageData> datas) {
        if (timeView != null) {
            getMsgDialog2().dismiss();
            if (ListUtils.isNotEmpty(datas)) {
                GetArticleDetailsPageData data = datas.get(0);
                articleData = data;
                // Without big_pic the empty-state layout takes the place of the header image, but
                // the title, time and body below are still filled.
                if (TextUtils.isEmpty(data.big_pic)) {
                    showEmptyState();
                } else {
                    CommUtils.loadImage(headerImage, data.big_pic);
                    scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                        @Override
                        public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                        }
                    });
                }
                subTitleView.setText(data.name);
                timeView.setVisibility(View.VISIBLE);
                // formatTime is given the activity as context, so the time is set only while the
                // fragment has a host.
                if (getActivity() != null)
                    timeView.setText(CommUtils.formatTime(data.release_time, getActivity()));
                // The HTML is loaded with an empty base URL, so relative links in the content have
                // no base to resolve against.
                webView.loadDataWithBaseURL("", data.content, "text/html", "UTF-8", "");

                favBottomButton.setVisibility(View.VISIBLE);
                shareBottomButton.setVisibility(View.VISIBLE);
                // This must come after articleData was assigned above, because refreshFavIcon
                // reads articleData.id.
                refreshFavIcon();
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_play:
                if (articleData != null) {
                    Navigator.openVideo(getActivity(), articleData.video_url);
                }
                break;
            case R.id.iv_fav_bottom:
                // A user who is not logged in is sent to the login screen, and the favourite state
                // does not change.
                if (!AccountManager.getInstance().isLogin()) {
                    Navigator.openLogin(getActivity());
                } else {

                    // Only the flag and the icon change here; the database write waits for
                    // onDestroyView. A message appears only if the dialog is not already showing,
                    // so quick repeated taps toggle the flag without new messages.
                    if (favorited) {
                        favorited = false;
                        if (!getMsgDialog2().isShowing()) {
                            getMsgDialog2().showMessage(R.string.coll_cancel_success, false);
                            handler.sendEmptyMessageDelayed(1001, 2000);
                        }
                    } else {
                        favorited = true;
                        if (!getMsgDialog2().isShowing()) {
                            getMsgDialog2().showMessage(R.string.coll_success, false);
                            handler.sendEmptyMessageDelayed(1001, 2000);
                        }
                    }
                    favBottomButton.setImageResource(favorited ? R.drawable.ic_fav_checked2 : R.drawable.ic_fav_unchecked2);
                }

                break;
            case R.id.iv_2share_bottom:
                // articleData is passed without a null check; this button becomes visible only
                // after showArticle has set it.
                Navigator.openShare(getActivity(), articleData);

                break;

            case R.id.iv_back:
                Navigator.goBack(getActivity());
                break;
        }
    }

    /**
     * Compares the in-memory flag with the stored state: "add" when favourited but not stored,
     * "delete" when stored but no longer favourited. Example: the article is stored as COLL_HAVE
     * and the user taps twice, so favorited is true again, tag stays empty and nothing is written.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (articleData != null) {
            final CollectionManager collectionManager = CollectionManager.getInstance();
            final CollectionDbHelper dbHelper = CollectionDbHelper.getInstance(getActivity());
            CollectionManager.CollType oldTag = collectionManager.getCollType(dbHelper, articleData.id);
            String tag = "";
            if (favorited && oldTag != CollectionManager.CollType.COLL_HAVE) {
                tag = "add";
            } else if (!favorited && oldTag == CollectionManager.CollType.COLL_HAVE) {
                tag = "delete";
            }
            if (!TextUtils.isEmpty(tag)) {
                final String tagCopy = tag;
                // The save runs on a new thread; notifyChangedDelayed is called on the current
                // thread right after the thread starts, without waiting for it to finish.
                new Thread() {
                    @Override
                    public void run() {
                        collectionManager.save(dbHelper, articleData.convert2CollectionBean(), tagCopy);
                    }
                }.start();
                collectionManager.notifyChangedDelayed();
            }
        }
    }

    /**
     * Hides the header image, makes the title background invisible but keeps its space, and shows
     * layout_empty in their place.
     */
    private void showEmptyState() {
        headerImage.setVisibility(View.GONE);
        titleBgLayout.setVisibility(View.INVISIBLE);
        rootView.findViewById(R.id.layout_empty).setVisibility(View.VISIBLE);
    }

}
