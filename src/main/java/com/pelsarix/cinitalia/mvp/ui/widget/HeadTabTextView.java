/*
 * Makes a text view that sizes itself from its parent. When it has a parent, it measures to
 * exactly one quarter of the parent's measured width and exactly the parent's measured height.
 * Without a parent, it measures normally. The private helper packs a size and a mode into one int,
 * laid out as View.MeasureSpec does it.
 */
package com.pelsarix.cinitalia.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 头部按钮控件
 */
public class HeadTabTextView extends AppCompatTextView {

    /**
     * 测量模式常量，与 View.MeasureSpec 的取值相同
     */
    private static final int MODE_SHIFT = 30;
    /**
     * The top two bits of a spec hold the mode and the low thirty bits hold the size.
     */
    private static final int MODE_MASK = 0x3 << MODE_SHIFT;
    public static final int UNSPECIFIED = 0 << MODE_SHIFT;
    public static final int EXACTLY = 1 << MODE_SHIFT;
    public static final int AT_MOST = 2 << MODE_SHIFT;

    public HeadTabTextView(Context context) {
        super(context);
    }

    public HeadTabTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeadTabTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 按父控件的宽度设置控件的尺寸，宽度为父控件宽度的四分之一
     */

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ViewGroup viewGroup = (ViewGroup) getParent();
        if (viewGroup != null) {
            int width = viewGroup.getMeasuredWidth();
            int height = viewGroup.getMeasuredHeight();
            // These are the parent's current measured values, so if the parent has not measured
            // yet they are zero. Example: a parent measured at 1080 by 144 gives exact specs of
            // 270 by 144.
            super.onMeasure(makeMeasureSpec(width / 4, EXACTLY), makeMeasureSpec(height, EXACTLY));
        }else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * 计算尺寸
     */
    private int makeMeasureSpec(int size,int mode) {
        // Masking the size keeps it out of the mode bits. Example: size 270 with EXACTLY gives 270
        // | (1 << 30).
        return (size & ~MODE_MASK) | (mode & MODE_MASK);
    }
}
