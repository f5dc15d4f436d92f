/*
 * Shows the list of comment messages as an Epoxy list driven by MsgCommentVM; loading and row
 * building happen in the view model.
 */
package com.zy.app.module.message;

import androidx.lifecycle.DQViewModel;

import com.zy.app.R;
import com.zy.app.base.BaseEpoxyFragment;
import com.zy.app.module.message.vm.MsgCommentVM;

public class MsgCommentFragment extends BaseEpoxyFragment {
    @Override
    public final DQViewModel createViewModel() {
        return createViewModel(MsgCommentVM.class);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_msg_comment;
    }
}
