/*
 * ImageSpan that draws its drawable centered vertically on the line's glyphs instead of aligning
 * it to the baseline or the bottom.
 */
package com.dq.base.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class VerticalAlignImageSpan extends ImageSpan {
    public VerticalAlignImageSpan(Drawable b) {
        super(b);
    }

    public VerticalAlignImageSpan(Drawable b, int verticalAlignment) {
        super(b, verticalAlignment);
    }


    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable b = getDrawable();
        canvas.save();
        Paint.FontMetrics fm = paint.getFontMetrics();
        // 让图片中心与文字中心对齐
        int transY = (int) ((fm.ascent + y + y + fm.descent) / 2.0f - (b.getBounds().bottom + b.getBounds().top) / 2);
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }
}
