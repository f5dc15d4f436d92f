/*
 * Handles clicks on two buttons of the share dialog, chosen by type. Type 0 saves a captured share
 * image and reports the outcome in a toast. Any other type switches the dialog to card mode and
 * rebuilds its share items.
 */
package app.share.listeners;

import android.os.Build;
import android.view.View;

import com.dq.base.utils.RequestPermissionUtil;
import com.dq.base.utils.ToastUtils;
import com.zy.app.R;
import com.zy.app.module.share.ShareDialog;

import java.util.List;

public final class ShareDialogClickListener implements View.OnClickListener {
    // Selects which button this instance handles
    public final int type;
    public final ShareDialog dialog;

    public ShareDialogClickListener(ShareDialog shareDialog, int type) {
        this.type = type;
        this.dialog = shareDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                // Above 28 (API 29 and later) the capture runs at once with no permission request,
                // and a null return from captureShareImage counts as failure; at 28 and below the
                // same capture runs later in SharePermissionCallback once the storage permission
                // is granted.
                if (Build.VERSION.SDK_INT > 28) {
                    if (this.dialog.captureShareImage() != null) {
                        ToastUtils.showToast(this.dialog.getContext(), this.dialog.resString(R.string.save_success));
                    } else {
                        ToastUtils.showToast(this.dialog.getContext(), this.dialog.resString(R.string.save_failed));
                    }
                } else {
                    // Up to API 28 saving the image needs the storage permission first
                    new RequestPermissionUtil(this.dialog.activity).permission(List.of("android.permission.WRITE_EXTERNAL_STORAGE")).tipMsgs(List.of(this.dialog.resString(R.string.save_permission_tip))).unchecked().permissionCallback(new SharePermissionCallback(this.dialog)).request();
                }
                return;
            default:
                this.dialog.cardMode = true;
                this.dialog.refreshShareItems();
                return;
        }
    }
}
