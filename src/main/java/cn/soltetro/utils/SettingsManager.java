package cn.soltetro.utils;

import com.pelsarix.cinitalia.lib.SolteTroApplication;

/** User settings of P1, kept in the preferences. */
public class SettingsManager {
    private static final String KEY_AUTO_UPDATE = "auto_update";
    private static final String KEY_REGION = "region";
    private static SettingsManager instance;

    public static synchronized SettingsManager getInstance() {
        if (instance == null) {
            instance = new SettingsManager();
        }
        return instance;
    }

    /** Whether the app looks for a new version by itself (on by default). */
    public boolean isAutoUpdateEnabled() {
        return PrefUtils.getBoolean(SolteTroApplication.getContext(), KEY_AUTO_UPDATE, true);
    }

    /** Whether radio lists show only the radios on air in the user's region (off by default: all). */
    public boolean getRegion() {
        return PrefUtils.getBoolean(SolteTroApplication.getContext(), KEY_REGION, false);
    }
}
