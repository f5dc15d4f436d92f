package com.dq.base.module.wchat;

import static com.zy.app.P3Screens.waitFor;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;

import androidx.databinding.DataBindingUtil;

import com.dq.base.databinding.ActivityWxQrcodeAuthBinding;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.pelsarix.cinitalia.wxapi.WXEntryActivityTest;
import com.zy.app.P3Screens;
import com.zy.app.databinding.FragmentMainMeBindingImpl;
import com.zy.app.module.me.MeFragment;

import java.time.Duration;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.server.ServerRule;
import user.UserManagerHolder;

/** Without WeChat on the device, WeChat sign-in shows a QR code for WeChat on another phone to scan. */
@RunWith(RobolectricTestRunner.class)
public class WeChatQrcodeAuthActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @After
    public void stop() {
        P3Screens.cleanUp();
    }

    @Test
    public void theScannedQrCodeSignsIn() throws Exception {
        WXEntryActivityTest.freshWXTools();
        MeFragment tab = WXEntryActivityTest.confirmWeChatSignIn();
        FragmentMainMeBindingImpl me = DataBindingUtil.getBinding(tab.getView());

        ActivityController<WeChatQrcodeAuthActivity> qr = P3Screens.follow(tab.requireActivity(), WeChatQrcodeAuthActivity.class);
        ActivityWxQrcodeAuthBinding screen = P3Screens.binding(qr.get());
        // token and ticket from the WeChat host (the stand-in server), then the QR code of the signed request
        waitFor(() -> screen.ivImg.getDrawable() != null);
        Bitmap code = ((BitmapDrawable) screen.ivImg.getDrawable()).getBitmap();
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        String read = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels))),
                java.util.Map.of(com.google.zxing.DecodeHintType.PURE_BARCODE, true)).getText(); // a clean image: no finder search
        assertTrue(read, read.startsWith("wechat-auth:standin-wx?scope=snsapi_userinfo&"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // a phone scans it and confirms
        assertTrue(qr.get().isFinishing());
        waitFor(me.getRoot(), () -> UserManagerHolder.INSTANCE.isLogin() && !me.hasPendingBindings()
                && System.getProperty("app.wx.code", "tester").equals(me.valueText.getText().toString()));
    }
}
