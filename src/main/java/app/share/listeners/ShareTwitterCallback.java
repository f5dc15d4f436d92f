/*
 * Reports a Twitter share result for the share dialog. The type set at construction picks a switch
 * branch, but for both success and failure the branches run the same steps. Success checks the
 * integer result code; failure always shows the failed message and leaves the dialog open.
 */
package app.share.listeners;

import android.app.Activity;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterException;
import com.zy.app.R;
import com.zy.app.module.share.ShareDialog;

public final class ShareTwitterCallback extends Callback<Integer> {
    // Selects which share flow this instance reports for
    public final int type;
    public final ShareDialog dialog;

    public ShareTwitterCallback(ShareDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final void success(Result<Integer> result) {
        switch (this.type) {
            case 0:
                // A success callback still counts as canceled unless the code equals
                // Activity.RESULT_OK (-1); for example, RESULT_CANCELED (0) shows the canceled
                // toast and keeps the dialog open.
                if (result.data.intValue() != Activity.RESULT_OK) {
                    this.dialog.showToast(this.dialog.activity.getString(R.string.share_canceled));
                    return;
                }
                this.dialog.showToast(this.dialog.activity.getString(R.string.share_succeeded));
                this.dialog.dismiss();
                // Only RESULT_OK dismisses the dialog, after showing the success toast.
                return;
            default:
                if (result.data.intValue() != Activity.RESULT_OK) {
                    this.dialog.showToast(this.dialog.activity.getString(R.string.share_canceled));
                    return;
                }
                this.dialog.showToast(this.dialog.activity.getString(R.string.share_succeeded));
                this.dialog.dismiss();
                return;
        }
    }

    @Override
    public final void failure(TwitterException exception) {
        switch (this.type) {
            case 0:
                // The TwitterException is not shown; every failure gives the same message.
                this.dialog.showToast(this.dialog.activity.getString(R.string.share_failed));
                return;
            default:
                this.dialog.showToast(this.dialog.activity.getString(R.string.share_failed));
                return;
        }
    }
}
