/*
 * Guide screen made of a pager of guide pages and an indicator. setupViewModel runs the base
 * setup, builds a GuideAdapter from the fragment's view-model provider, binds it to the pager and
 * indicator, and adds a page-change listener that is given this fragment and the adapter.
 */
package com.zy.app.module.startup;

import app.startup.listeners.GuidePageChangeListener;

import androidx.lifecycle.DQViewModel;

import com.zy.app.R;
import com.zy.app.base.BaseFragment;
import com.zy.app.databinding.FragmentGuideBinding;
import com.zy.app.module.startup.adapter.GuideAdapter;
import com.zy.app.module.startup.vm.GuideVM;

/**
 * 引导页
 */
public class GuideFragment extends BaseFragment {

    // 供外部监听器访问 viewModel
    public static DQViewModel viewModelOf(GuideFragment fragment) {
        return fragment.viewModel;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_guide;
    }

    @Override
    public final DQViewModel createViewModel() {
        return createViewModel(GuideVM.class);
    }

    @Override
    public final void setupViewModel() {
        super.setupViewModel();
        // The indicator is sized from adapter.getCount() at this moment, so it holds the page
        // count the adapter reports here.
        GuideAdapter adapter = new GuideAdapter(dqViewModelProvider);
        ((FragmentGuideBinding) dataBinding).pager.setAdapter(adapter);
        ((FragmentGuideBinding) dataBinding).indicator.setViewPager(((FragmentGuideBinding) dataBinding).pager, adapter.getCount());
        ((FragmentGuideBinding) dataBinding).pager.addOnPageChangeListener(new GuidePageChangeListener(this, adapter));
    }
}
