/*
 * Handles the result of a permission request for a TranslateMainFragment. When permission passes,
 * it opens a CameraDialog on the fragment's activity, and a TranslatePicCallback in action 0 takes
 * the picture on to cropping. When refused, it asks the fragment to request camera permission
 * again.
 */
package app.translate.callbacks;

import com.dq.base.utils.RequestPermissionUtil;
import com.zy.app.module.translate.TranslateMainFragment;
import com.zy.app.widget.dialog.CameraDialog;

public final class TranslateFragmentPermissionCallback implements RequestPermissionUtil.PermissionCallback {
    public final TranslateMainFragment fragment;

    public TranslateFragmentPermissionCallback(TranslateMainFragment translateMainFragment) {
        this.fragment = translateMainFragment;
    }

    @Override // com.dq.base.utils.RequestPermissionUtil.PermissionCallback
    public final void permissionPass() {
        // requireActivity throws IllegalStateException if the fragment is no longer attached when
        // permission passes.
        new CameraDialog(this.fragment.requireActivity()).requestCameraPermission(new TranslatePicCallback(this, 0));
    }

    @Override // com.dq.base.utils.RequestPermissionUtil.PermissionCallback
    public final void permissionRefuse() {
        this.fragment.requestCameraPermission();
    }
}
