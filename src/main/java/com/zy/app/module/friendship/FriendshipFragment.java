/*
 * Hosts the top-level friendship tabs: a FriendshipVM loads the program list, and each time its
 * programs LiveData changes, a LiveDataDispatcher feeds the pager adapter, whose pages become tabs
 * that scale on selection. Gray mode is read from the user manager both for the base flag and when
 * it is reapplied on each resume.
 */
package com.zy.app.module.friendship;

import user.UserManagerHolder;

import app.binding.LiveDataDispatcher;
import app.binding.TabScaleListener;

import androidx.lifecycle.DQViewModel;

import com.dq.base.utils.ScreenTools;
import com.zy.app.R;
import com.zy.app.base.BaseFragment;
import com.zy.app.databinding.FragmentMainFriendshipBinding;
import com.zy.app.module.friendship.adapter.FriendshipPagerAdapter;
import com.zy.app.module.friendship.vm.FriendshipVM;

import java.util.ArrayList;

public class FriendshipFragment extends BaseFragment {
    @Override
    public final DQViewModel createViewModel() {
        return createViewModel(FriendshipVM.class);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_main_friendship;
    }

    @Override
    public final boolean isGrayMode() {
        return UserManagerHolder.INSTANCE.isGrayModel();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reapplied on every resume, so a gray-mode change made while away shows on return.
        ScreenTools.setViewGray(getView(), UserManagerHolder.INSTANCE.isGrayModel());
    }

    @Override
    public final void setupViewModel() {
        super.setupViewModel();
        FriendshipPagerAdapter adapter = new FriendshipPagerAdapter(getChildFragmentManager());
        // An empty list lets the pager query getCount before the first programs arrive.
        adapter.items = new ArrayList<>();
        ((FragmentMainFriendshipBinding) dataBinding).viewPager.setAdapter(adapter);
        ((FragmentMainFriendshipBinding) dataBinding).tabLayout.addOnTabSelectedListener(new TabScaleListener(((FragmentMainFriendshipBinding) dataBinding).viewPager));
        ((FragmentMainFriendshipBinding) dataBinding).tabLayout.setupWithViewPager(((FragmentMainFriendshipBinding) dataBinding).viewPager);
        ((FriendshipVM) viewModel).programs.observe(this, new LiveDataDispatcher(adapter, 0));
    }
}
