/*
 * Serves as the WebViewClient for the news detail pages of both NewsDetailActivity and
 * NewsDetail2Activity, with activityType recording which one owns it. Every link the page tries to
 * open goes to WebActivity instead. Each finished page load schedules two delayed
 * WebViewScriptTask runs, and clears the owner's refreshLiveData once progress is 100.
 */
package app.news.detail;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.just.agentweb.WebViewClient;
import com.zy.app.base.BaseEpoxyActivity;
import com.zy.app.module.news.NewsDetail2Activity;
import com.zy.app.module.news.NewsDetailActivity;
import com.zy.app.module.news.vm.NewsDetail2VM;
import com.zy.app.module.news.vm.NewsDetailVM;
import com.zy.app.module.web.WebActivity;
import com.zy.app.widget.NewsDetailWebView;

import news.WebViewScriptTask;

public final class NewsDetailWebClient extends WebViewClient {
    public final NewsDetailWebView webView;
    public BaseEpoxyActivity activity;
    // 0: NewsDetail2Activity, 1: NewsDetailActivity
    public int activityType;

    public NewsDetailWebClient(NewsDetailActivity activity, NewsDetailWebView webView) {
        this(webView);
        this.activity = activity;
        activityType = 1;
    }

    public NewsDetailWebClient(NewsDetail2Activity activity, NewsDetailWebView webView) {
        this(webView);
        this.activity = activity;
        activityType = 0;
    }

    /**
     * Sets only webView. activity stays null and activityType 0 unless assigned, and with type 0
     * the other methods treat the owner as a NewsDetail2Activity.
     */
    public NewsDetailWebClient(NewsDetailWebView webView) {
        this.webView = webView;
    }


    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        switch (activityType) {
            case 0:
                // Returning true stops the WebView from loading the URL itself, so the detail page
                // never navigates away.
                WebActivity.startActivity(((NewsDetail2Activity) activity), true, "", request.getUrl().toString());
                return true;
            default:
                WebActivity.startActivity(((NewsDetailActivity) activity), true, "", request.getUrl().toString());
                return true;
        }
    }

    public void scheduleProgressChecks(WebView view, String url) {
        // super.onPageFinished runs here, so onPageFinished reaches it through this method. The
        // two tasks are posted to run 200 ms and 1000 ms after the page finishes.
        super.onPageFinished(view, url);
        view.postDelayed(new WebViewScriptTask(this, view, 0), 200);
        view.postDelayed(new WebViewScriptTask(this, view, 1), 1000);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        switch (activityType) {
            case 0:
                scheduleProgressChecks(view, url);
                if (view.getProgress() == 100) {
                    ((NewsDetail2VM) NewsDetail2Activity.getViewModel(((NewsDetail2Activity) activity))).refreshLiveData.setValue(false);
                }
                return;
            default:
                scheduleProgressChecks(view, url);
                if (view.getProgress() == 100) {
                    ((NewsDetailVM) NewsDetailActivity.getViewModel(((NewsDetailActivity) activity))).refreshLiveData.setValue(false);
                }
                return;
        }
    }
}
