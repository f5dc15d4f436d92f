// Stand-in for the mylhyl zxing scanner (com.mylhyl:zxingscanner 2.1.6), not served by the registry:
// a camera preview (android.hardware.Camera on a SurfaceView) that runs while resumed, decodes
// preview frames with the served ZXing core off the main thread, reports the first code (raw and
// parsed result, plus a grey thumbnail of the frame) to the listener on the main thread, and draws
// the scan frame as its ScannerOptions say.
package com.mylhyl.zxing.scanner;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.client.result.ResultParser;
import com.google.zxing.common.HybridBinarizer;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ScannerView extends FrameLayout implements SurfaceHolder.Callback, Camera.PreviewCallback {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final ExecutorService decoder = Executors.newSingleThreadExecutor();
    private final MultiFormatReader reader = new MultiFormatReader();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ScannerOptions options = new ScannerOptions();
    private OnScannerCompletionListener listener;
    private SurfaceHolder holder;
    private Camera camera;
    private boolean decoding;

    public ScannerView(Context context) {
        this(context, null);
    }

    public ScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        SurfaceView preview = new SurfaceView(context);
        preview.getHolder().addCallback(this);
        addView(preview, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setWillNotDraw(false);
    }

    public void setScannerOptions(ScannerOptions options) {
        this.options = options;
        invalidate();
    }

    public void setOnScannerCompletionListener(OnScannerCompletionListener listener) {
        this.listener = listener;
    }

    public void onResume() {
        if (camera == null) {
            try {
                camera = Camera.open();
            } catch (RuntimeException e) {
                Log.w("ScannerView", "camera unavailable", e);
                camera = null;
                return;
            }
        }
        startPreview();
    }

    public void onPause() {
        if (camera != null) {
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    private void startPreview() {
        if (camera == null || holder == null) {
            return;
        }
        try {
            camera.setPreviewDisplay(holder);
            camera.startPreview();
            camera.setOneShotPreviewCallback(this);
        } catch (IOException | RuntimeException e) {
            Log.w("ScannerView", "preview failed", e);
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera cam) {
        if (decoding || data == null || cam == null) {
            return;
        }
        Camera.Size size = cam.getParameters().getPreviewSize();
        final int w = size.width;
        final int h = size.height;
        decoding = true;
        decoder.execute(() -> {
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, w, h, 0, 0, w, h, false);
            Result result;
            try {
                result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            } catch (ReaderException e) {
                result = null;
            } finally {
                reader.reset();
            }
            Bitmap thumb = null;
            if (result != null) {
                thumb = Bitmap.createBitmap(source.renderThumbnail(), source.getThumbnailWidth(), source.getThumbnailHeight(), Bitmap.Config.ARGB_8888);
            }
            final Result found = result;
            final Bitmap bitmap = thumb;
            main.post(() -> deliver(found, bitmap));
        });
    }

    private void deliver(Result result, Bitmap bitmap) {
        decoding = false;
        if (result != null) {
            if (listener != null) {
                listener.onScannerCompletion(result, ResultParser.parseResult(result), bitmap);
            }
        } else if (camera != null) {
            camera.setOneShotPreviewCallback(this);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        int side = Math.min(w, h) * 3 / 5;
        int left = (w - side) / 2;
        int top = options.frameTopMargin > 0 ? options.frameTopMargin : (h - side) / 2;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(options.frameOutsideColor);
        canvas.drawRect(0, 0, w, top, paint);
        canvas.drawRect(0, top, left, top + side, paint);
        canvas.drawRect(left + side, top, w, top + side, paint);
        canvas.drawRect(0, top + side, w, h, paint);
        paint.setColor(options.frameCornerColor);
        int c = side / 8;
        int t = 6;
        canvas.drawRect(left, top, left + c, top + t, paint);
        canvas.drawRect(left, top, left + t, top + c, paint);
        canvas.drawRect(left + side - c, top, left + side, top + t, paint);
        canvas.drawRect(left + side - t, top, left + side, top + c, paint);
        canvas.drawRect(left, top + side - t, left + c, top + side, paint);
        canvas.drawRect(left, top + side - c, left + t, top + side, paint);
        canvas.drawRect(left + side - c, top + side - t, left + side, top + side, paint);
        canvas.drawRect(left + side - t, top + side - c, left + side, top + side, paint);
        if (options.tipText != null) {
            paint.setColor(options.tipTextColor);
            paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(options.tipText, w / 2f, top + side + paint.getTextSize() * 2, paint);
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
