/*
 * Reports a Facebook share result for the share dialog as a toast. Success shows the success
 * message and then dismisses the dialog; cancel and error each show their own message and keep the
 * dialog open.
 */
package app.share.listeners;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.zy.app.R;
import com.zy.app.module.share.ShareDialog;

public final class ShareFacebookResultCallback implements FacebookCallback<Sharer.Result> {
    public final ShareDialog dialog;

    public ShareFacebookResultCallback(ShareDialog shareDialog) {
        this.dialog = shareDialog;
    }

    @Override
    public final void onSuccess(Sharer.Result result) {
        this.dialog.showToast(this.dialog.activity.getString(R.string.share_succeeded));
        this.dialog.dismiss();
    }

    @Override
    public final void onCancel() {
        this.dialog.showToast(this.dialog.activity.getString(R.string.share_canceled));
    }

    @Override
    public final void onError(FacebookException facebookException) {
        // Any FacebookException gives the same generic failed text, with nothing logged.
        this.dialog.showToast(this.dialog.activity.getString(R.string.share_failed));
    }
}
