package com.dq.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dq.base.R_2;

/**
 * A FrameLayout whose content fades out towards the chosen edges (edge_position: top, bottom,
 * left, right; all four when unset) over edge_width.
 */
public class EdgeTransparentView extends FrameLayout {
    private static final int TOP = 0x1, BOTTOM = 0x2, LEFT = 0x4, RIGHT = 0x8;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int position;
    private float edgeWidth;

    public EdgeTransparentView(@NonNull Context context) {
        this(context, null);
    }

    public EdgeTransparentView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EdgeTransparentView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R_2.styleable.EdgeTransparentView);
        position = ta.getInt(R_2.styleable.EdgeTransparentView_edge_position, 0);
        edgeWidth = ta.getDimension(R_2.styleable.EdgeTransparentView_edge_width, 20 * getResources().getDisplayMetrics().density);
        ta.recycle();
        if (position == 0) {
            position = TOP | BOTTOM | LEFT | RIGHT;
        }
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
    }

    @Override
    protected boolean drawChild(@NonNull Canvas canvas, View child, long drawingTime) {
        int w = getWidth();
        int h = getHeight();
        if (w == 0 || h == 0 || edgeWidth <= 0) {
            return super.drawChild(canvas, child, drawingTime);
        }
        int layer = canvas.saveLayer(0, 0, w, h, null);
        boolean more = super.drawChild(canvas, child, drawingTime);
        if ((position & TOP) != 0) {
            fade(canvas, 0, 0, 0, edgeWidth, 0, 0, w, edgeWidth);
        }
        if ((position & BOTTOM) != 0) {
            fade(canvas, 0, h, 0, h - edgeWidth, 0, h - edgeWidth, w, h);
        }
        if ((position & LEFT) != 0) {
            fade(canvas, 0, 0, edgeWidth, 0, 0, 0, edgeWidth, h);
        }
        if ((position & RIGHT) != 0) {
            fade(canvas, w, 0, w - edgeWidth, 0, w - edgeWidth, 0, w, h);
        }
        canvas.restoreToCount(layer);
        return more;
    }

    private void fade(Canvas canvas, float x0, float y0, float x1, float y1, float l, float t, float r, float b) {
        paint.setShader(new LinearGradient(x0, y0, x1, y1, Color.BLACK, Color.TRANSPARENT, Shader.TileMode.CLAMP));
        canvas.drawRect(l, t, r, b, paint);
    }
}
