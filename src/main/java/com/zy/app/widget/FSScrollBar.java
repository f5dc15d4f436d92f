/*
 * Draws a pill-shaped bar: a track filling the view and a thumb in the theme's accent color, both
 * with rounded ends. Layout sizes the track and derives the corner radius from the height. Drawing
 * happens only while showBar is true, and the thumb rectangle comes from the public thumbRect
 * field as it stands at draw time.
 */
package com.zy.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import com.zy.app.R;

/**
 * 自定义滚动条
 */
public class FSScrollBar extends View {

    public int barWidth;
    public int barHeight;
    public RectF trackRect;
    public RectF thumbRect;
    public float downX;
    public float downY;
    public float moveX;
    public float moveY;
    public float cornerRadius = 0;

    public boolean showBar = false;
    public boolean enabled = false;

    public final Paint trackPaint = new Paint();
    public final Paint thumbPaint;

    public FSScrollBar(Context context) {
        this(context, null);
    }

    public FSScrollBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FSScrollBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        trackPaint.setAntiAlias(true);
        trackPaint.setDither(true);
        // The track color is fixed in code, while the thumb color follows the app's accent color
        // resource.
        trackPaint.setColor(Color.parseColor("#FFE1E5E9"));
        trackPaint.setStyle(Paint.Style.FILL);
        thumbPaint = new Paint();
        thumbPaint.setAntiAlias(true);
        thumbPaint.setDither(true);
        thumbPaint.setColor(getResources().getColor(R.color.colorAccent));
        thumbPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The track is two pixels narrower than the view; a 102-pixel-wide view gives a 100-pixel
        // track.
        barWidth = getWidth() - 2;
        barHeight = getHeight();
        trackRect = new RectF(0, 0, barWidth, barHeight);
        // Half the height makes the ends full semicircles; a 20-pixel-high bar gets a 10-pixel
        // radius.
        cornerRadius = (float) barHeight / 2;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        if (showBar) {
            // The track is drawn first so the thumb paints over it.
            canvas.drawRoundRect(trackRect, cornerRadius, cornerRadius, trackPaint);
            canvas.drawRoundRect(thumbRect, cornerRadius, cornerRadius, thumbPaint);
        }
    }
}
