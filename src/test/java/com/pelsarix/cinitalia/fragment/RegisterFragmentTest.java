package com.pelsarix.cinitalia.fragment;

import static com.pelsarix.cinitalia.P1Server.ask;
import static com.pelsarix.cinitalia.P1Server.await;
import static com.pelsarix.cinitalia.P1Server.mailTo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.soltetro.utils.AccountManager;

import com.pelsarix.cinitalia.Navigator;
import com.pelsarix.cinitalia.P1Server;
import com.pelsarix.cinitalia.R;
import com.pelsarix.cinitalia.SimpleActivity;
import com.pelsarix.cinitalia.lib.SolteTroApplication;

import java.time.Duration;


import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import standin.server.ServerRule;

/** E-mail registration in three steps (address, code e-mailed by the service, password), then sign-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SolteTroApplication.class)
public class RegisterFragmentTest {
    @Rule public ServerRule server = new ServerRule();

    private SimpleActivity activity;

    private SimpleActivity open(int tag) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SimpleActivity.class).putExtra(Navigator.EXTRA_SIMPLE_TAG, tag);
        return activity = Robolectric.buildActivity(SimpleActivity.class, intent).setup().get();
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private boolean shown(int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Steps one and two for email: asks for a code and answers with code. */
    private void reachPassword(String email, String code) throws Exception {
        type(R.id.et_email, email);
        activity.findViewById(R.id.btn_next).performClick();
        await(() -> shown(R.id.layout_code));
        java.nio.file.Files.deleteIfExists(P1Server.mailbox(email));
        activity.findViewById(R.id.tv_get_code).performClick();
        await(() -> !activity.findViewById(R.id.tv_get_code).isEnabled());
        type(R.id.et_code, code == null ? mailTo(email) : code);
        activity.findViewById(R.id.btn_next).performClick();
    }

    @Test
    public void registersWithTheMailedCodeAndSignsIn() throws Exception {
        open(SimpleActivity.TAG_REGISTER);
        reachPassword("marco@example.org", null);
        assertTrue(shown(R.id.layout_pwd));
        activity.findViewById(R.id.iv_pwd_show).performClick();   // the shown password is still typed as text
        assertEquals(InputType.TYPE_CLASS_TEXT, ((EditText) activity.findViewById(R.id.et_pwd)).getInputType() & InputType.TYPE_MASK_CLASS);
        type(R.id.et_pwd, "pasta123");
        activity.findViewById(R.id.btn_next).performClick();
        await(() -> AccountManager.getInstance().isLoggedIn());
        assertEquals(1, ask("action=login&un=marco@example.org&pwd=pasta123").getJSONArray("data").length());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aWrongCodeOrAShortPasswordGoesNoFurther() throws Exception {
        open(SimpleActivity.TAG_REGISTER);
        reachPassword("anna@example.org", "x");
        assertTrue(shown(R.id.layout_code));
        assertEquals(activity.getString(R.string.code_not_valid), ShadowToast.getTextOfLatestToast());
        type(R.id.et_code, mailTo("anna@example.org").equals("0000") ? "1111" : "0000");
        activity.findViewById(R.id.btn_next).performClick();
        assertEquals(activity.getString(R.string.code_not_equal), ShadowToast.getTextOfLatestToast());
        type(R.id.et_code, mailTo("anna@example.org"));
        activity.findViewById(R.id.btn_next).performClick();
        type(R.id.et_pwd, "abc");
        activity.findViewById(R.id.btn_next).performClick();
        assertEquals(activity.getString(R.string.register_pwd_tip), ShadowToast.getTextOfLatestToast());
        assertEquals(0, ask("action=getUserInfo&un=anna@example.org").getJSONArray("data").length());
        assertFalse(AccountManager.getInstance().isLoggedIn());
    }

    @Test
    public void anAccountRegisteredAlreadyIsRefused() {
        open(SimpleActivity.TAG_REGISTER);
        type(R.id.et_email, "lucia@example.org");
        activity.findViewById(R.id.btn_next).performClick();
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(activity.getString(R.string.account_has_regiset), ShadowToast.getTextOfLatestToast());
        assertTrue(shown(R.id.layout_email));
    }

    @Test
    public void resetsAForgottenPassword() throws Exception {
        open(SimpleActivity.TAG_FORGOT_PWD);
        reachPassword("lucia@example.org", null);
        activity.findViewById(R.id.iv_pwd_show).performClick();   // the shown password is still typed as text
        assertEquals(InputType.TYPE_CLASS_TEXT, ((EditText) activity.findViewById(R.id.et_pwd)).getInputType() & InputType.TYPE_MASK_CLASS);
        type(R.id.et_pwd, "newsecret");
        activity.findViewById(R.id.btn_next).performClick();
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(activity.getString(R.string.reset_pwd_success), ShadowToast.getTextOfLatestToast());
        assertEquals(0, ask("action=login&un=lucia@example.org&pwd=newsecret").getInt("code"));
    }

    @Test
    public void aSecondCodeCanBeAskedForAfterTheCountdown() throws Exception {
        open(SimpleActivity.TAG_FORGOT_PWD);
        type(R.id.et_email, "lucia@example.org");
        activity.findViewById(R.id.btn_next).performClick();
        await(() -> shown(R.id.layout_code));
        View getCode = activity.findViewById(R.id.tv_get_code);
        for (int round = 0; round < 2; round++) {
            getCode.performClick();
            await(() -> !getCode.isEnabled());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
            assertTrue(getCode.isEnabled());
        }
        getCode.performClick();   // a double tap asks twice, and still counts down once
        getCode.performClick();
        await(() -> !getCode.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(63));
        assertEquals(activity.getString(R.string.register_btn_get_code), ((TextView) getCode).getText().toString());
    }

    /** Leaving either page while its code countdown runs ends quietly. */
    @Test
    public void leavingDuringTheCountdownIsQuiet() throws Exception {
        for (int tag : new int[] {SimpleActivity.TAG_REGISTER, SimpleActivity.TAG_FORGOT_PWD}) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), SimpleActivity.class).putExtra(Navigator.EXTRA_SIMPLE_TAG, tag);
            ActivityController<SimpleActivity> page = Robolectric.buildActivity(SimpleActivity.class, intent).setup();
            activity = page.get();
            type(R.id.et_email, tag == SimpleActivity.TAG_REGISTER ? "sara@example.org" : "lucia@example.org");   // new, known
            activity.findViewById(R.id.btn_next).performClick();
            await(() -> shown(R.id.layout_code));
            activity.findViewById(R.id.tv_get_code).performClick();
            await(() -> !activity.findViewById(R.id.tv_get_code).isEnabled());
            page.pause().stop().destroy();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        }
    }
}
