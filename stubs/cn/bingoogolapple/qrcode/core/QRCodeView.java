// Stand-in for BGAQRCode (cn.bingoogolapple:bga-qrcode-core / bga-qrcode-zbar 1.3.7), not served by the registry:
// a camera preview (android.hardware.Camera on a SurfaceView) that, while spotting, hands preview
// frames to the subclass's decoder off the main thread and reports the text, the camera's failure
// to open and changes of ambient brightness to the Delegate on the main thread; it draws the scan box.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.RelativeLayout;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class QRCodeView extends RelativeLayout implements Camera.PreviewCallback, SurfaceHolder.Callback {
    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    private static final int DARK_LUMA = 60;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final SurfaceView preview;
    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ExecutorService decoder = Executors.newSingleThreadExecutor();
    private SurfaceHolder holder;
    protected Camera camera;
    protected Delegate delegate;
    private boolean spotting;
    private boolean showRect;
    private boolean decoding;
    private Boolean dark;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        preview = new SurfaceView(context);
        preview.getHolder().addCallback(this);
        addView(preview, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setColor(Color.WHITE);
        boxPaint.setStrokeWidth(4f);
        setWillNotDraw(false);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    /** Decodes one NV21 preview frame; null when no code is found. Runs off the main thread. */
    protected abstract String processData(byte[] data, int width, int height);

    public void startCamera() {
        if (camera != null) {
            return;
        }
        try {
            camera = Camera.open();
        } catch (RuntimeException e) {
            camera = null;
        }
        if (camera == null) {
            if (delegate != null) {
                delegate.onScanQRCodeOpenCameraError();
            }
            return;
        }
        startPreview();
    }

    private void startPreview() {
        if (camera == null || holder == null) {
            return;
        }
        try {
            camera.setPreviewDisplay(holder);
            camera.startPreview();
            if (spotting) {
                camera.setOneShotPreviewCallback(this);
            }
        } catch (IOException | RuntimeException e) {
            Log.w("QRCodeView", "preview failed", e);
        }
    }

    public void startSpotAndShowRect() {
        showRect = true;
        invalidate();
        spotting = true;
        if (camera != null) {
            camera.setOneShotPreviewCallback(this);
        }
    }

    public void stopSpot() {
        spotting = false;
    }

    public void stopCamera() {
        spotting = false;
        if (camera != null) {
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    public void onDestroy() {
        stopCamera();
        delegate = null;
        decoder.shutdownNow();
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera cam) {
        if (!spotting || decoding || data == null || cam == null) {
            return;
        }
        Camera.Size size = cam.getParameters().getPreviewSize();
        final int w = size.width;
        final int h = size.height;
        decoding = true;
        decoder.execute(() -> {
            String text = processData(data, w, h);
            boolean isDark = meanLuma(data, w, h) < DARK_LUMA;
            if (BGAQRCodeUtil.isDebug()) {
                Log.d("QRCodeView", "frame " + w + "x" + h + " -> " + text);
            }
            main.post(() -> deliver(text, isDark));
        });
    }

    private void deliver(String text, boolean isDark) {
        decoding = false;
        if (delegate != null && (dark == null || dark != isDark)) {
            dark = isDark;
            delegate.onCameraAmbientBrightnessChanged(isDark);
        }
        if (text != null) {
            spotting = false;
            if (delegate != null) {
                delegate.onScanQRCodeSuccess(text);
            }
        } else if (spotting && camera != null) {
            camera.setOneShotPreviewCallback(this);
        }
    }

    private static int meanLuma(byte[] data, int w, int h) {
        long sum = 0;
        int n = 0;
        for (int i = 0; i < w * h && i < data.length; i += 97) {
            sum += data[i] & 0xff;
            n++;
        }
        return n == 0 ? 0 : (int) (sum / n);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (showRect) {
            int side = Math.min(getWidth(), getHeight()) * 3 / 5;
            int left = (getWidth() - side) / 2;
            int top = (getHeight() - side) / 2;
            canvas.drawRect(left, top, left + side, top + side, boxPaint);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder h) {
        holder = h;
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder h, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder h) {
        holder = null;
        if (camera != null) {
            camera.stopPreview();
        }
    }
}
