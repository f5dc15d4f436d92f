/*
 * View model for the web screen that adds nothing of its own and passes the application and shared
 * common view model to the base web view model.
 */
package com.zy.app.module.web.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.DQCommonViewModel;

import com.dq.base.module.web.viewModel.WebActivityViewModel;

public class WebVM extends WebActivityViewModel {
    public WebVM(@NonNull Application application, DQCommonViewModel commonViewModel) {
        super(application, commonViewModel);
    }
}
