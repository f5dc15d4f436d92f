package cn.soltetro.utils;

import com.pelsarix.cinitalia.lib.SolteTroApplication;

/** Whether background sync of the user's data (favourites) runs; kept in the preferences. */
public class SyncSettings {
    private static final String KEY_SYNC = "sync_enabled";
    private static SyncSettings instance;

    public static synchronized SyncSettings getInstance() {
        if (instance == null) {
            instance = new SyncSettings();
        }
        return instance;
    }

    public void enableSync(boolean enable) {
        PrefUtils.putBoolean(SolteTroApplication.getContext(), KEY_SYNC, enable);
    }

    public boolean isSyncEnabled() {
        return PrefUtils.getBoolean(SolteTroApplication.getContext(), KEY_SYNC, false);
    }
}
