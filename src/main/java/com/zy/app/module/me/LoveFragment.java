/*
 * List screen on the Epoxy fragment base whose toolbar menu follows the view model's empty state.
 * setupViewModel adds a line divider and observes emptyState. updateMenu clears the menu when the
 * list is empty and inflates the clear-all menu again once it has items.
 */
package com.zy.app.module.me;

import app.binding.LiveDataDispatcher;

import androidx.lifecycle.DQViewModel;

import com.dq.base.utils.ViewUtils;
import com.zy.app.R;
import com.zy.app.base.BaseEpoxyFragment;
import com.zy.app.databinding.FragmentLoveBinding;
import com.zy.app.module.me.vm.LoveVM;

public class LoveFragment extends BaseEpoxyFragment {

    @Override
    public final int getMenuId() {
        return R.menu.menu_clear_all;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_love;
    }

    @Override
    public final DQViewModel createViewModel() {
        return createViewModel(LoveVM.class);
    }

    /**
     * isEmpty is unboxed, so it must be non-null.
     */
    public static void updateMenu(LoveFragment loveFragment, Boolean isEmpty) {
        if (isEmpty) {
            loveFragment.mToolbar.getMenu().clear();
        } else {
            // The size check means a list that is non-empty again adds the menu only once.
            if (loveFragment.mToolbar.getMenu().size() == 0) {
                loveFragment.mToolbar.inflateMenu(R.menu.menu_clear_all);
            }
        }
    }

    @Override
    public final void setupViewModel() {
        super.setupViewModel();
        ((FragmentLoveBinding) dataBinding).recyclerView.addItemDecoration(ViewUtils.getListDefaultLineDivider(requireContext()));
        ((LoveVM) viewModel).emptyState.observe(getViewLifecycleOwner(), new LiveDataDispatcher(this, 4));
    }
}
