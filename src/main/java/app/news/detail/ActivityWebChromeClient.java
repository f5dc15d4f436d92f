package app.news.detail;

import android.view.View;
import android.webkit.WebView;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.dq.base.module.web.viewModel.WebActivityViewModel;
import com.dq.base.utils.ScreenTools;
import com.just.agentweb.WebChromeClient;
import com.zy.app.base.BaseActivity;
import com.zy.app.module.news.NewsDetail2Activity;
import com.zy.app.module.news.NewsDetailActivity;
import com.zy.app.module.web.WebActivity;

/**
 * WebChromeClient shared by three screens. Kind 0 expects NewsDetail2Activity, 1 expects
 * NewsDetailActivity and any other kind expects WebActivity; a mismatch fails on the cast.
 */
public final class ActivityWebChromeClient extends WebChromeClient {

    public final BaseActivity activity;
    public final int kind;

    public ActivityWebChromeClient(BaseActivity baseActivity, int i) {
        super();
        this.kind = i;

        this.activity = baseActivity;
    }

    @Override
    public final void onShowCustomView(View view, android.webkit.WebChromeClient.CustomViewCallback customViewCallback) {
        switch (this.kind) {
            case 0:
                // The base call runs first so the custom view, such as HTML5 video fullscreen, is
                // shown before the system bars are hidden.
                super.onShowCustomView(view, customViewCallback);

                NewsDetail2Activity activity = (NewsDetail2Activity) this.activity;

                WindowInsetsControllerCompat insetsController = WindowCompat.getInsetsController(activity.getWindow(), view);

                // Hidden bars can be brought back briefly with a swipe without leaving fullscreen.
                insetsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
                ScreenTools.fullScreen(activity.getWindow(), true, false);
                return;
            case 1:
                super.onShowCustomView(view, customViewCallback);

                NewsDetailActivity activity2 = (NewsDetailActivity) this.activity;

                WindowInsetsControllerCompat insetsController2 = WindowCompat.getInsetsController(activity2.getWindow(), view);

                insetsController2.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
                ScreenTools.fullScreen(activity2.getWindow(), true, false);
                return;
            default:
                super.onShowCustomView(view, customViewCallback);

                WebActivity activity3 = (WebActivity) this.activity;

                WindowInsetsControllerCompat insetsController3 = WindowCompat.getInsetsController(activity3.getWindow(), view);

                insetsController3.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
                ScreenTools.fullScreen(activity3.getWindow(), true, false);
                return;
        }
    }

    @Override
    public final void onHideCustomView() {
        switch (this.kind) {
            case 0:
                super.onHideCustomView();

                NewsDetail2Activity activity = (NewsDetail2Activity) this.activity;

                // This mirrors onShowCustomView with the flags reversed, then also resets the
                // navigation bar light mode.
                ScreenTools.fullScreen(activity.getWindow(), false, true);
                ScreenTools.setNavigationBarLightMode(activity.getWindow(), false);
                return;
            case 1:
                super.onHideCustomView();

                NewsDetailActivity activity2 = (NewsDetailActivity) this.activity;

                ScreenTools.fullScreen(activity2.getWindow(), false, true);
                ScreenTools.setNavigationBarLightMode(activity2.getWindow(), false);
                return;
            default:
                super.onHideCustomView();

                WebActivity activity3 = (WebActivity) this.activity;

                ScreenTools.fullScreen(activity3.getWindow(), false, true);
                ScreenTools.setNavigationBarLightMode(activity3.getWindow(), false);
                return;
        }
    }

    @Override
    public void onReceivedTitle(WebView webView, String str) {
        switch (this.kind) {
            case 2:
                WebActivity webActivity = (WebActivity) this.activity;
                // Only WebActivity follows page titles, and only when isUse is set; the base
                // method is not called for this kind.
                if (webActivity.isUse) {
                    ((WebActivityViewModel) WebActivity.viewModelOf(webActivity)).updateTitle(str);
                    return;
                }
                return;
            default:
                super.onReceivedTitle(webView, str);
                return;
        }
    }
}
