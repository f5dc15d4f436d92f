/*
 * Installs the downloaded APK with the update dialog's context once the install-packages
 * permission passes; a refusal does nothing, so no install starts.
 */
package dialog;

import com.dq.base.utils.RequestPermissionUtil;
import com.dq.base.utils.Utils;

import java.io.File;

public final class InstallPermissionCallback implements RequestPermissionUtil.PermissionCallback {

    public final AppUpdateDownloadListener downloadListener;

    /**
     * The file delivered to AppUpdateDownloadListener.onDownloadSuccess.
     */
    public final File apkFile;

    public InstallPermissionCallback(AppUpdateDownloadListener downloadListener, File apkFile) {
        this.downloadListener = downloadListener;
        this.apkFile = apkFile;
    }

    @Override
    public void permissionPass() {

        //普通安装
        Utils.installApk(downloadListener.dialog.getContext(), apkFile);
    }

    @Override
    public void permissionRefuse() {
    }
}
