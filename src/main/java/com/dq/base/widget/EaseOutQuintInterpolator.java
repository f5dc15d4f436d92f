/*
 * Interpolator that maps animation progress through ViewPagerScroller's ease-out quint curve.
 */
package com.dq.base.widget;

import android.view.animation.Interpolator;

public final class EaseOutQuintInterpolator implements Interpolator {

    @Override
    public final float getInterpolation(float input) {
        return ViewPagerScroller.easeOutQuint(input);
    }
}
