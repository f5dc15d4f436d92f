/*
 * Keeps the accessibility descriptions of the agreement checkbox and the agreement text in step
 * with the checkbox. Every change sets both to the checked or the unchecked string, so neither can
 * report a stale state.
 */
package login2;

import android.widget.CompoundButton;

import com.zy.app.R;
import com.zy.app.base.BaseActivity;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final LoginDialog loginDialog;
    public final BaseActivity activity;

    public CheckedChangeListener(LoginDialog loginDialog, BaseActivity activity) {
        this.loginDialog = loginDialog;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Both views get the same string, so either one describes the current consent state.
        if (isChecked) {
            loginDialog.binding.rememberCheckBox.setContentDescription(activity.getString(R.string.login_checked));
            loginDialog.binding.agreementView.setContentDescription(activity.getString(R.string.login_checked));
        } else {
            loginDialog.binding.rememberCheckBox.setContentDescription(activity.getString(R.string.login_unchecked));
            loginDialog.binding.agreementView.setContentDescription(activity.getString(R.string.login_unchecked));
        }
    }
}
