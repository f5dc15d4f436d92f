package com.pelsarix.cinitalia.mvp.ui.widget.photoview;

import android.widget.ImageView;

/**
 * ================================================
 * 用于 {@link ImageView} 的传入、传出的点击监听器
 *
 */

public interface OnPhotoTapListener {

    /**
     * 当点击 {@link ImageView} 时回调
     *
     * @param view {@link ImageView}
     * @param x    点击屏幕位置X坐标 (百分比)
     * @param y    点击屏幕位置Y坐标 (百分比)
     */
    void onPhotoTap(ImageView view, float x, float y);
}
