/*
 * View model for the settings page. The constructor fills the cache size and login state once, so
 * both hold their values from when the view model was created.
 */
package com.zy.app.module.setup.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.DQCommonViewModel;
import androidx.lifecycle.MutableLiveData;

import com.dq.base.utils.CacheUtils;
import com.zy.app.base.vm.BaseVM;

/**
 * SetupVM
 */
public class SetupVM extends BaseVM {

    /** 缓存大小 */
    public final MutableLiveData<String> cacheSize = new MutableLiveData<>();
    /** 登录状态 */
    public final MutableLiveData<Boolean> loginState = new MutableLiveData<>();

    public SetupVM(@NonNull Application application, DQCommonViewModel commonVM) {
        super(application, commonVM);
        // getTotalCacheSize takes the Application context and returns a String that is stored
        // as-is for display.
        cacheSize.setValue(CacheUtils.getTotalCacheSize(getApplication()));
        loginState.setValue(getUserManager().isLogin());
    }
}
