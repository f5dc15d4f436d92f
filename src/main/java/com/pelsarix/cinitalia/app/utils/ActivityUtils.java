/*
 * Static launchers that open each screen by building an explicit Intent, attaching that screen's
 * data under fixed extra keys and starting it from the given context. Several dashboard screens
 * share the key intent_home_head_sub_dashboard_article and skip it when the data is null. The
 * article detail and comment screens start for a result and cast the context, so they need an
 * Activity. The about and policy pages wrap a page URL under PAGES_HOST into a HeaderDashboard and
 * reuse the article detail launcher. The two isForeground checks compare a class name with the top
 * activity of the running task.
 */
package com.pelsarix.cinitalia.app.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.pelsarix.cinitalia.mvp.model.entity.mainframe.AppConfigInfo;
import com.pelsarix.cinitalia.mvp.model.entity.mainframe.IntentExtra;
import com.pelsarix.cinitalia.mvp.ui.activity.ArticleCommentActivity;
import com.pelsarix.cinitalia.mvp.ui.activity.ArticleDetailActivity;
import com.pelsarix.cinitalia.mvp.ui.activity.HomeActivity;
import com.pelsarix.cinitalia.mvp.ui.activity.ImageDetailActivity;
import com.pelsarix.cinitalia.mvp.ui.activity.IntroduceActivity;
import com.pelsarix.cinitalia.mvp.ui.activity.LargeImageListActivity;
import com.pelsarix.cinitalia.mvp.ui.activity.LargeVideoListActivity;
import com.pelsarix.cinitalia.mvp.ui.activity.LoginActivity;
import com.pelsarix.cinitalia.mvp.ui.activity.MagazineActivity;
import com.pelsarix.cinitalia.mvp.ui.activity.MainActivity;
import com.pelsarix.cinitalia.mvp.ui.activity.ScannerActivity;
import com.pelsarix.cinitalia.mvp.ui.activity.SearchActivity;
import com.pelsarix.cinitalia.mvp.ui.activity.ShareDialogActivity;
import com.pelsarix.cinitalia.mvp.ui.activity.SingleDashboardActivity;
import com.pelsarix.cinitalia.mvp.ui.activity.SmallImageListActivity;
import com.pelsarix.cinitalia.mvp.ui.activity.VideoListActivity;
import com.pelsarix.cinitalia.mvp.ui.widget.plugs.entity.HeaderDashboard;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.utils.LanguageKeeper;

/*
 * 显示指定页面
 */
public class ActivityUtils
{
    /** Host of the about, agreement and privacy pages: P2's server (setting p2.api.url). */
    private static final String PAGES_HOST = System.getProperty("p2.api.url", "http://app.example/");

    /**
     * No extras are attached; the target is chosen only by class.
     */
    public static void showScannerActivity(Context context)
    {
        Intent intent = new Intent();
        intent.setClass(context, ScannerActivity.class);
        context.startActivity(intent);
    }

    public static void showSearchActivity(Context context)
    {
        Intent intent = new Intent();
        intent.setClass(context, SearchActivity.class);
        context.startActivity(intent);
    }

    public static void showLoginActivity(Context context)
    {
        Intent intent = new Intent();
        intent.setClass(context, LoginActivity.class);
        context.startActivity(intent);
    }

    public static void showShareActivity(Context context,
                                         HeaderDashboard mData)
    {
        Intent intent = new Intent();
        // The share dialog receives the item under the common key; unlike the list launchers
        // below, it does not skip a null item.
        intent.putExtra("intent_home_head_sub_dashboard_article", mData);
        intent.setClass(context, ShareDialogActivity.class);
        context.startActivity(intent);
    }

    /**
     * The context must be a BaseActivity, because the result returns to its onActivityResult under
     * requestcode; any other Context fails the cast.
     */
    public static void showArticleCommentActivityForResult(Context context,
                                                           HeaderDashboard mData, int requestcode)
    {
        Intent intent = new Intent();
        intent.putExtra("intent_home_head_sub_dashboard_article", mData);
        intent.setClass(context, ArticleCommentActivity.class);
        ((BaseActivity) context).startActivityForResult(intent, requestcode);
    }

