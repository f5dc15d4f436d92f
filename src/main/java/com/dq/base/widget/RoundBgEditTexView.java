/*
 * An EditText that can use a rounded, filled and stroked GradientDrawable as its background. XML
 * attributes supply radius and stroke width already in pixels and pass them straight to
 * getRoundShape. setRoundBg instead takes dp values and converts them with dp2px first. At
 * inflation the background is replaced only if at least one of the four attributes is non-zero.
 */
package com.dq.base.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.dq.base.R_2;

public class RoundBgEditTexView extends AppCompatEditText {
    public RoundBgEditTexView(@NonNull Context context) {
        this(context, null);
    }

    public RoundBgEditTexView(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Passing the platform editTextStyle applies the theme's EditText style to whatever the
        // layout leaves unset.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public RoundBgEditTexView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R_2.styleable.RoundBgEditTexView);
            int radius = ta.getDimensionPixelSize(R_2.styleable.RoundBgEditTexView_RETRadius,
                    0);
            @ColorInt int color = ta.getColor(R_2.styleable.RoundBgEditTexView_RETColor,
                    0);
            int strokeWidth = ta.getDimensionPixelSize(R_2.styleable.RoundBgEditTexView_RETStrokeWidth,
                    0);
            @ColorInt int strokeColor = ta.getColor(R_2.styleable.RoundBgEditTexView_RETStrokeColor
                    , 0);
            // When all four attributes are 0, the background from the style stays in place.
            if (radius != 0 || color != 0 || strokeWidth != 0 || strokeColor != 0)
                setBackground(getRoundShape(radius, color, strokeWidth, strokeColor));
            ta.recycle();
        }

    }

    public void setRoundBg(float radius, int color, int strokeWidth, int strokeColor) {
        setBackground(getRoundShape(dp2px(radius), color, dp2px(strokeWidth), strokeColor));
    }

    private static int dp2px(float dp) {
        Resources r = Resources.getSystem();
        // Converts with the system display metrics rather than the view's context, then truncates.
        // For example, 1.5dp at density 3 is 4.5px, returned as 4.
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
        return (int) px;
    }

    /**
     * Radius and stroke width are both taken in pixels and used as given.
     */
    private static GradientDrawable getRoundShape(int radius, @ColorInt int color
            , float strokeWidth, @ColorInt int strokeColor) {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(color);
        shape.setCornerRadius(radius);
        shape.setStroke((int) strokeWidth, strokeColor);
        return shape;
    }
}
