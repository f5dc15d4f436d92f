/*
 * Click listener that routes a SimpleDialog button tap by its index to the dialog's static
 * handlers; SimpleDialog.show() creates one for each visible button.
 */
package com.dq.base.widget.dialog;

import android.view.View;

public final class SimpleDialogClickListener implements View.OnClickListener {
    public final int clickIndex;
    public final SimpleDialog dialog;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // 0: positive button, otherwise negative button
        switch (clickIndex) {
            case 0:
                SimpleDialog.handlePositiveClick(dialog, view);
                return;
            default:
                SimpleDialog.handleNegativeClick(dialog, view);
                return;
        }
    }

    public SimpleDialogClickListener(SimpleDialog dialog, int clickIndex) {
        this.clickIndex = clickIndex;
        this.dialog = dialog;
    }
}
