/*
 * VideoFragment shows VideoVM's refreshable Epoxy list. After the base setup it adds the default
 * line divider to the list.
 */
package com.zy.app.module.home;

import androidx.lifecycle.DQViewModel;

import com.dq.base.utils.ViewUtils;
import com.zy.app.base.BaseRefreshEpoxyFragment;
import com.zy.app.databinding.LayoutRefreshEpoxyBinding;
import com.zy.app.module.home.vm.VideoVM;

public class VideoFragment extends BaseRefreshEpoxyFragment<VideoVM, LayoutRefreshEpoxyBinding> {

    @Override
    public final VideoVM createViewModel() {
        return createViewModel(VideoVM.class);
    }

    @Override
    public final void setupViewModel() {
        super.setupViewModel();

        //加分隔线
        dataBinding.recyclerView.addItemDecoration(ViewUtils.getListDefaultLineDivider(requireContext()));
    }

}
