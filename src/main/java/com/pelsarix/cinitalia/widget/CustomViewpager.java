package com.pelsarix.cinitalia.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager for banners that, with auto-slide on, moves to the next page every few seconds
 * while sliding is started (startAutoSlide / stopAutoSlide).
 */
public class CustomViewpager extends ViewPager {
    private static final long SLIDE_INTERVAL = 4000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean autoSlide = false;
    private boolean sliding = false;
    private final Runnable slideTask = new Runnable() {
        @Override
        public void run() {
            if (sliding && getAdapter() != null && getAdapter().getCount() > 1) {
                setCurrentItem((getCurrentItem() + 1) % getAdapter().getCount(), true);
            }
            if (sliding) {
                handler.postDelayed(this, SLIDE_INTERVAL);
            }
        }
    };

    public CustomViewpager(Context context) {
        super(context);
    }

    public CustomViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAutoSlide(boolean autoSlide) {
        this.autoSlide = autoSlide;
        if (autoSlide) {
            startAutoSlide();
        } else {
            stopAutoSlide();
        }
    }

    public void startAutoSlide() {
        if (autoSlide && !sliding) {
            sliding = true;
            handler.postDelayed(slideTask, SLIDE_INTERVAL);
        }
    }

    public void stopAutoSlide() {
        sliding = false;
        handler.removeCallbacks(slideTask);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoSlide();
        super.onDetachedFromWindow();
    }
}
