/*
 * Shows the food news list in a fragment, supplying FoodVM, the food layout, its recycler view and
 * the home bar click to the base news list fragment that drives loading. On setup it swaps the
 * list's divider for a 10dp row divider, and gray mode is applied again on each resume.
 */
package com.zy.app.module.food;

import user.UserManagerHolder;

import app.ui.listeners.DispatchClickListener;
import app.ui.listeners.TypedDividerDecoration;

import androidx.lifecycle.DQViewModel;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.dq.base.utils.ScreenTools;
import com.dq.base.widget.itemdecoration.LineDividerItemDecoration;
import com.zy.app.R;
import com.zy.app.databinding.FragmentMainFoodBinding;
import com.zy.app.module.food.vm.FoodVM;
import com.zy.app.module.news.BaseNewsListFragment;

public class FoodFragment extends BaseNewsListFragment {

    @Override
    public final EpoxyRecyclerView getRecyclerView() {
        return ((FragmentMainFoodBinding) dataBinding).recyclerView;
    }

    @Override
    public final boolean isGrayMode() {
        return UserManagerHolder.INSTANCE.isGrayModel();
    }

    @Override
    public final DQViewModel createViewModel() {
        return createViewModel(FoodVM.class);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_main_food;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, so a gray setting changed elsewhere shows when the screen comes
        // back.
        ScreenTools.setViewGray(getView(), UserManagerHolder.INSTANCE.isGrayModel());
    }

    @Override
    public final void setupViewModel() {
        super.setupViewModel();
        ((FragmentMainFoodBinding) dataBinding).homeBar.rootLayout.setOnClickListener(new DispatchClickListener(this, 0));
        ((FragmentMainFoodBinding) dataBinding).recyclerView.removeItemDecorationAt(0);
        final LineDividerItemDecoration dividerItemDecoration = new TypedDividerDecoration(requireContext(),
                DividerItemDecoration.VERTICAL, 0, false);
        dividerItemDecoration.setDrawable(R.drawable.item_decoration_row_10dp);
        ((FragmentMainFoodBinding) dataBinding).recyclerView.addItemDecoration(dividerItemDecoration);
    }
}
