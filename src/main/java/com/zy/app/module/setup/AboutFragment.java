/*
 * Shows the about page by inflating its layout and getting an AboutVM from the base fragment's
 * createViewModel helper.
 */
package com.zy.app.module.setup;

import androidx.lifecycle.DQViewModel;

import com.zy.app.R;
import com.zy.app.base.BaseFragment;
import com.zy.app.module.setup.vm.AboutVM;

/**
 * 关于
 */
public class AboutFragment extends BaseFragment {

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_about;
    }

    @Override
    public final DQViewModel createViewModel() {
        return createViewModel(AboutVM.class);
    }
}
