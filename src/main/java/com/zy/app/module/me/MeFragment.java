/*
 * Profile tab that refreshes user data on every resume. Its gray appearance follows the user
 * manager's gray-model flag, both through isGrayMode and by graying the spacer image and header
 * view directly.
 */
package com.zy.app.module.me;

import user.UserManagerHolder;

import android.widget.ImageView;

import androidx.lifecycle.DQViewModel;

import com.dq.base.manager.BaseUserManager;
import com.dq.base.utils.ScreenTools;
import com.zy.app.R;
import com.zy.app.base.BaseFragment;
import com.zy.app.databinding.FragmentMainMeBinding;
import com.zy.app.module.me.vm.MeVM;

public class MeFragment extends BaseFragment {

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_main_me;
    }

    @Override
    public final DQViewModel createViewModel() {
        return createViewModel(MeVM.class);
    }

    @Override
    public final boolean isGrayMode() {
        return UserManagerHolder.INSTANCE.isGrayModel();
    }

    @Override
    public final void onResume() {
        super.onResume();
        ((MeVM) viewModel).refreshUser();
        // Both views are set gray or normal again on every resume, so a flag change made while the
        // tab was hidden shows when it returns.
        ImageView imageView = ((FragmentMainMeBinding) dataBinding).spacer;
        BaseUserManager userManager = UserManagerHolder.INSTANCE;
        ScreenTools.setViewGray(imageView, userManager.isGrayModel());
        ScreenTools.setViewGray(((FragmentMainMeBinding) dataBinding).headerView, userManager.isGrayModel());
    }
}
