package com.pelsarix.cinitalia.mvp.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

/**
 * Tab strip over a ViewPager. Its tabs are the children of its one child, a LinearLayout (the
 * caller adds them, in page order). It marks the current tab with a line under it, keeps it in
 * view while the pager moves, and turns the pager to a tab when the tab is tapped. With
 * setAllowWidthFull(true) the tabs share the whole width.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mIndicatorHeight;
    private ViewPager mPager;
    private int mCurrentPosition;
    private float mCurrentOffset;
    private boolean mAllowWidthFull;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setWillNotDraw(false);
        mIndicatorHeight = (int) (2 * getResources().getDisplayMetrics().density + 0.5f);
        mIndicatorPaint.setColor(0xFFD32F2F);
    }

    private LinearLayout tabsLayout() {
        return getChildCount() > 0 && getChildAt(0) instanceof LinearLayout ? (LinearLayout) getChildAt(0) : null;
    }

    public void setAllowWidthFull(boolean allowWidthFull) {
        this.mAllowWidthFull = allowWidthFull;
        setFillViewport(allowWidthFull);
        requestLayout();
    }

    public void setIndicatorColor(int color) {
        mIndicatorPaint.setColor(color);
        invalidate();
    }

    public void setViewPager(ViewPager pager) {
        this.mPager = pager;
        LinearLayout tabs = tabsLayout();
        if (tabs != null) {
            for (int i = 0; i < tabs.getChildCount(); i++) {
                final int position = i;
                View tab = tabs.getChildAt(i);
                if (mAllowWidthFull) {
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tab.getLayoutParams();
                    if (lp == null) {
                        lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
                    }
                    lp.width = 0;
                    lp.weight = 1;
                    tab.setLayoutParams(lp);
                }
                tab.setOnClickListener(v -> {
                    if (mPager != null) {
                        mPager.setCurrentItem(position);
                    }
                });
            }
        }
        mCurrentPosition = pager.getCurrentItem();
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mCurrentPosition = position;
                mCurrentOffset = positionOffset;
                scrollToTab(position, positionOffset);
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                mCurrentPosition = position;
                mCurrentOffset = 0;
                scrollToTab(position, 0);
                invalidate();
            }
        });
        invalidate();
    }

    private void scrollToTab(int position, float offset) {
        LinearLayout tabs = tabsLayout();
        if (tabs == null || position >= tabs.getChildCount()) {
            return;
        }
        View tab = tabs.getChildAt(position);
        int target = tab.getLeft() + (int) (offset * tab.getWidth()) - (getWidth() - tab.getWidth()) / 2;
        scrollTo(Math.max(0, target), 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        LinearLayout tabs = tabsLayout();
        if (tabs == null || tabs.getChildCount() == 0 || mCurrentPosition >= tabs.getChildCount()) {
            return;
        }
        View current = tabs.getChildAt(mCurrentPosition);
        float left = current.getLeft();
        float right = current.getRight();
        if (mCurrentOffset > 0f && mCurrentPosition < tabs.getChildCount() - 1) {
            View next = tabs.getChildAt(mCurrentPosition + 1);
            left = mCurrentOffset * next.getLeft() + (1f - mCurrentOffset) * left;
            right = mCurrentOffset * next.getRight() + (1f - mCurrentOffset) * right;
        }
        int height = getHeight();
        canvas.drawRect(left + tabs.getLeft(), height - mIndicatorHeight, right + tabs.getLeft(), height, mIndicatorPaint);
    }
}
