package app.share.listeners;

import android.view.View;

import com.zy.app.R;
import com.zy.app.module.share.ShareDialog;
import dialog.CommonDialog;
import app.main.AppGlobals;

/**
 * Logs the share, then either shares at once or asks for confirmation, depending on shareType.
 */
public final class ShareTypeClickListener implements View.OnClickListener {
    public final ShareDialog dialog;
    public final int shareType;

    public ShareTypeClickListener(ShareDialog shareDialog, int shareType) {
        this.dialog = shareDialog;
        this.shareType = shareType;
    }

    @Override
    public final void onClick(View view) {
        ShareDialog shareDialog = this.dialog;
        int i = this.shareType;
        // The event is logged on every click, even when the user later declines the confirmation.
        AppGlobals.logAnalyticsEvent("share", shareDialog.shareData.category, shareDialog.shareData.name);
        // An empty name means no confirmation. Types 0–6 set a target name, and all others share
        // immediately.
        String toAppName = "";
        switch (i) {
            case 0:
                toAppName = shareDialog.resString(R.string.desc_sina);
                break;
            case 1:
            case 2:
                toAppName = shareDialog.resString(R.string.desc_wechat);
                break;
            case 3:
            case 4:
                toAppName = shareDialog.resString(R.string.desc_qq);
                break;
            case 5:
                toAppName = shareDialog.resString(R.string.desc_twitter);
                break;
            case 6:
                toAppName = shareDialog.resString(R.string.desc_facebook);
                break;
            default:
                // Other types share here and leave toAppName empty, so no dialog follows.
                shareDialog.shareTo(i);
                break;
        }
        // These targets first ask the user to confirm before sharing
        if (!"".equals(toAppName)) {
            String format = shareDialog.resString(R.string.share_open_app);
            CommonDialog commonDialog = new CommonDialog(shareDialog.activity);
            // The format string takes two arguments: a fixed string and the target name.
            commonDialog.messageText = String.format(format, new Object[]{shareDialog.resString(R.string.app_name), toAppName});
            commonDialog.negativeText = shareDialog.resString(R.string.dialog_cancel);
            commonDialog.negativeListener = null;
            String positiveText = shareDialog.resString(R.string.dialog_confirm);
            // The confirm button shares with the same type, so types 0–6 reach shareTo only after
            // confirmation.
            ShareConfirmClickListener confirmListener = new ShareConfirmClickListener(shareDialog, i);
            commonDialog.positiveText = positiveText;
            commonDialog.positiveListener = confirmListener;
            commonDialog.show();
        }
    }
}
