package com.pelsarix.cinitalia.lib;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.pelsarix.cinitalia.R;
import com.zalvaza.engine.PlayEngine;

import java.io.File;

import cn.soltetro.protocol.AdListProtocol;
import cn.soltetro.utils.LogUtils;

/**
 * Application of the oldest program (P1). Holds the app-wide state the screens share: the current
 * context, the play engine, the storage folders, the channel and version ids and the image-loader
 * options.
 */
public class SolteTroApplication extends Application {
    /** Meta-data key in the manifest that names the distribution channel. */
    public static final String META_CHANNEL = "SOLTETRO_CHANNEL";
    /** System id of this app on the server. */
    public static final int SYS_ID = 1;

    public static Context mContext;
    public static boolean mRunning = false;
    public static boolean mRefreshRecommendList = false;
    public static int isFromWelcome = 0;
    public static AdListProtocol gAdListProtocol;
    public static PlayEngine gPlayManager;

    public static String gFilePath = "";
    public static String gFileFolderAudio = "";
    public static String gFileFolderAudioPack = "";
    public static String gFileFolderDownImage = "";
    public static String gFileFolderUpImage = "";

    private static SolteTroApplication sInstance;
    private static int sChannelId = 0;
    private static int sVersionId = 0;
    private static int sSubVersionId = 0;
    private static boolean sImageLoaderReady = false;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        mContext = this;
        initFolders(this);
        readVersion(this);
        readChannel(this);
        initImageLoader(this);
        gPlayManager = PlayEngine.getInstance();
    }

    public static Context getContext() {
        return mContext != null ? mContext : sInstance;
    }

    private static void initFolders(Context context) {
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        gFilePath = base.getAbsolutePath() + File.separator;
        gFileFolderAudio = gFilePath + "record";
        gFileFolderAudioPack = gFilePath + "download";
        gFileFolderDownImage = gFilePath + "image_down";
        gFileFolderUpImage = gFilePath + "image_up";
        for (String path : new String[]{gFileFolderAudio, gFileFolderAudioPack, gFileFolderDownImage, gFileFolderUpImage}) {
            new File(path).mkdirs();
        }
    }

    private static void readVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            sVersionId = info.versionCode;
            sSubVersionId = info.versionCode % 100;
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.exception(e);
        }
    }

    private static void readChannel(Context context) {
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = appInfo.metaData;
            if (meta != null) {
                sChannelId = meta.getInt(META_CHANNEL, 0);
            }
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.exception(e);
        }
    }

    /** Reads the channel id again with the activity's package manager (after start-up). */
    public static void setIntChannelIDCode(Activity activity) {
        readChannel(activity.getApplicationContext());
    }

    public static int getChannelID() {
        return sChannelId;
    }

    public static int getVersionID() {
        return sVersionId;
    }

    public static int getSubVersionID() {
        return sSubVersionId;
    }

    public static int getSysID() {
        return SYS_ID;
    }

    /** In-app update applies to builds from a channel (not to store builds, channel 0). */
    public static boolean supportUpdataVersion() {
        return sChannelId != 0;
    }

    public static synchronized void initImageLoader(Context context) {
        if (sImageLoaderReady || ImageLoader.getInstance().isInited()) {
            sImageLoaderReady = true;
            return;
        }
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context.getApplicationContext())
                .threadPoolSize(3)
                .denyCacheImageMultipleSizesInMemory()
                .defaultDisplayImageOptions(baseOptions(0).build())
                .build();
        ImageLoader.getInstance().init(config);
        sImageLoaderReady = true;
    }

    private static DisplayImageOptions.Builder baseOptions(int placeholder) {
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565);
        if (placeholder != 0) {
            builder.showImageOnLoading(placeholder).showImageForEmptyUri(placeholder).showImageOnFail(placeholder);
        }
        return builder;
    }

    public static DisplayImageOptions getWelcomePicOption() {
        return baseOptions(0).build();
    }

    public static DisplayImageOptions getDjOption() {
        return baseOptions(R.drawable.ic_header_default).build();
    }

    public static DisplayImageOptions getDjHeadOption() {
        return baseOptions(R.drawable.ic_header_default).displayer(new RoundedBitmapDisplayer(1000)).build();
    }

    public static DisplayImageOptions getAlbumOption() {
        return baseOptions(R.drawable.default_empty).build();
    }

    public static DisplayImageOptions getAlbumRoundOption(Context context) {
        int radius = (int) (6 * context.getResources().getDisplayMetrics().density);
        return baseOptions(R.drawable.default_empty).displayer(new RoundedBitmapDisplayer(radius)).build();
    }

    public static DisplayImageOptions getArticleListHeadOption() {
        return baseOptions(R.drawable.default_empty).build();
    }

    public static DisplayImageOptions getCategoryOption() {
        return baseOptions(R.drawable.default_empty).build();
    }

    public static DisplayImageOptions getSlideHeadOption() {
        return baseOptions(R.drawable.default_empty).build();
    }
}
