/*
 * Routes WebView chrome events to one of three hosting activities chosen by kind: 0 casts the
 * activity to NewsDetail2Activity, 1 casts it to NewsDetailActivity, and any other value casts it
 * to WebActivity, so the activity passed in must match its kind or the callbacks throw
 * ClassCastException. When the page asks to show a custom view, the base handler runs first, then
 * the host window is set to reveal system bars only transiently on swipe and is passed to
 * ScreenTools.fullScreen. Hiding the custom view calls that helper with its flags swapped and
 * turns navigation bar light mode off. Only kind 2 intercepts page titles.
 */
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

public final class ActivityWebChromeClient extends WebChromeClient {

    public final BaseActivity activity;
    public final int kind;

    public ActivityWebChromeClient(BaseActivity activity, int kind) {
        super();
        this.kind = kind;

        this.activity = activity;
    }

    @Override
    public final void onShowCustomView(View view, android.webkit.WebChromeClient.CustomViewCallback customViewCallback) {
        // The three branches run the same steps and differ only in the cast; the insets controller
        // is taken for the host window together with the custom view that is being shown.
        switch (this.kind) {
            case 0:
                super.onShowCustomView(view, customViewCallback);

                NewsDetail2Activity detail2Activity = (NewsDetail2Activity) this.activity;

                WindowInsetsControllerCompat detail2InsetsController = WindowCompat.getInsetsController(detail2Activity.getWindow(), view);

                detail2InsetsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
                // The (true, false) arguments appear swapped as (false, true) in onHideCustomView,
                // which runs when the custom view is hidden.
                ScreenTools.fullScreen(detail2Activity.getWindow(), true, false);
                return;
            case 1:
                super.onShowCustomView(view, customViewCallback);

                NewsDetailActivity detailActivity = (NewsDetailActivity) this.activity;

                WindowInsetsControllerCompat detailInsetsController = WindowCompat.getInsetsController(detailActivity.getWindow(), view);

                detailInsetsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
                ScreenTools.fullScreen(detailActivity.getWindow(), true, false);
                return;
            default:
                super.onShowCustomView(view, customViewCallback);

                WebActivity webActivity = (WebActivity) this.activity;

                WindowInsetsControllerCompat webInsetsController = WindowCompat.getInsetsController(webActivity.getWindow(), view);

                webInsetsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
                ScreenTools.fullScreen(webActivity.getWindow(), true, false);
                return;
        }
    }

    @Override
    public final void onHideCustomView() {
        // Each branch calls the base handler before restoring the host window, and uses the same
        // kind-to-activity mapping as onShowCustomView.
        switch (this.kind) {
            case 0:
                super.onHideCustomView();

                NewsDetail2Activity detail2Activity = (NewsDetail2Activity) this.activity;

                ScreenTools.fullScreen(detail2Activity.getWindow(), false, true);
                // Navigation bar light mode is switched off only after the window has been passed
                // back through fullScreen.
                ScreenTools.setNavigationBarLightMode(detail2Activity.getWindow(), false);
                return;
            case 1:
                super.onHideCustomView();

                NewsDetailActivity detailActivity = (NewsDetailActivity) this.activity;

                ScreenTools.fullScreen(detailActivity.getWindow(), false, true);
                ScreenTools.setNavigationBarLightMode(detailActivity.getWindow(), false);
                return;
            default:
                super.onHideCustomView();

                WebActivity webActivity = (WebActivity) this.activity;

                ScreenTools.fullScreen(webActivity.getWindow(), false, true);
                ScreenTools.setNavigationBarLightMode(webActivity.getWindow(), false);
                return;
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        // Kind 2 sends the title to the WebActivity view model only while isUse is true, and it
        // never calls the base handler, so kind 2 with isUse false drops the title entirely. Every
        // other kind, including 0 and 1, goes to the base handler.
        switch (this.kind) {
            case 2:
                WebActivity webActivity = (WebActivity) this.activity;
                if (webActivity.isUse) {
                    ((WebActivityViewModel) WebActivity.viewModelOf(webActivity)).updateTitle(title);
                    return;
                }
                return;
            default:
                super.onReceivedTitle(view, title);
                return;
        }
    }
}
