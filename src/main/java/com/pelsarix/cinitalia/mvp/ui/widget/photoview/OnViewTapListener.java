package com.pelsarix.cinitalia.mvp.ui.widget.photoview;

import android.view.View;

/**
 * ================================================
 * 像 {@link OnPhotoTapListener} 但是更广泛 (Everything's a view)
 *
 */

public interface OnViewTapListener {

    /**
     * 回调方法
     *
     * @param view {@link View}
     * @param x    点击位于时的X坐标(百分比)
     * @param y    点击位于时的Y坐标(百分比)
     */
    void onViewTap(View view, float x, float y);
}
