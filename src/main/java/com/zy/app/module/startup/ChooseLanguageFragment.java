/*
 * Shows the language selection page by inflating its layout and getting a ChooseLanguageVM from
 * the base fragment helper.
 */
package com.zy.app.module.startup;

import androidx.lifecycle.DQViewModel;

import com.zy.app.R;
import com.zy.app.base.BaseFragment;
import com.zy.app.module.startup.vm.ChooseLanguageVM;

/**
 * 语言选择页
 */
public class ChooseLanguageFragment extends BaseFragment {

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_choose_language;
    }

    @Override
    public final DQViewModel createViewModel() {
        return createViewModel(ChooseLanguageVM.class);
    }
}
