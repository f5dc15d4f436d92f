package com.pelsarix.cinitalia.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

/** Page indicator: one dot per page, the current one shown with the focused picture. */
public class SlideView extends LinearLayout {
    private int focusedRes;
    private int normalRes;
    private int current = 0;

    public SlideView(Context context) {
        super(context);
        init();
    }

    public SlideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void setIndicatorDrawables(int focused, int normal) {
        focusedRes = focused;
        normalRes = normal;
        refresh();
    }

    public void setIndicatorImages(int focused, int normal) {
        setIndicatorDrawables(focused, normal);
    }

    /** Builds count dots. */
    public void setTagImage(int count) {
        removeAllViews();
        int margin = (int) (3 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            ImageView dot = new ImageView(getContext());
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.setMargins(margin, 0, margin, 0);
            addView(dot, lp);
        }
        if (current >= count) {
            current = 0;
        }
        refresh();
    }

    public void setCurrentPage(int index) {
        current = index;
        refresh();
    }

    public void setCurrent(int index) {
        setCurrentPage(index);
    }

    public void setCurrentIndex(int index) {
        setCurrentPage(index);
    }

    private void refresh() {
        for (int i = 0; i < getChildCount(); i++) {
            int res = i == current ? focusedRes : normalRes;
            if (res != 0) {
                ((ImageView) getChildAt(i)).setImageResource(res);
            }
        }
    }
}
