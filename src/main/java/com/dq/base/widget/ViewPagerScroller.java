/*
 * Scroller using an ease-out quint curve; scrolls that start at 0 or at a whole multiple of dx run
 * for a configurable duration (1500 ms by default) instead of the one passed in.
 */
package com.dq.base.widget;

import android.content.Context;
import android.widget.Scroller;

public class ViewPagerScroller extends Scroller {
    private int mAutoScrollDuration = 1500;

    public ViewPagerScroller(Context context) {
        super(context, new EaseOutQuintInterpolator());
    }

    /**
     * ease-out quint 插值
     */
    public static float easeOutQuint(float t) {
        // Computes (t - 1)^5 + 1: t = 0 gives 0, t = 0.5 gives 0.96875, t = 1 gives 1.
        float f = t - 1.0f;
        return (f * f * f * f * f) + 1.0f;
    }

    public void setAutoScrollDuration(int duration) {
        mAutoScrollDuration = duration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        int time = duration;
        //在这里更改自动回弹的速度
        if (startX == 0 || startX % dx == 0) {
            time = mAutoScrollDuration;
        }
        super.startScroll(startX, startY, dx, dy, time);
    }
}
