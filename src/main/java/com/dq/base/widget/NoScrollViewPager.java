/*
 * A ViewPager whose swipe paging is switched by one flag, which stays off until setCanScroll(true)
 * is called.
 */
package com.dq.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public class NoScrollViewPager extends ViewPager {
    private boolean mIsCanScroll = false;

    public NoScrollViewPager(@NonNull Context context) {
        super(context);
    }

    public NoScrollViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With the flag off, && short-circuits, so super never sees the event and false is
        // returned, leaving touches to children and parents. Only touch handling is gated here,
        // not page changes made in code.
        return mIsCanScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return mIsCanScroll && super.onTouchEvent(ev);
    }

    public void setCanScroll(boolean canScroll) {
        this.mIsCanScroll = canScroll;
    }
}
