package com.zy.app.module.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.DQViewModel;
import androidx.recyclerview.widget.RecyclerView;

import com.dq.base.manager.RealmManager;
import com.dq.base.module.base.DQBindingFragment;
import com.zy.app.base.AppActivity;
import com.zy.app.model.response.RespNewsDetail;
import com.zy.app.module.me.MeFragment;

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

/** The share dialog (dialog 1002) of an article lists its targets; copy link puts the article's share URL on the clipboard. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = com.zy.app.P3Screens.ViewToast.class)
public class ShareDialogTest {
    @Rule
    public ServerRule server = new ServerRule();

    private ActivityController<AppActivity> controller;

    @After
    public void stop() {
        if (controller != null) controller.pause().stop().destroy();
        RealmManager.INSTANCE.close();
    }

    private static View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private ShareDialog open() {
        Intent host = new Intent(RuntimeEnvironment.getApplication(), AppActivity.class)
                .putExtras(AppActivity.getBundle(null, MeFragment.class));
        controller = Robolectric.buildActivity(AppActivity.class, host).setup();
        DQViewModel vm = ((DQBindingFragment<?, ?>) controller.get().getSupportFragmentManager().getFragments().get(0)).getViewModel();
        RespNewsDetail article = new RespNewsDetail();
        article.title = "Ciao";
        // as the article screen does
        vm.showDialog(1002, article.getShareData("42"));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        return (ShareDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void copyLinkPutsTheArticlesShareUrlOnTheClipboard() throws Exception {
        ShareDialog dialog = open();
        String[] titles = dialog.shareTitles;
        assertEquals(8, titles.length);
        View root = dialog.getWindow().getDecorView();
        RecyclerView targets = root.findViewById(com.zy.app.R.id.recycler_view);
        assertEquals(1 + titles.length, targets.getAdapter().getItemCount()); // the card switch, then each target
        assertNotNull(find(root, titles[0]));
        targets.scrollToPosition(titles.length);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));

        View copy = find(root, titles[7]);
        while (!copy.hasOnClickListeners()) copy = (View) copy.getParent();
        copy.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(server.baseUrl() + "share/index.html?articleId=42", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void cardModeShowsACardWithAQrCodeOfTheShareUrl() throws Exception {
        ShareDialog dialog = open();
        View root = dialog.getWindow().getDecorView();
        assertEquals(View.GONE, dialog.binding.rootLayout.getVisibility());
        View cardSwitch = ((RecyclerView) root.findViewById(com.zy.app.R.id.recycler_view)).getChildAt(0);
        while (!cardSwitch.hasOnClickListeners()) cardSwitch = ((ViewGroup) cardSwitch).getChildAt(0);
        cardSwitch.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        assertTrue(dialog.cardMode);
        assertEquals(View.VISIBLE, dialog.binding.rootLayout.getVisibility());
        android.graphics.Bitmap qr = ((android.graphics.drawable.BitmapDrawable) dialog.binding.imageView.getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        com.google.zxing.Result read = new com.google.zxing.qrcode.QRCodeReader().decode(new com.google.zxing.BinaryBitmap(
                new com.google.zxing.common.HybridBinarizer(new com.google.zxing.RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels))),
                java.util.Map.of(com.google.zxing.DecodeHintType.PURE_BARCODE, true));
        assertEquals(server.baseUrl() + "share/index.html?articleId=42", read.getText());
    }

    @Test
    public void aTappedTargetIsCountedAtTheServerEvenWhenTheUserDeclines() throws Exception {
        ShareDialog dialog = open();
        View wechat = find(dialog.getWindow().getDecorView(), dialog.shareTitles[0]);
        while (!wechat.hasOnClickListeners()) wechat = (View) wechat.getParent();
        wechat.performClick();
        ShadowDialog.getLatestDialog().findViewById(com.zy.app.R.id.negativeButton).performClick();
        com.zy.app.P3Screens.waitFor(() -> server.counted("content/articleStatistics", "42", "1") == 1); // 1: a share
    }

    @Test
    public void aWeiboShareReportsSuccessWithTheAppsMessage() throws Exception {
        com.dq.base.utils.share.WeiboTools.getInstance().initSdk(RuntimeEnvironment.getApplication()); // as the start-up's config answer does
        ShareDialog dialog = open();
        View weibo = find(dialog.getWindow().getDecorView(), dialog.shareTitles[0]);
        while (!weibo.hasOnClickListeners()) weibo = (View) weibo.getParent();
        weibo.performClick();
        ShadowDialog.getLatestDialog().findViewById(com.zy.app.R.id.positiveButton).performClick();
        String done = RuntimeEnvironment.getApplication().getString(com.zy.app.R.string.wb_share_success);
        com.zy.app.P3Screens.waitFor(() -> ShadowToast.getLatestToast() != null
                && done.equals(((TextView) ShadowToast.getLatestToast().getView()).getText().toString()));
        assertTrue(!dialog.isShowing());
        assertTrue(!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(dialog));   // no longer told of WeChat's answers
    }

    @Test
    public void aTwitterShareReportsSuccessThroughTheActivityResult() throws Exception {
        ShareDialog dialog = open();
        ((RecyclerView) dialog.getWindow().getDecorView().findViewById(com.zy.app.R.id.recycler_view)).scrollToPosition(6);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        View twitter = find(dialog.getWindow().getDecorView(), dialog.shareTitles[5]);
        while (!twitter.hasOnClickListeners()) twitter = (View) twitter.getParent();
        twitter.performClick();
        ShadowDialog.getLatestDialog().findViewById(com.zy.app.R.id.positiveButton).performClick();
        // the composer (Twitter Kit stand-in) answers the host screen, whose onActivityResult hands it to TwitterTools
        Intent compose = shadowOf(controller.get()).peekNextStartedActivityForResult().intent;
        android.app.Activity composer = Robolectric.buildActivity(com.twitter.sdk.android.tweetcomposer.ComposerActivity.class, compose).setup().get();
        assertTrue(composer.isFinishing());
        shadowOf(controller.get()).receiveResult(compose, shadowOf(composer).getResultCode(), shadowOf(composer).getResultIntent());
        String done = RuntimeEnvironment.getApplication().getString(com.zy.app.R.string.share_succeeded);
        com.zy.app.P3Screens.waitFor(() -> ShadowToast.getLatestToast() != null
                && done.equals(((TextView) ShadowToast.getLatestToast().getView()).getText().toString()));
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void aFacebookShareReportsSuccessThroughTheCallbackManager() throws Exception {
        ShareDialog dialog = open();
        ((RecyclerView) dialog.getWindow().getDecorView().findViewById(com.zy.app.R.id.recycler_view)).scrollToPosition(7);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        View facebook = find(dialog.getWindow().getDecorView(), dialog.shareTitles[6]);
        while (!facebook.hasOnClickListeners()) facebook = (View) facebook.getParent();
        facebook.performClick();
        ShadowDialog.getLatestDialog().findViewById(com.zy.app.R.id.positiveButton).performClick();
        // the Facebook screen (SDK stand-in) answers the host screen: BaseActivity -> FBTools -> CallbackManager -> the dialog's callback
        Intent share = shadowOf(controller.get()).peekNextStartedActivityForResult().intent;
        assertTrue(share.getStringExtra(com.facebook.FacebookActivity.EXTRA_CONTENT).endsWith("app/content/getFaceBookData?articleId=42"));
        android.app.Activity facebookApp = Robolectric.buildActivity(com.facebook.FacebookActivity.class, share).setup().get();
        shadowOf(controller.get()).receiveResult(share, shadowOf(facebookApp).getResultCode(), shadowOf(facebookApp).getResultIntent());
        String done = RuntimeEnvironment.getApplication().getString(com.zy.app.R.string.share_succeeded);
        com.zy.app.P3Screens.waitFor(() -> ShadowToast.getLatestToast() != null
                && done.equals(((TextView) ShadowToast.getLatestToast().getView()).getText().toString()));
        assertTrue(!dialog.isShowing());
    }
}
