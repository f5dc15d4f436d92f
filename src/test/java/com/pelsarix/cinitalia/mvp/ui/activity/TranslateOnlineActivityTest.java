package com.pelsarix.cinitalia.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.baidu.ocr.ui.camera.CameraActivity;

import com.pelsarix.cinitalia.NewChinaItalyApplication;
import com.pelsarix.cinitalia.R;
import com.pelsarix.cinitalia.mvp.P2Server;

import java.nio.file.Files;
import java.nio.file.Paths;

import me.jessyan.art.utils.LanguageKeeper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.server.ServerRule;

/** Job "online translation": zh to it and back through the translation service, kept in the history; empty input is not sent; a photo's text becomes the input. */
@RunWith(RobolectricTestRunner.class)
@Config(application = NewChinaItalyApplication.class)
public class TranslateOnlineActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void translatesBothWaysAndKeepsHistory() throws Exception {
        LanguageKeeper.setLanguageID(RuntimeEnvironment.getApplication(), "2");
        TranslateOnlineActivity activity = Robolectric.buildActivity(TranslateOnlineActivity.class).setup().get();
        activity.mPhotoResult.setText("你好");
        activity.mTranslate.performClick();
        P2Server.await(() -> activity.mResult.getText().length() > 0);
        assertEquals("ciao", activity.mResult.getText().toString());

        activity.title.performClick();                                  // it -> zh: the result becomes the input
        assertEquals(activity.getString(R.string.translate_it_to_zh), activity.title.getText().toString());
        activity.mTranslate.performClick();
        P2Server.await(() -> activity.mHistoryList.getAdapter().getItemCount() == 2);
        assertEquals("你好", activity.mResult.getText().toString());
        assertEquals(2, activity.mHistoryList.getAdapter().getItemCount());
        assertEquals("ciao", P2Server.rowText(activity.mHistoryList, 0, R.id.from));
    }

    @Test
    public void emptyInputIsNotSent() throws Exception {
        TranslateOnlineActivity activity = Robolectric.buildActivity(TranslateOnlineActivity.class).setup().get();
        activity.mPhotoResult.setText("");
        activity.mTranslate.performClick();
        P2Server.settle(500);
        assertEquals("", activity.mResult.getText().toString());
        assertEquals(0, activity.mHistoryList.getAdapter().getItemCount());
    }

    @Test
    public void readsAPhotoIntoTheInput() throws Exception {
        System.setProperty("p2.baidu.ocr.key", "ocr-key");               // the OCR settings (Values.BaiDu)
        System.setProperty("p2.baidu.ocr.secret", "ocr-secret");
        System.setProperty("app.ocr.text", "早上好");                     // what the OCR stand-in reads
        try {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
            TranslateOnlineActivity activity = Robolectric.buildActivity(TranslateOnlineActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            activity.mTakePhoto.performClick();
            Intent camera = shadowOf(activity).getNextStartedActivity();
            assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());
            Files.write(Paths.get(camera.getStringExtra("outputFilePath")), new byte[]{1, 2, 3});   // the photo taken
            shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, new Intent());
            P2Server.await(() -> activity.mPhotoResult.getText().length() > 0);
            assertEquals("早上好", activity.mPhotoResult.getText().toString());
        } finally {
            System.clearProperty("p2.baidu.ocr.key");
            System.clearProperty("p2.baidu.ocr.secret");
            System.clearProperty("app.ocr.text");
        }
    }
}
