/*
 * Callback that receives a RectF when the PhotoView's matrix changes.
 */
package com.pelsarix.cinitalia.mvp.ui.widget.photoview;

import android.graphics.RectF;

/**
 * ================================================
 * {@link PhotoView} 的matrix改变监听器
 *
 */

public interface OnMatrixChangedListener {

    void onMatrixChanged(RectF rect);
}
