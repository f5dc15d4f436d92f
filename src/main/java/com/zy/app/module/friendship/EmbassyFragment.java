/*
 * Builds a tab strip over a view pager from the program passed in the "data" argument: each child
 * program becomes one page, and the program's name is pushed into the EmbassyVM title.
 */
package com.zy.app.module.friendship;

import androidx.lifecycle.DQViewModel;

import com.zy.app.R;
import com.zy.app.base.BaseFragment;
import com.zy.app.databinding.FragmentEmbassyBinding;
import com.zy.app.model.response.RespFriendshipProgram;
import com.zy.app.module.friendship.adapter.EmbassyPagerAdapter;
import com.zy.app.module.friendship.vm.EmbassyVM;

import java.util.ArrayList;

public class EmbassyFragment extends BaseFragment {
    @Override
    public final DQViewModel createViewModel() {
        return createViewModel(EmbassyVM.class);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_embassy;
    }

    @Override
    public final void setupViewModel() {
        super.setupViewModel();
        //noinspection ConstantConditions
        if (getArguments() != null) {
            RespFriendshipProgram value = (RespFriendshipProgram) getArguments().getSerializable("data");
            EmbassyPagerAdapter adapter = new EmbassyPagerAdapter(getChildFragmentManager());
            // An empty list is set before the adapter is attached, so getCount, which calls
            // items.size(), has a list to read if the pager asks before the real items are
            // assigned.
            adapter.items = new ArrayList<>();
            ((FragmentEmbassyBinding) dataBinding).viewPager.setAdapter(adapter);
            adapter.items = value.child;
            // notifyDataSetChanged makes the pager re-read getCount after items is replaced;
            // setupWithViewPager then builds one tab per page from the page titles.
            adapter.notifyDataSetChanged();
            ((FragmentEmbassyBinding) dataBinding).tabLayout.setupWithViewPager(((FragmentEmbassyBinding) dataBinding).viewPager);
            ((EmbassyVM) viewModel).title.setValue(value.name);
        }
    }
}