    public static void showImageDetailActivity(Context context, ArrayList<String>
            mData, int position)
    {
        Intent intent = new Intent();
        // Extras: tag 16, the image list under data and the starting index under cur. Nothing
        // checks that position lies inside the list.
        intent.putExtra("tag", 16);
        intent.putExtra("data", mData);
        intent.putExtra("cur", position);
        intent.setClass(context, ImageDetailActivity.class);
        context.startActivity(intent);
    }

    public static void showLargeImageListActivity(Context context,
                                                  HeaderDashboard mData)
    {
        Intent intent = new Intent();
        // A null item starts the screen with no extra, so the receiver must cope with its absence.
        if (null != mData)
        {
            intent.putExtra("intent_home_head_sub_dashboard_article", mData);
        }
        intent.setClass(context, LargeImageListActivity.class);
        context.startActivity(intent);
    }

    public static void showSmallImageListActivity(Context context,
                                                  HeaderDashboard mData)
    {
        Intent intent = new Intent();
        // Same null-skipping pattern as the large image list.
        if (null != mData)
        {
            intent.putExtra("intent_home_head_sub_dashboard_article", mData);
        }
        intent.setClass(context, SmallImageListActivity.class);
        context.startActivity(intent);
    }

    public static void showSingleDashboardActivity(Context context,
                                                   HeaderDashboard mData)
    {
        Intent intent = new Intent();
        if (null != mData)
        {
            // Same null-skipping pattern; only the target class differs.
            intent.putExtra("intent_home_head_sub_dashboard_article", mData);
        }
        intent.setClass(context, SingleDashboardActivity.class);
        context.startActivity(intent);
    }

    public static void showHomeActivity(Context context,
                                        IntentExtra widgetExtra)
    {
        Intent intent = new Intent();
        // Home uses its own key, arc_co_content, and takes an IntentExtra rather than a
        // HeaderDashboard.
        if (null != widgetExtra)
        {
            intent.putExtra("arc_co_content", widgetExtra);
        }
        intent.setClass(context, HomeActivity.class);
        context.startActivity(intent);
    }

    public static void showVideoListActivity(Context context,
                                             HeaderDashboard mData)
    {
        Intent intent = new Intent();
        if (null != mData)
        {
            // Same null-skipping pattern as the other list launchers.
            intent.putExtra("intent_home_head_sub_dashboard_article", mData);
        }
        intent.setClass(context, VideoListActivity.class);
        context.startActivity(intent);
    }

    public static void showLargeVideoListActivity(Context context,
                                                  HeaderDashboard mData)
    {
        Intent intent = new Intent();
        if (null != mData)
        {
            intent.putExtra("intent_home_head_sub_dashboard_article", mData);
        }
        intent.setClass(context, LargeVideoListActivity.class);
        context.startActivity(intent);
    }

    public static void showMagazineActivity(Context context,
                                            HeaderDashboard mData)
    {
        Intent intent = new Intent();
        if (null != mData)
        {
            // Same null-skipping pattern as the other list launchers.
            intent.putExtra("intent_home_head_sub_dashboard_article", mData);
        }
        intent.setClass(context, MagazineActivity.class);
        context.startActivity(intent);
    }

    public static void showArticleDetailActivity(Context context,
                                                 HeaderDashboard mData, boolean isShare)
    {
        // Guard: an item whose IntentExtra exists but has an empty base URL opens nothing. A null
        // item, or an item with no IntentExtra, still launches.
        IntentExtra widgetExtra = null == mData ? null : mData.getIntentExtra();
        if (null != widgetExtra && TextUtils.isEmpty(widgetExtra
                .getBaseUrl()))
            return;
        Intent intent = new Intent();

        if (null != mData)
        {
            intent.putExtra("intent_home_head_sub_dashboard_article", mData);
        }
        // The result returns under ARTICLE_DETAIL_REQUEST_CODE to the calling Activity, so the
        // context must be an Activity or the cast fails.
        intent.setClass(context, ArticleDetailActivity.class);
        ((Activity) context).startActivityForResult(intent, ArticleDetailActivity.ARTICLE_DETAIL_REQUEST_CODE);
    }

