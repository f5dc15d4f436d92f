package com.pelsarix.cinitalia.app.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * Bitmap helpers for drawing the share card.
 */
public class DrawableUtils {
    /** A canvas shared by the drawing code; callers lock it while they draw. */
    public static final Canvas CANVAS = new Canvas();

    /**
     * Creates a bitmap; when memory runs out it retries up to retryCount times, after a GC.
     * Returns null when it still fails.
     */
    public static Bitmap createBitmapSafely(int width, int height, Bitmap.Config config, int retryCount) {
        try {
            return Bitmap.createBitmap(width, height, config);
        } catch (OutOfMemoryError e) {
            if (retryCount > 0) {
                System.gc();
                return createBitmapSafely(width, height, config, retryCount - 1);
            }
            return null;
        }
    }
}
