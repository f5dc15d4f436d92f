/*
 * Dialog cancel listener that responds to each cancel by dismissing the same dialog it was given.
 */
package com.dq.base.utils;

import android.content.DialogInterface;

public final class DismissOnCancelListener implements DialogInterface.OnCancelListener {

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        dialogInterface.dismiss();
    }
}
