package com.bravotra.common.tools;

import android.app.Activity;

import com.bravotra.common.Tool;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Runtime permissions through EasyPermissions.
 */
public final class PermsTool {
    private static final PermsTool INSTANCE = new PermsTool();

    private PermsTool() {
    }

    public static PermsTool instance() {
        return INSTANCE;
    }

    public boolean isGranted(String... permissions) {
        return EasyPermissions.hasPermissions(Tool.app(), permissions);
    }

    /** Asks for the permissions, showing rationale first; the answer reaches the activity. */
    public void request(Activity activity, String rationale, int requestCode, String... permissions) {
        EasyPermissions.requestPermissions(activity, rationale, requestCode, permissions);
    }

    /** Same, from a fragment; the answer reaches the fragment. */
    public void request(androidx.fragment.app.Fragment fragment, String rationale, int requestCode, String... permissions) {
        EasyPermissions.requestPermissions(fragment, rationale, requestCode, permissions);
    }
}
