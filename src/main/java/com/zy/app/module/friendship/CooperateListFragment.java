/*
 * Shows a news-style list in an Epoxy recycler view by reusing BaseNewsListFragment, pointing it
 * at the binding's recycler view and at a CooperateListVM made through the base createViewModel
 * helper.
 */
package com.zy.app.module.friendship;

import androidx.lifecycle.DQViewModel;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.zy.app.databinding.FragmentBaseNewsListBinding;
import com.zy.app.module.friendship.vm.CooperateListVM;
import com.zy.app.module.news.BaseNewsListFragment;

public class CooperateListFragment extends BaseNewsListFragment {

    @Override
    public final EpoxyRecyclerView getRecyclerView() {
        return ((FragmentBaseNewsListBinding) dataBinding).recyclerView;
    }

    @Override
    public final DQViewModel createViewModel() {
        return createViewModel(CooperateListVM.class);
    }


}
