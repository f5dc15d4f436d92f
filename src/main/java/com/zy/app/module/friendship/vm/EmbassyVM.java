/*
 * Holds only the page title as LiveData, which EmbassyFragment sets from the program name once the
 * tabs are set up.
 */
package com.zy.app.module.friendship.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.DQCommonViewModel;
import androidx.lifecycle.MutableLiveData;

import com.zy.app.base.vm.BaseVM;

public class EmbassyVM extends BaseVM {
    public final MutableLiveData<String> title = new MutableLiveData<>();

    public EmbassyVM(@NonNull Application application, DQCommonViewModel viewModel) {
        super(application, viewModel);
    }
}
