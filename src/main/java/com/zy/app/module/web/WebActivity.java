/*
 * Shows a single URL in an AgentWeb web view placed inside R.id.fl_media. Callers start it with
 * startActivity, which packs isUse, title and url into extras through getExtras. onCreate reads
 * the same keys back, passes the title to the view model and loads the url. Back presses first
 * walk back through the page history, and the activity's pause, resume and destroy are passed on
 * to the web view's lifecycle before the superclass runs.
 */
package com.zy.app.module.web;

import app.news.detail.ActivityWebChromeClient;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.DQViewModel;

import com.dq.base.module.base.model.ActivityFinishMessage;
import com.dq.base.module.web.viewModel.WebActivityViewModel;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.zy.app.R;
import com.zy.app.module.web.vm.WebVM;
import com.zy.app.base.BaseActivity;

public class WebActivity<VM extends WebActivityViewModel, DB extends ViewDataBinding> extends BaseActivity implements Toolbar.OnMenuItemClickListener {

    public AgentWeb agentWeb;
    public boolean isUse;
    public String url;
    public final ActivityWebChromeClient webChromeClient = new ActivityWebChromeClient(this, 2);

    /**
     * 供外部类访问 viewModel
     */
    public static DQViewModel viewModelOf(WebActivity activity) {
        return activity.viewModel;
    }

    /**
     * These keys must match the ones read in onCreate. If title or url is null here,
     * Bundle.getString returns the fallback given there, so url becomes about:blank.
     */
    public static Bundle getExtras(boolean isUse, String title, String url) {

        final Bundle extras = new Bundle();
        extras.putBoolean("isUse", isUse);
        extras.putString("title", title);
        extras.putString("url", url);

        return extras;
    }

    public static void startActivity(Context context, boolean isUse, String title, String url) {

        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtras(WebActivity.getExtras(isUse, title, url));
        context.startActivity(intent);
    }

    @Override
    public final boolean canBackPressed() {

        // AgentWeb.back() returns true when it has handled the press by going back in the page
        // history. Only when there is no page to go back to does this method return true, and then
        // the activity handles the back press itself.
        if (!agentWeb.back()) {
            return true;
        }
        return false;
    }

    @Override
    public final DQViewModel createViewModel() {
        return createViewModel(WebVM.class);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_app_web;
    }

    @Override
    public final int getMenuId() {
        return 0;
    }


    @Override
    public final void onActivityFinish(ActivityFinishMessage message) {

        // Result code 0 is treated as a back press instead of a plain finish; all other codes go
        // to the base handling.
        if (message.resultCode == 0) {
            backPressed();
        } else {
            super.onActivityFinish(message);
        }
    }

    @Override
    public final void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Bundle extras = getExtras();
        url = extras.getString("url", "about:blank");
        isUse = extras.getBoolean("isUse");
        ((WebActivityViewModel) viewModel).init(extras.getString("title", ""), this);

        // MATCH_PARENT in both directions, so the web view fills its parent.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(findViewById(R.id.fl_media), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setWebChromeClient(webChromeClient)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DERECT)
                .createAgentWeb()
                .ready()
                .go(url);
    }

    @Override
    public final void onDestroy() {
        // The web view is torn down before the base onDestroy runs.
        agentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {

        if (item.getItemId() == R.id.item_reload_page) {
            agentWeb.getUrlLoader().reload();
        } else if (item.getItemId() == R.id.item_browser) {
            // item_browser loads the url received at start, not the page the user has navigated
            // to, while item_reload_page reloads whatever page is current.
            agentWeb.getUrlLoader().loadUrl(url);
        }
        // Returning true consumes every menu click, including ids that match neither branch.
        return true;
    }

    @Override
    public final void onPause() {
        agentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    public final void onResume() {
        agentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }
}
