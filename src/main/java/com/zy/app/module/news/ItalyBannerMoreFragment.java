/*
 * Shows a refreshable Epoxy list driven by ItalyBannerMoreVM; the fragment only chooses the layout
 * and view model, and the base classes handle loading and refresh.
 */
package com.zy.app.module.news;

import androidx.lifecycle.DQViewModel;

import com.zy.app.R;
import com.zy.app.base.BaseRefreshEpoxyFragment;
import com.zy.app.module.news.vm.ItalyBannerMoreVM;

public class ItalyBannerMoreFragment extends BaseRefreshEpoxyFragment {
    @Override
    public final DQViewModel createViewModel() {
        return createViewModel(ItalyBannerMoreVM.class);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_italy_banner_more;
    }
}
