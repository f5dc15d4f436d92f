/*
 * Observes a Boolean for a TranslateActivity and picks its work from the action code set at
 * construction. Code 0 calls the static refreshViews with the activity, and any other code calls
 * refreshState. The emitted value is never read.
 */
package app.translate.callbacks;

import androidx.lifecycle.Observer;

import com.zy.app.module.translate.TranslateActivity;

public final class TranslateActivityObserver implements Observer<Boolean> {

    public final int action;
    public final TranslateActivity activity;

    public TranslateActivityObserver(TranslateActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Boolean value) {
        switch (this.action) {
            case 0:
                TranslateActivity.refreshViews(this.activity);
                return;
            default:
                this.activity.refreshState();
                return;
        }
    }
}
