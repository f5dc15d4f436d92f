/*
 * Runnable that runs one of two static TranslateActivity methods on the stored activity, picked by
 * the action code given at construction. Code 0 calls focusEditText, and every other code calls
 * loadFileData.
 */
package app.translate.callbacks;

import com.zy.app.module.translate.TranslateActivity;

public final class TranslateActivityRunnable implements Runnable {
    public final int action;
    public final TranslateActivity activity;

    public TranslateActivityRunnable(TranslateActivity translateActivity, int action) {
        this.action = action;
        this.activity = translateActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                TranslateActivity.focusEditText(this.activity);
                return;
            default:
                TranslateActivity.loadFileData(this.activity);
                return;
        }
    }
}
