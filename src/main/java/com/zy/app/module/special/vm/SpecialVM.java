package com.zy.app.module.special.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.DQCommonViewModel;
import androidx.lifecycle.MutableLiveData;

import com.zy.app.model.response.RespProgram;
import com.zy.app.module.news.vm.BaseNewsListVM;

/**
 * SpecialVM
 */
public class SpecialVM extends BaseNewsListVM {

    public final MutableLiveData<String> programName = new MutableLiveData<>();
    public final MutableLiveData<String> programImage = new MutableLiveData<>();

    public SpecialVM(@NonNull Application application, DQCommonViewModel commonVM) {
        super(application, commonVM);
    }

    @Override
    public final void bindProgram(RespProgram program, String listType) {
        // super runs first so the program and list type are stored before the header fields are
        // set and loadData(true) runs. program must not be null.
        super.bindProgram(program, listType);
        programName.setValue(program.name);
        programImage.setValue(program.image);
        loadData(true);
    }
}
