/*
 * List screen on the Epoxy fragment base that supplies only its layout and a MyCommentVM view
 * model.
 */
package com.zy.app.module.me;

import androidx.lifecycle.DQViewModel;

import com.zy.app.R;
import com.zy.app.base.BaseEpoxyFragment;
import com.zy.app.module.me.vm.MyCommentVM;

public class MyCommentFragment extends BaseEpoxyFragment {

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_my_comment;
    }

    @Override
    public final DQViewModel createViewModel() {
        return createViewModel(MyCommentVM.class);
    }
}
