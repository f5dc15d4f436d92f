/*
 * Measures and clears the app's cache. Both methods work on the files folder inside the external
 * cache directory, and clearing also removes WebView cookies and web storage.
 */
package com.pelsarix.cinitalia.app.utils;

import android.content.Context;
import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebStorage;

import java.io.File;

import me.jessyan.art.utils.FileHelper;

/**
 * 应用缓存
 */
public class AppCacheUtils
{
    public static long getTotalCacheSize(Context context)
    {
        // A null context reports 0 instead of measuring.
        long size = 0;
        if (context != null)
        {
            File cacheDir = new File(context.getExternalCacheDir()
                    + "/files/");
            size = FileHelper.getFolderSize(cacheDir);
        }
        return size;
    }

    public static void clearCache(Context context)
    {
        if (context != null)
        {
            File cacheDir = new File(context.getExternalCacheDir()
                    + "/files/");
            FileHelper.deleteFileOrPath(cacheDir);
            // The sync manager is created before the branch because only the pre-Lollipop path
            // syncs through it; newer releases flush the CookieManager instead.
            CookieSyncManager cookieSyncMngr = CookieSyncManager
                    .createInstance(context.getApplicationContext());
            CookieManager cookieManager = CookieManager.getInstance();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            {
                cookieManager.removeSessionCookies(null);
                cookieManager.removeAllCookie();
                cookieManager.flush();
            } else
            {
                cookieManager.removeSessionCookie();
                cookieManager.removeAllCookie();
                cookieSyncMngr.sync();
            }
            // Web storage is wiped on every release, after the cookies.
            WebStorage.getInstance().deleteAllData();
        }
    }
}
