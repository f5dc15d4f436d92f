package com.pelsarix.cinitalia.fragment;

import static com.pelsarix.cinitalia.P1Server.ask;
import static com.pelsarix.cinitalia.P1Server.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import cn.soltetro.protocol.GetArticleListPageData;
import cn.soltetro.utils.AccountManager;
import cn.soltetro.utils.CollectionDbHelper;
import cn.soltetro.utils.CollectionManager;

import com.pelsarix.cinitalia.ArticleAllActivity;
import com.pelsarix.cinitalia.MainActivity;
import com.pelsarix.cinitalia.Navigator;
import com.pelsarix.cinitalia.R;
import com.pelsarix.cinitalia.SimpleActivity;
import com.pelsarix.cinitalia.lib.SolteTroApplication;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import standin.server.ServerRule;

/** The job "favourites with sync": an article favourited on its page shows in the favourites list and reaches the server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SolteTroApplication.class)
public class FavFragmentTest {
    @Rule public ServerRule server = new ServerRule();

    @Test
    public void aFavouriteArticleIsListedAndSynced() throws Exception {
        CollectionManager.release();   // the store of an earlier test's application
        java.lang.reflect.Field db = CollectionDbHelper.class.getDeclaredField("instance");
        db.setAccessible(true);
        db.set(null, null);
        AccountManager.getInstance().login("lucia@example.org", "secret1");
        await(() -> AccountManager.getInstance().isLoggedIn());
        MainActivity main = HomeFragmentTest.openMain();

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
}
