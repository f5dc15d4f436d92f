/*
 * Routes a CommonDialog button tap: which 0 is the positive button and any other value is the
 * negative one. Each path calls the listener set on the dialog at tap time, passing the
 * AlertDialog and the matching DialogInterface button constant. When no listener is set, it only
 * dismisses. A listener that is set decides by itself whether the dialog closes.
 */
package dialog;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import app.ui.dialog.ActionClickListener;

public final class DialogButtonClickListener implements View.OnClickListener {

    public final int which;

    public final CommonDialog dialog;

    public DialogButtonClickListener(CommonDialog dialog, int which) {
        this.which = which;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {

        switch (which) {
            case 0:
                DialogInterface.OnClickListener listener = dialog.positiveListener;
                AppCompatDialog alertDialog = dialog.alertDialog;
                if (listener != null) {
                    listener.onClick(alertDialog, DialogInterface.BUTTON_POSITIVE);
                } else {
                    alertDialog.dismiss();
                }
                break;
            default:
                ActionClickListener clickListener = dialog.negativeListener;
                alertDialog = dialog.alertDialog;
                if (clickListener != null) {
                    clickListener.onClick(alertDialog, DialogInterface.BUTTON_NEGATIVE);
                } else {
                    alertDialog.dismiss();
                }
        }
    }
}
