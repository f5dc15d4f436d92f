/*
 * A general in-app browser built on AgentWeb. Callers pass a flag for using page titles, a
 * starting title and a URL, either through getExtras or through startActivity, and onCreate reads
 * them back under the same keys. Back first walks the page's web history before closing. The
 * chrome client handles full-screen views such as video by hiding and restoring the system bars.
 * The lifecycle methods forward to AgentWeb, so they rely on mAgentWeb being built in onCreate.
 */
package com.dq.base.module.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.databinding.ViewDataBinding;

import com.dq.base.R;
import com.dq.base.module.base.DQBindingActivity;
import com.dq.base.module.base.model.ActivityFinishMessage;
import com.dq.base.module.web.viewModel.WebActivityViewModel;
import com.dq.base.utils.ScreenTools;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;

public class WebActivity<VM extends WebActivityViewModel, DB extends ViewDataBinding> extends DQBindingActivity<VM, DB> implements Toolbar.OnMenuItemClickListener {
    private AgentWeb mAgentWeb;
    private String mUrl;
    private boolean mUseWebTitle;

    /**
     * The keys "isUse", "title" and "url" must match the ones onCreate reads.
     */
    public static Bundle getExtras(boolean isUse, String title,String url) {
        Bundle extras = new Bundle();
        extras.putBoolean("isUse", isUse);
        extras.putString("title", title);
        extras.putString("url", url);
        return extras;
    }

    public static void startActivity(Context context, boolean isUse, String title,String url) {
        // This always starts WebActivity itself, even when it is called through a subclass.
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtras(getExtras(isUse,title, url));
        context.startActivity(intent);
    }

    @Override
    public boolean canBackPressed() {
        // AgentWeb's back returns true when it went back a page. Then this returns false, so the
        // screen stays open. It returns true only when there is no history left.
        return !mAgentWeb.back();
    }

    private final WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onHideCustomView() {
            super.onHideCustomView();
            // Leaving the full-screen view restores the system bars and sets the navigation bar to
            // non-light mode.
            ScreenTools.fullScreen(getWindow(), false, true);
            ScreenTools.setNavigationBarLightMode(getWindow(), false);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            // If isUse was false, the title passed in the extras stays in place.
            if(mUseWebTitle)viewModel.updateTitle(title);
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            super.onShowCustomView(view, callback);
            WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(getWindow(), view);
            // While in full screen, a swipe shows the system bars only for a short time.
            controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            ScreenTools.fullScreen(getWindow(), true, false);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public int getMenuId() {
        return R.menu.activity_web;
    }

    public ViewGroup getWebRoot() {
        return findViewById(R.id.webRoot);
    }

    @Override
    public void onActivityFinish(ActivityFinishMessage activityFinishMessage) {
        if (activityFinishMessage.resultCode == Activity.RESULT_CANCELED) {
            backPressed();
        } else {
            super.onActivityFinish(activityFinishMessage);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getExtras();
        // A missing url loads about:blank, and a missing isUse reads as false.
        mUrl = extras.getString("url","about:blank");
        mUseWebTitle = extras.getBoolean("isUse");
        // A missing title falls back to an empty string.
        viewModel.init(extras.getString("title",""), this);

        // No custom WebViewClient is set, so every navigation uses AgentWeb's default client.
        mAgentWeb = AgentWeb.with(this).setAgentWebParent(getWebRoot(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)).useDefaultIndicator().setWebChromeClient(mWebChromeClient).setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DERECT).createAgentWeb().ready().go(mUrl);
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
            // "Home" reloads the URL from the extras, not the page being shown now.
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
