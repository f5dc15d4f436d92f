package com.zy.app.module.news;

import static com.zy.app.module.home.HomeFragmentTest.models;
import static com.zy.app.module.home.HomeFragmentTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.dq.base.manager.RealmManager;
import com.google.android.exoplayer2.ExoPlayer;
import com.zy.app.NewsImgTextBigBindingModel_;
import com.zy.app.R;
import com.zy.app.base.AppActivity;
import com.zy.app.databinding.EdbNewsImgTextBigBinding;
import com.zy.app.databinding.LayoutDefaultVideoControlBinding;
import com.zy.app.databinding.LayoutListPlayerViewBindingImpl;
import com.zy.app.model.response.RespProgram;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.server.ServerRule;

/** A column opened in AppActivity; in a "vCheck" column the visible video card plays muted in the list (counted as played, articleStatistics type 3). */
@RunWith(RobolectricTestRunner.class)
public class NewsListFragmentTest {
    @Rule
    public ServerRule server = new ServerRule();
    private ActivityController<AppActivity> host;

    @After
    public void stop() {
        RealmManager.INSTANCE.close();
    }

    private NewsListFragment open(String id, String columnType, String style) throws InterruptedException {
        RespProgram program = new RespProgram();
        program.id = id;
        program.columnType = columnType;
        program.style = style;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppActivity.class)
                .putExtras(AppActivity.getBundle(BaseNewsListFragment.newArguments(program, "home"), NewsListFragment.class));
        host = Robolectric.buildActivity(AppActivity.class, intent).setup();
        NewsListFragment list = (NewsListFragment) host.get().getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> Boolean.FALSE.equals(list.getViewModel().refreshLiveData.getValue()));
        return list;
    }

    @Test
    public void theVisibleVideoCardPlaysMutedIsCountedAndStopsWhenLeft() throws Exception {
        NewsListFragment list = open("12", "1", "1");
        NewsImgTextBigBindingModel_ card = (NewsImgTextBigBindingModel_) models(list.getViewModel()).get(0);
        assertEquals("佛罗伦萨街头美食", card.text);
        waitFor(() -> list.playerView.getParent() != null);
        ExoPlayer player = list.playerVM.playerHelper.player;
        EdbNewsImgTextBigBinding row = (EdbNewsImgTextBigBinding) list.getViewModel().models.get(0);
        assertSame(row.contentView, list.playerView.getParent());
        assertEquals(server.baseUrl() + "media/clip.mp4", player.getCurrentMediaItem().localConfiguration.uri.toString());
        assertTrue(player.getPlayWhenReady());
        assertEquals(0f, player.getVolume(), 0f);
        waitFor(player::isPlaying);   // the device's decoder plays the server's clip
        long at = player.getCurrentPosition();
        waitFor(() -> player.getCurrentPosition() > at);
        assertTrue(player.isPlaying() && player.getCurrentPosition() > at);
        assertTrue(player.getVideoDecoderCounters().renderedOutputBufferCount > 0);
        com.zy.app.P3Screens.waitFor(() -> server.counted("content/articleStatistics", "104", "3") == 1); // 3: a played video

        host.pause();
        assertFalse(player.getPlayWhenReady());
        host.stop().destroy();
    }

    @Test
    public void theListVideosControlsUnmuteItAndTakeItToFullScreenAndBack() throws Exception {
        NewsListFragment list = open("12", "1", "1");
        waitFor(() -> list.playerView.getParent() != null);
        ViewGroup row = (ViewGroup) list.playerView.getParent();
        ExoPlayer player = list.playerVM.playerHelper.player;
        waitFor(player::isPlaying);
        LayoutListPlayerViewBindingImpl playerView = DataBindingUtil.getBinding(list.playerView);
        playerView.mboundView1.performClick();   // the sound icon
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1f, player.getVolume(), 0f);
        assertSame(list.playerVM.soundOnIcon, playerView.mboundView1.getDrawable());

        LayoutDefaultVideoControlBinding controls = DataBindingUtil.getBinding(
                ((ViewGroup) list.playerView.findViewById(R.id.exo_controller)).getChildAt(0));
        controls.playPauseButton.performClick();   // full screen
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(host.get().findViewById(android.R.id.content), list.playerView.getParent());
        assertTrue(player.isPlaying());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, host.get().getRequestedOrientation());   // the clip is wide

        host.get().onBackPressed();   // back leaves full screen, not the column
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(row, list.playerView.getParent());
        assertFalse(host.get().isFinishing());
        host.pause().stop().destroy();
    }

    @Test
    public void aColumnWithoutArticlesListsNothing() throws Exception {
        NewsListFragment list = open("99", "1", "1");
        assertTrue(models(list.getViewModel()).isEmpty());
        assertFalse(list.getViewModel().hasMore);
        host.pause().stop().destroy();
    }
}
