/*
 * Base fragment that inflates a data-bound layout and, once its view exists, applies gray mode,
 * finds the toolbar and builds its view model. initViewModel creates a provider, calls
 * createViewModel, runs the setupViewModel hook, binds the result to the vm variable, and sets the
 * view lifecycle as binding owner. Host back presses are passed down to resumed child fragments.
 * The fragment exposes its result launcher so the host activity can launch requests whose results
 * reach this fragment's view model.
 */
package com.dq.base.module.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.DQCommonViewModel;
import androidx.lifecycle.DQViewModel;
import androidx.lifecycle.DQViewModelFactory;
import androidx.lifecycle.DQViewModelProvider;

import com.dq.base.BR;
import com.dq.base.R;
import com.dq.base.utils.ScreenTools;
import com.dq.base.widget.ToolbarView;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public abstract class DQBindingFragment<VM extends DQViewModel, DB extends ViewDataBinding> extends Fragment implements DQMVVMInterface<VM>, DQCommonInterface {

    protected VM viewModel;
    protected DB dataBinding;
    protected DQViewModelProvider dqViewModelProvider;
    /**
     * Registered as a field initializer because launchers must be registered before the fragment
     * is created; its results go to this fragment's view model.
     */
    private final ActivityResultLauncher<Intent> mLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            this::handleActivityResult);
    protected ToolbarView mToolbar;

    public <M extends DQViewModel> M createViewModel(Class<M> tClass) {
        return dqViewModelProvider.get(tClass);
    }

    public <M extends DQViewModel> M createViewModel(String key, Class<M> tClass) {
        return dqViewModelProvider.get(key, tClass);
    }

    @Override
    public ActivityResultLauncher<Intent> getActivityResultLauncher() {
        return mLauncher;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root is not attached to the container here; the fragment manager adds the returned
        // view.
        dataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return dataBinding.getRoot();
    }

    public abstract int getLayoutId();

    private void initToolbar() {
        // The toolbar is looked up in this fragment's own view, so a toolbar in the host
        // activity's layout is not found here.
        mToolbar = requireView().findViewById(R.id.toolbar);
        if (mToolbar != null) {
            onCreateMenu(mToolbar.getMenu());
            if (getMenuId() != 0) {
                mToolbar.inflateMenu(getMenuId());
            }
        }
    }

    /**
     * Hook run after createViewModel and before the vm variable is bound; subclasses wire views
     * and extra view models here.
     */
    public void setupViewModel() {

    }

    ;

    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (isGrayMode()) {
            ScreenTools.setViewGray(view);
        }
        initToolbar();
        initViewModel();
    }


    private void initViewModel() {
        // The provider is built only when the view exists, so createViewModel(Class) called before
        // onViewCreated finds it null.
        dqViewModelProvider = new DQViewModelProvider(this, DQViewModelFactory.getMyInstance(requireActivity().getApplication()), DQCommonViewModel.getDQCommonViewModel(this));
        viewModel = createViewModel();
        setupViewModel();
        setViewModel(viewModel);
        // With the view lifecycle as owner, bound LiveData stops updating when the view is
        // destroyed, even while the fragment itself lives on.
        dataBinding.setLifecycleOwner(getViewLifecycleOwner());
    }

    @Override
    public void setViewModel(@NonNull VM viewModel) {
        // Unlike the activity, this assumes a binding exists, which onCreateView provides.
        this.viewModel = viewModel;
        dataBinding.setVariable(BR.vm, viewModel);
    }

    @NonNull
    @Override
    public VM getViewModel() {
        return viewModel;
    }

    public ToolbarView getToolbar() {
        return mToolbar;
    }

    @Override
    public boolean onClickBack() {
        List<Fragment> fragments = this.getChildFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment.isResumed() && fragment instanceof DQCommonInterface) {
                DQCommonInterface backHandler = (DQCommonInterface) fragment;
                if (backHandler.onClickBack()) {
                    return true;
                }
            }
        }
        return false;
    }

    public void onCreateMenu(Menu menu) {

    }

    /**
     * Called by the host activity's insets listener with the keyboard's visibility.
     */
    public void isShowIm(boolean isShow) {
    }

    ;

    public int getMenuId() {
        return 0;
    }

    /**
     * Gray mode is off by default, unlike the activity, which reads the user setting.
     */
    public boolean isGrayMode() {
        return false;
    }

    private void handleActivityResult(@NonNull ActivityResult result) {
        if (viewModel != null) {
            viewModel.onActivityResult(result);
        }
    }

}
