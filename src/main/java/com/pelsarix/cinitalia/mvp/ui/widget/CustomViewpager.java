package com.pelsarix.cinitalia.mvp.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Carousel pager: with auto slide on it turns to the next page every few seconds while resumed
 * and not touched; it starts again from the first page after the last.
 */
public class CustomViewpager extends ViewPager {
    private static final long SLIDE_INTERVAL = 4000;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mAutoSlide;
    private boolean mResumed;
    private final Runnable mSlide = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            if (mAutoSlide && mResumed && adapter != null && adapter.getCount() > 1) {
                int next = (getCurrentItem() + 1) % adapter.getCount();
                setCurrentItem(next, next != 0);
            }
            schedule();
        }
    };

    public CustomViewpager(Context context) {
        super(context);
    }

    public CustomViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAutoSlide(boolean autoSlide) {
        this.mAutoSlide = autoSlide;
        schedule();
    }

    public void onResume() {
        mResumed = true;
        schedule();
    }

    public void onPause() {
        mResumed = false;
        mHandler.removeCallbacks(mSlide);
    }

    private void schedule() {
        mHandler.removeCallbacks(mSlide);
        if (mAutoSlide && mResumed) {
            mHandler.postDelayed(mSlide, SLIDE_INTERVAL);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            mHandler.removeCallbacks(mSlide);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            schedule();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        mHandler.removeCallbacks(mSlide);
        super.onDetachedFromWindow();
    }
}
