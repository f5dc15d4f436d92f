package com.zy.app.module.startup.vm;

import android.app.Application;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.lifecycle.DQCommonViewModel;
import androidx.lifecycle.MutableLiveData;

import com.zy.app.base.vm.BaseVM;

/**
 * One guide page: its picture, title and subtitle, filled by GuideAdapter.bindingData.
 */
public class GuideItemVM extends BaseVM {
    public final MutableLiveData<Drawable> imageData = new MutableLiveData<>();
    public final MutableLiveData<String> titleData = new MutableLiveData<>();
    public final MutableLiveData<String> subtitleData = new MutableLiveData<>();

    public GuideItemVM(@NonNull Application application, DQCommonViewModel commonViewModel) {
        super(application, commonViewModel);
    }
}
