package com.pelsarix.cinitalia.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.google.gson.Gson;
import com.pelsarix.cinitalia.NewChinaItalyApplication;
import com.pelsarix.cinitalia.R;
import com.pelsarix.cinitalia.app.utils.MediaPlayerManager;
import com.pelsarix.cinitalia.mvp.P2Server;
import com.pelsarix.cinitalia.mvp.model.entity.translate.TranslateTagVos;

import me.jessyan.art.utils.LanguageKeeper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import standin.server.ServerRule;

/** Job "translation corner": a topic's vocabulary is listed from the server and a word is played. */
@RunWith(RobolectricTestRunner.class)
@Config(application = NewChinaItalyApplication.class)
public class TranslateNounActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void listsATopicAndPlaysAWord() throws Exception {
        LanguageKeeper.setLanguageID(RuntimeEnvironment.getApplication(), "1");
        // the topic as the translation tab (TranslateFragment) receives it and hands it on
        TranslateTagVos topic = new Gson().fromJson(P2Server.call("/omnimedia-app-appconfig/translate/getTranslateData?language=Italian&typeId=1", null)
                .getAsJsonObject("data").getAsJsonArray("translateTagVos").get(0), TranslateTagVos.class);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), TranslateNounActivity.class).putExtra("translate_noun_param", topic);
        TranslateNounActivity activity = Robolectric.buildActivity(TranslateNounActivity.class, open).setup().get();
        P2Server.await(() -> activity.listView.getAdapter().getItemCount() == 2);
        assertEquals("Cibo", activity.title_tv.getText().toString());
        assertEquals("mela", P2Server.rowText(activity.listView, 0, R.id.child));
        assertEquals("苹果", P2Server.rowText(activity.listView, 0, R.id.child2));

        String clip = System.getProperty("p2.api.url").replace("/p2/", "/p2/files/pingguo.wav");
        P2Server.row(activity.listView, 0).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ShadowMediaPlayer player = shadowOf(MediaPlayerManager.getInstance());
        assertEquals(DataSource.toDataSource(activity, Uri.parse(clip)), player.getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        assertEquals(250, MediaPlayerManager.getInstance().getDuration());   // the stand-in's sound, by its own length
    }
}
