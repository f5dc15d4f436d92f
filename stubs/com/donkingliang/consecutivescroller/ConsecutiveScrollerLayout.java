// Stand-in for ConsecutiveScroller (io.github.donkingliang:consecutivescroller), not served by the registry:
// a vertical layout that scrolls its children as one list. Children are stacked; a drag
// or fling moves the layout, and a child that is aligned with the top and can scroll itself (or its
// IConsecutiveScroller's current view) takes the scroll first, so an inner list or web page scrolls
// through before the layout moves on.
package com.donkingliang.consecutivescroller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.OverScroller;

public class ConsecutiveScrollerLayout extends ViewGroup {
    private final OverScroller scroller;
    private final int touchSlop;
    private final int minFling;
    private final int maxFling;
    private VelocityTracker velocity;
    private float lastY;
    private float downY;
    private boolean dragging;
    private int lastFlingY;
    private int contentHeight;

    public ConsecutiveScrollerLayout(Context context) {
        this(context, null);
    }

    public ConsecutiveScrollerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConsecutiveScrollerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new OverScroller(context);
        ViewConfiguration vc = ViewConfiguration.get(context);
        touchSlop = vc.getScaledTouchSlop();
        minFling = vc.getScaledMinimumFlingVelocity();
        maxFling = vc.getScaledMaximumFlingVelocity();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int inner = Math.max(0, height - getPaddingTop() - getPaddingBottom());
        int total = getPaddingTop() + getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = child.getLayoutParams();
            int ws = getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight(), lp.width);
            int hs = lp.height == LayoutParams.MATCH_PARENT ? MeasureSpec.makeMeasureSpec(inner, MeasureSpec.EXACTLY)
                    : lp.height >= 0 ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            child.measure(ws, hs);
            total += child.getMeasuredHeight();
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED ? total : height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int y = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            child.layout(getPaddingLeft(), y, getPaddingLeft() + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            y += child.getMeasuredHeight();
        }
        contentHeight = y + getPaddingBottom();
        scrollTo(0, Math.min(getScrollY(), maxOwnScroll()));
    }

    private int maxOwnScroll() {
        return Math.max(0, contentHeight - getHeight());
    }

    private static View scrollTarget(View child) {
        if (child instanceof IConsecutiveScroller) {
            View v = ((IConsecutiveScroller) child).getCurrentScrollerView();
            return v != null ? v : child;
        }
        return child;
    }

    /** The first visible child whose bottom is below the top of the viewport. */
    private int childAtTop() {
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c.getVisibility() != GONE && c.getBottom() > getScrollY()) {
                return i;
            }
        }
        return -1;
    }

    /** Scrolls by dy pixels, inner scrollers first; returns the pixels used. */
    public int scrollContentBy(int dy) {
        int used = 0;
        while (dy != 0) {
            int i = childAtTop();
            if (i < 0) {
                break;
            }
            View cur = getChildAt(i);
            int top = getScrollY();
            View target = scrollTarget(cur);
            int dir = dy > 0 ? 1 : -1;
            if (cur.getTop() == top && target.canScrollVertically(dir)) {
                target.scrollBy(0, dy);
                return used + dy;
            }
            int step;
            if (dy > 0) {
                int stop = maxOwnScroll();
                for (int j = i + 1; j < getChildCount(); j++) {
                    View n = getChildAt(j);
                    if (n.getVisibility() != GONE && scrollTarget(n).canScrollVertically(1)) {
                        stop = Math.min(stop, n.getTop());
                        break;
                    }
                }
                step = Math.min(dy, stop - top);
            } else {
                int stop = cur.getTop() < top ? cur.getTop() : (i > 0 ? getChildAt(i - 1).getTop() : 0);
                step = Math.max(dy, stop - top);
            }
            if (step == 0) {
                break;
            }
            scrollTo(0, top + step);
            used += step;
            dy -= step;
        }
        return used;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                dragging = false;
                scroller.forceFinished(true);
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getY() - downY) > touchSlop) {
                    dragging = true;
                    lastY = ev.getY();
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (velocity == null) {
            velocity = VelocityTracker.obtain();
        }
        velocity.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                scroller.forceFinished(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollContentBy((int) (lastY - ev.getY()));
                lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_UP:
                velocity.computeCurrentVelocity(1000, maxFling);
                int vy = (int) -velocity.getYVelocity();
                if (Math.abs(vy) > minFling) {
                    lastFlingY = 0;
                    scroller.fling(0, 0, 0, vy, 0, 0, Integer.MIN_VALUE, Integer.MAX_VALUE);
                    postInvalidateOnAnimation();
                }
                // fall through
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                velocity.recycle();
                velocity = null;
                return true;
            default:
                return true;
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            int dy = y - lastFlingY;
            lastFlingY = y;
            if (dy != 0 && scrollContentBy(dy) == 0) {
                scroller.forceFinished(true);
                return;
            }
            postInvalidateOnAnimation();
        }
    }

    @Override
    public boolean canScrollVertically(int direction) {
        if (direction > 0 ? getScrollY() < maxOwnScroll() : getScrollY() > 0) {
            return true;
        }
        int i = childAtTop();
        return i >= 0 && scrollTarget(getChildAt(i)).canScrollVertically(direction);
    }
}
