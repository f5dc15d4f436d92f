// Stand-in for AgentWeb (com.just.agentweb:agentweb / io.github.justson:agentweb-core), not served by the registry:
// builds a real android.webkit.WebView (with a top progress indicator when asked) inside the given
// parent, with the given chrome/view clients and AgentWeb's settings, and drives it: loading,
// back navigation, lifecycle, JavaScript objects.
package com.just.agentweb;

import android.app.Activity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class AgentWeb {
    private final Activity activity;
    private final ViewGroup parent;
    private final ViewGroup.LayoutParams layoutParams;
    private final boolean indicator;
    private final android.webkit.WebChromeClient chromeClient;
    private final android.webkit.WebViewClient viewClient;
    private final DefaultWebClient.OpenOtherPageWays ways;
    private final AgentWebSettingsImpl settings;
    private WebView webView;
    private FrameLayout frame;

    public interface WebLifeCycle {
        void onResume();

        void onPause();

        void onDestroy();
    }

    public interface IUrlLoader {
        void loadUrl(String url);

        void reload();

        void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl);
    }

    public interface WebCreator {
        WebView getWebView();
    }

    public interface JsInterfaceHolder {
        JsInterfaceHolder addJavaObject(String name, Object object);
    }

    private AgentWeb(CommonBuilder b) {
        activity = b.activity;
        parent = b.parent;
        layoutParams = b.layoutParams;
        indicator = b.indicator;
        chromeClient = b.chromeClient != null ? b.chromeClient : new WebChromeClient();
        viewClient = b.viewClient != null ? b.viewClient : new WebViewClient();
        ways = b.ways;
        settings = b.settings != null ? b.settings : new AgentWebSettingsImpl();
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    void attach() {
        if (webView != null) {
            return;
        }
        frame = new FrameLayout(activity);
        webView = new WebView(activity);
        frame.addView(webView, new FrameLayout.LayoutParams(-1, -1));
        settings.toSetting(webView);
        if (indicator) {
            ProgressBar bar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
            bar.setMax(100);
            int h = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, activity.getResources().getDisplayMetrics());
            frame.addView(bar, new FrameLayout.LayoutParams(-1, h, Gravity.TOP));
            if (chromeClient instanceof WebChromeClient) {
                ((WebChromeClient) chromeClient).indicator = bar;
            }
        }
        if (viewClient instanceof WebViewClient && ways != null) {
            ((WebViewClient) viewClient).ways = ways;
        }
        webView.setWebChromeClient(chromeClient);
        webView.setWebViewClient(viewClient);
        parent.addView(frame, layoutParams);
    }

    public boolean back() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public WebLifeCycle getWebLifeCycle() {
        return new WebLifeCycle() {
            @Override
            public void onResume() {
                if (webView != null) {
                    webView.onResume();
                    webView.resumeTimers();
                }
            }

            @Override
            public void onPause() {
                if (webView != null) {
                    webView.onPause();
                    webView.pauseTimers();
                }
            }

            @Override
            public void onDestroy() {
                if (webView != null) {
                    webView.stopLoading();
                    parent.removeView(frame);
                    webView.destroy();
                    webView = null;
                }
            }
        };
    }

    public IUrlLoader getUrlLoader() {
        return new IUrlLoader() {
            @Override
            public void loadUrl(String url) {
                if (webView != null) {
                    webView.loadUrl(url);
                }
            }

            @Override
            public void reload() {
                if (webView != null) {
                    webView.reload();
                }
            }

            @Override
            public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
                if (webView != null) {
                    webView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
                }
            }
        };
    }

    public WebCreator getWebCreator() {
        return () -> webView;
    }

    public JsInterfaceHolder getJsInterfaceHolder() {
        return new JsInterfaceHolder() {
            @Override
            public JsInterfaceHolder addJavaObject(String name, Object object) {
                if (webView != null) {
                    webView.addJavascriptInterface(object, name);
                }
                return this;
            }
        };
    }

    public static class AgentBuilder {
        private final Activity activity;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public IndicatorBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams lp) {
            return new IndicatorBuilder(new CommonBuilder(activity, parent, lp));
        }
    }

    public static class IndicatorBuilder {
        private final CommonBuilder common;

        IndicatorBuilder(CommonBuilder common) {
            this.common = common;
        }

        public CommonBuilder useDefaultIndicator() {
            common.indicator = true;
            return common;
        }
    }

    public static class CommonBuilder {
        final Activity activity;
        final ViewGroup parent;
        final ViewGroup.LayoutParams layoutParams;
        boolean indicator;
        android.webkit.WebChromeClient chromeClient;
        android.webkit.WebViewClient viewClient;
        DefaultWebClient.OpenOtherPageWays ways;
        AgentWebSettingsImpl settings;

        CommonBuilder(Activity activity, ViewGroup parent, ViewGroup.LayoutParams lp) {
            this.activity = activity;
            this.parent = parent;
            this.layoutParams = lp;
        }

        public CommonBuilder setWebChromeClient(android.webkit.WebChromeClient client) {
            chromeClient = client;
            return this;
        }

        public CommonBuilder setWebViewClient(android.webkit.WebViewClient client) {
            viewClient = client;
            return this;
        }

        public CommonBuilder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays ways) {
            this.ways = ways;
            return this;
        }

        public CommonBuilder setAgentWebWebSettings(AgentWebSettingsImpl settings) {
            this.settings = settings;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(new AgentWeb(this));
        }
    }
}
