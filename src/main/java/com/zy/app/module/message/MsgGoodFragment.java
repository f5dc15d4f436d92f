/*
 * Shows the list of like messages as an Epoxy list driven by MsgGoodVM; the fragment only picks
 * the layout and view model.
 */
package com.zy.app.module.message;

import androidx.lifecycle.DQViewModel;

import com.zy.app.R;
import com.zy.app.base.BaseEpoxyFragment;
import com.zy.app.module.message.vm.MsgGoodVM;

public class MsgGoodFragment extends BaseEpoxyFragment {
    @Override
    public final DQViewModel createViewModel() {
        return createViewModel(MsgGoodVM.class);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_msg_good;
    }
}
