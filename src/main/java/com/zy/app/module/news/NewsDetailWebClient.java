/*
 * Handles page events for a news detail web view. When a page finishes loading with progress at
 * 100, it sets the view model's h_3 to false. Every link navigation is opened in WebActivity
 * instead of the current view.
 */
package com.zy.app.module.news;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.zy.app.module.news.vm.NewsDetailVM;
import com.zy.app.module.web.WebActivity;
import com.zy.app.widget.NewsDetailWebView;

public class NewsDetailWebClient extends NewsDetailWebView.a_2 {

    private final NewsDetailActivity activity;

    public NewsDetailWebClient(@NonNull NewsDetailActivity activity, @NonNull NewsDetailWebView webView) {
        // The superclass is an inner class of NewsDetailWebView, so its constructor needs the web
        // view as the enclosing instance.
        webView.super();
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (100 == view.getProgress()) {
            ((NewsDetailVM) NewsDetailActivity.y(activity)).h_3.setValue(false);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        WebActivity.startActivity(activity, true, "", request.getUrl().toString());
        // Returning true stops this WebView from loading the URL itself.
        return true;
    }
}
