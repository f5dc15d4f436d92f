package com.zy.app.module.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.dq.base.manager.RealmManager;
import com.zy.app.databinding.ActivityStartUpBinding;

import java.net.BindException;
import java.net.URI;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandInServer;

/** The manifest's launcher screen starts under the P3 application against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class StartUpActivityTest {
    private StandInServer server;

    @Before
    public void start() throws Exception {
        // the port the app is pointed at (app.api.base); another run on this machine may hold it
        // for a moment
        int port = URI.create(System.getProperty("app.api.base")).getPort();
        for (int attempt = 0; server == null; attempt++) {
            try {
                server = new StandInServer(Paths.get("stubs/standin/data"), port).start();
            } catch (BindException busy) {
                if (attempt == 120) throw busy;
                Thread.sleep(500);
            }
        }
    }

    @After
    public void stop() {
        if (server != null) server.stop();
        RealmManager.INSTANCE.close();
    }

    @Test
    public void launcherScreenStartsAndAsksForTheAgreement() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(launch, 0);
        assertNotNull(info);
        assertEquals(StartUpActivity.class.getName(), info.activityInfo.name);

        ActivityController<StartUpActivity> controller = Robolectric.buildActivity(StartUpActivity.class, launch).setup();
        shadowOf(Looper.getMainLooper()).idle();
        StartUpActivity activity = controller.get();

        assertFalse(activity.isFinishing());
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(DataBindingUtil.getBinding(content.getChildAt(0)) instanceof ActivityStartUpBinding);
        // On a first start the user is asked to agree before anything is loaded.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof UserAgreementDialog);
        assertTrue(dialog.isShowing());
        controller.pause().stop().destroy();
    }
}
