/*
 * A Glide bitmap transformation that rounds an image's corners and can draw a coloured frame along
 * its edge. transform paints the input through a BitmapShader into a pooled bitmap of the same
 * size. drawRoundRect fills an inset rounded rectangle with that shader, then strokes the frame
 * with framePaint when frameWidth is positive. radius, frameWidth and frameColor are fixed at
 * construction and feed equals, hashCode and updateDiskCacheKey alike, so instances with equal
 * values share cached results.
 */
package com.dq.base.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import java.security.MessageDigest;

import jp.wasabeef.glide.transformations.BitmapTransformation;

public class RoundedLineTransformation extends BitmapTransformation {
    private static final int VERSION = 1;
    /**
     * The ID with VERSION is part of the disk cache key, so raising VERSION makes earlier cached
     * results stop matching.
     */
    private static final String ID = "com.dq.base.widget.RoundedLineTransformation." + VERSION;
    private final int radius;     //圆角半径
    private final int frameWidth; //边框线的宽度
    private final int frameColor; //边框线的颜色
    /**
     * Configured once in the constructor and shared by every transform call on this instance.
     */
    private final Paint framePaint = new Paint();

    public RoundedLineTransformation(int radius) {
        this(radius, 0, 0);
    }

    public RoundedLineTransformation(int radius, int frameWidth, int frameColor) {
        this.radius = radius;
        this.frameWidth = frameWidth;
        this.frameColor = frameColor;
        framePaint.setAntiAlias(true);
        framePaint.setDither(true);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(frameWidth);
        framePaint.setColor(frameColor);
    }

    @Override
    public Bitmap transform(@NonNull Context context, @NonNull BitmapPool pool,
                               @NonNull Bitmap inBitmap, int toWidth, int toHeight) {
        int width = inBitmap.getWidth();
        int height = inBitmap.getHeight();

        // The output matches the input's size. ARGB_8888 with alpha lets the cut-away corners stay
        // transparent.
        Bitmap outBitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);

        // 输出图保持透明度
        outBitmap.setHasAlpha(true);

        setCanvasBitmapDensity(inBitmap, outBitmap);

        // 画布
        Canvas canvas = new Canvas(outBitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // 设置 BitmapShader
        paint.setShader(new BitmapShader(inBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));

        // 圆角矩形
        drawRoundRect(canvas, paint, width, height);
        return outBitmap;
    }

    // 绘圆角矩形
    private void drawRoundRect(Canvas canvas, Paint paint, float width, float height) {
        // 矩形四边各内缩边框宽度的一半
        RectF rectF = new RectF(frameWidth / 2f, frameWidth / 2f, width - frameWidth / 2f, height - frameWidth / 2f);

        // 画底边
        canvas.drawRoundRect(rectF, radius, radius, paint);

        // 画边框
        if (frameWidth > 0) {
            // 使用矩形框的宽高画出圆角矩形
            rectF = new RectF(0, 0, width, height);
            // The fill was inset by half the frame width, which is where the inner edge of a
            // stroke centred on the bitmap bounds falls, so fill and frame meet. With frameWidth
            // 4, the fill runs from 2 to width - 2 and the stroke covers the outer 2px.
            canvas.drawRoundRect(rectF, radius, radius, framePaint);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof RoundedLineTransformation) {
            RoundedLineTransformation other = (RoundedLineTransformation) o;
            return other.radius == radius && other.frameWidth == frameWidth && other.frameColor == frameColor;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field is weighted and added in int arithmetic, which may wrap. Example: radius 10,
        // frameWidth 2 and frameColor 0 give -1690987892 + 10000 + 200 = -1690977692.
        int hash = -1690987892;
        hash += radius * 1000;
        hash += frameWidth * 100;
        hash += frameColor * 10;
        return hash;
    }

    public void setCanvasBitmapDensity(@NonNull Bitmap toTransform, @NonNull Bitmap outBitmap) {
        outBitmap.setDensity(toTransform.getDensity());
    }

    @NonNull
    @Override
    public String toString() {
        return "RoundedLineTransformation(radius=" + radius
                + ", frameWidth=" + frameWidth +
                ", frameColor=" + frameColor + ")";
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Example: radius 8 with no frame feeds ID + "|8,0,0" to the digest.
        String ids = ID + "|" + radius + "," + frameWidth + "," + frameColor;
        messageDigest.update(ids.getBytes(Key.CHARSET));
    }
}
