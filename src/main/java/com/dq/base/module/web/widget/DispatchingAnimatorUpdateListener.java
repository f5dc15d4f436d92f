/*
 * Lets one `AnimatorUpdateListener` class route each animation frame to a static method chosen by
 * `kind`. `RECYCLE_WEB_FLING` sends frames to `NewsDetailView`'s fling handler; any other kind
 * goes to `SwipeToDismissTouchListener`. `target` must match `kind`, or the cast throws
 * `ClassCastException`.
 */
package com.dq.base.module.web.widget;

import android.animation.ValueAnimator;

import com.twitter.sdk.android.tweetui.internal.SwipeToDismissTouchListener;

public final class DispatchingAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    static final int RECYCLE_WEB_FLING = 0;

    public final int kind;
    public final Object target;

    public DispatchingAnimatorUpdateListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        switch (kind) {
            case RECYCLE_WEB_FLING:
                NewsDetailView.forwardFlingUpdate((NewsDetailView) target, animator);
                break;
            default:
                SwipeToDismissTouchListener.a((SwipeToDismissTouchListener) target, animator);
                break;
        }
    }
}
