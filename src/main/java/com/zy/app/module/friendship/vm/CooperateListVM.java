/*
 * Marks each bound program with setIs1_1Model(true), passes it to the base binding, then starts a
 * refresh load right away.
 */
package com.zy.app.module.friendship.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.DQCommonViewModel;

import com.zy.app.model.response.RespProgram;
import com.zy.app.module.news.vm.BaseNewsListVM;

public class CooperateListVM extends BaseNewsListVM {
    public CooperateListVM(@NonNull Application application, DQCommonViewModel viewModel) {
        super(application, viewModel);
    }

    @Override
    public final void bindProgram(RespProgram program, String listType) {
        // The flag is set before super.bindProgram, so the base sees it while binding.
        program.setIs1_1Model(true);
        super.bindProgram(program, listType);
        loadData(true);
    }
}
