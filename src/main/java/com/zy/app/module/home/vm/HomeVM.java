/*
 * HomeVM holds the home screen's program list, the selected program and the loading, refreshing
 * and toggle flags. The home program request starts as soon as the view model is constructed.
 */
package com.zy.app.module.home.vm;

import app.net.callbacks.ViewModelResponseCallback;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.DQCommonViewModel;
import androidx.lifecycle.MutableLiveData;

import com.zy.app.base.vm.BaseVM;
import com.zy.app.model.response.RespProgram;

import java.util.List;

public class HomeVM extends BaseVM {

    public final MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> refreshingLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> toggledLiveData = new MutableLiveData<>();

    //频道选择
    public final MutableLiveData<RespProgram> selectedProgramLiveData = new MutableLiveData<>();
    public final MutableLiveData<List<RespProgram>> programsLiveData = new MutableLiveData<>();

    //constructor
    public HomeVM(@NonNull Application application, DQCommonViewModel dqCommonViewModel) {
        super(application, dqCommonViewModel);

        // Both flags are set true before the request, so observers see a loading state from the
        // first value they read.
        refreshingLiveData.setValue(true);
        loadingLiveData.setValue(true);

        // The request is sent once per view model instance, and its result comes back through the
        // callback with selector 3.
        executeRequest(getApi().homeProgram(),new ViewModelResponseCallback(this, 3));
    }
}
