// Stand-in for AgentWeb (com.just.agentweb:agentweb / io.github.justson:agentweb-core), not served by the registry:
// the settings AgentWeb applies to its WebView (JavaScript and DOM storage on, page fitted to width).
package com.just.agentweb;

import android.webkit.WebSettings;
import android.webkit.WebView;

public class AgentWebSettingsImpl {
    private WebSettings webSettings;

    public AgentWebSettingsImpl() {
    }

    public void toSetting(WebView webView) {
        webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        getWebSettings(); // lets a subclass add its own settings
    }

    public WebSettings getWebSettings() {
        return webSettings;
    }
}
