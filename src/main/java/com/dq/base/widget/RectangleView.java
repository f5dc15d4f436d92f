/*
 * A FrameLayout sized from its width: width comes from the width spec and height = width /
 * aspectRatio. The ratio is 1 unless the attribute sets it.
 */
package com.dq.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dq.base.R_2;

public final class RectangleView extends FrameLayout {
    private float mAspectRatio;

    public RectangleView(Context context) {
        this(context, null);
    }

    public RectangleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RectangleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mAspectRatio = 1.f;
        if (attrs != null) {
            TypedArray typed = context.obtainStyledAttributes(attrs, R_2.styleable.RectangleView,
                    defStyleAttr, 0);
            mAspectRatio = typed.getFloat(R_2.styleable.RectangleView_aspectRatio, 1.f);
            typed.recycle();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are measured by super against the height derived
        // below.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Example: width 360 at ratio 1.778 gives 202.47, truncated to 202.
        int height = (int) (width / mAspectRatio);
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        // Super has already set its own measured size; this call replaces it so the view keeps
        // exactly this width and derived height, even if children wanted more.
        setMeasuredDimension(width, height);
    }
}
