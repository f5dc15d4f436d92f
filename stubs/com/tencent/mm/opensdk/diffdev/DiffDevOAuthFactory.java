// Stand-in for WeChat OpenSDK (com.tencent.mm.opensdk:wechat-sdk-android); the served 6.8.0 finds no WeChat
// app under Robolectric and would reach WeChat's hosts, so it is not in the pom.
// QR-code sign-in without WeChat's server: auth reports a PNG QR code of the request (ZXing) at once, and then,
// on the main looper, a phone "scans" it (after 2 s) and confirms (1 s later) with the auth code of the
// setting app.wx.code (default "tester"). stopAuth drops what is still pending.
package com.tencent.mm.opensdk.diffdev;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.ByteArrayOutputStream;

public final class DiffDevOAuthFactory {
    private DiffDevOAuthFactory() {
    }

    public static IDiffDevOAuth getDiffDevOAuth() {
        return new QrAuth();
    }

    private static final class QrAuth implements IDiffDevOAuth {
        private static final Handler MAIN = new Handler(Looper.getMainLooper());

        @Override
        public boolean auth(String appId, String scope, String nonceStr, String timeStamp, String signature, OAuthListener listener) {
            stopAuth();
            BitMatrix m;
            try {
                m = new QRCodeWriter().encode("wechat-auth:" + appId + "?scope=" + scope + "&noncestr=" + nonceStr
                        + "&timestamp=" + timeStamp + "&signature=" + signature, BarcodeFormat.QR_CODE, 300, 300);
            } catch (WriterException e) {
                return false;
            }
            int[] pixels = new int[m.getWidth() * m.getHeight()];
            for (int i = 0; i < pixels.length; i++) {
                pixels[i] = m.get(i % m.getWidth(), i / m.getWidth()) ? 0xff000000 : 0xffffffff;
            }
            Bitmap bitmap = Bitmap.createBitmap(pixels, m.getWidth(), m.getHeight(), Bitmap.Config.ARGB_8888);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
            String code = System.getProperty("app.wx.code", "tester");
            long now = SystemClock.uptimeMillis();
            MAIN.postAtTime(() -> listener.onAuthGotQrcode("qrcode.png", png.toByteArray()), this, now);
            MAIN.postAtTime(listener::onQrcodeScanned, this, now + 2000);
            MAIN.postAtTime(() -> listener.onAuthFinish(OAuthErrCode.WechatAuth_Err_OK, code), this, now + 3000);
            return true;
        }

        @Override
        public void stopAuth() {
            MAIN.removeCallbacksAndMessages(this);
        }
    }
}
