package com.pelsarix.cinitalia.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.hardware.Camera;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.pelsarix.cinitalia.NewChinaItalyApplication;
import com.pelsarix.cinitalia.mvp.P2Server;
import com.pelsarix.cinitalia.mvp.ui.widget.plugs.entity.HeaderDashboard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Job "scan a QR code": a camera frame showing a share card's code is decoded and its page opens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = NewChinaItalyApplication.class)
public class ScannerActivityTest {

    @Test
    public void decodesTheCodeAndOpensItsPage() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ScannerActivity activity = Robolectric.buildActivity(ScannerActivity.class).setup().get();
        String url = "http://127.0.0.1/p2/files/article-p2a1.html";
        int side = 240;
        BitMatrix code = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, side, side);
        byte[] frame = new byte[side * side * 3 / 2];                 // NV21: luminance plane, then chroma
        for (int y = 0; y < side; y++) {
            for (int x = 0; x < side; x++) frame[y * side + x] = (byte) (code.get(x, y) ? 0 : 255);
        }
        Camera camera = Camera.open();
        Camera.Parameters parameters = camera.getParameters();
        parameters.setPreviewSize(side, side);
        camera.setParameters(parameters);
        activity.mScannerView.onPreviewFrame(frame, camera);

        P2Server.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), page.getComponent().getClassName());
        HeaderDashboard target = (HeaderDashboard) page.getSerializableExtra("intent_home_head_sub_dashboard_article");
        assertEquals(url, target.getIntentExtra().getBaseUrl());
        assertEquals("browser", target.getIntentActivity());
    }
}
