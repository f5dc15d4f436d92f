/*
 * Click handler for one item of a ProgramPopupWindow: reports the item's fixed position as an
 * Integer to a MultiCallback, then closes the popup.
 */
package app.callbacks;

import android.view.View;

public final class PopupItemClickListener implements View.OnClickListener {
    public final ProgramPopupWindow popupWindow;
    public final MultiCallback callback;
    public final int position;

    public PopupItemClickListener(ProgramPopupWindow programPopupWindow, MultiCallback callback, int position) {
        this.popupWindow = programPopupWindow;
        this.callback = callback;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // With a kind 0 MultiCallback this Integer reaches HomeFragment.scrollToPage; the popup is
        // still showing while that runs.
        this.callback.callback(Integer.valueOf(this.position));
        this.popupWindow.dismiss();
    }
}
