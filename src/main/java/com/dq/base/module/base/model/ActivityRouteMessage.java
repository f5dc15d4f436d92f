/*
 * Message pairing a target activity class to navigate to with an optional Bundle of extras.
 */
package com.dq.base.module.base.model;

import android.app.Activity;
import android.os.Bundle;

public class ActivityRouteMessage {
    public Class<? extends Activity> targetClazz;
    public Bundle bundle;

    public ActivityRouteMessage(Class<? extends Activity> targetClazz, Bundle bundle) {
        this.targetClazz = targetClazz;
        this.bundle = bundle;
    }
}
