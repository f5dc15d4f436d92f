/*
 * Runs any fragment inside one generic host activity. launch and getBundle put the fragment's
 * class name into the bundle under "className". getFragment reads it back from the intent and
 * builds the fragment through the fragment manager's factory. The host creates no view model of
 * its own.
 */
package com.zy.app.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.DQViewModel;

import com.zy.app.module.main.MainActivity;

public class AppActivity<VM extends DQViewModel, DB extends ViewDataBinding> extends BaseActivity<VM, DB> {

    public static void launch(MainActivity activity, Bundle bundle, Class clazz) {
        Intent intent = new Intent();
        intent.putExtras(getBundle(bundle, clazz));
        intent.setClass(activity, AppActivity.class);
        activity.startActivity(intent);
    }

    /**
     * The caller's bundle is reused when given, so its extras travel with the class name; a null
     * bundle becomes a new one holding only the class name.
     */
    public static Bundle getBundle(Bundle bundle, Class clazz) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putString("className", clazz.getName());
        return bundle;
    }

    @Override
    public final Fragment getFragment() {
        String className = getIntent().getStringExtra("className");
        return getSupportFragmentManager()
                .getFragmentFactory()
                .instantiate(getClassLoader(), className);
    }

    @Override
    public final VM createViewModel() {
        return null;
    }
}
