/*
 * Click listener that routes a WheelDialog button tap by its index to the dialog's static cancel
 * or confirm handler; the WheelDialog constructor creates one for each button.
 */
package com.dq.base.widget.dialog;

import android.view.View;

public final class WheelDialogClickListener implements View.OnClickListener {
    public final int clickIndex;
    public final WheelDialog dialog;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // 0: cancel button, otherwise confirm button
        switch (clickIndex) {
            case 0:
                WheelDialog.handleCancelClick(dialog, view);
                return;
            default:
                WheelDialog.handleEnterClick(dialog, view);
                return;
        }
    }

    public WheelDialogClickListener(WheelDialog dialog, int clickIndex) {
        this.clickIndex = clickIndex;
        this.dialog = dialog;
    }
}
