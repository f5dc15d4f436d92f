/*
 * Generic host activity that shows whichever fragment class is named in its launching intent. The
 * static helpers write the fragment's class name under "className" into a bundle and aim the
 * intent at this class. When the base class builds the screen, getFragment reads that name back
 * and creates the fragment through the fragment manager's factory.
 */
package com.dq.base.module.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.DQViewModel;

public class DQActivity<VM extends DQViewModel, DB extends ViewDataBinding> extends DQBindingActivity<VM, DB> {

    public static Bundle getBundle(Bundle bundle, @NonNull Class<? extends Fragment> clazz) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        // This overwrites any className already in a caller's bundle, and the whole bundle later
        // becomes the fragment's arguments through the intent extras.
        bundle.putString("className", clazz.getName());
        return bundle;
    }

    public static Intent getIntent(Context context, Bundle bundle, @NonNull Class<? extends Fragment> clazz) {
        Intent intent = new Intent();
        intent.putExtras(getBundle(bundle, clazz));
        intent.setClass(context, DQActivity.class);
        return intent;
    }

    public static void startActivity(Activity context, Bundle bundle, @NonNull Class<? extends Fragment> clazz) {
        context.startActivity(getIntent(context, bundle, clazz));
    }

    public static void startActivity(Fragment context, Bundle bundle, @NonNull Class<? extends Fragment> clazz) {
        context.startActivity(getIntent(context.getContext(), bundle, clazz));
    }

    public static void startActivityForResult(ActivityResultLauncher<Intent> launcher, Context context, Bundle bundle, @NonNull Class<? extends Fragment> clazz) {
        launcher.launch(getIntent(context, bundle, clazz));
    }

    @Override
    public Fragment getFragment() {
        String className = getIntent().getStringExtra("className");
        FragmentManager fm = getSupportFragmentManager();
        // The class is created by name with this activity's class loader, so the name must be a
        // fully qualified fragment class.
        return fm.getFragmentFactory().instantiate(this.getClassLoader(), className);
    }

    @Override
    @NonNull
    public VM createViewModel() {
        // This host has no view model of its own, so setViewModel stores null and binds null to
        // the vm variable.
        return null;
    }

}
