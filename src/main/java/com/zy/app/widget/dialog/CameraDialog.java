/*
 * Full-screen CameraX dialog with a back-camera preview and still-image capture.
 * requestCameraPermission stores the result callback and asks for the camera permission, passing
 * the outcome to CameraPermissionCallback. Showing goes through the static helpers to the base
 * show. onCreate binds the layout and waits for the camera provider on the main thread before
 * bindCamera attaches the preview and capture use cases. The provider, capture and camera fields
 * are shared across these steps, and dismiss unbinds everything it bound.
 */
package com.zy.app.widget.dialog;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.util.Size;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.Preview;
import androidx.camera.core.ImageCapture;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.databinding.DataBindingUtil;

import com.dq.base.utils.Callback;
import com.dq.base.utils.RequestPermissionUtil;
import com.dq.base.widget.dialog.BaseFullDialog;
import com.google.common.util.concurrent.ListenableFuture;
import com.zy.app.R;
import com.zy.app.databinding.DialogCameraBinding;

import dialog.CameraTorchListener;
import dialog.CameraPermissionCallback;
import dialog.GalleryPermissionCallback;

import java.util.Collections;

public class CameraDialog extends BaseFullDialog {

    public static final int MODE_DEFAULT = 0;

    @Override
    public final boolean isGrayMode() {
        return false;
    }

    public CameraDialog(Context context) {
        super(context);
        // The context must be an AppCompatActivity or this cast throws. That activity owns the
        // camera lifecycle and hosts the permission requests.
        activity = (AppCompatActivity) context;
    }

    public ProcessCameraProvider cameraProvider;
    public DialogCameraBinding binding;
    public ImageCapture imageCapture;
    public Callback resultCallback;
    public final AppCompatActivity activity;
    public Camera camera;
    /**
     * Used as the target size for both preview and capture; CameraX treats a target resolution as
     * a preference and may choose a nearby supported size.
     */
    public final Size previewSize = new Size(480, 800);

    public static void showDialog(CameraDialog dialog) {
        // Showing goes through superShow, which calls the base class show directly.
        dialog.superShow();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_camera;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // contentView comes from the base dialog using getLayoutId. The binding must exist before
        // the provider listener runs, because bindCamera reads binding.previewView.
        binding = DataBindingUtil.bind(contentView);
        binding.setDialog(this);

        // 新建一个 ListenableFuture 对象监听相机初始化结果
        ListenableFuture<ProcessCameraProvider> cameraProviderFuture = ProcessCameraProvider.getInstance(activity);

        // The listener fires after the future completes and runs on the main thread, where CameraX
        // binding must happen.
        cameraProviderFuture.addListener(() -> bindCamera(cameraProviderFuture), ContextCompat.getMainExecutor(activity));
    }

    /**
     * Binds the preview and the still capture to the activity's lifecycle once the provider is
     * ready, on the back camera.
     */
    public final void bindCamera(ListenableFuture<ProcessCameraProvider> cameraProviderFuture) {
        try {
            // The listener runs only after completion, so get() returns at once. On failure the
            // dialog closes with cameraProvider still null, which dismiss allows for.
            cameraProvider = cameraProviderFuture.get();
        } catch (Exception e) {
            e.printStackTrace();
            dismiss();
            return;
        }
        Preview preview = new Preview.Builder().setTargetResolution(previewSize).build();
        preview.setSurfaceProvider(binding.previewView.getSurfaceProvider());
        imageCapture = new ImageCapture.Builder().setTargetResolution(previewSize).build();
        // bindToLifecycle adds to whatever is already bound on the process-wide provider, so
        // earlier use cases are cleared first to avoid conflicts.
        cameraProvider.unbindAll();
        // The camera is bound to the activity's lifecycle rather than the dialog's, so closing the
        // dialog alone would not release it without the unbind in dismiss.
        camera = cameraProvider.bindToLifecycle(activity, CameraSelector.DEFAULT_BACK_CAMERA, preview, imageCapture);
    }

    /**
     * Called once the camera permission is granted: shows the dialog, whose onCreate starts the
     * camera.
     */
    public static void startCamera(CameraDialog dialog) {
        showDialog(dialog);
    }

    @Override
    public final void dismiss() {
        // Null when the dialog closes before the provider arrives or after initialization failed.
        if (cameraProvider != null) {
            cameraProvider.unbindAll();
        }
        super.dismiss();
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        return insets;
    }

    public final CameraTorchListener torchListener = new CameraTorchListener(this);

    public final void requestCameraPermission(Callback resultCallback) {
        // Stored before the request starts, so it is in place when the permission callback runs.
        this.resultCallback = resultCallback;
        new RequestPermissionUtil(activity)
                .permission(Collections.singletonList(Manifest.permission.CAMERA))
                .tipMsgs(Collections.singletonList(activity.getString(R.string.permission_msg_app_camera)))
                .permissionCallback(new CameraPermissionCallback(this))
                .request();
    }

    public final void requestMediaPermission() {
        new RequestPermissionUtil(activity)
                .requestPermission(Collections.singletonList(Manifest.permission.READ_MEDIA_IMAGES),
                        Collections.singletonList(activity.getString(R.string.permission_msg_user_icon)),
                        new GalleryPermissionCallback(this));
    }

    private void superShow() {
        super.show();
    }
}
