// Stand-in for MVPArt (me.jessyan:art:2.5.0, a modified fork), not served by the registry: the fork's message dialog (waiting spinner with text, or a
// text with an OK button).
package me.jessyan.art.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class MsgDialog {
    private final Activity mActivity;
    private Dialog mDialog;

    public MsgDialog(Activity activity) {
        this.mActivity = activity;
    }

    public void showWaiting(int textRes, boolean cancelable) {
        dismiss();
        LinearLayout layout = new LinearLayout(mActivity);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (16 * mActivity.getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, pad);
        layout.addView(new ProgressBar(mActivity));
        TextView text = new TextView(mActivity);
        text.setText(textRes);
        text.setPadding(pad, 0, 0, 0);
        layout.addView(text);
        mDialog = new AlertDialog.Builder(mActivity).setView(layout).setCancelable(cancelable).create();
        mDialog.show();
    }

    public void showOK(int textRes) {
        showOK(textRes, true);
    }

    public void showOK(int textRes, boolean cancelable) {
        dismiss();
        mDialog = new AlertDialog.Builder(mActivity)
                .setMessage(textRes)
                .setCancelable(cancelable)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                .create();
        mDialog.show();
    }

    /** A text with an icon and an OK button. */
    public void showOK(int iconRes, int textRes) {
        dismiss();
        mDialog = new AlertDialog.Builder(mActivity)
                .setIcon(iconRes)
                .setMessage(textRes)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                .create();
        mDialog.show();
    }

    public boolean isShowing() {
        return mDialog != null && mDialog.isShowing();
    }

    public void hide() {
        if (mDialog != null) {
            mDialog.hide();
        }
    }

    public void dismiss() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
