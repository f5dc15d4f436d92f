/*
 * View model for the main screen that adds nothing to DQViewModel and only passes the application
 * and common view model up to it.
 */
package com.dq.base.module.main.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.DQCommonViewModel;
import androidx.lifecycle.DQViewModel;

import org.jetbrains.annotations.NotNull;

public class BaseMainVM extends DQViewModel {

    public BaseMainVM(@NonNull @NotNull Application application, DQCommonViewModel commonViewModel) {
        super(application, commonViewModel);
    }

}
