/*
 * Supplies AgentWeb settings for news pages, applying text autosizing and overview-mode loading on
 * every getWebSettings call. Kind 0 also turns JavaScript on; other kinds leave the JavaScript
 * setting as the base implementation returned it.
 */
package app.news.detail;

import android.webkit.WebSettings;

import com.just.agentweb.AgentWebSettingsImpl;

public final class NewsWebSettings extends AgentWebSettingsImpl {

    public final int kind;

    public NewsWebSettings(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final WebSettings getWebSettings() {
        switch (this.kind) {
            case 0:
                WebSettings scriptedSettings = super.getWebSettings();

                scriptedSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
                scriptedSettings.setLoadWithOverviewMode(true);
                // This line is the only difference between the two branches.
                scriptedSettings.setJavaScriptEnabled(true);
                return scriptedSettings;
            default:
                WebSettings webSettings = super.getWebSettings();

                webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
                webSettings.setLoadWithOverviewMode(true);
                return webSettings;
        }
    }
}
