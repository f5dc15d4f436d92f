package com.bravotra.common.tools;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Bitmap files.
 */
public final class BitmapTool {
    private static final BitmapTool INSTANCE = new BitmapTool();

    private BitmapTool() {
    }

    public static BitmapTool instance() {
        return INSTANCE;
    }

    /** Writes the bitmap as JPEG (quality 100) to the file, creating its folder. */
    public boolean saveBitmap(Bitmap bitmap, File file) {
        if (bitmap == null || file == null) {
            return false;
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            boolean written = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            return written;
        } catch (IOException e) {
            return false;
        }
    }
}
