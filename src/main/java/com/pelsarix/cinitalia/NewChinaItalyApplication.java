package com.pelsarix.cinitalia;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.pelsarix.cinitalia.app.utils.ChannelManager;
import com.pelsarix.cinitalia.app.utils.CommonUtils;
import com.pelsarix.cinitalia.mvp.model.entity.buriedpoint.BuriedPoint;
import com.pelsarix.cinitalia.mvp.model.entity.mainframe.AppConfigInfo;
import com.umeng.message.PushAgent;

import java.io.File;

import com.bravotra.common.Tool;

import me.jessyan.art.base.BaseApplication;
import me.jessyan.art.utils.SPUtils;

/**
 * Application of the MVP version. MVPArt's BaseApplication builds the AppComponent from the
 * ConfigModule named in the manifest (GlobalConfiguration). This class holds what the screens
 * share: the server frame config, the buried-point record, the last handled event time, the
 * channel data and the Universal-Image-Loader set-up. It measures the screen once for CommonUtils'
 * sizes (the translation corner's banner height).
 */
public class NewChinaItalyApplication extends BaseApplication {
    private static NewChinaItalyApplication sApplication;

    private AppConfigInfo appConfigInfo;
    private final BuriedPoint buriedPoint = new BuriedPoint();
    private long eventTimeMillis;
    private ChannelManager channelManager;

    public static NewChinaItalyApplication getApplication() {
        return sApplication;
    }

    /** The app runs in portrait: the screen width is the shorter side. */
    public static boolean getScreenOrientation() {
        return true;
    }

    @Override
    public void onCreate() {
        sApplication = this;
        super.onCreate();
        new SPUtils(this);
        Tool.init(this);
        buriedPoint.setPlatform("android");
        ChannelManager.getInstance(this);
        CommonUtils.initScreenSize(this);
    }

    public AppConfigInfo getAppConfigInfo() {
        return appConfigInfo;
    }

    public void setAppConfigInfo(AppConfigInfo appConfigInfo) {
        this.appConfigInfo = appConfigInfo;
    }

    public BuriedPoint getBuriedPoint() {
        return buriedPoint;
    }

    public long getEventTimeMillis() {
        return eventTimeMillis;
    }

    public void setEventTimeMillis(long eventTimeMillis) {
        this.eventTimeMillis = eventTimeMillis;
    }

    public ChannelManager getChannelManager() {
        return channelManager;
    }

    public void setChannelManager(ChannelManager channelManager) {
        this.channelManager = channelManager;
    }

    public String getSysID() {
        return ChannelManager.getInstance(this).getData().getSysId();
    }

    /** The Google Play build: its UMENG_CHANNEL names google. */
    public boolean isSubVersionForGoogle() {
        String channel = null;
        try {
            Object value = getPackageManager().getApplicationInfo(getPackageName(),
                    android.content.pm.PackageManager.GET_META_DATA).metaData.get("UMENG_CHANNEL");
            channel = value == null ? null : value.toString();
        } catch (Exception e) {
            return false;
        }
        return channel != null && channel.toLowerCase().contains("google");
    }

    /** Updates come from the app's own server, except in the Google Play build. */
    public boolean supportUpdataVersion() {
        return !isSubVersionForGoogle();
    }

    /** Folder for the app's own files (apk, channel data, pop-up ids), ending with a separator. */
    public String getFileFolder() {
        File dir = getExternalFilesDir(null);
        if (dir == null) {
            dir = getFilesDir();
        }
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }

    public String getWelcomePath() {
        return getFileFolder() + "welcome_ad.jpg";
    }

    public String getWelcomeAdPicPath() {
        return getFileFolder() + "welcome_ad_big.jpg";
    }

    public String getUmengDeviceToken() {
        return PushAgent.getInstance(this).getRegistrationId();
    }

    public void initImageLoader(Context context) {
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context));
        }
    }

    private DisplayImageOptions options(int loadingImage, int errorImage) {
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(loadingImage)
                .showImageForEmptyUri(errorImage)
                .showImageOnFail(errorImage)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
    }

    public void display(ImageView view, String uri, int loadingImage, int errorImage) {
        initImageLoader(this);
        ImageLoader.getInstance().displayImage(uri, view, options(loadingImage, errorImage));
    }

    /** Shows the image; when it is in, the handler gets a message (what 0) with the bitmap. */
    public void display(ImageView view, String uri, int loadingImage, final Handler handler) {
        initImageLoader(this);
        ImageLoader.getInstance().displayImage(uri, view, options(loadingImage, loadingImage), new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View v, Bitmap loadedImage) {
                if (handler != null) {
                    handler.obtainMessage(0, loadedImage).sendToTarget();
                }
            }
        });
    }
}
