/*
 * View model for the about page. It holds a version label as LiveData, which the constructor fills
 * once.
 */
package com.zy.app.module.setup.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.DQCommonViewModel;
import androidx.lifecycle.MutableLiveData;

import com.zy.app.R;
import com.zy.app.base.vm.BaseVM;

/**
 * AboutVM
 */
public class AboutVM extends BaseVM {

    /** 版本号 */
    public final MutableLiveData<String> versionText = new MutableLiveData<>();

    public AboutVM(@NonNull Application application, DQCommonViewModel commonVM) {
        super(application, commonVM);
        // The label is the localized prefix followed by the fixed text 4.8.0. It is set once here
        // and never changed by this class.
        versionText.setValue(getString(R.string.version) + "4.8.0");
    }
}
