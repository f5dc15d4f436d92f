package com.pelsarix.cinitalia.mvp.ui.widget.photoview;

/**
 * ================================================
 * 便于在 {@link ImageView} / {@link PhotoView} 被拖动时通知
 *
 */

public interface OnViewDragListener {
    /**
     * Same shape as OnGestureListener.onDrag, but for outside listeners.
     */
    void onDrag(float dx, float dy);
}
