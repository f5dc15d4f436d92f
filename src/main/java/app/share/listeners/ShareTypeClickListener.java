/*
 * Handles a tap on one share target in the share dialog. It first logs a share analytics event
 * with the share data's category and name. Types 0 to 6 map to a name string resource and open a
 * confirmation dialog whose confirm button shares through ShareConfirmClickListener. Any other
 * type shares at once with no dialog.
 */
package app.share.listeners;

import android.view.View;

import com.zy.app.R;
import com.zy.app.module.share.ShareDialog;
import dialog.CommonDialog;
import app.main.AppGlobals;

public final class ShareTypeClickListener implements View.OnClickListener {
    public final ShareDialog dialog;
    public final int shareType;

    public ShareTypeClickListener(ShareDialog shareDialog, int shareType) {
        this.dialog = shareDialog;
        this.shareType = shareType;
    }

    @Override
    public final void onClick(View view) {
        AppGlobals.logAnalyticsEvent("share", this.dialog.shareData.category, this.dialog.shareData.name);
        // An empty name means no confirmation is needed; the default branch shares and leaves it
        // empty, so the check below skips the dialog.
        String toAppName = "";
        switch (this.shareType) {
            case 0:
                toAppName = this.dialog.resString(R.string.desc_sina);
                break;
            case 1:
            case 2:
                toAppName = this.dialog.resString(R.string.desc_wechat);
                break;
            case 3:
            case 4:
                toAppName = this.dialog.resString(R.string.desc_qq);
                break;
            case 5:
                toAppName = this.dialog.resString(R.string.desc_twitter);
                break;
            case 6:
                toAppName = this.dialog.resString(R.string.desc_facebook);
                break;
            default:
                this.dialog.shareTo(this.shareType);
                break;
        }
        // These targets first ask the user to confirm before sharing
        if (!"".equals(toAppName)) {
            String format = this.dialog.resString(R.string.share_open_app);
            CommonDialog commonDialog = new CommonDialog(this.dialog.activity);
            // The format gets the app name first and the target name second; for example, type 3
            // fills it with app_name and then desc_qq.
            commonDialog.messageText = String.format(format, this.dialog.resString(R.string.app_name), toAppName);
            commonDialog.negativeText = this.dialog.resString(R.string.dialog_cancel);
            commonDialog.negativeListener = null;
            commonDialog.positiveText = this.dialog.resString(R.string.dialog_confirm);
            // The confirm listener gets the same share type, so confirming runs shareTo with the
            // value this tap chose.
            commonDialog.positiveListener = new ShareConfirmClickListener(this.dialog, this.shareType);
            commonDialog.show();
        }
    }
}
