/*
 * News-list screen for a single program (column). It supplies its layout, the recycler view from
 * that layout's binding, and a SpecialVM to the base news list fragment.
 */
package com.zy.app.module.special;

import androidx.lifecycle.DQViewModel;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.zy.app.R;
import com.zy.app.databinding.FragmentSpecialBinding;
import com.zy.app.module.news.BaseNewsListFragment;
import com.zy.app.module.special.vm.SpecialVM;

/**
 * 栏目
 */
public class SpecialFragment extends BaseNewsListFragment {

    @Override
    public final EpoxyRecyclerView getRecyclerView() {
        // The cast relies on dataBinding coming from fragment_special, the layout returned by
        // getLayoutId.
        return ((FragmentSpecialBinding) dataBinding).recyclerView;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_special;
    }

    @Override
    public final DQViewModel createViewModel() {
        return createViewModel(SpecialVM.class);
    }
}
