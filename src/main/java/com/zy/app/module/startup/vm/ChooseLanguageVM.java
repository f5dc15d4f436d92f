/*
 * Adds no state or behaviour to BaseVM; it only forwards the application and common view model to
 * it.
 */
package com.zy.app.module.startup.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.DQCommonViewModel;

import com.zy.app.base.vm.BaseVM;

public class ChooseLanguageVM extends BaseVM {

    public ChooseLanguageVM(@NonNull Application application, DQCommonViewModel commonViewModel) {
        super(application, commonViewModel);
    }
}
