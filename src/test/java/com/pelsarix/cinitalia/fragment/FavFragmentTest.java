package com.pelsarix.cinitalia.fragment;

import static com.pelsarix.cinitalia.P1Server.ask;
import static com.pelsarix.cinitalia.P1Server.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.soltetro.protocol.ContentGeneralBaseData;
import cn.soltetro.protocol.GetArticleListPageData;
import cn.soltetro.protocol.RecomAdData;
import cn.soltetro.protocol.RecomBaseData;
import cn.soltetro.utils.AccountManager;
import cn.soltetro.utils.CollectionDbHelper;
import cn.soltetro.utils.CollectionManager;

import com.pelsarix.cinitalia.ArticleAllActivity;
import com.pelsarix.cinitalia.MainActivity;
import com.pelsarix.cinitalia.Navigator;
import com.pelsarix.cinitalia.PlayActivity;
import com.pelsarix.cinitalia.R;
import com.pelsarix.cinitalia.SimpleActivity;
import com.pelsarix.cinitalia.lib.SolteTroApplication;
import com.zalvaza.engine.PlayEngine;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import standin.server.ServerRule;

/** The job "favourites with sync": an article favourited on its page shows in the favourites list and reaches the server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SolteTroApplication.class)
public class FavFragmentTest {
    @Rule public ServerRule server = new ServerRule();

    /** A signed-in user on the main screen, with a fresh favourites store. */
    private static MainActivity signedIn() throws Exception {
        CollectionManager.release();   // the store of an earlier test's application
        java.lang.reflect.Field db = CollectionDbHelper.class.getDeclaredField("instance");
        db.setAccessible(true);
        db.set(null, null);
        CollectionManager.getInstance();   // there at the sign-in, as the app's start (Welcome) makes it, so the sign-in syncs
        AccountManager.getInstance().login("lucia@example.org", "secret1");
        await(() -> AccountManager.getInstance().isLoggedIn());
        return HomeFragmentTest.openMain();
    }

    @Test
    public void aFavouriteArticleIsListedAndSynced() throws Exception {
        MainActivity main = signedIn();

        GetArticleListPageData item = new GetArticleListPageData();
        item.parse(new JSONObject().put("id", "201").put("article", 0).put("title", "t201"));
        Navigator.openArticle(main, item, "201");
        ActivityController<ArticleAllActivity> article = Robolectric.buildActivity(ArticleAllActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        await(() -> article.get().findViewById(R.id.iv_fav_bottom) != null && article.get().findViewById(R.id.iv_fav_bottom).isShown());
        article.get().findViewById(R.id.iv_fav_bottom).performClick();
        article.pause().stop().destroy();   // the page saves the favourite as it closes

        String uid = AccountManager.getInstance().getUserId();
        await(() -> {
            try {
                return ask("action=getSavList&rtp=article&uid=" + uid).getJSONArray("data").length() > 0;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        JSONArray saved = ask("action=getSavList&rtp=article&uid=" + uid).getJSONArray("data");
        assertEquals("201", saved.getJSONObject(0).getString("RID"));

        SimpleActivity settings = SettingFragmentTest.openSettings(main);
        SettingFragmentTest.rows(settings).getChildAt(2).performClick();   // favourites
        Intent favourites = shadowOf(settings).getNextStartedActivity();
        SimpleActivity list = Robolectric.buildActivity(SimpleActivity.class, favourites).setup().get();
        ListView rows = list.findViewById(R.id.listView);
        await(() -> rows.getAdapter().getCount() > 0);
        TextView title = rows.getAdapter().getView(0, null, rows).findViewById(R.id.tv_title);
        assertEquals("中意建交纪念活动在罗马举行", title.getText().toString());
    }

    /** The collection (opened directly: no screen of the program opens it) lists the favourite albums and radios and what was played. */
    @Test
    public void theCollectionListsFavouritesAndWhatWasPlayed() throws Exception {
        MainActivity main = signedIn();
        Map<String, View> feed = HomeFragmentTest.studyFeed(main);
        for (String[] page : new String[][] {{"Racconti di Pechino", "La Citta Proibita"}, {"Radio Cina Italia", "Racconti di Pechino"}}) {
            feed.get(page[0]).performClick();   // the album's page, the radio's page: favourite it
            SimpleActivity shown = Robolectric.buildActivity(SimpleActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
            await(() -> HomeFragmentTest.shows(shown, page[1]));
            shown.findViewById(R.id.iv_fav).performClick();
        }
        PlayEngine.getInstance().stop();
        feed.get("收听 La Citta Proibita").performClick();   // play a chapter
        PlayActivity player = Robolectric.buildActivity(PlayActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        player.onWindowFocusChanged(true);
        await(PlayEngine.getInstance()::isPlaying);

        ViewPager pages = DownloadChildFragmentTest.host(new CollectionFragment()).findViewById(R.id.viewpager);
        List<List<String>> names = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            List<String> page = new ArrayList<>();
            for (RecomBaseData row : ((CommonRcvListFragment) ((FragmentStatePagerAdapter) pages.getAdapter()).getItem(i)).getItems()) {
                page.add(((ContentGeneralBaseData) ((RecomAdData) row).contentList.get(0)).data.name);
            }
            names.add(page);
        }
        assertTrue(names.get(0).toString(), names.get(0).size() == 1 && names.get(0).get(0).endsWith("Racconti di Pechino"));   // albums
        assertTrue(names.get(1).toString(), names.get(1).size() == 1 && names.get(1).get(0).endsWith("Radio Cina Italia"));    // radios
        assertEquals("La Citta Proibita", names.get(2).get(0));   // history, newest first
    }

    /** An article and radio 1001 favourited, then un-favourited on their pages: the server's list holds neither, and the radio stays gone after the next sync. */
    @Test
    public void anUnfavouriteReachesTheServer() throws Exception {
        MainActivity main = signedIn();
        GetArticleListPageData item = new GetArticleListPageData();
        item.parse(new JSONObject().put("id", "201").put("article", 0).put("title", "t201"));
        Map<String, View> feed = HomeFragmentTest.studyFeed(main);
        CollectionDbHelper store = CollectionDbHelper.getInstance(main);
        for (int saved : new int[] {2, 0}) {   // favourite both, then un-favourite both
            Navigator.openArticle(main, item, "201");
            ActivityController<ArticleAllActivity> article = Robolectric.buildActivity(ArticleAllActivity.class,
                    shadowOf(main).getNextStartedActivity()).setup();
            await(() -> article.get().findViewById(R.id.iv_fav_bottom) != null && article.get().findViewById(R.id.iv_fav_bottom).isShown());
            article.get().findViewById(R.id.iv_fav_bottom).performClick();
            article.pause().stop().destroy();
            feed.get("Radio Cina Italia").performClick();
            SimpleActivity radio = Robolectric.buildActivity(SimpleActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
            await(() -> HomeFragmentTest.shows(radio, "Racconti di Pechino"));
            radio.findViewById(R.id.iv_fav).performClick();
            await(() -> {
                try {
                    return ask("action=getSavList&uid=" + AccountManager.getInstance().getUserId()).getJSONArray("data").length() == saved
                            && android.database.DatabaseUtils.longForQuery(store.getReadableDatabase(), "select count(*) from collection where id = rid", null) == saved;
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            });   // the sync after the upload gives each row the server lists its id
        }
        cn.soltetro.utils.CommUtils.syncCollection(main);   // the next sync
        assertEquals(CollectionManager.CollType.COLL_NONE, CollectionManager.getInstance().getCollType(store, "1001"));
    }

    /**
     * Article 201 and radio 1001 favourited on another phone come down named at sign-in and are not sent back; 201 removed
     * there is gone after the next sync; the radio un-favourited here leaves the server and does not come back.
     */
    @Test
    public void favouritesMadeElsewhereStayInStep() throws Exception {
        String uid = ask("action=login&un=lucia@example.org&pwd=secret1").getJSONArray("data").getJSONObject(0).getString("id");   // the other phone
        String pfs = "[{\"rid\":\"201\",\"act\":\"add\",\"rtp\":\"article\"},{\"rid\":\"1001\",\"act\":\"add\",\"rtp\":\"radio\"}]";
        ask("action=userPreference&uid=" + uid + "&pfs=" + java.net.URLEncoder.encode(pfs, "UTF-8"));
        ShadowLog.clear();
        MainActivity main = signedIn();
        CollectionDbHelper store = CollectionDbHelper.getInstance(main);
        await(() -> android.database.DatabaseUtils.longForQuery(store.getReadableDatabase(), "select count(*) from collection where id = rid", null) == 2);

        SimpleActivity settings = SettingFragmentTest.openSettings(main);
        SettingFragmentTest.rows(settings).getChildAt(2).performClick();   // favourites
        SimpleActivity list = Robolectric.buildActivity(SimpleActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        await(() -> HomeFragmentTest.shows(list, "中意建交纪念活动在罗马举行"));
        ViewPager pages = DownloadChildFragmentTest.host(new CollectionFragment()).findViewById(R.id.viewpager);
        RecomAdData radio = (RecomAdData) ((CommonRcvListFragment) ((FragmentStatePagerAdapter) pages.getAdapter()).getItem(1)).getItems().get(0);
        assertTrue(((ContentGeneralBaseData) radio.contentList.get(0)).data.name.endsWith("Radio Cina Italia"));
        assertTrue(ShadowLog.getLogsForTag("SolteTro").stream().noneMatch(l -> l.msg.contains("action=userPreference")));

        ask("action=userPreference&uid=" + uid + "&pfs=" + java.net.URLEncoder.encode("[{\"rid\":\"201\",\"act\":\"delete\",\"rtp\":\"article\"}]", "UTF-8"));
        cn.soltetro.utils.CommUtils.syncCollection(main);   // the next sync
        assertEquals(CollectionManager.CollType.COLL_NONE, CollectionManager.getInstance().getCollType(store, "201"));

        HomeFragmentTest.studyFeed(main).get("Radio Cina Italia").performClick();
        SimpleActivity page = Robolectric.buildActivity(SimpleActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        await(() -> HomeFragmentTest.shows(page, "Racconti di Pechino"));
        page.findViewById(R.id.iv_fav).performClick();   // un-favourite
        await(() -> {
            try {
                return ask("action=getSavList&uid=" + uid).getJSONArray("data").length() == 0;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        cn.soltetro.utils.CommUtils.syncCollection(main);
        assertEquals(CollectionManager.CollType.COLL_NONE, CollectionManager.getInstance().getCollType(store, "1001"));
    }
}
