/*
 * A RelativeLayout that uses a rounded GradientDrawable as its background, set from XML attributes
 * at inflation or later through setRoundBg and its binding adapter. getRoundShape treats both
 * sizes it is given as dp: it halves the radius, then converts radius and stroke width with dp2px,
 * truncating each.
 */
package com.dq.base.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.RelativeLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;

import com.dq.base.R_2;

public class RoundBgView extends RelativeLayout {
    public RoundBgView(@NonNull Context context) {
        this(context, null);
    }

    public RoundBgView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public RoundBgView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R_2.styleable.RoundBgView);
            int radius = ta.getDimensionPixelSize(R_2.styleable.RoundBgView_RVRadius,
                    0);
            @ColorInt int color = ta.getColor(R_2.styleable.RoundBgView_RVColor,
                    0);
            int strokeWidth = ta.getDimensionPixelSize(R_2.styleable.RoundBgView_RVStrokeWidth,
                    0);
            @ColorInt int strokeColor = ta.getColor(R_2.styleable.RoundBgView_RVStrokeColor
                    , 0);
            if (radius != 0 || color != 0 || strokeWidth != 0 || strokeColor != 0)
                setBackground(getRoundShape(radius, color,
                        strokeWidth / Resources.getSystem().getDisplayMetrics().density, strokeColor));
            ta.recycle();
        }

    }

    /**
     * Data binding uses this only when all four attributes are bound together. The values pass
     * through unchanged, so strokeWidth here is taken as dp.
     */
    @BindingAdapter({"RTVRadius", "RTVColor", "RTVStrokeWidth", "RTVStrokeColor"})
    public static void setRoundBg(RoundBgView view, float radius, int color, float strokeWidth, int strokeColor) {
        view.setRoundBg(radius, color, strokeWidth, strokeColor);
    }

    public void setRoundBg(float radius, int color, float strokeWidth, int strokeColor) {
        setBackground(getRoundShape((int) radius, color, strokeWidth, strokeColor));
    }

    private static int dp2px(float dp) {
        Resources r = Resources.getSystem();
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
        return (int) px;
    }

    private static GradientDrawable getRoundShape(int radius, @ColorInt int color
            , float strokeWidth, @ColorInt int strokeColor) {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(color);
        shape.setCornerRadius(dp2px(radius / 2f));
        // Example: radius 10 and stroke 1 at density 3 give a corner of dp2px(5) = 15px and a
        // stroke of 3px.
        shape.setStroke(dp2px(strokeWidth), strokeColor);
        return shape;
    }
}
