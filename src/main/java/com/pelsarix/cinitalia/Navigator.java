package com.pelsarix.cinitalia;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import java.io.Serializable;
import java.util.Locale;

import cn.soltetro.protocol.BaseData;

/**
 * Router of the oldest program (P1): starts each screen with the extras it reads. Screens are
 * named by class name, so this router does not need the screens themselves at compile time.
 */
public class Navigator {
    private static final String PKG = "com.pelsarix.cinitalia.";
    public static final String MAIN = PKG + "MainActivity";
    public static final String INTRODUCE = PKG + "IntroduceActivity";
    public static final String SELECT_LANGUAGE = PKG + "SelectLanguageActivity";
    public static final String LOGIN = PKG + "LoginActivity";
    public static final String SEARCH_RESULT = PKG + "SearchResultActivity";
    public static final String ARTICLE = PKG + "ArticleAllActivity";
    public static final String VIDEO = PKG + "VideoFullscreenActivity";
    public static final String PLAY = PKG + "PlayActivity";
    public static final String PLAY_COMMENT = PKG + "PlayCommentActivity";
    public static final String PLAY_RADIO_LIST = PKG + "PlayRaidoListActivity";
    public static final String SIMPLE = PKG + "SimpleActivity";
    /** Extra keys the screens read. */
    public static final String EXTRA_PLAY_DATA = "PlayData";
    public static final String EXTRA_PLAY_INDEX = "PlayIndex";
    /** Screens of SimpleActivity (its extra "tag"); SimpleActivity names them TAG_*. */
    public static final String EXTRA_SIMPLE_TAG = "tag";
    public static final String EXTRA_SIMPLE_ARGS = "args";
    /** The page's title, in EXTRA_SIMPLE_ARGS, where the page is named by its data. */
    public static final String EXTRA_TITLE = "title";
    public static final int SIMPLE_ABOUT = 1;
    public static final int SIMPLE_FAV = 2;
    public static final int SIMPLE_SETTING = 3;
    public static final int SIMPLE_MENU = 4;
    public static final int SIMPLE_DOWNLOAD = 5;
    public static final int SIMPLE_DOWNLOAD_FOLDER = 6;
    public static final int SIMPLE_RADIO = 7;
    public static final int SIMPLE_LOGIN = 8;
    public static final int SIMPLE_REGISTER = 9;
    public static final int SIMPLE_FORGOT_PWD = 10;
    public static final int SIMPLE_PERSONAL_INFO = 11;
    public static final int SIMPLE_RECORD = 12;
    public static final int SIMPLE_ALBUM = 13;
    public static final int SIMPLE_DJ = 14;
    public static final int SIMPLE_CATEGORY = 15;
    public static final int SIMPLE_ALBUM_LIST = 16;
    public static final int SIMPLE_SPECIAL_LIST = 17;
    public static final int SIMPLE_SUBJECT = 18;
    public static final int SIMPLE_MOST_READ = 19;

