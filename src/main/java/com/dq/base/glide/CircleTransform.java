/*
 * Glide bitmap transformation that crops the centre square of the source and paints it as a circle
 * through a BitmapShader into a pooled bitmap. It then strokes a border ring on top. The border
 * width, given in dp, is converted to pixels once using the system display density.
 */
package com.dq.base.glide;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

import org.jetbrains.annotations.NotNull;

public class CircleTransform extends BitmapTransformation {
    private final Paint mBorderPaint;
    private final float mBorderWidth;

    public CircleTransform(float borderWidth, int borderColor) {
        super();
        float density = Resources.getSystem().getDisplayMetrics().density;
        mBorderWidth = borderWidth * density;

        mBorderPaint = new Paint();
        mBorderPaint.setDither(true);
        mBorderPaint.setAntiAlias(true);
        mBorderPaint.setColor(borderColor);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(mBorderWidth);
    }

    private Bitmap circleCrop(BitmapPool pool, Bitmap source) {
        if (null == source) {
            return null;
        }
        // The side shrinks by half the border width, and outWidth and outHeight play no part.
        // Example: a 200x100 source with a 2dp border at density 2 gives mBorderWidth 4, size
        // (int)(100 - 2) = 98, x = 51 and y = 1.
        int size = (int) (Math.min(source.getWidth(), source.getHeight()) - (mBorderWidth / 2));
        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;
        Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);
        if (null != mBorderPaint) {
            // A stroke is centred on its path, so pulling the radius in by half the width keeps
            // the ring inside the bitmap. With size 98 and width 4, r is 49 and the ring runs at
            // 47.
            float borderRadius = r - mBorderWidth / 2;
            canvas.drawCircle(r, r, borderRadius, mBorderPaint);
        }
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

    }

    @Override
    public Bitmap transform(@NotNull BitmapPool pool, @NotNull Bitmap source, int outWidth, int outHeight) {
        return circleCrop(pool, source);
    }



}
