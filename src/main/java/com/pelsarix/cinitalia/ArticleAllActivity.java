/*
 * Shows a single article, choosing a fragment by the article's type. loadArticle takes the list
 * entry passed as the "data" extra. If the entry's article field is 1, the entry is converted and
 * shown at once; otherwise details are fetched by id through GetArticleDetailsPage, whose results
 * come back through the handler. showArticle puts the first details record into a text-image, PDF,
 * audio or video fragment inside the content layout.
 */
package com.pelsarix.cinitalia;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.soltetro.protocol.GetArticleDetailsPage;
import cn.soltetro.protocol.GetArticleDetailsPageData;
import cn.soltetro.protocol.GetArticleListPageData;
import cn.soltetro.utils.ArticleUtils;
import cn.soltetro.utils.ListUtils;

import com.pelsarix.cinitalia.fragment.ArticleAudioFragment;
import com.pelsarix.cinitalia.fragment.ArticleVideoFragment;
import com.pelsarix.cinitalia.fragment.BaseFragment;
import com.pelsarix.cinitalia.fragment.PDFFragment;
import com.pelsarix.cinitalia.fragment.TextImageFragment;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * <p>Title: 文章详情 Activity, 按类型显示图文/PDF/音频/视频</p>
 */
public class ArticleAllActivity extends BaseAppCmpatActivity{

    /**
     * Receives the result messages of detailsPage; the destroyed check drops any that arrive after
     * onDestroy.
     */
    private Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            if (destroyed) {
                return;
            }

            switch (msg.what) {
                // 详情数据已返回
                case GetArticleDetailsPage.MSG_WHAT_OK:
                // Both a new and an unchanged result show whatever detailsPage currently holds.
                case GetArticleDetailsPage.MSG_WHAT_DATA_NOT_CHANGE:
                    dismissMsgDialog();
                    showArticle(detailsPage.datas);
                    break;
                // 加载失败
                case GetArticleDetailsPage.MSG_WHAT_FAIL:
                    // The progress dialog shown by requestDetails turns into the failure message.
                    getMsgDialog().showMessage(R.drawable.ic_failure,R.string.load_fail);
                    break;
            }
        }
    };

    private GetArticleDetailsPage detailsPage;
    private GetArticleListPageData listData;
    private BaseFragment currentFragment;
    private boolean destroyed;

    public static final String TAG_KEY = "tag";

    /**
     * Values of the details record's type field that showArticle maps to fragments; other values
     * add no new fragment.
     */
    public static final int TYPE_TEXT_IMAGE = 0;
    public static final int TYPE_PDF = 1;
    public static final int TYPE_AUDIO = 2;
    public static final int TYPE_VIDEO = 3;

    private View contentLayout, titleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_acticle_all);
        // Share and favourite icons are hidden on this screen.
        findViewById(R.id.iv_2share).setVisibility(View.GONE);
        findViewById(R.id.iv_fav).setVisibility(View.GONE);
        titleBar = findViewById(R.id.layout_detail_titleBar);
        ((TextView) titleBar.findViewById(R.id.tv_title)).setVisibility(View.GONE);
        ((ImageView) titleBar.findViewById(R.id.iv_back)).setOnClickListener(this);

        contentLayout = findViewById(R.id.layout_content);

        loadArticle();
    }

    @Override
    public boolean isFullSrceen() {
        return true;
    }

    @Override
    protected void onDestroy() {
        // The flag is set before messages are removed, so a message already being dispatched still
        // stops at the destroyed check.
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void requestDetails(String id) {
        // Created once and reused, so every request reports to the same handler.
        if (null == detailsPage) {
            detailsPage = new GetArticleDetailsPage(handler);
        }
        // On success the handler dismisses this progress, and on failure it replaces it with the
        // failure message.
        getMsgDialog().showProgress(R.string.loading, false);
        detailsPage.refresh(id);
    }

    private void loadArticle() {
        Intent intent = getIntent();
        if (intent != null) {
            Serializable data = intent.getSerializableExtra("data");
            if (data instanceof GetArticleListPageData){
                listData = (GetArticleListPageData) data;
            }

            if (listData!=null) {
                // If article equals 1, the list entry is converted into a one-element list and
                // shown without a request; any other value requests details by article_id.
                if (listData.article == 1) {
                    ArrayList<GetArticleDetailsPageData> detailsPageDatas = new ArrayList<>();
                    detailsPageDatas.add(listData.convert2GetArticleDetailsPageData());
                    showArticle(detailsPageDatas);
                } else {
                    requestDetails(listData.article_id + "");
                }
            }
        }
    }

    /**
     * 显示新闻内容
     */
    private void showArticle(ArrayList<GetArticleDetailsPageData> list) {
        // Only the first record is used, and nothing is added once the activity is finishing.
        if (ListUtils.isNotEmpty(list) && !isFinishing()) {
            GetArticleDetailsPageData data = list.get(0);
            ArticleUtils.onShowArticle(data);
            switch (data.type) {
                case TYPE_TEXT_IMAGE:
                    currentFragment = TextImageFragment.newInstance(data);
                    break;
                case TYPE_PDF:
                    // PDF hides the whole title bar, including the back button.
                    if (titleBar != null) {
                        titleBar.setVisibility(View.GONE);
                    }
                    currentFragment = PDFFragment.newInstance(data);
                    break;
                case TYPE_AUDIO:
                    currentFragment = ArticleAudioFragment.newInstance(data);
                    break;
                case TYPE_VIDEO:
                    currentFragment = ArticleVideoFragment.newInstance(data);
                    break;
            }

            // An unknown type leaves currentFragment as it was.
            if (currentFragment != null) {
                // commitAllowingStateLoss lets the transaction run even when a response arrives
                // after the state was saved, where commit would throw.
                getSupportFragmentManager().beginTransaction().replace(R.id.layout_content, currentFragment).commitAllowingStateLoss();
            }


        }

    }

    @Override
    public void onClick(View v) {
        // onCreate registers this listener only on the back icon.
        switch (v.getId()) {
            case R.id.iv_back:
                Navigator.goBack(this);
                break;
        }
    }
}
