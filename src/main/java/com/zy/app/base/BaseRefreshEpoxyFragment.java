/*
 * Same Epoxy setup as BaseEpoxyFragment, but with the refresh epoxy layout.
 */
package com.zy.app.base;

import androidx.databinding.ViewDataBinding;

import com.zy.app.R;
import com.zy.app.base.vm.BaseEpoxyVM;

public abstract class BaseRefreshEpoxyFragment<VM extends BaseEpoxyVM,DB extends ViewDataBinding> extends BaseEpoxyFragment<VM, DB> {
    @Override
    public int getLayoutId() {
        return R.layout.layout_refresh_epoxy;
    }
}
