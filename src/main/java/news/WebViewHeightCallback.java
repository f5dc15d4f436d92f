/*
 * Receives the page height from evaluateJavascript and passes it, with the WebView, to the host's
 * adjustHeight. evaluateJavascript delivers results as JSON text, so a number arrives as digits
 * such as "1530". Any other value, including null, throws NumberFormatException; the exception is
 * printed and the height is left unchanged.
 */
package news;

import android.webkit.ValueCallback;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import app.news.detail.NewsDetailWebClient;

import timber.log.Timber;

public final class WebViewHeightCallback implements ValueCallback {

    public final NewsDetailWebClient host;

    public final WebView webView;

    public WebViewHeightCallback(NewsDetailWebClient host, WebView webView) {

        this.host = host;
        this.webView = webView;
    }

    @Override
    public void onReceiveValue(@Nullable Object value) {


        try {
            int height = Integer.parseInt((String) value);
            host.webView.adjustHeight(webView, height);
            Timber.d("WebViewHeight Content Height: %s", height);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

}
