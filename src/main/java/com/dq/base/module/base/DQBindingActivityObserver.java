/*
 * Routes LiveData values to one of five DQBindingActivity handlers, chosen by the type code fixed
 * at construction. One activity can create several observers, one per code, and attach each to a
 * different stream.
 */
package com.dq.base.module.base;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.dq.base.module.base.model.ActivityFinishMessage;
import com.dq.base.module.base.model.ActivityResultMessage;
import com.dq.base.module.base.model.ActivityRouteMessage;
import com.dq.base.module.base.model.DialogMessage;

public final class DQBindingActivityObserver implements Observer {
    public final int type;
    public final DQBindingActivity activity;

    public DQBindingActivityObserver(DQBindingActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        // Codes 0 to 3 pick finish, route, intent and dialog handling. Any other code, including
        // negatives, falls to the result handler. The value is cast to the type that handler
        // expects, so an observer attached to the wrong stream throws ClassCastException.
        switch(type) {
            case 0:
                activity.onActivityFinish((ActivityFinishMessage) value);
                break;
            case 1:
                activity.onActivityRoute((ActivityRouteMessage) value);
                break;
            case 2:
                activity.onActivityIntent((Intent) value);
                break;
            case 3:
                activity.showDialog((DialogMessage) value);
                break;
            default:
                activity.onActivityResult((ActivityResultMessage) value);
                break;
        }
    }
}
