/*
 * Confirm-button handler for the share prompt: it shares to the target type fixed at construction,
 * then dismisses the clicked prompt.
 */
package app.share.listeners;

import android.content.DialogInterface;

import com.zy.app.module.share.ShareDialog;

public final class ShareConfirmClickListener implements DialogInterface.OnClickListener {
    public final ShareDialog dialog;
    public final int type;

    public ShareConfirmClickListener(ShareDialog shareDialog, int type) {
        this.dialog = shareDialog;
        this.type = type;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The parameter dialog is the prompt that was clicked, while this.dialog is the stored
        // share dialog.
        this.dialog.shareTo(this.type);
        dialog.dismiss();
    }
}
