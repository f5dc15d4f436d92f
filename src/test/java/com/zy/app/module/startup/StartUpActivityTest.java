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

/** The manifest's launcher screen starts under the P3 application against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class StartUpActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @After
    public void stop() {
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
