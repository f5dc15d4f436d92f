/*
 * Consumes every touch on its view by returning true, so no event passes on.
 */
package app.share.listeners;

import android.view.MotionEvent;
import android.view.View;

public final class ShareDialogTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
