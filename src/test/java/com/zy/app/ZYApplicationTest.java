package com.zy.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dq.base.App;
import com.dq.base.DQApplication;
import com.dq.base.manager.RealmManager;
import com.dq.base.utils.RealmUtilsKt;
import com.dq.base.utils.TimberUtils;
import com.twitter.sdk.android.core.TwitterCore;
import com.zy.app.api.Api;
import com.zy.app.model.realm.RlmHistory;
import com.zy.app.model.realm.RlmMyHistory;
import com.zy.app.model.realm.RlmSaveId;
import com.zy.app.model.realm.RlmSearchHistory;
import com.zy.app.model.realm.RlmTransHistory;
import com.zy.app.module.startup.StartUpActivityTest;

import io.realm.kotlin.Realm;
import io.realm.kotlin.query.Sort;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.io.FilesKt;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;
import kotlin.text.Charsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import timber.log.Timber;
import user.UserManagerHolder;

/**
 * The P3 application starts from the manifest: ZYApplication.onCreate sets up the language, the
 * key-value store, the Realm store with the five model classes and Twitter, and the Realm store
 * takes a write and answers a query through RealmManager.
 */
@RunWith(RobolectricTestRunner.class)
public class ZYApplicationTest {

    @Before
    public void setUp() throws Exception {
        StartUpActivityTest.firstInstall();
    }

    @After
    public void tearDown() {
        RealmManager.INSTANCE.close();
        Timber.uprootAll();
    }

    private static <T> KClass<T> k(Class<T> c) {
        return JvmClassMappingKt.getKotlinClass(c);
    }

    @Test
    public void theP3ApplicationStartsFromTheManifest() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof ZYApplication);
        assertSame(app, DQApplication.dqApplication);
        assertSame(app, App.app);

        // key-value store: the user manager reads its flags from it
        assertTrue(UserManagerHolder.INSTANCE.isFirstOpen());
        assertSame(UserManagerHolder.INSTANCE, ((ZYApplication) app).getUserManager());

        // Realm store with the five model classes
        Realm realm = RealmManager.INSTANCE.getRealm();
        assertEquals(5, realm.getConfiguration().getSchema().size());
        assertTrue(realm.getConfiguration().getSchema().contains(k(RlmHistory.class)));
        assertTrue(realm.getConfiguration().getSchema().contains(k(RlmMyHistory.class)));
        assertTrue(realm.getConfiguration().getSchema().contains(k(RlmSaveId.class)));
        assertTrue(realm.getConfiguration().getSchema().contains(k(RlmSearchHistory.class)));
        assertTrue(realm.getConfiguration().getSchema().contains(k(RlmTransHistory.class)));

        // Twitter is initialised: its core answers, with nobody signed in
        assertNull(TwitterCore.getInstance().getSessionManager().getActiveSession());

        // the api map names the P3 server, built through ZYApplication.createApi
        assertNotNull(App.getApi(Api.class));
    }

    @Test
    public void realmWriteAndQueryRoundTrip() {
        Realm realm = RealmManager.INSTANCE.getRealm();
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
        List<RlmSearchHistory> both = new ArrayList<>();
        both.add(again);
        both.add(other);
        RealmManager.INSTANCE.insert(realm, both);

        // The primary key keeps one row per keyword; the later write replaced the time.
        assertEquals(2, RealmManager.INSTANCE.getAll(realm, k(RlmSearchHistory.class)).size());
        List<RlmSearchHistory> sorted = RealmUtilsKt.query(realm, k(RlmSearchHistory.class))
                .sort("time", Sort.DESCENDING).limit(20).find();
        assertEquals("roma", sorted.get(0).getKeyWord());
        assertEquals(300, sorted.get(0).getTime());
        assertEquals("milano", sorted.get(1).getKeyWord());
    }

    @Test
    public void aLineLoggedRightAfterFileLoggingStartsIsWrittenToTheLogFile() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File log = new File(app.getExternalFilesDir("logs"), "dq.log");
        assertTrue(log.createNewFile());   // its presence turns file logging on
        TimberUtils.setupLogPlan(app);
        Timber.tag("Start").i("ciao");
        StartUpActivityTest.waitFor(() -> FilesKt.readText(log, Charsets.UTF_8).contains("INFO/Start,ciao"));
    }
}
