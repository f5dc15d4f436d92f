/*
 * A news list view model: binding a program also publishes the program's name and starts a load.
 */
package com.zy.app.module.news.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.DQCommonViewModel;
import androidx.lifecycle.MutableLiveData;

import com.zy.app.model.response.RespProgram;

public class NewsListVM extends BaseNewsListVM {

    public NewsListVM(@NonNull Application application, DQCommonViewModel model) {
        super(application, model);
    }

    @Override
    public final void bindProgram(RespProgram program, String listType) {
        super.bindProgram(program, listType);
        // program must be non-null here. The name is set before loadData(true) runs.
        programName.setValue(program.name);
        loadData(true);
    }

    public final MutableLiveData<String> programName = new MutableLiveData<>();
}
