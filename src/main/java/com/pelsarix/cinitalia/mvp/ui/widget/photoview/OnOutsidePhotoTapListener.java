package com.pelsarix.cinitalia.mvp.ui.widget.photoview;

import android.widget.ImageView;

/**
 * ================================================
 * {@link ImageView} 的点击监听器，用于照片横向滚动器
 *
 */

public interface OnOutsidePhotoTapListener {

    /**
     * 当点击view以外的区域时回调
     *
     * @param imageView 当前显示的 {@link ImageView}
     */
    void onOutsidePhotoTap(ImageView imageView);
}
