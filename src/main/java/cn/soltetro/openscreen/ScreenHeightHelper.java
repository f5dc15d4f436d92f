package cn.soltetro.openscreen;

import android.content.Context;

/** Height of the splash screen's picture area: the screen's height in pixels. */
public class ScreenHeightHelper {
    public static int getHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
