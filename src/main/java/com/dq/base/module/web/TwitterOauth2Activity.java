/*
 * Shows Twitter's OAuth 2 authorization page in an AgentWeb view and returns the authorization
 * code to the caller. onCreate loads the URL from TwitterTools. The custom WebViewClient then
 * watches each navigation; once one starts with the redirect URI and carries a code, it sets
 * RESULT_OK with a "code" extra and finishes. Page titles go to the view model, and the menu
 * reloads or goes back to the start URL. The lifecycle methods forward to AgentWeb, so they rely
 * on mAgentWeb being built in onCreate.
 */
package com.dq.base.module.web;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.dq.base.R;
import com.dq.base.module.base.DQBindingActivity;
import com.dq.base.module.base.model.ActivityFinishMessage;
import com.dq.base.module.web.viewModel.WebActivityViewModel;
import com.dq.base.utils.share.TwitterTools;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;

public class TwitterOauth2Activity<VM extends WebActivityViewModel, DB extends ViewDataBinding> extends DQBindingActivity<VM, DB> implements Toolbar.OnMenuItemClickListener {
    private AgentWeb mAgentWeb;
    private String mUrl;
    @Override
    public boolean canBackPressed() {
        return true;
    }

    private final WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            viewModel.updateTitle(title);
        }
    };

    private final WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String url = request.getUrl().toString();
            // Every redirect navigation is consumed, so the redirect page never loads. If it has
            // no code, the activity stays open on the current page.
            if (url.startsWith(TwitterTools.getInstance().redirectUri)) {
                String code = TwitterTools.getInstance().getOauth2Code(url);
                if (!TextUtils.isEmpty(code)) {
                    Intent intent = new Intent();
                    intent.putExtra("code", code);
                    // The result is set before finish so the caller receives it.
                    setResult(Activity.RESULT_OK, intent);
                    // Also finishes any activity this one started with the request code
                    // TwitterTools.REQUEST_OAUTH2.
                    finishActivity(TwitterTools.REQUEST_OAUTH2);
                    finish();
                }
                return true;
            }
            // Any URL that does not start with the redirect URI gets AgentWeb's default handling.
            return super.shouldOverrideUrlLoading(view, request);
        }
    };


    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    public ViewGroup getWebRoot() {
        return findViewById(R.id.webRoot);
    }

    @Override
    public void onActivityFinish(ActivityFinishMessage activityFinishMessage) {
        // A cancelled result is routed through backPressed instead of the base class's default
        // handling.
        if (activityFinishMessage.resultCode == Activity.RESULT_CANCELED) {
            backPressed();
        } else {
            super.onActivityFinish(activityFinishMessage);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUrl = TwitterTools.getInstance().getOauth2Url();

        // The title starts empty and is filled from the page through onReceivedTitle.
        viewModel.init("", this);

        // The code can only be captured because the custom WebViewClient is installed here.
        mAgentWeb = AgentWeb.with(this).setAgentWebParent(getWebRoot(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)).useDefaultIndicator().setWebChromeClient(mWebChromeClient).setWebViewClient(mWebViewClient).setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DERECT).createAgentWeb().ready().go(mUrl);
    }

    @Override
    public void onDestroy() {
        // The web view is torn down before the base class finishes its own destroy.
        mAgentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.refresh) {
            mAgentWeb.getUrlLoader().reload();
        } else if (item.getItemId() == R.id.home) {
            // "Home" returns to the authorization URL that onCreate stored.
            mAgentWeb.getUrlLoader().loadUrl(mUrl);
        }
        return true;
    }

    @Override
    public void onPause() {
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @NonNull
    @Override
    public VM createViewModel() {
        return (VM) createViewModel(WebActivityViewModel.class);
    }
}
