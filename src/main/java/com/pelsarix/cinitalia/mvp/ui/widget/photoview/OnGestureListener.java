/*
 * Separate gesture callbacks: drag deltas, fling start point with velocity, and a scale factor
 * around a focus point.
 */
package com.pelsarix.cinitalia.mvp.ui.widget.photoview;

/**
 * ================================================
 * 有的case没有用到, 将手势监听隔绝出来
 *
 */

public interface OnGestureListener {

    void onDrag(float dx, float dy);

    void onFling(float startX, float startY, float velocityX,
                 float velocityY);

    void onScale(float scaleFactor, float focusX, float focusY);
}
