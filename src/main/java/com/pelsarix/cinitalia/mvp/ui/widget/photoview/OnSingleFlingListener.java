/*
 * Fling callback taking the start and end MotionEvents plus x and y velocities, returning a
 * boolean.
 */
package com.pelsarix.cinitalia.mvp.ui.widget.photoview;

import android.view.MotionEvent;

/**
 * ================================================
 * 单次 fling 手势监听器
 *
 */

public interface OnSingleFlingListener {
    boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);
}
