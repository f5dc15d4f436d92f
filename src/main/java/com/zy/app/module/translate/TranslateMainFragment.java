/*
 * Sets up the translation home page as a four-column grid with horizontal and vertical line
 * dividers, and forwards TranslateMainVM's text-click events to a LiveDataDispatcher. A camera
 * permission request sends its result to a TranslateFragmentPermissionCallback. Gray mode is read
 * from UserManagerHolder both through isGrayMode and on every resume, when the view model also
 * reinitialises its view mode.
 */
package com.zy.app.module.translate;

import user.UserManagerHolder;

import android.Manifest;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.DQViewModel;
import androidx.recyclerview.widget.GridLayoutManager;

import app.translate.callbacks.TranslateFragmentPermissionCallback;

import com.dq.base.utils.RequestPermissionUtil;
import com.dq.base.utils.ScreenTools;
import com.dq.base.widget.itemdecoration.LineDividerItemDecoration;
import com.zy.app.R;
import com.zy.app.base.BaseEpoxyFragment;
import com.zy.app.databinding.FragmentMainTranslateBinding;
import com.zy.app.module.translate.vm.TranslateMainVM;

import java.util.List;

import app.binding.LiveDataDispatcher;

public class TranslateMainFragment extends BaseEpoxyFragment {

    /**
     * Lets code outside the fragment reach its data binding.
     */
    public static ViewDataBinding getBinding(TranslateMainFragment fragment) {
        return fragment.dataBinding;
    }

    @Override
    public final DQViewModel createViewModel() {
        return createViewModel(TranslateMainVM.class);
    }

    @Override
    public final void setupViewModel() {
        super.setupViewModel();
        ((FragmentMainTranslateBinding) dataBinding).recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 4));

        LineDividerItemDecoration horizontalDivider = new LineDividerItemDecoration(requireContext(),
                LinearLayout.HORIZONTAL, false);
        horizontalDivider.setDrawable(R.drawable.divider_trans_main);
        LineDividerItemDecoration verticalDivider = new LineDividerItemDecoration(requireContext(),
                LinearLayout.VERTICAL, false);
        verticalDivider.setDrawable(R.drawable.divider_trans_main2);

        ((FragmentMainTranslateBinding) dataBinding).recyclerView.addItemDecoration(horizontalDivider);
        ((FragmentMainTranslateBinding) dataBinding).recyclerView.addItemDecoration(verticalDivider);

        ((TranslateMainVM)viewModel).textClickLive.observe(getViewLifecycleOwner(), new LiveDataDispatcher(this, 8));
    }

    public final void requestCameraPermission() {
        RequestPermissionUtil permissionUtil = new RequestPermissionUtil(this);
        // One tip message is supplied for the one permission, keeping the two lists the same
        // length.
        List<String> permissions = List.of(Manifest.permission.CAMERA);
        List<String> messages = List.of(getString(R.string.camera_permission_tip));
        permissionUtil.requestPermission(permissions, messages, new TranslateFragmentPermissionCallback(this));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_main_translate;
    }


    @Override
    public final boolean isGrayMode() {
        return UserManagerHolder.INSTANCE.isGrayModel();
    }

    @Override
    public final void onResume() {
        super.onResume();
        ((TranslateMainVM)viewModel).initViewMode();
        // Gray mode is applied to the view again on each resume, so a setting changed while the
        // fragment was away shows when it returns.
        ScreenTools.setViewGray(getView(), UserManagerHolder.INSTANCE.isGrayModel());
    }

}
