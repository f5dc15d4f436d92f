/*
 * Turns the Tencent SDK's share UI callbacks into toasts for the share dialog, using strings from
 * the activity given at construction. Completion shows success and dismisses the dialog. Error and
 * warning both show the failed message whatever their details, and cancel shows the canceled
 * message.
 */
package app.share.listeners;

import com.tencent.tauth.DefaultUiListener;
import com.tencent.tauth.UiError;
import com.zy.app.R;
import com.zy.app.base.BaseActivity;
import com.zy.app.module.share.ShareDialog;

public final class ShareUiListener extends DefaultUiListener {
    public final BaseActivity activity;
    public final ShareDialog dialog;

    public ShareUiListener(ShareDialog dialog, BaseActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onComplete(Object response) {
        this.dialog.showToast(this.activity.getString(R.string.share_succeeded));
        this.dialog.dismiss();
    }

    @Override
    public final void onError(UiError uiError) {
        this.dialog.showToast(this.activity.getString(R.string.share_failed));
    }

    @Override
    public final void onCancel() {
        this.dialog.showToast(this.activity.getString(R.string.share_canceled));
    }

    @Override
    public final void onWarning(int code) {
        // The warning code is ignored; any warning is treated as a failed share.
        this.dialog.showToast(this.activity.getString(R.string.share_failed));
    }
}
