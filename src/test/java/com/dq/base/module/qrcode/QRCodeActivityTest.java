package com.dq.base.module.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.hardware.Camera;

import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.dq.base.R;
import com.dq.base.manager.RealmManager;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.zy.app.P3Screens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The base library's QR scanner, opened for a result: a camera frame showing a code finishes it with the text. */
@RunWith(RobolectricTestRunner.class)
public class QRCodeActivityTest {
    @After
    public void stop() {
        RealmManager.INSTANCE.close();
    }

    @Test
    public void aScannedCodeIsTheResult() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QRCodeActivity.class)
                .putExtras(QRCodeActivity.getExtrasForResult());
        QRCodeActivity activity = Robolectric.buildActivity(QRCodeActivity.class, intent).setup().get();
        ZBarView scanner = activity.findViewById(R.id.view_qrcode);
        int side = 240;
        BitMatrix code = new QRCodeWriter().encode("hello", BarcodeFormat.QR_CODE, side, side);
        byte[] frame = new byte[side * side * 3 / 2];                 // NV21: luminance plane, then chroma
        for (int y = 0; y < side; y++) {
            for (int x = 0; x < side; x++) frame[y * side + x] = (byte) (code.get(x, y) ? 0 : 255);
        }
        Camera camera = Camera.open();
        Camera.Parameters parameters = camera.getParameters();
        parameters.setPreviewSize(side, side);
        camera.setParameters(parameters);
        scanner.onPreviewFrame(frame, camera);

        P3Screens.waitFor(activity::isFinishing);
        assertEquals(10001, shadowOf(activity).getResultCode());
        assertEquals("hello", shadowOf(activity).getResultIntent().getStringExtra("result"));
    }
}
