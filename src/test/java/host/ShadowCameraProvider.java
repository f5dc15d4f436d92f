package host;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.util.Size;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.TorchState;
import androidx.camera.core.UseCase;
import androidx.camera.core.impl.ImageOutputConfig;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Proxy;
import java.util.concurrent.Executor;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

/**
 * Stands in for the device's camera, which Robolectric lacks (CameraX finds no camera to bind): a device with one
 * back camera. {@link ProcessCameraProvider#bindToLifecycle} binds the use cases to it (a selector that asks for
 * another lens finds none) and returns it; its control switches its torch, which its info reports. The preview gets
 * no frames. {@link ImageCapture#takePicture} takes a plain grey frame of the capture's target resolution, writes it
 * as a JPEG to the given file and reports it saved (or the write's error) on the given executor. Applied to the host
 * and every test through src/test/resources/robolectric.properties.
 */
@Implements(value = ProcessCameraProvider.class, isInAndroidSdk = false)
public class ShadowCameraProvider {

    @Implementation
    protected Camera bindToLifecycle(LifecycleOwner lifecycleOwner, CameraSelector cameraSelector, UseCase... useCases) {
        Integer lensFacing = cameraSelector.getLensFacing();
        if (lensFacing != null && lensFacing != CameraSelector.LENS_FACING_BACK) {
            throw new IllegalArgumentException("No available camera can be found with " + cameraSelector);
        }
        return backCamera();
    }

    /** The back camera, its torch off as each binding opens it: the camera, its control and its info in one. */
    private static Camera backCamera() {
        MutableLiveData<Integer> torch = new MutableLiveData<>(TorchState.OFF);
        return (Camera) Proxy.newProxyInstance(Camera.class.getClassLoader(),
                new Class<?>[] {Camera.class, CameraControl.class, CameraInfo.class}, (camera, method, args) -> {
                    switch (method.getName()) {
                        case "getCameraControl":
                        case "getCameraInfo":
                            return camera;
                        case "hasFlashUnit":
                            return true;
                        case "enableTorch":
                            torch.postValue((Boolean) args[0] ? TorchState.ON : TorchState.OFF);
                            return Futures.immediateFuture(null);
                        case "getTorchState":
                            return torch;
                        default:
                            throw new UnsupportedOperationException(method.getName() + " is not part of the stand-in camera");
                    }
                });
    }

    @Implements(value = ImageCapture.class, isInAndroidSdk = false)
    public static class ShadowImageCapture {
        @RealObject private ImageCapture realCapture;

        @Implementation
        protected void takePicture(ImageCapture.OutputFileOptions outputFileOptions, Executor executor,
                ImageCapture.OnImageSavedCallback imageSavedCallback) {
            Size size = ((ImageOutputConfig) realCapture.getCurrentConfig()).getTargetResolution(new Size(480, 640));
            Bitmap frame = Bitmap.createBitmap(size.getWidth(), size.getHeight(), Bitmap.Config.ARGB_8888);
            frame.eraseColor(Color.GRAY);
            try (OutputStream out = new FileOutputStream(outputFileOptions.getFile())) {
                frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } catch (IOException e) {
                executor.execute(() -> imageSavedCallback.onError(
                        new ImageCaptureException(ImageCapture.ERROR_FILE_IO, "Failed to write the picture", e)));
                return;
            }
            Uri saved = Uri.fromFile(outputFileOptions.getFile());
            executor.execute(() -> imageSavedCallback.onImageSaved(new ImageCapture.OutputFileResults(saved)));
        }
    }
}
