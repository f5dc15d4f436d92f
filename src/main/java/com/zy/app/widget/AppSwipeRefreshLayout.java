/*
 * Swipe-to-refresh layout built on the base library's view-pager-aware variant, with the refresh
 * spinner drawn in the app's accent color.
 */
package com.zy.app.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dq.base.widget.ViewPagerSwipeRefreshLayout;
import com.zy.app.R;

public class AppSwipeRefreshLayout extends ViewPagerSwipeRefreshLayout {

    public AppSwipeRefreshLayout(@NonNull Context context) {
        this(context, null);
    }

    public AppSwipeRefreshLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Set in the two-argument constructor, which the one-argument constructor delegates to, so
        // both creation paths get the accent color.
        setColorSchemeResources(R.color.colorAccent);
    }
}
