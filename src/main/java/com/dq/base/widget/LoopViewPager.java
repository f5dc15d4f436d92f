/*
 * Makes a ViewPager wrap around by handing it a LoopPagerAdapter, which reports Integer.MAX_VALUE
 * pages whenever the real adapter has more than one and maps each raw page index back with modulo.
 * getAdapter and getCurrentItem hide the wrapper and return the real adapter and index, so code
 * here uses super.getCurrentItem for raw positions. Auto-advance runs mLoopRunnable every
 * mLoopDelayedTime ms while mIsLoop is set. A touch pauses it and a release resumes it.
 */
package com.dq.base.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dq.base.R_2;

import org.jetbrains.annotations.NotNull;

public class LoopViewPager extends ViewPager {

    private PagerAdapter mAdapter;


    private LoopPagerAdapter mLoopAdapter;
    private int mLoopDelayedTime = 2000;
    private boolean mIsLoop = false;
    private final Runnable mLoopRunnable = this::advanceLoop;

    public LoopViewPager(@NonNull Context context) {
        this(context, null);
    }

    public LoopViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray t = context.obtainStyledAttributes(attrs, R_2.styleable.LoopViewPager);
            setLoopTime(t.getInt(R_2.styleable.LoopViewPager_loopDelayedTime, mLoopDelayedTime));
            mIsLoop = t.getBoolean(R_2.styleable.LoopViewPager_isLooper, false);
            t.recycle();
            if (mIsLoop) {
                startLoop();
            }
        }
    }

    @Override
    public PagerAdapter getAdapter() {
        return mAdapter;
    }


    @Override
    public void setAdapter(PagerAdapter adapter) {
        mLoopAdapter = adapter != null ? new LoopPagerAdapter(adapter) : null;
        mAdapter = adapter;
        super.setAdapter(mLoopAdapter);
        if (mLoopAdapter != null) {
            // Skipped for a null adapter because notifyDataSetChanged dereferences mLoopAdapter.
            // Callers must likewise set an adapter before calling it.
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCurrentItem() {
        int position = super.getCurrentItem();
        if (mAdapter != null) {
            if (position != 0 && mAdapter.getCount() != 0) {
                // Example: with 5 real pages, raw index 5003 gives 3.
                position = position >= mAdapter.getCount() ? position % mAdapter.getCount() : position;
            }
        }
        return position;
    }


    public void notifyDataSetChanged() {
        removeCallbacks(mLoopRunnable);
        mLoopAdapter.notifyDataSetChanged();
        int count = mLoopAdapter.getCount();
        if (super.getCurrentItem() == 0 && count > 1) {
            // Starts far from raw index 0 so the user can also swipe backwards. Using a multiple
            // of the real count keeps the shown item at 0: for example, 5 pages gives raw 5000,
            // and 5000 % 5 = 0.
            setCurrentItem(mAdapter.getCount() * 1000, false);
        }
        if (mIsLoop) {
            startLoop();
        }
    }


    @Override
    public void onDetachedFromWindow() {
        // Only cancels the pending step; mIsLoop stays set.
        removeCallbacks(mLoopRunnable);
        super.onDetachedFromWindow();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            //按下去停止轮播
            removeCallbacks(mLoopRunnable);
        } else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            if (mIsLoop) {
                startLoop();
            }
        }
        return super.onTouchEvent(ev);
    }


    private void advanceLoop() {
        if (!mIsLoop) {
            return;
        }
        if (getAdapter() != null) {
            if (getAdapter().getCount() >= 1) {
                // Uses the raw index, so the page slides forward into the next copy instead of
                // jumping back.
                setCurrentItem(super.getCurrentItem() + 1, true);
            }
        }
        startLoop();
    }

    public void setLoopTime(int loopTime) {
        mLoopDelayedTime = loopTime;
    }

    public void startLoop() {
        removeCallbacks(mLoopRunnable);
        // Also turns looping on, so a later touch release or notifyDataSetChanged restarts it
        // until stopLoop clears the flag.
        mIsLoop = true;
        postDelayed(mLoopRunnable, mLoopDelayedTime);
    }

    public void stopLoop() {
        removeCallbacks(mLoopRunnable);
        mIsLoop = false;
    }

    public static class LoopPagerAdapter extends PagerAdapter {
        private final PagerAdapter adapter;

        public LoopPagerAdapter(PagerAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public int getCount() {
            // With one page or none the count is passed through unchanged, so there is no wrapping
            // in that case.
            return adapter.getCount() > 1 ? Integer.MAX_VALUE : adapter.getCount();
        }


        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return adapter.isViewFromObject(view, object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return adapter.getItemPosition(object);
        }

        @NotNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            int count = adapter.getCount();
            // Maps a raw index to a real one: raw 5002 with 5 pages gives 2, and with one page
            // every position maps to 0. destroyItem uses the same mapping, so both calls reach the
            // real adapter with matching indices.
            int finalPosition = count > 1 ? position % count : 0;
            return adapter.instantiateItem(container, finalPosition);
        }


        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            int count = adapter.getCount();
            int desPosition = count > 1 ? position % count : 0;
            adapter.destroyItem(container, desPosition, object);
        }
    }
}
