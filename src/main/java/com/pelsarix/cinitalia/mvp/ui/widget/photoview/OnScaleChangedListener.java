package com.pelsarix.cinitalia.mvp.ui.widget.photoview;

/**
 * ================================================
 * scale 改变监听器
 *
 */

public interface OnScaleChangedListener {

    /**
     * 便于在 {@link ImageView} scale 改变时回调做一些事
     *
     * @param scaleFactor Zoom "量"
     * @param focusX      {@link ScaleGestureDetector} 提供的焦点x坐标
     * @param focusY      {@link ScaleGestureDetector} 提供的焦点y坐标
     */
    void onScaleChange(float scaleFactor, float focusX, float focusY);
}
