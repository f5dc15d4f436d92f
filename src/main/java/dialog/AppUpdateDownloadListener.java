/*
 * Reports the progress of an app-update download back to its AppUpdateDialog. Progress goes into
 * the loading dialog's text, and a failure or a success dismisses that dialog, but only when the
 * update is mandatory. On success it requests the install-packages permission with the
 * request_permission_install tip and passes the downloaded file to InstallPermissionCallback,
 * which installs it once the permission passes.
 */
package dialog;

import android.Manifest;

import com.dq.base.utils.DownloadUtil;
import com.dq.base.utils.RequestPermissionUtil;
import com.zy.app.R;
import com.zy.app.widget.dialog.AppUpdateDialog;

import java.io.File;
import java.util.List;

public final class AppUpdateDownloadListener implements DownloadUtil.OnDownloadListener {

    public final AppUpdateDialog dialog;

    public AppUpdateDownloadListener(AppUpdateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDownloadFailed(Exception ex) {

        if (dialog.update.isMustUpdate()) {
            dialog.loadingDialog.dismiss();
        }
    }

    @Override
    public void onDownloadSuccess(File file) {

        if (dialog.update.isMustUpdate()) {
            dialog.loadingDialog.dismiss();
        }

        //权限检查
        new RequestPermissionUtil(dialog.activity).permission(
                List.of(Manifest.permission.REQUEST_INSTALL_PACKAGES)
        ).tipMsgs(
                List.of(dialog.activity.getString(R.string.request_permission_install))
        ).unchecked().permissionCallback(
                new InstallPermissionCallback(this, file)
        ).request();
    }

    @Override
    public void onDownloading(int progress) {

        if (dialog.update.isMustUpdate()) {
            // A progress of 42 shows as "42%"; for an optional update, progress is not shown
            // anywhere.
            dialog.loadingDialog.setText(progress + "%");
        }
    }
}
