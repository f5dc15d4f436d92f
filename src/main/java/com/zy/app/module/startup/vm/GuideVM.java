/*
 * Adds one Boolean live value, itemsData, to BaseVM for the guide screen; this class itself never
 * writes or reads it.
 */
package com.zy.app.module.startup.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.DQCommonViewModel;
import androidx.lifecycle.MutableLiveData;

import com.zy.app.base.vm.BaseVM;


public class GuideVM extends BaseVM {
    public final MutableLiveData<Boolean> itemsData = new MutableLiveData<>();

    public GuideVM(@NonNull Application application, DQCommonViewModel commonViewModel) {
        super(application, commonViewModel);
    }
}
