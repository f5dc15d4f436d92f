/*
 * Once media permission is granted, opens the system gallery through PictureSelector in
 * single-image mode and delivers the result to a CallbackAdapter built with this and 3. A refusal
 * calls the dialog's requestMediaPermission.
 */
package dialog;

import com.dq.base.utils.RequestPermissionUtil;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.zy.app.widget.dialog.CameraDialog;

import login.CallbackAdapter;

/**
 * 媒体权限
 */
public final class GalleryPermissionCallback implements RequestPermissionUtil.PermissionCallback {

    public final CameraDialog dialog;

    public GalleryPermissionCallback(CameraDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void permissionPass() {

        PictureSelector.create(dialog.activity).openSystemGallery(SelectMimeType.ofImage()).setSelectionMode(SelectModeConfig.SINGLE
        ).forSystemResult(
                new CallbackAdapter(this, 3));
    }

    @Override
    public void permissionRefuse() {
        dialog.requestMediaPermission();
    }
}
