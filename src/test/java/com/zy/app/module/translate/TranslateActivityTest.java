package com.zy.app.module.translate;

import static com.zy.app.P3Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.view.ViewGroup;

import androidx.camera.core.TorchState;
import androidx.databinding.DataBindingUtil;

import app.main.AppGlobals;

import com.dq.base.manager.RealmManager;
import com.zy.app.databinding.ActivityTranslateBinding;
import com.zy.app.databinding.ActivityTranslateBindingImpl;
import com.zy.app.databinding.DialogCameraBindingImpl;
import com.zy.app.module.translate.vm.TranslateVM;
import com.zy.app.widget.dialog.CameraDialog;
import com.zy.app.widget.dialog.PicCropDialog;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.ServerRule;

/** The translate screen: text both ways, history, a photo, read aloud; against the stand-in server's translation API. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = com.zy.app.P3Screens.ViewToast.class)
public class TranslateActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    private ActivityController<TranslateActivity> controller;
    private ActivityTranslateBinding binding;

    @After
    public void stop() {
        if (controller != null) controller.pause().stop().destroy();
        RealmManager.INSTANCE.close();
    }

    private TranslateActivity open() {
        controller = Robolectric.buildActivity(TranslateActivity.class).setup();
        ViewGroup content = controller.get().findViewById(android.R.id.content);
        binding = DataBindingUtil.getBinding(content.getChildAt(0));
        return controller.get();
    }

    private void translate(TranslateActivity activity, String text) throws InterruptedException {
        binding.inputText.setText(text);
        activity.onEditorAction(binding.inputText, EditorInfo.IME_ACTION_GO, null);
        for (int i = 0; i < 50 && binding.sourceLanguageText.getText().length() == 0; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void chineseComesBackInItalianAndReopensFromHistory() throws Exception {
        AppGlobals.isNonItalianLocale = true;
        TranslateActivity activity = open();
        translate(activity, "你好朋友");
        assertEquals("ciao amico", binding.sourceLanguageText.getText().toString());
        TranslateVM vm = binding.vm;
        vm.loadHistory();
        java.util.List<?> history = (java.util.List<?>) vm.historyLive.getValue();
        assertEquals(1, history.size());
        // a fresh input, then the entry is tapped: source and result come back
        vm.resultLive.setValue("");
        vm.imageLive.setValue("");
        ((com.zy.app.TransHistoryBindingModel_) history.get(0)).clickItem.onClick(binding.resultList);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("你好朋友", binding.inputText.getText().toString());
        assertEquals("ciao amico", binding.sourceLanguageText.getText().toString());
    }

    @Test
    public void italianComesBackInChinese() throws Exception {
        AppGlobals.isNonItalianLocale = false;
        TranslateActivity activity = open();
        translate(activity, "ciao amico");
        assertEquals("你好朋友", binding.sourceLanguageText.getText().toString().replace(" ", ""));
    }

    @Test
    public void theResultIsReadAloudFromStartToFinish() throws Exception {
        AppGlobals.isNonItalianLocale = true;
        translate(open(), "谢谢");
        TranslateVM vm = binding.vm;
        binding.clearButton.performClick();
        assertEquals(Boolean.TRUE, vm.progressLive.getValue());
        assertTrue(vm.speechHelper.synthesizer.isSpeaking());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertEquals(Boolean.FALSE, vm.progressLive.getValue());
        assertFalse(vm.speechHelper.synthesizer.isSpeaking());
    }

    @Test
    public void aPhotoWithTextComesBackTranslated() throws Exception {
        AppGlobals.isNonItalianLocale = true;
        // a PNG whose text the stand-in's picture service reads (a tEXt chunk), as the crop step saves it
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        png.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        byte[] text = "Comment\0你好朋友".getBytes(java.nio.charset.StandardCharsets.UTF_8);
        png.write(new byte[] {0, 0, 0, (byte) text.length, 't', 'E', 'X', 't'});
        png.write(text);
        png.write(new byte[] {0, 0, 0, 0, 0, 0, 0, 0, 'I', 'E', 'N', 'D', (byte) 0xae, 0x42, 0x60, (byte) 0x82});
        java.io.File photo = new java.io.File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "crop.png");
        java.nio.file.Files.write(photo.toPath(), png.toByteArray());

        // as TranslateActivity.launch3 starts it after the crop
        android.content.Intent intent = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), TranslateActivity.class)
                .putExtra("data", photo.getPath());
        controller = Robolectric.buildActivity(TranslateActivity.class, intent).setup();
        binding = DataBindingUtil.getBinding(((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0));
        for (int i = 0; i < 50 && binding.sourceLanguageText.getText().length() == 0; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
        assertEquals("你好朋友", binding.inputText.getText().toString());
        assertEquals("ciao amico", binding.sourceLanguageText.getText().toString());
    }

    @Test
    public void aPhotoTakenWithTheCameraIsCroppedAndSentToThePictureService() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        TranslateActivity activity = open();
        ((ActivityTranslateBindingImpl) binding).ivCamera.performClick();   // the photo button, no text yet
        CameraDialog camera = (CameraDialog) ShadowDialog.getLatestDialog();
        waitFor(() -> camera.camera != null);                              // the back camera bound
        camera.binding.checkBox.performClick();
        waitFor(() -> camera.camera.getCameraInfo().getTorchState().getValue() == TorchState.ON);
        ((DialogCameraBindingImpl) camera.binding).captureButton.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof PicCropDialog);
        assertFalse(camera.isShowing());
        PicCropDialog crop = (PicCropDialog) ShadowDialog.getLatestDialog();
        waitFor(() -> ((android.widget.ImageView) crop.binding.cropImageView.getChildAt(0)).getDrawable() != null);   // the photo, to crop
        crop.binding.confirmButton.performClick();
        // the stand-in camera's plain grey frame holds no words: the picture service finds none
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(activity.getString(com.zy.app.R.string.trans_ai_doing_failure), ((android.widget.TextView) ShadowToast.getLatestToast().getView()).getText().toString());
    }

    @Test
    public void emptyInputIsRefused() {
        TranslateActivity activity = open();
        binding.inputText.setText("  ");
        activity.onEditorAction(binding.inputText, EditorInfo.IME_ACTION_GO, null);
        assertEquals(activity.getString(com.zy.app.R.string.enter_translate_text), ((android.widget.TextView) ShadowToast.getLatestToast().getView()).getText().toString());
    }
}
