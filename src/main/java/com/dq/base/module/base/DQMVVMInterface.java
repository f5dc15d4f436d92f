package com.dq.base.module.base;

import androidx.annotation.NonNull;
import androidx.lifecycle.DQViewModel;

/**
 * Contract for screens that create, store and expose one typed view model.
 */
public interface DQMVVMInterface<VM extends DQViewModel>{
    void setViewModel(@NonNull VM viewModel);

    @NonNull
    VM createViewModel();

    @NonNull
    VM getViewModel();
}
