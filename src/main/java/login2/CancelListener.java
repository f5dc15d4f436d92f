/*
 * Reports a cancelled dialog to its DialogMessage action: mode 0 passes false and any other mode
 * passes null. LoginDialog installs it with mode 0, so cancelling the login sheet reports false,
 * the opposite of the true that LoginCallback reports on success.
 */
package login2;

import android.content.DialogInterface;

import com.dq.base.module.base.model.DialogMessage;

public final class CancelListener implements DialogInterface.OnCancelListener {
    public final DialogMessage message;
    public final int mode;

    public CancelListener(DialogMessage message, int mode) {
        this.mode = mode;
        this.message = message;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        switch (mode) {
            case 0:
                message.action.action(false);
                break;
            default:
                message.action.action(null);
                break;
        }
    }
}
