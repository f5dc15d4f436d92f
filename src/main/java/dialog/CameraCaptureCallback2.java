/*
 * Receives the CameraX result of saving a captured photo for CameraDialog. On success, the
 * dialog's result callback gets the file and the dialog closes; on error, a toast is shown and the
 * dialog stays open.
 */
package dialog;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;

import com.dq.base.utils.ToastUtils;
import com.zy.app.R;
import com.zy.app.widget.dialog.CameraDialog;

import java.io.File;

/**
 * 拍摄后获取原始图片
 */
public final class CameraCaptureCallback2 implements ImageCapture.OnImageSavedCallback {

    public final CameraDialog dialog;

    public final File file;

    public CameraCaptureCallback2(CameraDialog dialog, File file) {
        this.dialog = dialog;
        this.file = file;
    }

    @Override
    public void onImageSaved(@NonNull ImageCapture.OutputFileResults outputFileResults) {
        // The callback gets the File this object was built with, not a location read from
        // outputFileResults.
        dialog.resultCallback.callback(file);
        dialog.dismiss();
    }

    @Override
    public void onError(@NonNull ImageCaptureException exception) {
        Context context = dialog.activity;
        ToastUtils.showToast(context, context.getString(R.string.camera_capture_failure));
    }
}
