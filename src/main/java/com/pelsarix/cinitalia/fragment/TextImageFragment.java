/*
 * Shows one article with a header image, name, release time and HTML body. The article comes
 * either from the arguments as a GetArticleDetailsPageData or, when none is given, is fetched by
 * the intent's "id" extra through GetArticleDetailsPage. Both paths end in showDetail, which fills
 * the views, reveals the bottom share and favorite buttons, and reads the stored favorite state.
 * The favorite button only flips a local flag and shows a short message that the handler dismisses
 * two seconds later. The collection database is written once in onDestroyView, by comparing that
 * flag with the stored state on a background thread.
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
import cn.soltetro.utils.CollectionDbHelper;
import cn.soltetro.utils.CollectionManager;
import cn.soltetro.utils.CommUtils;
import cn.soltetro.utils.ListUtils;
import cn.soltetro.utils.AccountManager;

import com.pelsarix.cinitalia.Navigator;
import com.pelsarix.cinitalia.R;
import com.pelsarix.cinitalia.widget.NestListView;

import java.util.ArrayList;

public class TextImageFragment extends BaseInitFragment {

    private ImageView headerImage;
    private ImageView shareBottom;
    private ImageView favBottom;
    private TextView titleView, positionView, timeView, subTitle;
    private View includeLayout;
    private NestListView listView;
    private WebView webView;
    private View titleBg, titleBar;
    private NestedScrollView scrollView;
    private ImageView backButton;
    /**
     * Created lazily by requestDetail. On success the handler passes its datas to showDetail.
     */
    private GetArticleDetailsPage detailsPage;
    /**
     * The article on screen, taken from the arguments or from the first fetched element. The
     * favorite, share and onDestroyView paths read its id and contents.
     */
    private GetArticleDetailsPageData detailData;
    private Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            switch (msg.what) {
                // 1001 is the delayed message that onClick posts 2000 ms after showing a favorite
                // message, so the message closes by itself.
                case 1001:
                    dismissDialog();
                    break;
                case GetArticleDetailsPage.MSG_WHAT_OK:
                case GetArticleDetailsPage.MSG_WHAT_DATA_NOT_CHANGE:
                    showDetail(detailsPage.datas);
                    break;
                case GetArticleDetailsPage.MSG_WHAT_FAIL:
                    // A failed fetch shows a failure message, and the screen keeps whatever
                    // initViews left.
                    getMsgDialog2().showMessage(R.drawable.ic_failure, R.string.load_fail);
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Local favorite flag. The button toggles it, and it is persisted only in onDestroyView.
     */
    private boolean favorited = false;

    /**
     * loadData reads "data" back and uses it only when it is a GetArticleDetailsPageData. Any
     * other GeneralBaseData falls through to the intent id.
     */
    public static TextImageFragment newInstance(GeneralBaseData data) {
        TextImageFragment f = new TextImageFragment();
        Bundle args = new Bundle();
        args.putSerializable("data", data);
        f.setArguments(args);
        return f;
    }

    @Override
    public void initViews() {
        headerImage = (ImageView) rootView.findViewById(R.id.iv_header);
        // The header is as wide as the screen, with a height that getScaledHeight derives from
        // that width.
        headerImage.getLayoutParams().width = CommUtils.getScreenWidth();
        headerImage.getLayoutParams().height = CommUtils.getScaledHeight(CommUtils.getScreenWidth());

        shareBottom = (ImageView) rootView.findViewById(R.id.iv_2share_bottom);
        favBottom = (ImageView) rootView.findViewById(R.id.iv_fav_bottom);
        // The top-bar share and favorite icons stay hidden. The bottom pair is used instead,
        // hidden until showDetail has an article.
        rootView.findViewById(R.id.iv_2share).setVisibility(View.GONE);
        rootView.findViewById(R.id.iv_fav).setVisibility(View.GONE);
        favBottom.setOnClickListener(this);
        shareBottom.setOnClickListener(this);

        favBottom.setVisibility(View.GONE);
        shareBottom.setVisibility(View.GONE);

        webView = (WebView) rootView.findViewById(R.id.webView);
        listView = (NestListView) rootView.findViewById(R.id.listView);
        includeLayout = rootView.findViewById(R.id.layout_include);
        subTitle = (TextView) includeLayout.findViewById(R.id.tv_subTitle);
        timeView = (TextView) includeLayout.findViewById(R.id.tv_time);
        // Time and position start hidden, and only the time is shown again by showDetail.
        timeView.setVisibility(View.GONE);
        positionView = (TextView) includeLayout.findViewById(R.id.tv_position);
        positionView.setVisibility(View.GONE);
        titleBar = rootView.findViewById(R.id.layout_detail_titleBar);
        titleView = (TextView) titleBar.findViewById(R.id.tv_title);
        titleView.setAlpha(0);
        backButton = (ImageView) titleBar.findViewById(R.id.iv_back);
        backButton.setOnClickListener(this);
        titleBg = rootView.findViewById(R.id.layout_title_bg);
        scrollView = (NestedScrollView) rootView.findViewById(R.id.scrollView);
    }

    private void updateTitleAlpha(float y) {
        float percent = CommUtils.dipToPx(getActivity(), 132f);
        float percentTitle = CommUtils.dipToPx(getActivity(), 162f);
        float alpha = y >= percent ? 1 : y / percent;
        float alphaTitle = y >= percentTitle ? 1 : y <= percent ? 0 : y / percentTitle;
        titleBg.setAlpha(alpha);
        titleView.setAlpha(alphaTitle);
    }

    /**
     * Arguments take priority over the intent. If neither gives an article or a non-empty id,
     * nothing is loaded or requested.
     */
    @Override
    public void loadData() {
        if (getArguments() != null) {
            if (getArguments().getSerializable("data") != null) {
                GeneralBaseData data = (GeneralBaseData) getArguments().getSerializable("data");
                if (data instanceof GetArticleDetailsPageData) {
                    detailData = (GetArticleDetailsPageData) data;
                }
            }
        }
        if (detailData != null) {
            // Copied so that articleId always matches the article shown from the arguments.
            articleId = detailData.id;
            ArrayList<GetArticleDetailsPageData> datas = new ArrayList<>();
            datas.add(detailData);
            showDetail(datas);
        } else {
            Intent intent = getActivity().getIntent();
            if (intent != null) {
                articleId = intent.getStringExtra("id");
                if (!TextUtils.isEmpty(articleId)) {
                    requestDetail();
                }
            }
        }

    }

    /**
     * Derives the favorite flag and icon from the stored collection state. It needs detailData to
     * be set and is only reached from showDetail after that.
     */
    private void updateFavState() {
        CollectionManager m = CollectionManager.getInstance();
        CollectionManager.CollType needUpdate = m.getCollType(CollectionDbHelper.getInstance(getActivity()), detailData.id);
        favorited = needUpdate == CollectionManager.CollType.COLL_HAVE;
        favBottom.setImageResource(favorited ? R.drawable.ic_fav_checked2 : R.drawable.ic_fav_unchecked2);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Starts empty, so requestDetail does nothing until loadData fills it.
     */
    String articleId = "";

    /**
     * Shows a progress dialog, then refreshes. The handler's success case sends detailsPage.datas
     * to showDetail, which dismisses the dialog.
     */
    private void requestDetail() {
        if (!TextUtils.isEmpty(articleId)) {
            if (detailsPage == null) {
                detailsPage = new GetArticleDetailsPage(handler);
            }
            getMsgDialog2().showProgress(R.string.loading, false);
            detailsPage.refresh(articleId);
        }
    }

    /**
     * A null timeView means initViews has not run, so nothing, not even the dialog, is touched.
     * Only the first element is used, and an empty list just dismisses the dialog.
     */
    private void showDetail(ArrayList<GetArticleDetailsPageData> datas) {
        if (timeView != null) {
            getMsgDialog2().dismiss();
            if (ListUtils.isNotEmpty(datas)) {
                GetArticleDetailsPageData data = datas.get(0);
                detailData = data;
                // With no big_pic the header is replaced by the empty layout, but the name, time,
                // body and buttons below are still filled.
                if (TextUtils.isEmpty(data.big_pic)) {
                    showEmpty();
                } else {
                    CommUtils.loadImage(headerImage, data.big_pic);
                    scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                        @Override
                        public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                        }
                    });
                }
                subTitle.setText(data.name);
                timeView.setVisibility(View.VISIBLE);
                if (getActivity() != null) {
                    // formatTime needs a Context. When detached, the time view stays visible with
                    // its earlier text.
                    timeView.setText(CommUtils.formatTime(data.release_time, getActivity()));
                }
                // The body is loaded as HTML in UTF-8 with an empty base URL.
                webView.loadDataWithBaseURL("", data.content, "text/html", "UTF-8", "");

                favBottom.setVisibility(View.VISIBLE);
                shareBottom.setVisibility(View.VISIBLE);
                updateFavState();
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_fav_bottom:
                // A logged-out user is sent to login, and the flag and icon stay unchanged.
                if (!AccountManager.getInstance().isLoggedIn()) {
                    Navigator.openLogin(getActivity());
                    return;
                }
                if (favorited) {
                    // 收藏
                    favorited = false;
                    // The message and its 2000 ms dismiss timer start only when no dialog is
                    // already showing. The flag and icon change regardless.
                    if (!getMsgDialog2().isShowing()) {
                        getMsgDialog2().showMessage(R.string.coll_cancel_success, false);
                        handler.sendEmptyMessageDelayed(1001, 2000);
                    }
                } else {
                    // 没有收藏
                    favorited = true;
                    if (!getMsgDialog2().isShowing()) {
                        getMsgDialog2().showMessage(R.string.coll_success, false);
                        handler.sendEmptyMessageDelayed(1001, 2000);
                    }
                }
                favBottom.setImageResource(favorited ? R.drawable.ic_fav_checked2 : R.drawable.ic_fav_unchecked2);
                break;
            case R.id.iv_2share_bottom:
                //调用分享功能
                Navigator.share(getActivity(), detailData);
                break;
            case R.id.iv_back:
                Navigator.back(getActivity());
                break;
            default:
                break;
        }
    }

    /**
     * Writes the favorite change only when the flag and stored state disagree. A flag of true with
     * no stored entry gives "add". A flag of false with a stored entry gives "delete". Any other
     * combination leaves the database as it is, so toggling twice writes nothing.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (detailData != null) {
            CollectionManager m = CollectionManager.getInstance();
            final CollectionDbHelper helper = CollectionDbHelper.getInstance(getActivity());
            CollectionManager.CollType needUpdate = m.getCollType(helper, detailData.id);
            String action = "";
            if (favorited) {
                //需要收藏,但之前没有收藏的
                if (needUpdate != CollectionManager.CollType.COLL_HAVE) {
                    action = "add";
                }
            } else {
                //需要删除,但之前已经收藏的
                if (needUpdate == CollectionManager.CollType.COLL_HAVE) {
                    action = "delete";
                }
            }
            if (!TextUtils.isEmpty(action)) {
                final String actionName = action;
                // The save runs on a new thread with the helper and manager captured. Its action
                // comes from the final copy, because the loop variable action is reassigned.
                new Thread() {
                    @Override
                    public void run() {
                        m.save(helper, detailData.convert2CollectionBean(), actionName);
                    }
                }.start();
                // Called right after the thread starts, without waiting for the save to finish.
                m.notifyChangedDelayed();
            }
        }
    }

    /**
     * Hides the header, keeps the title background's space with INVISIBLE, and reveals the empty
     * layout.
     */
    private void showEmpty() {
        headerImage.setVisibility(View.GONE);
        titleBg.setVisibility(View.INVISIBLE);
        rootView.findViewById(R.id.layout_empty).setVisibility(View.VISIBLE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_text_image;
    }
}
