/*
 * Draws an image span centred on the middle of the text line's ascent-to-descent range. The
 * drawable is cached behind a weak reference, so getDrawable is called again only after the cached
 * one has been collected.
 */
package com.dq.base.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

public class ImageSpanCentre extends ImageSpan {
    public static final int CENTRE = 2;
    private WeakReference<Drawable> mDrawableRef;
    public ImageSpanCentre(@NonNull Drawable b) {
        super(b, CENTRE);
    }
    //获取缓存的drawable
    private Drawable getCachedDrawable() {
        WeakReference<Drawable> wr = mDrawableRef;
        Drawable d = null;
        if (wr != null) {
            d = wr.get();
        }
        if (d == null) {
            d = getDrawable();
            mDrawableRef = new WeakReference<>(d);
        }
        return d;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text,
                     int start, int end, float x,
                     int top, int y, int bottom,
                     @NonNull Paint paint) {
        Drawable b = getCachedDrawable();
        canvas.save();
        //获取画笔的存储相关信息的类
        Paint.FontMetricsInt  fm = paint.getFontMetricsInt();
        //计算偏移量
        int transY =((y + fm.descent + y + fm.ascent) / 2
                - b.getBounds().bottom / 2);
        canvas.translate(x,transY);
        b.draw(canvas);
        canvas.restore();
    }

}
