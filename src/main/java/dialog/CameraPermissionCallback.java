/*
 * Starts the CameraDialog camera once the permission request passes; a refusal does nothing and
 * leaves the dialog as it was.
 */
package dialog;

import com.dq.base.utils.RequestPermissionUtil;
import com.zy.app.widget.dialog.CameraDialog;

public final class CameraPermissionCallback implements RequestPermissionUtil.PermissionCallback {

    public final CameraDialog dialog;

    public CameraPermissionCallback(CameraDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void permissionPass() {
        CameraDialog.startCamera(dialog);
    }

    @Override
    public void permissionRefuse() {

    }
}