    private static Intent intentFor(Context context, String className) {
        Intent intent = new Intent();
        intent.setClassName(context.getPackageName(), className);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    private static void start(Context context, Intent intent) {
        if (context != null && intent != null) {
            context.startActivity(intent);
        }
    }

    public static void startActivity(Context context, Intent intent) {
        start(context, intent);
    }

    public static void openActivity(Context context, Class<? extends Activity> cls) {
        Intent intent = new Intent(context, cls);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        start(context, intent);
    }

    // ------------------------------------------------------------- closing

    public static void back(Activity activity) {
        finishActivity(activity);
    }

    public static void goBack(Activity activity) {
        finishActivity(activity);
    }

    public static void close(Activity activity) {
        finishActivity(activity);
    }

    public static void closeActivity(Activity activity) {
        finishActivity(activity);
    }

    public static void closePage(Activity activity) {
        finishActivity(activity);
    }

    public static void finishActivity(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    // ------------------------------------------------------------- start-up path

    public static void openMain(Context context) {
        start(context, intentFor(context, MAIN));
    }

    public static void startMain(Context context) {
        openMain(context);
    }

    /** The language choice (guide) shown when no language is chosen yet. */
    public static void openGuide(Context context) {
        start(context, intentFor(context, SELECT_LANGUAGE));
    }

    public static void startLanguageSelect(Context context) {
        openGuide(context);
    }

    /** The introduction pages of a first launch. */
    public static void openFirstLaunch(Context context) {
        start(context, intentFor(context, INTRODUCE));
    }

    /** Restarts the main screen (whole task) so it shows in the locale just chosen. */
    public static void restartHome(Context context, Locale locale) {
        Locale.setDefault(locale);
        android.content.res.Resources res = context.getApplicationContext().getResources();
        android.content.res.Configuration config = new android.content.res.Configuration(res.getConfiguration());
        config.setLocale(locale);
        res.updateConfiguration(config, res.getDisplayMetrics());
        Intent intent = intentFor(context, MAIN);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        start(context, intent);
    }

    public static void startSettings(Context context) {
        openSimpleActivity(context, SIMPLE_SETTING);
    }

    public static void openSimpleActivity(Context context, int tag) {
        openSimpleActivity(context, tag, null, null);
    }

    private static void openSimpleActivity(Context context, int tag, Serializable data, Bundle args) {
        Intent intent = intentFor(context, SIMPLE);
        intent.putExtra(EXTRA_SIMPLE_TAG, tag);
        if (data != null) {
            intent.putExtra("data", data);
        }
        if (args != null) {
            intent.putExtra(EXTRA_SIMPLE_ARGS, args);
        }
        start(context, intent);
    }

    // ------------------------------------------------------------- login

    public static void openLogin(Context context) {
        start(context, intentFor(context, LOGIN));
    }

    public static void startLogin(Context context) {
        openLogin(context);
    }

    public static void toLogin(Context context) {
        openLogin(context);
    }

    /** After a sign-in the login screen closes, back to where the user came from. */
    public static void onLoginSuccess(Context context) {
        if (context instanceof Activity) {
            finishActivity((Activity) context);
        }
    }

    // ------------------------------------------------------------- content

    public static void openSearchResult(Context context, String keyword) {
        Intent intent = intentFor(context, SEARCH_RESULT);
        intent.putExtra("kwd", keyword);
        start(context, intent);
    }

    /** The article screen; the list item travels as "data", its id as "id". */
    public static void openArticle(Context context, Serializable article, String articleId) {
        Intent intent = intentFor(context, ARTICLE);
        intent.putExtra("data", article);
        intent.putExtra("id", articleId);
        start(context, intent);
    }

    /** The article list of a section (rid) and tag (tid): ListActivity's article page. */
    public static void openArticleList(Context context, String rid, String tid) {
        Intent intent = intentFor(context, PKG + "ListActivity");
        intent.putExtra("tag", 0);
        intent.putExtra("rid", rid);
        intent.putExtra("tid", tid);
        start(context, intent);
    }

    /** A phrasebook category (menu) of the translation tab. */
    public static void openMenu(Context context, String menu) {
        Bundle args = new Bundle();
        args.putString("", menu);
        openSimpleActivity(context, SIMPLE_MENU, null, args);
    }

    public static void openVideo(Context context, String url) {
        Intent intent = intentFor(context, VIDEO);
        intent.putExtra("url", url);
        start(context, intent);
    }

    public static void openComments(Context context, String id) {
        Intent intent = intentFor(context, PLAY_COMMENT);
        intent.putExtra("commend_id", id);
        start(context, intent);
    }

    public static void openPlaylist(Context context) {
        start(context, intentFor(context, PLAY_RADIO_LIST));
    }

    public static void openRadio(Context context, Serializable radio) {
        openSimpleActivity(context, SIMPLE_RADIO, radio, null);
    }

    /** An album's page: the album and its chapters. */
    public static void openAlbum(Context context, Serializable album) {
        openSimpleActivity(context, SIMPLE_ALBUM, album, null);
    }

    /** A DJ's page: the DJ, their albums and chapters. */
    public static void openDj(Context context, Serializable dj) {
        openSimpleActivity(context, SIMPLE_DJ, dj, null);
    }

    /** A category's list (its id and kind name what the server lists). */
    public static void openCategory(Context context, Serializable category) {
        openSimpleActivity(context, SIMPLE_CATEGORY, category, null);
    }

    /** ListActivity's recommendation page of a section: tag 1 the full page, 2 its rows only. */
    public static void openRecommend(Context context, int tag, Serializable triple) {
        Intent intent = intentFor(context, PKG + "ListActivity");
        intent.putExtra("tag", tag);
        intent.putExtra("data", triple);
        start(context, intent);
    }

    /** A list of albums, with the slides of the section triple names. */
    public static void openAlbumList(Context context, Serializable triple, Serializable listParams) {
        Bundle args = new Bundle();
        args.putSerializable("data1", triple);
        args.putSerializable("data2", listParams);
        openSimpleActivity(context, SIMPLE_ALBUM_LIST, null, args);
    }

    /** A topic (special list) with its articles. */
    public static void openSpecialList(Context context, String specialId) {
        Bundle args = new Bundle();
        args.putString("data1", specialId);
        openSimpleActivity(context, SIMPLE_SPECIAL_LIST, null, args);
    }

    /** A subject's page with its articles; the page reads the subject from the extra "id". */
    public static void openSubject(Context context, String subjectId) {
        Intent intent = intentFor(context, SIMPLE);
        intent.putExtra(EXTRA_SIMPLE_TAG, SIMPLE_SUBJECT);
        intent.putExtra("id", subjectId);
        start(context, intent);
    }

    /** The most read news. */
    public static void openMostRead(Context context) {
        openSimpleActivity(context, SIMPLE_MOST_READ);
    }

    /** Chapters of an album to pick for download; the album request travels as "data". */
    public static void openDownload(Context context, Serializable albumData) {
        openSimpleActivity(context, SIMPLE_DOWNLOAD, albumData, null);
    }

    /** The files of one download folder (the fragment reads its path; the name is its title). */
    public static void openDownloadFolder(Context context, String name, String path) {
        Bundle args = new Bundle();
        args.putString("FoldPaht", path);
        args.putString(EXTRA_TITLE, name);
        openSimpleActivity(context, SIMPLE_DOWNLOAD_FOLDER, null, args);
    }

    // ------------------------------------------------------------- sharing

    /** Offers the item's share targets (ShareDialog2). */
    public static void share(Context context, BaseData data) {
        if (context instanceof Activity && data instanceof cn.soltetro.protocol.GeneralBaseData) {
            com.pelsarix.cinitalia.dialog.ShareDialog2 dialog = new com.pelsarix.cinitalia.dialog.ShareDialog2(context);
            dialog.setData((cn.soltetro.protocol.GeneralBaseData) data, null);
            dialog.show();
        }
    }

    public static void openShare(Context context, BaseData data) {
        share(context, data);
    }

    public static void toShare(Context context, BaseData data) {
        share(context, data);
    }

    // ------------------------------------------------------------- player

    /** The player screen, playing item index of list (no list: the player shows what plays). */
    public static void startPlay(Context context, Serializable list, int index, View from) {
        Intent intent = intentFor(context, PLAY);
        if (list != null) {
            intent.putExtra(EXTRA_PLAY_DATA, list);
            intent.putExtra(EXTRA_PLAY_INDEX, index);
        }
        start(context, intent);
    }

    public static void startPlay(Context context, Serializable list, int index, View from, boolean openPage) {
        startPlay(context, list, index, from);
    }

    public static void openPlayPage(Context context, Serializable list, int index, View from) {
        startPlay(context, list, index, from);
    }

    public static void openPlayer(Context context, Serializable list, int index, View from, boolean openPage) {
        startPlay(context, list, index, from);
    }

    public static void playAodList(Context context, Serializable list, int index, View from, boolean openPage) {
        startPlay(context, list, index, from);
    }

    public static void playList(Context context, Serializable list, int index, View from, boolean openPage) {
        startPlay(context, list, index, from);
    }
}
