/*
 * An image view whose height follows its width through a ratio read from the aspectRatio
 * attribute, which is 1 when absent.
 */
package com.dq.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.dq.base.R_2;

public class RectangleImageView extends AppCompatImageView {
    private float mAspectRatio = 1.f;

    public RectangleImageView(Context context) {
        this(context, null);
    }

    public RectangleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RectangleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray typed = context.obtainStyledAttributes(attrs, R_2.styleable.RectangleImageView,
                    defStyleAttr, 0);
            mAspectRatio = typed.getFloat(R_2.styleable.RectangleImageView_aspectRatio, 1.f);
            typed.recycle();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Super measures the image first, then its result is replaced. The width is the spec's
        // size whatever its mode, and height = width / ratio, truncated. For example, width 300 at
        // ratio 1.5 gives 300 x 200.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = (int) (width / mAspectRatio);
        setMeasuredDimension(width, height);
    }
}
