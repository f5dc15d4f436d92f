// Stand-in for afinal (net.tsz.afinal, FinalBitmap's helpers), not served by the registry: the
// app's external cache folder, or its internal one when no external storage is mounted.
package net.tsz.afinal.bitmap.core;

import android.content.Context;

import java.io.File;

public class BitmapCommonUtils {
    public static File getExternalCacheDir(Context context) {
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
