/*
 * SwipeRefreshLayout that stops intercepting a gesture once it is judged horizontal, so a
 * horizontally scrolling child keeps the touch; vertical gestures still go to the normal refresh
 * interception. It has only the constructor that XML inflation uses.
 */
package com.dq.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dq.base.R;

public class ViewPagerSwipeRefreshLayout extends SwipeRefreshLayout {
    //是否在左右滑动
    private boolean mIsMoveX;
    private final int mTouchSlop;
    private float mStartY;
    private float mStartX;

    public ViewPagerSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setColorSchemeResources(
                R.color.text_blue,
                R.color.colorAccent,
                R.color.text_gray
        );
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                mStartY = event.getY();
                mStartX = event.getX();
                // Each new gesture starts out undecided.
                mIsMoveX = false;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // Once a gesture is horizontal, none of its remaining events are intercepted until
                // the next ACTION_DOWN.
                if (mIsMoveX) {
                    return false;

                }
                float y = event.getY();
                float x = event.getX();
                float diffX = Math.abs(x - mStartX);
                float diffY = Math.abs(y - mStartY);
                // The gesture counts as horizontal when X travel exceeds both the touch slop and
                // the Y travel; e.g. with slop 8, dx 20 and dy 5 count as horizontal, but dx 20
                // and dy 25 don't.
                if (diffX > mTouchSlop && diffX > diffY) {
                    mIsMoveX = true;
                    return false;
                }
            }
        }
        return super.onInterceptTouchEvent(event);
    }
}
