package com.zy.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.dq.base.manager.RealmManager;
import com.dq.base.utils.RealmUtilsKt;
import com.hjq.language.MultiLanguages;
import com.tencent.mmkv.MMKV;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.Twitter;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;
import com.twitter.sdk.android.tweetcomposer.ComposerActivity;
import com.twitter.sdk.android.tweetcomposer.TweetComposer;
import com.zy.app.model.realm.RlmHistory;
import com.zy.app.model.realm.RlmMyHistory;
import com.zy.app.model.realm.RlmSaveId;
import com.zy.app.model.realm.RlmSearchHistory;
import com.zy.app.model.realm.RlmTransHistory;

import io.realm.kotlin.MutableRealm;
import io.realm.kotlin.Realm;
import io.realm.kotlin.UpdatePolicy;
import io.realm.kotlin.query.Sort;
import io.realm.kotlin.types.RealmInstant;
import io.realm.kotlin.types.RealmObject;

import java.net.URL;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The start-up pieces of ZYApplication.onCreate on their stand-ins: the Realm store opened through
 * RealmManager with the five model classes, a write and queries through it, the MMKV-backed store,
 * the language switch and the Twitter sign-in and share.
 *
 * ZYApplication and its base classes (DQApplication, App, ...) are not in the build yet, so this
 * test runs on a plain Application and makes the calls ZYApplication.onCreate makes; once they
 * compile, @Config(application = ZYApplication.class) can take its place.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ZYApplicationTest {
    private Application app;
    private Realm realm;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // as ZYApplication.onCreate does
        Set<Class<? extends RealmObject>> clsList = new HashSet<>();
        clsList.add(RlmHistory.class);
        clsList.add(RlmMyHistory.class);
        clsList.add(RlmSaveId.class);
        clsList.add(RlmSearchHistory.class);
        clsList.add(RlmTransHistory.class);
        RealmManager.init(app, 0, clsList);
        realm = RealmManager.INSTANCE.getRealm();
    }

    @After
    public void tearDown() {
        RealmManager.INSTANCE.close();
    }

    private static <T> KClass<T> k(Class<T> c) {
        return JvmClassMappingKt.getKotlinClass(c);
    }

    @Test
    public void realmOpensWithTheFiveClasses() {
        assertNotNull(realm);
        assertEquals(5, realm.getConfiguration().getSchema().size());
        assertTrue(realm.getConfiguration().getSchema().contains(k(RlmTransHistory.class)));
        assertEquals("app.realm", realm.getConfiguration().getName());
        assertTrue(realm.getConfiguration().getPath().startsWith(app.getFilesDir().getPath()));
        assertEquals(0L, realm.getConfiguration().getSchemaVersion());
    }

    @Test
    public void writeAndQueryRoundTrip() {
        RlmSearchHistory first = new RlmSearchHistory();
        first.setKeyWord("roma");
        first.setTime(100);
        RealmManager.INSTANCE.insert(realm, first);
        RlmSearchHistory again = new RlmSearchHistory();
        again.setKeyWord("roma");
        again.setTime(300);
        RlmSearchHistory other = new RlmSearchHistory();
        other.setKeyWord("milano");
        other.setTime(200);
        List<RlmSearchHistory> both = new java.util.ArrayList<>();
        both.add(again);
        both.add(other);
        RealmManager.INSTANCE.insert(realm, both);

        // The primary key keeps one row per keyword; UpdatePolicy.ALL took the later time.
        List<RlmSearchHistory> all = RealmManager.INSTANCE.getAll(realm, k(RlmSearchHistory.class));
        assertEquals(2, all.size());
        List<RlmSearchHistory> sorted = RealmUtilsKt.query(realm, k(RlmSearchHistory.class))
                .sort("time", Sort.DESCENDING).limit(20).find();
        assertEquals("roma", sorted.get(0).getKeyWord());
        assertEquals(300, sorted.get(0).getTime());
        assertEquals("milano", sorted.get(1).getKeyWord());
        RlmSearchHistory found = realm.query(k(RlmSearchHistory.class), "keyWord == $0", "milano").first().find();
        assertNotNull(found);
        assertEquals(200, found.getTime());
        assertNull(realm.query(k(RlmSearchHistory.class), "keyWord == $0", "napoli").first().find());

        // A stored copy does not follow later changes of the object handed in.
        first.setTime(999);
        assertEquals(0, realm.query(k(RlmSearchHistory.class), "time == $0", 999L).find().size());

        // Deleting older entries inside a write, as SearchVM's callback does.
        realm.writeBlocking((MutableRealm m) -> {
            m.delete(RealmUtilsKt.query(m, k(RlmSearchHistory.class)).query("time < $0", 300L).find());
            return null;
        });
        all = RealmManager.INSTANCE.getAll(realm, k(RlmSearchHistory.class));
        assertEquals(1, all.size());
        assertEquals("roma", all.get(0).getKeyWord());

        RealmManager.INSTANCE.deleteAll(realm, k(RlmSearchHistory.class));
        assertTrue(RealmManager.INSTANCE.getAll(realm, k(RlmSearchHistory.class)).isEmpty());
    }

    @Test
    public void translationHistoryKeepsEveryEntry() {
        for (int i = 1; i <= 3; i++) {
            RlmTransHistory h = new RlmTransHistory();
            h.setCnToIt(i % 2 == 1);
            h.setTransText("text" + i);
            h.setTransResult("result" + i);
            h.setTime(i * 1000L);
            RealmManager.INSTANCE.insert(realm, h);
        }
        List<RlmTransHistory> list = RealmUtilsKt.query(realm, k(RlmTransHistory.class))
                .sort("time", Sort.DESCENDING).limit(2).find();
        assertEquals(2, list.size());
        assertEquals("text3", list.get(0).getTransText());
        assertTrue(list.get(0).isCnToIt());
        assertEquals("result2", list.get(1).getTransResult());
        assertEquals(2, realm.query(k(RlmTransHistory.class), "cnToIt == true").find().size());
        assertEquals(1, realm.query(k(RlmTransHistory.class), "time >= $0 AND NOT (transText == $1)", 2000L, "text3").find().size());
    }

    @Test
    public void historyListLinksAndCleanup() {
        realm.writeBlocking((MutableRealm m) -> {
            RlmMyHistory today = RlmMyHistory.Companion.getTodayHistory(m);
            RlmHistory h = new RlmHistory();
            h.setId("a1_" + today.getDate());
            h.setArticleId("a1");
            h.setTitle("title");
            h.setDate(RealmInstant.Companion.now());
            today.getList().add(h);
            m.copyToRealm(h, UpdatePolicy.ALL);
            m.copyToRealm(today, UpdatePolicy.ALL);
            return null;
        });
        List<RlmMyHistory> days = RealmManager.INSTANCE.getAll(realm, k(RlmMyHistory.class));
        assertEquals(1, days.size());
        assertEquals(1, days.get(0).getList().size());
        RlmHistory stored = RealmManager.INSTANCE.getAll(realm, k(RlmHistory.class)).get(0);
        assertSame(stored, days.get(0).getList().get(0));
        assertEquals("title", stored.getTitle());

        // A second write on the same day finds the stored day by its key.
        realm.writeBlocking((MutableRealm m) -> {
            assertSame(days.get(0), RlmMyHistory.Companion.getTodayHistory(m));
            return null;
        });

        // Entries older than 30 days go; today's stay.
        RlmMyHistory.Companion.delLongTimeHistory(realm);
        assertEquals(1, RealmManager.INSTANCE.getAll(realm, k(RlmHistory.class)).size());
        RlmMyHistory.Companion.cleanHistory(realm);
        assertTrue(RealmManager.INSTANCE.getAll(realm, k(RlmMyHistory.class)).isEmpty());
        assertTrue(RealmManager.INSTANCE.getAll(realm, k(RlmHistory.class)).isEmpty());
    }

    @Test
    public void failedWriteChangesNothing() {
        RlmSaveId id = new RlmSaveId("pop1");
        RealmManager.INSTANCE.insert(realm, id);
        try {
            realm.writeBlocking((MutableRealm m) -> {
                m.copyToRealm(new RlmSaveId("pop2"), UpdatePolicy.ERROR);
                // a repeated primary key with UpdatePolicy.ERROR fails the write
                return m.copyToRealm(new RlmSaveId("pop1"), UpdatePolicy.ERROR);
            });
            fail();
        } catch (IllegalArgumentException expected) {
            // the write was undone: pop2 is not stored
        }
        assertEquals(1, RealmManager.INSTANCE.getAll(realm, k(RlmSaveId.class)).size());
        assertNotNull(realm.query(k(RlmSaveId.class), "key == $0", "pop1").first().find());
        try {
            realm.query(k(RlmSaveId.class), "saveId == $0", "pop1");
            fail();
        } catch (IllegalArgumentException expected) {
            // RlmSaveId has no property saveId
        }
    }

    @Test
    public void mmkvKeepsValuesInSharedPreferences() {
        MMKV.initialize(app);
        MMKV appKv = MMKV.mmkvWithID("APP");
        appKv.putBoolean("_isFirstOpen", false);
        appKv.putString("_uuid", "u-1");
        assertFalse(MMKV.mmkvWithID("APP").getBoolean("_isFirstOpen", true));
        assertEquals("u-1", app.getSharedPreferences("mmkv_APP", Context.MODE_PRIVATE).getString("_uuid", null));
        MMKV userKv = MMKV.mmkvWithID("USER");
        userKv.putBoolean("isLogin", true);
        userKv.clearAll();
        assertFalse(userKv.getBoolean("isLogin", false));
        assertEquals("u-1", appKv.getString("_uuid", ""));
    }

    @Test
    public void languageSwitchesTheConfiguration() {
        MultiLanguages.init(app);
        MultiLanguages.setAppLanguage(app, Locale.ITALIAN);
        assertEquals("it", app.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("it", MultiLanguages.getAppLanguage().getLanguage());
        assertEquals("it", app.getSharedPreferences("language_setting", Context.MODE_PRIVATE).getString("key_language", null));
        MultiLanguages.setAppLanguage(app, Locale.CHINA);
        assertEquals(Locale.CHINA, MultiLanguages.getAppLanguage());
        assertEquals("zh", app.getResources().getConfiguration().getLocales().get(0).getLanguage());
        MultiLanguages.clearAppLanguage(app);
        assertEquals("en", MultiLanguages.getAppLanguage().getLanguage());
    }

    /** An activity that, like DQBindingActivity, attaches its base context through MultiLanguages. */
    public static class LanguageActivity extends Activity {
        @Override
        protected void attachBaseContext(Context newBase) {
            super.attachBaseContext(MultiLanguages.attach(newBase));
        }
    }

    @Test
    public void attachAppliesTheChosenLanguage() {
        MultiLanguages.init(app);
        MultiLanguages.setAppLanguage(app, Locale.ITALIAN);
        Activity activity = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        assertEquals("it", activity.getResources().getConfiguration().getLocales().get(0).getLanguage());
        MultiLanguages.clearAppLanguage(app);
    }

    @Test
    public void twitterSignInAndShare() throws Exception {
        Twitter.initialize(app);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final TwitterSession[] signedIn = new TwitterSession[1];
        new TwitterAuthClient().authorize(activity, new Callback<TwitterSession>() {
            @Override
            public void success(Result<TwitterSession> result) {
                signedIn[0] = result.data;
            }

            @Override
            public void failure(TwitterException exception) {
                fail(exception.getMessage());
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(signedIn[0]);
        assertEquals(System.getProperty("app.twitter.user", "tester"), signedIn[0].getUserName());
        assertSame(signedIn[0], TwitterCore.getInstance().getSessionManager().getActiveSession());

        Intent intent = new TweetComposer.Builder(activity).text("news").url(new URL("https://app-res.example/n/1")).createIntent();
        ComposerActivity composer = Robolectric.buildActivity(ComposerActivity.class, intent).setup().get();
        assertEquals(Activity.RESULT_OK, shadowOf(composer).getResultCode());
        assertTrue(composer.isFinishing());
        assertEquals("news https://app-res.example/n/1",
                shadowOf(composer).getResultIntent().getStringExtra(ComposerActivity.EXTRA_TWEET_TEXT));
    }
}
