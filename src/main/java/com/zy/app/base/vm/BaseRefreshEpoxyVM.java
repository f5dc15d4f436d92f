/*
 * Epoxy view model for refreshable screens. init just calls loadData, so subclasses start their
 * first load there; refreshLiveData carries refresh state to the screen.
 */
package com.zy.app.base.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.DQCommonViewModel;
import androidx.lifecycle.MutableLiveData;

//有下拉刷新的
public abstract class BaseRefreshEpoxyVM extends BaseEpoxyVM {
    public final MutableLiveData refreshLiveData = new MutableLiveData();

    public BaseRefreshEpoxyVM(@NonNull Application application, DQCommonViewModel commonViewModel) {
        super(application, commonViewModel);
    }

    public void init() {
        loadData();
    }

    public abstract void loadData();
}
