/*
 * History list screen. Each resume asks MyHistoryVM to load the history. setupViewModel adds a
 * typed line divider and watches emptyState. updateMenu keeps the clear-history menu present only
 * while the list has items.
 */
package com.zy.app.module.me;

import app.ui.listeners.TypedDividerDecoration;

import app.binding.LiveDataDispatcher;

import androidx.lifecycle.DQViewModel;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.dq.base.widget.itemdecoration.LineDividerItemDecoration;
import com.zy.app.R;
import com.zy.app.base.BaseEpoxyFragment;
import com.zy.app.databinding.FragmentMyHistoryBinding;
import com.zy.app.module.me.vm.MyHistoryVM;

public class MyHistoryFragment extends BaseEpoxyFragment {

    @Override
    public final int getMenuId() {
        return R.menu.menu_clear_my_history;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_my_history;
    }

    @Override
    public final DQViewModel createViewModel() {
        return createViewModel(MyHistoryVM.class);
    }

    @Override
    public final void onResume() {
        // Loading on every resume, rather than once, means entries added elsewhere appear when the
        // user returns.
        super.onResume();
        ((MyHistoryVM) viewModel).loadHistory();
    }

    public static void updateMenu(MyHistoryFragment historyFragment, Boolean isEmpty) {
        // isEmpty is unboxed here, so it must be non-null. An empty list removes every menu item.
        if (isEmpty) {
            historyFragment.mToolbar.getMenu().clear();
        } else {
            // 保证menu 的刷新一次。
            if (historyFragment.mToolbar.getMenu().size() == 0) {
                historyFragment.mToolbar.inflateMenu(R.menu.menu_clear_my_history);
            }
        }
    }

    @Override
    public final void setupViewModel() {
        super.setupViewModel();
        // Vertical divider built with the arguments 3 and false, with its drawable replaced below
        // by the 1 dp solid line shape.
        LineDividerItemDecoration itemDecoration = new TypedDividerDecoration(requireContext(), DividerItemDecoration.VERTICAL, 3, false);
        itemDecoration.setDrawable(R.drawable.shape_drawable_line_1dp_solid_e4e4e4);
        ((FragmentMyHistoryBinding) dataBinding).recyclerView.addItemDecoration(itemDecoration);
        ((MyHistoryVM) viewModel).emptyState.observe(getViewLifecycleOwner(), new LiveDataDispatcher(this, 5));
    }
}
