/*
 * Base for a main-screen activity. It sets up Joda-Time through androidx startup when the activity
 * is created. When a new intent arrives, it forwards to the page class carried in the intent's
 * "jump_class" extra. Activity classes are started directly with the incoming extras copied;
 * Fragment classes go to DQActivity.startActivity together with the extras.
 */
package com.dq.base.module.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.DQViewModel;
import androidx.startup.AppInitializer;

import com.dq.base.module.base.DQActivity;
import com.dq.base.module.base.DQBindingActivity;

import net.danlew.android.joda.JodaTimeInitializer;

public abstract class BaseMainActivity<VM extends DQViewModel, DB extends ViewDataBinding> extends DQBindingActivity<VM, DB> {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Joda-Time is set up here, ahead of any date/time code in subclasses; AppInitializer
        // caches the components it has started, so a repeat call does not set it up again.
        AppInitializer.getInstance(this).initializeComponent(JodaTimeInitializer.class);
    }



    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Forward to the page class carried in the intent: activities directly, fragments via a host activity
        if (intent.hasExtra("jump_class")) {
            // The extra must hold a Class: any other serialized value fails this cast with a
            // ClassCastException, and a class that is neither an Activity nor a Fragment falls
            // through both branches and nothing is started.
            Class targetClass = (Class) intent.getSerializableExtra("jump_class");
            if (Activity.class.isAssignableFrom(targetClass)) {
                Intent newIntent = new Intent(this, targetClass);
                // Every extra is copied, including "jump_class" itself, so the target activity
                // sees the same extras the caller sent.
                newIntent.putExtras(intent);
                startActivity(newIntent);
            } else if (Fragment.class.isAssignableFrom(targetClass)) {
                DQActivity.startActivity(this, intent.getExtras(), targetClass);
            }
        }
    }
}
