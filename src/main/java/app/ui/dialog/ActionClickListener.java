/*
 * Dialog click listener whose kind picks the behavior: kind 0 only dismisses the dialog, and any
 * other kind passes the dialog and clicked button to RequestPermissionUtil.dismissDialog.
 */
package app.ui.dialog;

import android.content.DialogInterface;

import com.dq.base.utils.RequestPermissionUtil;

public final class ActionClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public ActionClickListener(int kind) {

        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:

                dialog.dismiss();
                break;
            default:

                RequestPermissionUtil.dismissDialog(dialog, which);
                break;
        }
    }
}
