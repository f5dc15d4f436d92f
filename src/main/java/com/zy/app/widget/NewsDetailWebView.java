/*
 * Hosts an AgentWeb web view inside a consecutive scroller and exposes itself to page JavaScript.
 * setAgentWeb attaches the web view, hides its scroll bars and registers this object for scripts.
 * The scroller methods report that web view as the scrolling child. Page scripts call the
 * annotated methods to log messages, report video or audio playback to the registered callbacks,
 * and read the view width. adjustHeight resizes the layout to the page content and notifies the
 * page-finish callback when the height changes.
 */
package com.zy.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.donkingliang.consecutivescroller.IConsecutiveScroller;
import com.dq.base.utils.Callback;
import com.dq.base.utils.ScreenUtils;
import com.just.agentweb.AgentWeb;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class NewsDetailWebView extends LinearLayout implements IConsecutiveScroller {

    /**
     * Null until setAgentWeb is called; the scroller methods check for that.
     */
    public AgentWeb agentWeb;
    public static final int MODE_DEFAULT = 0x0;

    public NewsDetailWebView(Context context) {
        this(context, null);
    }

    public NewsDetailWebView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewsDetailWebView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 0);
    }

    public void setAgentWeb(AgentWeb agentWeb) {
        this.agentWeb = agentWeb;
        if (this.agentWeb != null) {
            View view = this.agentWeb.getWebCreator().getWebView();
            view.setVerticalScrollBarEnabled(false);
            view.setHorizontalScrollBarEnabled(false);
            // Registers this object under the name zyApp, so page scripts can call the methods
            // marked @JavascriptInterface and no others.
            this.agentWeb.getJsInterfaceHolder().addJavaObject("zyApp", this);
        }
    }

    @Override
    public List<View> getScrolledViews() {
        // With no web view attached, null is returned instead of a list, so the scroller has no
        // views from this layout to track.
        if (agentWeb == null || agentWeb.getWebCreator().getWebView() == null) {
            return null;
        }
        List<View> views = new ArrayList<>();
        views.add(agentWeb.getWebCreator().getWebView());
        return views;
    }

    @Override
    public View getCurrentScrollerView() {
        return agentWeb != null ? agentWeb.getWebCreator().getWebView() : null;
    }

    /**
     * Called with true from adjustHeight, only when the layout height actually changes.
     */
    public Callback pageFinishCallback;

    public void setOnPageFinishCallback(Callback<Boolean> pageFinishCallback) {
        this.pageFinishCallback = pageFinishCallback;
    }

    public Callback videoPlayCallback;

    /**
     * JavaScript interface methods run on a WebView background thread, not the main thread, so the
     * playback callbacks also run off the UI thread.
     */
    @JavascriptInterface
    public void videoPlay() {
        Timber.e("web videoPlay");
        if (videoPlayCallback != null) {
            videoPlayCallback.callback(null);
        }
    }

    public void setOnVideoPlayCallback(Callback<?> callback) {
        this.videoPlayCallback = callback;
    }

    public Callback audioPlayCallback;

    @JavascriptInterface
    public void audioPlay() {
        Timber.e("web audioPlay");
        if (audioPlayCallback != null) {
            audioPlayCallback.callback(null);
        }
    }

    public void setOnAudioPlayCallback(Callback<?> callback) {
        this.audioPlayCallback = callback;
    }

    @JavascriptInterface
    public void log(String message) {
        Timber.e(message);
    }

    /**
     * Needs layout params and a ViewGroup parent, because it writes the height and casts the
     * parent.
     */
    public final void adjustHeight(WebView view, int height) {
        // Scales the page content height to pixels; a content height of 1000 at scale 1.5 gives
        // 1500.
        int webViewHeight = (int) ((float) height * view.getScale());
        int oldHeight = getLayoutParams().height;
        int contentHeight = ((ViewGroup) getParent()).getHeight();
        // Once the content reaches the parent's height, the layout switches to MATCH_PARENT, so it
        // stays within the parent and the page scrolls inside the web view.
        if (webViewHeight >= contentHeight) {
            webViewHeight = LayoutParams.MATCH_PARENT;
        }
        // Calls that leave the height unchanged skip the relayout and the callback.
        if (oldHeight != webViewHeight) {
            getLayoutParams().height = webViewHeight;
            requestLayout();
            if (pageFinishCallback != null) {
                pageFinishCallback.callback(true);
            }
        }
    }

    @JavascriptInterface
    public int getWebWidth() {
        // Reports the web view width in dp to page scripts and reads agentWeb, so it requires
        // setAgentWeb to have been called first.
        return ScreenUtils.px2dp(agentWeb.getWebCreator().getWebView().getWidth());
    }
}
