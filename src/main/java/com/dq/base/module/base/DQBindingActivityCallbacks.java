/*
 * Adapts two androidx callback interfaces onto one DQBindingActivity, so that activity can be
 * registered as both a window-insets listener and an activity-result callback. Each call is passed
 * straight to the activity.
 */
package com.dq.base.module.base;

import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class DQBindingActivityCallbacks implements OnApplyWindowInsetsListener, ActivityResultCallback {
    public final DQBindingActivity activity;

    public DQBindingActivityCallbacks(DQBindingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        return this.activity.onApplyWindowInsets(view, windowInsets);
    }

    @Override
    public final void onActivityResult(Object obj) {
        // The raw result is cast to ActivityResult, so this callback must be registered only with
        // a launcher that delivers ActivityResult values, or it throws ClassCastException.
        DQBindingActivity.forwardActivityResult(this.activity, (ActivityResult)obj);
    }
}
