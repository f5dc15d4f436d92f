/*
 * HomeNewsFragment is the news list page for one program on the home pager. Its view model gets
 * the fragment's DQViewModelProvider before the base setup runs. It observes newsLiveData, and it
 * swaps the list's first item decoration for a typed line divider.
 */
package com.zy.app.module.home;

import app.binding.LiveDataDispatcher;
import app.ui.listeners.TypedDividerDecoration;

import androidx.lifecycle.DQViewModel;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.dq.base.widget.itemdecoration.LineDividerItemDecoration;
import com.zy.app.R;
import com.zy.app.databinding.FragmentBaseNewsListBinding;
import com.zy.app.module.home.vm.HomeNewsVM;
import com.zy.app.module.news.BaseNewsListFragment;

public class HomeNewsFragment extends BaseNewsListFragment<HomeNewsVM, FragmentBaseNewsListBinding> {
    @Override
    public final EpoxyRecyclerView getRecyclerView() {
        return dataBinding.recyclerView;
    }

    @Override
    public final HomeNewsVM createViewModel() {
        return createViewModel(HomeNewsVM.class);
    }

    @Override
    public final void setupViewModel() {
        // The provider is assigned before the base setup, so the view model already has it during
        // that setup.
        viewModel.viewModelProvider = dqViewModelProvider;
        super.setupViewModel();

        // Observing with the view lifecycle owner drops this observer when the view is destroyed,
        // which keeps it from piling up duplicates across view recreations.
        viewModel.newsLiveData.observe(getViewLifecycleOwner(), new LiveDataDispatcher(this, 3));

        //加分隔线
        dataBinding.recyclerView.removeItemDecorationAt(0);
        LineDividerItemDecoration divider = new TypedDividerDecoration(requireContext(), LineDividerItemDecoration.VERTICAL, 2, false);
        divider.setDrawable(R.drawable.rect_divider);
        dataBinding.recyclerView.addItemDecoration(divider);

    }
}
