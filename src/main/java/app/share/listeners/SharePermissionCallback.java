/*
 * Runs after the storage permission request from the share dialog's save button. When the
 * permission is granted, it captures the share image and shows a success or failure toast,
 * depending on whether the capture returned null. Refusal does nothing.
 */
package app.share.listeners;

import com.dq.base.utils.RequestPermissionUtil;
import com.dq.base.utils.ToastUtils;
import com.zy.app.R;
import com.zy.app.module.share.ShareDialog;

public final class SharePermissionCallback implements RequestPermissionUtil.PermissionCallback {
    public final ShareDialog dialog;

    public SharePermissionCallback(ShareDialog shareDialog) {
        this.dialog = shareDialog;
    }

    @Override
    public final void permissionPass() {
        if (this.dialog.captureShareImage() != null) {
            ToastUtils.showToast(this.dialog.getContext(), this.dialog.resString(R.string.save_success));
        } else {
            ToastUtils.showToast(this.dialog.getContext(), this.dialog.resString(R.string.save_failed));
        }
    }

    @Override
    public final void permissionRefuse() {
    }
}
