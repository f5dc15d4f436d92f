/*
 * View model exposing two LiveData lists: listData to replace a list's contents and moreListData
 * to append a page, matching the "listData" and "moreListData" binding attributes.
 */
package com.dq.base.module.base.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.DQCommonViewModel;
import androidx.lifecycle.DQViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

public class DQListViewModel extends DQViewModel {
    public final MutableLiveData<List<?>> listData = new MutableLiveData<>();
    public final MutableLiveData<List<?>> moreListData = new MutableLiveData<>();

    public DQListViewModel(@NonNull Application application, DQCommonViewModel commonViewModel) {
        super(application, commonViewModel);
    }

}
