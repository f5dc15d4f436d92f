package dialog;

import android.widget.CompoundButton;

import androidx.camera.core.Camera;

import com.zy.app.widget.dialog.CameraDialog;

/**
 * 照相机闪光灯按钮事件处理
 */
public final class CameraTorchListener implements CompoundButton.OnCheckedChangeListener {

    public final CameraDialog dialog;

    public CameraTorchListener(CameraDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // Camera is null until startCamera binds it, and toggles before then are ignored. The
        // switch state equals isChecked while this listens to checkBox.
        Camera camera = dialog.camera;
        if (camera != null) {
            camera.getCameraControl().enableTorch(dialog.binding.checkBox.isChecked());
        }
    }
}
