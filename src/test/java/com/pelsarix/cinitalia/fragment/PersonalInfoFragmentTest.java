package com.pelsarix.cinitalia.fragment;

import static com.pelsarix.cinitalia.P1Server.ask;
import static com.pelsarix.cinitalia.P1Server.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;

import cn.soltetro.utils.AccountManager;

import com.pelsarix.cinitalia.ImageEditActivity;
import com.pelsarix.cinitalia.Navigator;
import com.pelsarix.cinitalia.R;
import com.pelsarix.cinitalia.SimpleActivity;
import com.pelsarix.cinitalia.lib.SolteTroApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.server.ServerRule;

/** The signed-in user changes the nickname (at most 13 characters) and the avatar (gallery, then the editor). */
@RunWith(RobolectricTestRunner.class)
@Config(application = SolteTroApplication.class)
public class PersonalInfoFragmentTest {
    @Rule public ServerRule server = new ServerRule();

    private SimpleActivity activity;

    @Before
    public void signInAndOpen() {
        AccountManager.getInstance().login("lucia@example.org", "secret1");
        await(() -> AccountManager.getInstance().isLoggedIn());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SimpleActivity.class)
                .putExtra(Navigator.EXTRA_SIMPLE_TAG, SimpleActivity.TAG_PERSONAL_INFO);
        activity = Robolectric.buildActivity(SimpleActivity.class, intent).setup().get();
    }

    private JSONObject user() throws Exception {
        return ask("action=getUserInfo&uid=" + AccountManager.getInstance().getUserId()).getJSONArray("data").getJSONObject(0);
    }

    @Test
    public void aNewNicknameReachesTheServer() throws Exception {
        EditText nickname = activity.findViewById(R.id.et_nickname);
        nickname.setText("abcdefghijklmn");
        assertFalse(activity.findViewById(R.id.btn_finish).isEnabled());
        nickname.setText("Lucia R.");
        activity.findViewById(R.id.btn_finish).performClick();
        await(activity::isFinishing);
        assertEquals("Lucia R.", user().getString("name"));
    }

    @Test
    public void aPictureFromTheGalleryBecomesTheAvatar() throws Exception {
        File picture = new File(activity.getCacheDir(), "pick.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        activity.findViewById(R.id.iv_head).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        ShadowActivity shadow = shadowOf(activity);
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        Intent edit = shadow.getNextStartedActivityForResult().intent;
        assertEquals(ImageEditActivity.class.getName(), edit.getComponent().getClassName());
        ImageEditActivity editor = Robolectric.buildActivity(ImageEditActivity.class, edit).setup().get();
        editor.findViewById(R.id.btn_finish).performClick();
        shadow.receiveResult(edit, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());

        await(() -> activity.findViewById(R.id.btn_finish).isEnabled());
        String photo = user().getString("photo");
        assertTrue(photo, photo.contains("/p1/photo/"));
        assertTrue(new URL(photo).openStream().readAllBytes().length > 0);
    }
}
