/*
 * Holds a lazily created singleton with one hit test, which checks a touch event's coordinates
 * against a view's position in its window and its size.
 */
package com.bravotra.common.tools;

import android.view.MotionEvent;
import android.view.View;

public class TouchTool {

    private static volatile TouchTool instance;

    private TouchTool() {
    }

    private static final Object lock = new Object();

    public static TouchTool instance() {
        if (null == instance) {
            synchronized (lock) {
                if (null == instance) {
                    instance = new TouchTool();
                }
            }
        }
        return instance;
    }

    /**
     * The point counts as inside unless it lies left of, right of or below the rectangle from
     * (left, top) to (left + width, top + height); points on an edge count as inside.
     */
    public boolean isRangeInView(View view, MotionEvent e) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        int left = location[0];
        int top = location[1];
        //判断触摸点是否在view范围内
        return !(e.getX() < left || e.getX() > left + view.getWidth() || e.getY() > (top + view.getHeight()));
    }

}
