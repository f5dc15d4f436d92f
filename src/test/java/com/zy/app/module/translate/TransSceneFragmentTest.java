package com.zy.app.module.translate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.main.AppGlobals;

import com.dq.base.manager.RealmManager;
import com.dq.base.module.base.DQActivity;
import org.robolectric.RuntimeEnvironment;
import com.zy.app.module.translate.vm.TransSceneVM;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import standin.server.ServerRule;

/** The phrasebook: the service tab's grid of scenes opens a scene, which lists its phrases and plays one. */
@RunWith(RobolectricTestRunner.class)
public class TransSceneFragmentTest {
    @Rule
    public ServerRule server = new ServerRule();

    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void stop() {
        for (int i = opened.size() - 1; i >= 0; i--) opened.get(i).pause().stop().destroy();
        RealmManager.INSTANCE.close();
    }

    private static View button(View root) {
        if (root.hasOnClickListeners()) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = button(((ViewGroup) root).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    private static View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Waits for the server's answer, then taps the shown text (or the row holding it). */
    private static void tap(Activity activity, String text) throws InterruptedException {
        View view = null;
        for (int i = 0; i < 60 && view == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            view = find(activity.getWindow().getDecorView(), text);
        }
        assertNotNull(text, view);
        // as a user would, the tap comes once the screen has settled
        for (int i = 0; i < 5; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
        view = find(activity.getWindow().getDecorView(), text);
        while (!view.hasOnClickListeners() && !(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        if (!view.hasOnClickListeners()) view = button(view); // the row's own button
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    @Test
    public void aSceneListsItsPhrasesAndPlaysOne() throws Exception {
        AppGlobals.isNonItalianLocale = true;
        // the service tab's fragment, in the activity the program hosts fragments in
        Intent tab = new Intent(RuntimeEnvironment.getApplication(), DQActivity.class)
                .putExtras(DQActivity.getBundle(null, TranslateMainFragment.class));
        Activity main = start(DQActivity.class, tab);
        tap(main, "旅行");
        Intent scene = shadowOf(main).getNextStartedActivity();
        assertNotNull(scene);
        Activity host = start((Class<Activity>) Class.forName(scene.getComponent().getClassName()), scene);

        // the first group opens by itself; a tap opens another
        tap(host, "酒店");
        assertNotNull(find(host.getWindow().getDecorView(), "我有预订"));
        Fragment fragment = ((androidx.fragment.app.FragmentActivity) host).getSupportFragmentManager().getFragments().get(0);
        assertTrue(fragment instanceof TransSceneFragment);
        TransSceneVM vm = (TransSceneVM) ((TransSceneFragment) fragment).getViewModel();
        String audio = vm.scene.child.get(0).child.get(0).getAudioUrl(vm.fromChinese);
        tap(host, "车站在哪里");
        assertEquals(vm.scene.child.get(0).child.get(0), vm.selectedChild);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        MediaPlayer player = vm.player;
        assertTrue(player.isPlaying());
        assertEquals(DataSource.toDataSource(audio), shadowOf(player).getDataSource());
        assertTrue(audio.endsWith("/media/t11-it.wav")); // from Chinese: the Italian sentence is read

        // a sound the server lacks: the player's error reaches the program, which says so and clears the selection
        vm.scene.child.get(0).child.get(0).audioUrlIt = audio.replace("t11-it", "none");
        tap(host, "车站在哪里");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(vm.selectedChild);
        assertEquals(host.getString(com.zy.app.R.string.common_playing_failed), ShadowToast.getTextOfLatestToast());
    }
}
