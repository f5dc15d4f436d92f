/*
 * A text view that uses a rounded GradientDrawable as its background. The background is set from
 * XML attributes at inflation, or later by setRoundBg, which data binding also reaches through the
 * four-attribute adapter. Every path ends in getRoundShape. That method halves the radius it gets
 * and converts the half from dp to pixels, while the stroke width is used as pixels with no
 * conversion.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.BindingAdapter;

import com.dq.base.R_2;

public class RoundBgTextView extends AppCompatTextView {
    public RoundBgTextView(@NonNull Context context) {
        this(context, null);
    }

    public RoundBgTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public RoundBgTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R_2.styleable.RoundBgTextView);
            int radius = ta.getDimensionPixelSize(R_2.styleable.RoundBgTextView_RTVRadius,
                    0);
            @ColorInt int color = ta.getColor(R_2.styleable.RoundBgTextView_RTVColor,
                    0);
            int strokeWidth = ta.getDimensionPixelSize(R_2.styleable.RoundBgTextView_RTVStrokeWidth,
                    0);
            @ColorInt int strokeColor = ta.getColor(R_2.styleable.RoundBgTextView_RTVStrokeColor
                    , 0);
            // When all four attributes are 0, the style's background stays in place.
            if (radius != 0 || color != 0 || strokeWidth != 0 || strokeColor != 0)
                setBackground(getRoundShape(radius, color, strokeWidth, strokeColor));
            ta.recycle();
        }

    }

    /**
     * Data binding calls this only when all four attributes are bound on the same view, and passes
     * the values on unchanged to the instance method.
     */
    @BindingAdapter({"RTVRadius", "RTVColor", "RTVStrokeWidth", "RTVStrokeColor"})
    public static void setRoundBg(RoundBgTextView view, float radius, int color, float strokeWidth, int strokeColor) {
        view.setRoundBg(radius, color, strokeWidth, strokeColor);
    }

    public void setRoundBg(float radius, int color, float strokeWidth, int strokeColor) {
        // The radius is truncated to an int before halving, so 7.9 becomes 7 and then 3.5dp.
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
        // Example: radius 16 gives dp2px(8), which at density 2 is 16px.
        shape.setCornerRadius(dp2px(radius / 2f));
        shape.setStroke((int) strokeWidth, strokeColor);
        return shape;
    }
}
