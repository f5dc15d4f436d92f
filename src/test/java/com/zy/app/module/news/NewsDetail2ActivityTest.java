package com.zy.app.module.news;

import static com.zy.app.module.home.HomeFragmentTest.models;
import static com.zy.app.module.home.HomeFragmentTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.dq.base.App;
import com.dq.base.manager.RealmManager;
import com.zy.app.NewsImgTextBigBindingModel_;
import com.zy.app.api.Api;
import com.zy.app.databinding.ActivityNewsDetail2BindingImpl;
import com.zy.app.model.realm.RlmHistory;
import com.zy.app.model.request.ReqLogin;
import com.zy.app.model.request.ReqNews;
import com.zy.app.model.response.RespNewsDetail;
import com.zy.app.module.home.HomeFragment;
import com.zy.app.module.home.HomeNewsFragment;
import com.zy.app.module.main.MainActivity;
import com.zy.app.module.news.vm.NewsDetail2VM;

import com.dq.base.utils.RealmUtilsKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.JvmClassMappingKt;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import standin.server.ServerRule;
import user.UserManagerHolder;

/** The article screen: open from the list, like and favourite, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class NewsDetail2ActivityTest {
    @Rule
    public ServerRule server = new ServerRule();
    private ActivityController<NewsDetail2Activity> detail;

    @After
    public void stop() {
        if (detail != null) detail.pause().stop().destroy();
        UserManagerHolder.INSTANCE.loginOut();
        RealmManager.INSTANCE.close();
    }

    /** Signs in on the server through the app's API and keeps the user as the sign-in screens do. */
    public static void signIn() {
        ReqLogin user = new ReqLogin("wechat");
        user.platformId = "tester";
        user.nickname = "Tester";
        String token = App.getApi(Api.class).login(user).blockingGet().data;
        UserManagerHolder.INSTANCE.saveLogin(user, token);
    }

    public static RespNewsDetail onServer(String id) {
        ReqNews req = new ReqNews();
        req.articleId = id;
        return App.getApi(Api.class).newsDetail(req).blockingGet().data;
    }

    public static ActivityController<NewsDetail2Activity> open(String id) throws InterruptedException {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), NewsDetail2Activity.class)
                .putExtras(NewsDetail2Activity.argsFor(id));
        ActivityController<NewsDetail2Activity> c = Robolectric.buildActivity(NewsDetail2Activity.class, intent).setup();
        pageLoads(c);
        return c;
    }

    /** Waits for the article and plays the browser's part: the page finishes loading, and the list under it is built. */
    public static void pageLoads(ActivityController<NewsDetail2Activity> c) throws InterruptedException {
        waitFor(() -> vm(c).newsDetail.getValue() != null);
        android.webkit.WebView web = c.get().agentWeb.getWebCreator().getWebView();
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        shadowOf(web).getWebViewClient().onPageFinished(web, null);
        waitFor(() -> !((java.util.List) vm(c).listLiveData.getValue()).isEmpty());
    }

    public static NewsDetail2VM vm(ActivityController<NewsDetail2Activity> c) {
        return (NewsDetail2VM) NewsDetail2Activity.getViewModel(c.get());
    }

    private static ActivityNewsDetail2BindingImpl binding(ActivityController<NewsDetail2Activity> c) {
        return (ActivityNewsDetail2BindingImpl) DataBindingUtil.getBinding(
                ((android.view.ViewGroup) c.get().findViewById(android.R.id.content)).getChildAt(0));
    }

    @Test
    public void anArticleTheServerDoesNotKnowShowsItsMessageNotAConnectionError() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsDetail2Activity.class)
                .putExtras(NewsDetail2Activity.argsFor("999"));
        detail = Robolectric.buildActivity(NewsDetail2Activity.class, intent).setup();
        List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        waitFor(() -> !toasts.isEmpty());
        List<String> texts = new ArrayList<>();
        for (Toast t : toasts) texts.add(((TextView) t.getView()).getText().toString());
        assertEquals(List.of("no such article: 999"), texts);
    }

    @Test
    public void tappingAnArticleInTheListOpensItAndKeepsItInHistory() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        HomeFragment home = (HomeFragment) main.get().getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> home.getChildFragmentManager().getFragments().size() > 1);
        HomeNewsFragment column = (HomeNewsFragment) home.getChildFragmentManager().getFragments().stream()
                .filter(f -> f.getArguments().getSerializable("data").toString().contains("要闻") || "1".equals(
                        ((com.zy.app.model.response.RespProgram) f.getArguments().getSerializable("data")).id)).findFirst().get();
        waitFor(() -> models(column.getViewModel()).size() > 0);
        NewsImgTextBigBindingModel_ card = (NewsImgTextBigBindingModel_) models(column.getViewModel()).get(0);
        assertEquals("中意文化年开幕", card.text);
        card.clickItem.onClick(column.getView());
        Intent opened = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(NewsDetail2Activity.class.getName(), opened.getComponent().getClassName());

        detail = Robolectric.buildActivity(NewsDetail2Activity.class, opened).setup();
        pageLoads(detail);
        ActivityNewsDetail2BindingImpl b = binding(detail);
        assertEquals("中意文化年开幕", b.mboundView7.getText().toString());
        assertEquals("新闻", b.mboundView8.getText().toString());
        assertTrue(b.mboundView9.getText().toString(), b.mboundView9.getText().toString().contains("12"));
        // recommendations from the same column under the article
        assertTrue(String.valueOf(vm(detail).listLiveData.getValue()).contains("米兰设计周的中国面孔"));
        assertNotNull(RealmUtilsKt.query(vm(detail).realm, JvmClassMappingKt.getKotlinClass(RlmHistory.class))
                .query("articleId == $0", "101").first().find());
        main.pause().stop().destroy();
    }

    @Test
    public void signedInUserLikesAndFavouritesOnScreenAndOnTheServer() throws Exception {
        signIn();
        detail = open("101");
        ActivityNewsDetail2BindingImpl b = binding(detail);
        assertFalse(b.goodCheckBox.isChecked());
        b.goodCheckBox.performClick();
        b.loveCheckBox.performClick();
        waitFor(() -> "1".equals(onServer("101").isCollected) && "1".equals(onServer("101").isLiked));   // two requests, either may land first
        assertEquals("4", b.tvGoodNum.getText().toString());
        assertEquals("1", onServer("101").isLiked);
        assertEquals("1", onServer("101").isCollected);

        b.goodCheckBox.performClick();
        b.loveCheckBox.performClick();
        waitFor(() -> "0".equals(onServer("101").isCollected) && "0".equals(onServer("101").isLiked));
        assertEquals("3", b.tvGoodNum.getText().toString());
        assertEquals("0", onServer("101").isLiked);
    }

    @Test
    public void signedOutUserIsAskedToSignInInsteadOfLiking() throws Exception {
        detail = open("101");
        binding(detail).goodCheckBox.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog asked = ShadowDialog.getLatestDialog();
        assertNotNull(asked);
        assertTrue(asked.isShowing());
        assertEquals("0", onServer("101").isLiked);
    }

    @Test
    public void theCoverVideoOfAVideoArticlePlaysInItsHeader() throws Exception {
        detail = open("104");
        ActivityNewsDetail2BindingImpl b = binding(detail);
        assertEquals(android.view.View.VISIBLE, b.recommendTitle.getVisibility());
        b.mboundView5.performClick();
        com.google.android.exoplayer2.ExoPlayer player = vm(detail).player.playerHelper.player;
        assertEquals(server.baseUrl() + "media/clip.mp4", player.getCurrentMediaItem().localConfiguration.uri.toString());
        assertTrue(player.getPlayWhenReady());
        assertSame(b.recommendTitle, vm(detail).player.playerHelper.playerView.getParent());
    }

    @Test
    public void theAudioOfAnAudioArticlePlays() throws Exception {
        detail = open("107");
        binding(detail).mboundView5.performClick();
        com.google.android.exoplayer2.ExoPlayer player = vm(detail).player.playerHelper.player;
        assertEquals(server.baseUrl() + "media/a107.wav", player.getCurrentMediaItem().localConfiguration.uri.toString());
        waitFor(() -> player.getPlaybackState() == com.google.android.exoplayer2.Player.STATE_ENDED);
        assertEquals(com.google.android.exoplayer2.Player.STATE_ENDED, player.getPlaybackState());   // the stand-in's WAV played to its end: raw PCM needs no decoder
    }
}
