/*
 * App base view model. It opens fragments through the AppActivity host, runs actions only after a
 * login check, and gets the user manager and Api service from utilityWrapper.
 */
package com.zy.app.base.vm;

import user.UserManager;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.DQCommonViewModel;
import androidx.lifecycle.DQViewModel;

import com.dq.base.module.base.model.DialogMessage;
import com.zy.app.api.Api;
import com.zy.app.base.AppActivity;

public class BaseVM extends DQViewModel {
    public final UserManager getUserManager(){
        return utilityWrapper.getUserManager();
    }

    public BaseVM(@NonNull Application application, DQCommonViewModel commonViewModel) {
        super(application, commonViewModel);
    }

    @Override
    public final void startFragment(Class clazz, Bundle bundle) {
        // The target fragment's class name goes into the bundle, which AppActivity reads back to
        // build the fragment.
        startActivity(AppActivity.class, AppActivity.getBundle(bundle, clazz));
    }

    @Override
    public final void startFragmentForResult(Class clazz, Bundle bundle) {
        startActivityForResult(AppActivity.class, AppActivity.getBundle(bundle, clazz));
    }

    /**
     * When logged out, asks for dialog type 1000, the type BaseActivity maps to the login dialog,
     * and passes the action along. When logged in, action.action(true) runs at once.
     */
    public final void checkLogin(DialogMessage.DialogAction action) {
        if (!getUserManager().isLogin()) {
            showDialog(1000, null, action);
        } else {
            action.action(true);
        }
    }

    public final Api getApi() {
        return utilityWrapper.getApiRequestService(Api.class);
    }
}
