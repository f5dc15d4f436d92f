package com.zy.app.module.me;

import static com.zy.app.P3Screens.follow;
import static com.zy.app.P3Screens.hosted;
import static com.zy.app.P3Screens.mainTab;
import static com.zy.app.P3Screens.signIn;
import static com.zy.app.P3Screens.texts;
import static com.zy.app.P3Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

import androidx.databinding.DataBindingUtil;

import com.dq.base.App;
import com.dq.base.manager.RealmManager;
import com.hjq.language.MultiLanguages;
import com.zy.app.api.Api;
import com.zy.app.databinding.DialogChooseLanguageBinding;
import com.zy.app.module.startup.StartUpActivity;
import com.zy.app.P3Screens;
import com.zy.app.R;
import com.zy.app.base.AppActivity;
import com.zy.app.databinding.FragmentMainMeBinding;
import com.zy.app.databinding.FragmentMainMeBindingImpl;
import com.zy.app.module.message.MessageFragment;
import com.zy.app.module.setup.AboutFragment;
import com.zy.app.module.setup.SetupFragment;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Locale;

import app.main.AppGlobals;
import standin.server.ServerRule;
import user.UserManagerHolder;

/** The Me tab: profile header from the signed-in user, and its entries. */
@RunWith(RobolectricTestRunner.class)
public class MeFragmentTest {
    @Rule
    public ServerRule server = new ServerRule();

    @After
    public void stop() {
        P3Screens.cleanUp();
    }

    @Test
    public void showsTheSignInPromptThenTheSignedInUser() throws Exception {
        UserManagerHolder.INSTANCE.loginOut();
        MeFragment me = mainTab(R.id.menu_mine, MeFragment.class);
        FragmentMainMeBindingImpl b = DataBindingUtil.getBinding(me.getView());
        assertEquals(me.getString(R.string.StringLoginClickHint), b.valueText.getText().toString());
        assertEquals(View.GONE, b.vipView.getVisibility());
        b.valueText.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);

        signIn("Marco", true);
        me.onResume();
        waitFor(() -> !b.hasPendingBindings());
        assertEquals("Marco", b.valueText.getText().toString());
        assertEquals(View.VISIBLE, b.vipView.getVisibility());
    }

    @Test
    public void entriesOpenTheirScreens() throws Exception {
        signIn("Marco", true);
        MeFragment me = mainTab(R.id.menu_mine, MeFragment.class);
        FragmentMainMeBinding b = DataBindingUtil.getBinding(me.getView());
        View[] entries = {b.historyItem.getRoot(), b.dialogItem.getRoot(), b.vipView, b.cacheItem.getRoot(),
                b.settingsView, b.aboutItem.getRoot()};
        Class<?>[] screens = {LoveFragment.class, MyCommentFragment.class, MessageFragment.class, MyHistoryFragment.class,
                SetupFragment.class, AboutFragment.class};
        for (int i = 0; i < entries.length; i++) {
            entries[i].performClick();
            hosted(follow(me.requireActivity(), AppActivity.class).get(), (Class) screens[i]);
        }
    }

    @Test
    public void switchingToChineseAndBackRestartsTheAppInTheChosenLanguage() throws Exception {
        // as the first start's Italian choice leaves it
        MultiLanguages.setAppLanguage(RuntimeEnvironment.getApplication(), Locale.ITALIAN);
        AppGlobals.isNonItalianLocale = false;
        assertEquals(List.of("Lingua"), switchLanguage(R.id.rb_non, "中文"));
        assertEquals("zh", MultiLanguages.getAppLanguage().getLanguage());

        assertEquals(List.of("语言"), switchLanguage(R.id.rb_it, "Italiano"));
        assertEquals("it", MultiLanguages.getAppLanguage().getLanguage());
        assertEquals(List.of("Lingua"), texts(languageRow(mainTab(R.id.menu_mine, MeFragment.class))));
        // the next requests ask the server for Italian
        assertEquals("Notizie", App.getApi(Api.class).homeProgram().blockingGet().data.get(0).name);
    }

    /**
     * Opens Me's language row and confirms the language of the radio button {@code choice}, which shows
     * {@code choiceText}; checks the restart from the start-up screen; returns the row's texts before the switch.
     */
    private static List<String> switchLanguage(int choice, String choiceText) {
        View row = languageRow(mainTab(R.id.menu_mine, MeFragment.class));
        List<String> shown = texts(row);
        row.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        DialogChooseLanguageBinding dialog = DataBindingUtil.findBinding(ShadowDialog.getLatestDialog().findViewById(R.id.rg_language));
        RadioButton button = dialog.languageGroup.findViewById(choice);
        assertEquals(choiceText, button.getText().toString());
        button.performClick();
        dialog.titleView.performClick();   // confirm

        Intent restart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(StartUpActivity.class.getName(), restart.getComponent().getClassName());
        assertEquals("restart", restart.getStringExtra("type"));
        return shown;
    }

    private static View languageRow(MeFragment me) {
        return ((FragmentMainMeBinding) DataBindingUtil.getBinding(me.getView())).feedbackItem.getRoot();
    }
}
