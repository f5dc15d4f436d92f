package app.news.detail;

import android.webkit.WebSettings;

import com.just.agentweb.AgentWebSettingsImpl;

/**
 * Settings for the article web views. Both kinds use text autosizing and overview mode, but only
 * kind 0 enables JavaScript.
 */
public final class NewsWebSettings extends AgentWebSettingsImpl {

    public final int kind;

    public NewsWebSettings(int i) {
        super();
        this.kind = i;
    }

    @Override
    public final WebSettings getWebSettings() {
        switch (this.kind) {
            case 0:
                WebSettings webSettings = super.getWebSettings();

                // Text autosizing scales text for readability, and overview mode zooms out so wide
                // content fits the view width.
                webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
                webSettings.setLoadWithOverviewMode(true);
                webSettings.setJavaScriptEnabled(true);
                return webSettings;
            default:
                WebSettings webSettings2 = super.getWebSettings();

                webSettings2.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
                webSettings2.setLoadWithOverviewMode(true);
                return webSettings2;
        }
    }
}
