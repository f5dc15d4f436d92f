package com.pelsarix.cinitalia.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.widget.NestedScrollView;

/**
 * The detail pages' scroll view: pulled down at the top, the content follows the finger at 40 %
 * and the background view grows with it; on release both spring back.
 */
public class DampScrollView extends NestedScrollView {
    private View background;
    private View child;
    private float startY = -1;

    public DampScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setbackGroundView(View view) {
        background = view;
    }

    public void setchildView(View view) {
        child = view;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (background != null && child != null) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_MOVE && getScrollY() == 0) {
                if (startY < 0) {
                    startY = ev.getY();
                }
                float pull = (ev.getY() - startY) * 0.4f;
                if (pull > 0) {
                    child.setTranslationY(pull);
                    float scale = 1 + pull / Math.max(1, background.getHeight());
                    background.setPivotY(0);
                    background.setScaleX(scale);
                    background.setScaleY(scale);
                    return true;
                }
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                startY = -1;
                child.animate().translationY(0);
                background.animate().scaleX(1).scaleY(1);
            }
        }
        return super.onTouchEvent(ev);
    }
}
