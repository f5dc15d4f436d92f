/*
 * Shows the settings page by inflating its layout and getting a SetupVM from the base fragment's
 * createViewModel helper.
 */
package com.zy.app.module.setup;

import androidx.lifecycle.DQViewModel;

import com.zy.app.R;
import com.zy.app.base.BaseFragment;
import com.zy.app.module.setup.vm.SetupVM;

/**
 * 设置
 */
public class SetupFragment extends BaseFragment {

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_setup;
    }

    @Override
    public final DQViewModel createViewModel() {
        return createViewModel(SetupVM.class);
    }
}
