// Stand-in for AgentWeb (com.just.agentweb:agentweb / io.github.justson:agentweb-core), not served by the registry:
// a caller-made layout that holds the WebView.
package com.just.agentweb;

import android.view.ViewGroup;
import android.webkit.WebView;

public interface IWebLayout<T extends WebView, V extends ViewGroup> {
    V getLayout();

    T getWebView();
}
