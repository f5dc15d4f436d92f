/*
 * Holds process-wide static state that is fetched at startup, such as app config entries, program
 * style and the current program, plus the helpers that read it. loadInitialData sends the startup
 * requests, and their callbacks write the results back into these static fields. Until those
 * responses arrive, readers such as findConfigByType see null or default values. The class also
 * builds web page URLs from a base, and logs analytics events, some of which it mirrors to the
 * server's article statistics endpoint.
 */
package app.main;

import android.os.Bundle;
import android.text.TextUtils;

import com.dq.base.App;
import com.dq.base.utils.HttpUtils;
import com.dq.base.utils.ListUtils;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.hjq.language.MultiLanguages;
import com.zy.app.api.Api;
import com.zy.app.model.request.ReqAppConfig;
import com.zy.app.model.request.ReqDownload;
import com.zy.app.model.request.ReqLogEvent;
import com.zy.app.model.request.ReqPV;
import com.zy.app.model.response.RespAppConfig;
import com.zy.app.model.response.RespOtherProgramStyle;
import com.zy.app.model.response.RespProgram;

import user.UserManagerHolder;

import java.util.List;
import java.util.Locale;

public abstract class AppGlobals extends App {
    /**
     * Raw list of RespAppConfig entries, which stays null until the config request succeeds;
     * findConfigByType casts each element when reading it.
     */
    public static List appConfigs;
    /**
     * Computed once in the static initializer when the class loads, so it keeps the language from
     * that moment unless it is reassigned.
     */
    public static boolean isNonItalianLocale;
    public static List<RespProgram> programList;

    public static String apiBaseUrl = System.getProperty("app.api.base", "https://api.example/");
    public static String webBaseUrl = System.getProperty("app.api.base", "https://api.example/");

    /**
     * Starts as an empty instance so readers get a non-null object before the style request
     * replaces it.
     */
    public static RespOtherProgramStyle otherProgramStyle = new RespOtherProgramStyle();
    /**
     * Stays null until translateProgram returns a non-empty list; after that it holds the first
     * element of that list.
     */
    public static RespProgram currentProgram = null;

    /**
     * The path is appended directly after webBaseUrl, so the base must end in '/' for the two to
     * join into a valid address.
     */
    public static String getAgreementUrl() {
        StringBuilder url = new StringBuilder();
        url.append(webBaseUrl);
        url.append("agreement/xieyi.html");
        return url.toString();
    }

    public static String getPrivacyUrl() {
        StringBuilder url = new StringBuilder();
        url.append(webBaseUrl);
        url.append("agreement/yinsi.html");
        return url.toString();
    }

    /**
     * Every request is sent without waiting for the others, and the page-view request has no
     * callback. The three program requests share one callback class, told apart by kinds 0, 1 and
     * 2. The download request is sent only when the user manager asks for it.
     */
    public static void loadInitialData() {
        HttpUtils.executeRequest(getApi(Api.class).getAppConfig(new ReqAppConfig()), new ConfigResponseCallback(), null);
        HttpUtils.executeDQRequest(getApi(Api.class).burialPoint(new ReqPV()), null, null);
        HttpUtils.executeDQRequest(getApi(Api.class).foodTranslateProgramStyle(), new ProgramResponseCallback(0), null);
        HttpUtils.executeDQRequest(getApi(Api.class).translateProgram(), new ProgramResponseCallback(1), null);
        if (UserManagerHolder.INSTANCE.shouldReportDownload()) {
            HttpUtils.executeDQRequest(getApi(Api.class).downloadStatistics(new ReqDownload()), new ProgramResponseCallback(2), null);
        }
    }

    /**
     * Scans the list in order and returns the first entry whose type equals key. It returns null
     * when the configs are not loaded, when the list is empty, or when nothing matches.
     */
    public static RespAppConfig findConfigByType(String key) {
        if (ListUtils.isNotEmpty(AppGlobals.appConfigs)) {
            for(Object config : appConfigs) {
                if (key.equals(((RespAppConfig) config).type)) {
                    return ((RespAppConfig) config);
                }
            }

         return null;
        }

        return null;
    }

    static {
        isNonItalianLocale = isNonItalianLanguage();
    }

    /**
     * Compares ISO language codes, so Italian with any country variant counts as Italian and makes
     * this return false.
     */
    public static boolean isNonItalianLanguage() {
        Locale appLocale = MultiLanguages.getAppLanguage();
        return !Locale.ITALIAN.getLanguage().equals(appLocale.getLanguage());
    }

    /**
     * Always sends the event to Firebase with the name, and with the id only when the id is
     * non-empty. For share, playAudio and playVideo it also posts article statistics with type
     * codes 1, 2 and 3, passing the id as the article id even when the id is empty.
     */
    public static void logAnalyticsEvent(String key, String name, String id) {
        Bundle bundle = new Bundle();

        if (!TextUtils.isEmpty(id)) {
            bundle.putString("id", id);
        }

        bundle.putString("name", name);
        FirebaseAnalytics.getInstance(App.app).logEvent(key, bundle);
        switch (key) {
            case "share":
                logArticleStatistics("1", id);
                return;
            case "playAudio":
                logArticleStatistics("2", id);
                return;
            case "playVideo":
                logArticleStatistics("3", id);
                return;
            default:
        }
    }

    public static void logArticleStatistics(String type, String articleId) {
        HttpUtils.executeDQRequest(App.getApi(Api.class).articleStatistics(new ReqLogEvent(articleId, type)), null, null);
    }
}
