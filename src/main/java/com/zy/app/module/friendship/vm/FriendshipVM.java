/*
 * Starts the program-list request as soon as the view model is created, and exposes the visibility
 * flags and the programs LiveData that FriendshipFragment observes to fill its pager.
 */
package com.zy.app.module.friendship.vm;

import app.net.callbacks.ViewModelResponseCallback;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.DQCommonViewModel;
import androidx.lifecycle.MutableLiveData;

import com.zy.app.base.vm.BaseVM;
import com.zy.app.model.response.RespFriendshipProgram;

import java.util.List;

public class FriendshipVM extends BaseVM {
    public final MutableLiveData<Boolean> loadingVisible = new MutableLiveData<>();
    public final MutableLiveData<Boolean> contentVisible = new MutableLiveData<>();

    public final MutableLiveData<List<RespFriendshipProgram>> programs = new MutableLiveData<>();

    public FriendshipVM(@NonNull Application application, DQCommonViewModel viewModel) {
        super(application, viewModel);
        contentVisible.setValue(true);
        loadingVisible.setValue(true);
        // Both flags start true before the request; ViewModelResponseCallback handles the
        // response.
        executeRequest(getApi().cooperateProgram(), new ViewModelResponseCallback(this, 1));
    }

}
