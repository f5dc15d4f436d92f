package com.bravotra.common.tools;

import android.app.Activity;
import android.view.View;

/**
 * Status bar look.
 */
public final class BarTool {
    private static final BarTool INSTANCE = new BarTool();

    private BarTool() {
    }

    public static BarTool instance() {
        return INSTANCE;
    }

    /** Dark status bar icons (for light backgrounds) when light is true, light icons otherwise. */
    public void setLightStatusBar(Activity activity, boolean light) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (light) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
