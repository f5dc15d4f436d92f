package com.zy.app.module.news;

import app.news.detail.ActivityWebChromeClient;
import app.news.detail.NewsDetailObserver2;
import app.news.detail.NewsDetailWebClient;
import app.news.detail.NewsWebSettings;

import R.NewsDetailToggleAction;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.lifecycle.DQViewModel;

import com.just.agentweb.AgentWeb;
import com.zy.app.R;
import com.zy.app.base.BaseEpoxyActivity;
import com.zy.app.databinding.ActivityNewsDetailBinding;
import com.zy.app.model.response.RespNewsDetail;
import com.zy.app.module.news.vm.NewsDetailVM;
import com.zy.app.widget.NewsDetailWebView;

/**
 * The older article screen (NewsDetailVM): the body in a web view, like and favourite boxes, then
 * the recommendations and comments.
 */
public class NewsDetailActivity extends BaseEpoxyActivity<NewsDetailVM, ActivityNewsDetailBinding> {

    public AgentWeb agentWeb;

    public static Bundle argsFor(String articleId) {
        Bundle bundle = new Bundle();
        bundle.putString("id", articleId);
        return bundle;
    }

    public static DQViewModel getViewModel(NewsDetailActivity activity) {
        return activity.viewModel;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_news_detail;
    }

    @Override
    public final NewsDetailVM createViewModel() {
        return createViewModel(NewsDetailVM.class);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NewsDetailVM vm = viewModel;
        vm.articleId = getIntent().getStringExtra("id");

        NewsDetailWebView webView = NewsDetail2Activity.findWebView(dataBinding.getRoot());
        if (webView != null) {
            agentWeb = AgentWeb.with(this)
                    .setAgentWebParent(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                    .useDefaultIndicator()
                    .setWebChromeClient(new ActivityWebChromeClient(this, 1))
                    .setWebViewClient(new NewsDetailWebClient(this, webView))
                    .setAgentWebWebSettings(new NewsWebSettings(1))
                    .createAgentWeb()
                    .ready()
                    .go(null);
            webView.setAgentWeb(agentWeb);
            vm.newsDetail.observe(this, new NewsDetailObserver2(this, 1));
        }
        vm.love.observe(this, new NewsDetailObserver2(this, 2));
        vm.good.observe(this, new NewsDetailObserver2(this, 3));
        vm.loadNewsDetail();
    }

    public static void handleClick(NewsDetailActivity activity) {
        showCommentInput(activity);
    }

    public static void showCommentInput(NewsDetailActivity activity) {
        activity.viewModel.onShareClick(null, null, null, activity.dataBinding.getRoot());
    }

    public static void toggleCollect(NewsDetailActivity activity) {
        CheckBox box = activity.dataBinding.favoriteCheckBox;
        box.setChecked(!box.isChecked());
        activity.viewModel.checkLogin(new NewsDetailToggleAction(activity.viewModel, box, 1));
    }

    public static void toggleGood(NewsDetailActivity activity) {
        CheckBox box = activity.dataBinding.likeCheckBox;
        box.setChecked(!box.isChecked());
        activity.viewModel.updateCheckDescription(box);
        activity.viewModel.checkLogin(new NewsDetailToggleAction(activity.viewModel, box, 0));
    }

    public static void onLoadingChanged(NewsDetailActivity activity, Boolean loading) {
        if (Boolean.TRUE.equals(loading)) {
            activity.viewModel.showLoading();
        } else {
            activity.viewModel.dismissLoading();
        }
    }

    public static void onCollectChanged(NewsDetailActivity activity, Boolean collected) {
        activity.dataBinding.favoriteCheckBox.setChecked(Boolean.TRUE.equals(collected));
    }

    public static void onGoodChanged(NewsDetailActivity activity, Boolean good) {
        activity.dataBinding.likeCheckBox.setChecked(Boolean.TRUE.equals(good));
        activity.viewModel.updateCheckDescription(activity.dataBinding.likeCheckBox);
    }

    public static void onCommentOpenChanged(NewsDetailActivity activity, Boolean open) {
        if (Boolean.TRUE.equals(open)) {
            showCommentInput(activity);
        }
    }

    public static void onShareChanged(NewsDetailActivity activity, Boolean share) {
        NewsDetailVM vm = activity.viewModel;
        RespNewsDetail detail = vm.newsDetail.getValue();
        if (Boolean.TRUE.equals(share) && detail != null) {
            vm.showDialog(1002, detail.getShareData(vm.articleId));
        }
    }

    @Override
    public final void onPause() {
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
    }

    @Override
    public final void onDestroy() {
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
    }
}
