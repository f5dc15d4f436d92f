package com.zy.app.module.news;

import app.news.detail.ActivityWebChromeClient;
import app.news.detail.NewsDetailCallback;
import app.news.detail.NewsDetailObserver;
import app.news.detail.NewsDetailWebClient;
import app.news.detail.NewsWebSettings;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.DQViewModel;

import com.just.agentweb.AgentWeb;
import com.zy.app.R;
import com.zy.app.base.BaseEpoxyActivity;
import com.zy.app.databinding.ActivityNewsDetail2Binding;
import com.zy.app.model.response.RespNewsDetail;
import com.zy.app.module.exo.PlayerVM;
import com.zy.app.module.news.vm.NewsDetail2VM;
import com.zy.app.widget.NewsDetailWebView;

/**
 * The article screen: the body in a web view (AgentWeb inside NewsDetailWebView), then the
 * recommendations and comments as Epoxy rows of NewsDetail2VM.
 */
public class NewsDetail2Activity extends BaseEpoxyActivity<NewsDetail2VM, ViewDataBinding> {

    public AgentWeb agentWeb;

    /**
     * Extras that open the article with this id.
     */
    public static Bundle argsFor(String articleId) {
        Bundle bundle = new Bundle();
        bundle.putString("id", articleId);
        return bundle;
    }

    public static DQViewModel getViewModel(NewsDetail2Activity activity) {
        return activity.viewModel;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_news_detail2;
    }

    @Override
    public final NewsDetail2VM createViewModel() {
        return createViewModel(NewsDetail2VM.class);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NewsDetail2VM vm = viewModel;
        vm.articleId = getIntent().getStringExtra("id");

        NewsDetailWebView webView = findWebView(dataBinding.getRoot());
        if (webView != null) {
            agentWeb = AgentWeb.with(this)
                    .setAgentWebParent(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                    .useDefaultIndicator()
                    .setWebChromeClient(new ActivityWebChromeClient(this, 0))
                    .setWebViewClient(new NewsDetailWebClient(this, webView))
                    .setAgentWebWebSettings(new NewsWebSettings(0))
                    .createAgentWeb()
                    .ready()
                    .go(null);
            webView.setAgentWeb(agentWeb);
            webView.setOnPageFinishCallback(new NewsDetailCallback(this, 0));
            vm.newsDetail.observe(this, new NewsDetailObserver(this, 0));
        }
        // the cover video plays in the header container the binding shows for video articles
        vm.player = createViewModel(PlayerVM.class);
        vm.player.playerHelper.attachView(((ActivityNewsDetail2Binding) dataBinding).recommendTitle,
                getLayoutInflater().inflate(R.layout.layout_default_player_view, null), vm.player, this);
        vm.loadNewsDetail();
    }

    public static NewsDetailWebView findWebView(View view) {
        if (view instanceof NewsDetailWebView) {
            return (NewsDetailWebView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                NewsDetailWebView found = findWebView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static void onLoadingChanged(NewsDetail2Activity activity, Boolean loading) {
        if (Boolean.TRUE.equals(loading)) {
            activity.viewModel.showLoading();
        } else {
            activity.viewModel.dismissLoading();
        }
    }

    public static void onCommentChanged(NewsDetail2Activity activity, Boolean open) {
        if (Boolean.TRUE.equals(open)) {
            onCommentClicked(activity);
        }
    }

    public static void onLikeChanged(NewsDetail2Activity activity, Boolean liked) {
        activity.viewModel.showToast(Boolean.TRUE.equals(liked) ? R.string.like_success : R.string.dislike_suc);
    }

    public static void onFavoriteChanged(NewsDetail2Activity activity, Boolean favorite) {
        activity.viewModel.showToast(Boolean.TRUE.equals(favorite) ? R.string.favorite_suc : R.string.favorite_remove);
    }

    public static void onFullScreenChanged(NewsDetail2Activity activity, Boolean fullScreen) {
        NewsDetail2VM vm = activity.viewModel;
        if (vm.player == null) {
            return;
        }
        if (Boolean.TRUE.equals(fullScreen)) {
            vm.player.enterFullScreen(activity);
        } else if (vm.player.playerHelper.playerView != null && vm.player.playerHelper.playerView.getParent() instanceof ViewGroup) {
            vm.player.exitFullScreen(activity, (ViewGroup) vm.player.playerHelper.playerView.getParent());
        }
    }

    /**
     * The article page has been laid out (NewsDetailWebView's page-finish callback): the
     * recommendations and comments below it are built.
     */
    public static void onConfirmResult(NewsDetail2Activity activity) {
        activity.viewModel.buildItems();
    }

    public static void onShareClicked(NewsDetail2Activity activity) {
        NewsDetail2VM vm = activity.viewModel;
        RespNewsDetail detail = vm.newsDetail.getValue();
        if (detail != null) {
            vm.showDialog(1002, detail.getShareData(vm.articleId));
        }
    }

    public static void onCommentClicked(NewsDetail2Activity activity) {
        activity.viewModel.onShareClick(null, null, null, activity.dataBinding.getRoot());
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
