/*
 * Hosts the message screen: a tab bar over a pager whose pages come from MessagePagerAdapter, with
 * MessageVM as the view model. The pager is wired in setupViewModel, after the base setup has run
 * and the binding exists.
 */
package com.zy.app.module.message;

import androidx.lifecycle.DQViewModel;

import com.zy.app.R;
import com.zy.app.base.BaseFragment;
import com.zy.app.databinding.FragmentMessageBinding;
import com.zy.app.module.message.adapter.MessagePagerAdapter;
import com.zy.app.module.message.vm.MessageVM;

public class MessageFragment extends BaseFragment<MessageVM, FragmentMessageBinding> {
    @Override
    public final int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    public final MessageVM createViewModel() {
        return createViewModel(MessageVM.class);
    }

    @Override
    public final void setupViewModel() {
        super.setupViewModel();
        
        // The child fragment manager is used so the page fragments are nested in this fragment.
        MessagePagerAdapter adapter = new MessagePagerAdapter(getChildFragmentManager());
        dataBinding.viewPager.setAdapter(adapter);
        // Linking the tabs to the pager makes one tab per adapter page and keeps the selection in
        // step both ways.
        dataBinding.tabLayout.setupWithViewPager(dataBinding.viewPager);
    }
}
