package cn.soltetro.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * The distribution channel of this build, from the manifest meta-data UMENG_CHANNEL (the
 * analytics channel name); "" when the build names none.
 */
public class ChannelManager {
    public static final String META_CHANNEL_NAME = "UMENG_CHANNEL";
    private static ChannelManager instance;
    private final String channel;

    private ChannelManager(Context context) {
        String name = "";
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                Object value = info.metaData.get(META_CHANNEL_NAME);
                name = value == null ? "" : String.valueOf(value);
            }
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.exception(e);
        }
        channel = name;
    }

    public static synchronized ChannelManager getInstance(Context context) {
        if (instance == null) {
            instance = new ChannelManager(context.getApplicationContext());
        }
        return instance;
    }


    /** Builds for the Xiaomi store show that store's own introduction pictures. */
    public boolean isXiaomi() {
        return "xiaomi".equalsIgnoreCase(channel);
    }
}