    public static void showAboutUSWebView(Context context)
    {
        // Language id "1" selects the gywmen page; every other id, "2" included, keeps the gywmcn
        // default.
        final String lan = LanguageKeeper.getLanguageID(context);
        String baseurl = PAGES_HOST + "pages/gywmcn.html";

        if ("1".equals(lan))
        {
            baseurl = PAGES_HOST + "pages/gywmen.html";
        } else if ("2".equals(lan))
        {
            // 意大利语
        }

        // Builds a minimal item holding only the just_web intent tag and the page URL, then opens
        // it through the article detail launcher. Its non-empty URL passes that launcher's
        // empty-URL guard.
        HeaderDashboard data = new HeaderDashboard();
        data.setIntentActivity("just_web");
        IntentExtra ie = new IntentExtra();
        ie.setBaseUrl(baseurl);
        data.setIntentExtra(ie);
        ActivityUtils.showArticleDetailActivity(context, data, false);
    }

    public static void showUserPolicyWebView(Context context)
    {
        // Same wrapping as the about page, with a fixed path that does not depend on language.
        HeaderDashboard data = new HeaderDashboard();
        data.setIntentActivity("just_web");
        IntentExtra ie = new IntentExtra();
        ie.setBaseUrl(PAGES_HOST + "pages/zyyh.html");
        data.setIntentExtra(ie);
        ActivityUtils.showArticleDetailActivity(context, data, false);
    }

    public static void showPrivacyPolicyWebView(Context context)
    {
        // Same wrapping again, for the zyys page.
        HeaderDashboard data = new HeaderDashboard();
        data.setIntentActivity("just_web");
        IntentExtra ie = new IntentExtra();
        ie.setBaseUrl(PAGES_HOST + "pages/zyys.html");
        data.setIntentExtra(ie);
        ActivityUtils.showArticleDetailActivity(context, data, false);
    }


    public static void showMainActivity(Context context, AppConfigInfo info)
    {

        Intent intent = new Intent();
        // The main and introduce screens receive the app configuration under app_config_info,
        // which is attached even when null.
        intent.putExtra("app_config_info", info);
        intent.setClass(context, MainActivity.class);
        context.startActivity(intent);
    }


    public static void showIntroduceActivity(Context context, AppConfigInfo info)
    {
        Intent intent = new Intent();
        intent.putExtra("app_config_info", info);
        intent.setClass(context, IntroduceActivity.class);
        context.startActivity(intent);
    }


    /**
     * 判断指定Activity是否处于前台又处于显示状态
     *
     * @param context
     * @return
     */
    public static boolean isForeground(final Activity context)
    {
        // Uses the activity's own runtime class name, so it asks whether this very activity is on
        // top.
        return isForeground(context, context.getClass().getName());
    }

    /**
     * 判断指定Activity是否处于前台又处于显示状态
     *
     * @param context
     * @param className 类名
     * @return
     */
    public static boolean isForeground(final Activity context, final String
            className)
    {
        // A null activity or an empty class name returns false without querying the system.
        if (context == null || TextUtils.isEmpty(className))
        {
            return false;
        }
        ActivityManager am = (ActivityManager) context.getSystemService
                (Context.ACTIVITY_SERVICE);
        // Only the most recent task is requested; its top activity must match the fully qualified
        // class name exactly.
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);
        if (list != null && list.size() > 0)
        {
            ComponentName cpn = list.get(0).topActivity;
            if (className.equals(cpn.getClassName()))
            {
                return true;
            }
        }
        // An empty or null task list, or a different top class, ends here as false.
        return false;
    }

}
