/*
 * Plain-list view model that adds nothing to BaseVM; it is the bound type for BaseListFragment.
 */
package com.zy.app.base.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.DQCommonViewModel;

public class BaseListVM extends BaseVM {
    public BaseListVM(@NonNull Application application, DQCommonViewModel commonViewModel) {
        super(application, commonViewModel);
    }
}
