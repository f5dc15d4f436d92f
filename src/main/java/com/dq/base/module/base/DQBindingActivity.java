/*
 * Base activity that wires data binding, a view model, edge-to-edge insets and an optional hosted
 * fragment. onCreate runs in a fixed order: window setup, view model provider, content binding,
 * toolbar, observers on the shared common view model, the subclass's view model, and last the
 * fragment. View models ask for navigation, results, loading dialogs and finishing by posting to
 * that common view model, and the observers turn each post into an activity call. Back presses go
 * first to resumed fragments that implement DQCommonInterface, and starting activities is handed
 * to the hosted fragment when there is one.
 */
package com.dq.base.module.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.DQCommonViewModel;
import androidx.lifecycle.DQViewModel;
import androidx.lifecycle.DQViewModelFactory;
import androidx.lifecycle.DQViewModelProvider;

import com.dq.base.BR;
import com.dq.base.R;
import com.dq.base.manager.BaseUserManager;
import com.dq.base.module.base.model.ActivityFinishMessage;
import com.dq.base.module.base.model.ActivityResultMessage;
import com.dq.base.module.base.model.ActivityRouteMessage;
import com.dq.base.module.base.model.DialogMessage;
import com.dq.base.utils.ScreenTools;
import com.dq.base.widget.ToolbarView;
import com.dq.base.widget.dialog.LoadingDialog;
import com.hjq.language.MultiLanguages;

import java.util.List;

public abstract class DQBindingActivity<VM extends DQViewModel, DB extends ViewDataBinding> extends AppCompatActivity implements DQMVVMInterface<VM> {

    protected Fragment fragment;
    protected VM viewModel;
    protected DB dataBinding;
    protected DQViewModelProvider dqViewModelProvider;
    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity reaches STARTED; its results go to this activity's view model.
     */
    private final ActivityResultLauncher<Intent> mLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            this::handleActivityResult);
    private ToolbarView mToolbar;
    private LoadingDialog mLoadingDialog;

    /**
     * This runs after setContentView so findViewById can see the layout; onCreateMenu gets the
     * menu before the menu resource is inflated into it.
     */
    private void initToolbar() {
        mToolbar = this.findViewById(R.id.toolbar);
        if (mToolbar != null) {
            onCreateMenu(mToolbar.getMenu());
            if (getMenuId() != 0) {
                mToolbar.inflateMenu(getMenuId());
            }
        }
    }

    /**
     * Hook for subclasses to add items to the toolbar menu in code; the default adds nothing.
     */
    public void onCreateMenu(Menu menu) {

    }

    /**
     * Menu resource to inflate into the toolbar; 0 means no resource is inflated.
     */
    public int getMenuId() {
        return 0;
    }

    public ToolbarView getToolbar() {
        return mToolbar;
    }

    /**
     * Resolves through the shared provider, so it works only once onCreate has built
     * dqViewModelProvider; an earlier call finds it null.
     */
    public <M extends DQViewModel> M createViewModel(Class<M> tClass) {
        return dqViewModelProvider.get(tClass);
    }


    @Override
    public void attachBaseContext(Context newBase) {
        // Wraps the base context so resources follow the language chosen through MultiLanguages.
        super.attachBaseContext(MultiLanguages.attach(newBase));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The gray filter is applied to the whole decor view, so every screen element, including
        // the hosted fragment, turns gray.
        if (isGrayMode()) {
            ScreenTools.setViewGray(getWindow().getDecorView());
        }
        // Content draws behind the system bars; the insets listener registered next pads the decor
        // view by hand instead.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        ViewCompat.setOnApplyWindowInsetsListener(getWindow().getDecorView(), this::onApplyWindowInsets);
        ScreenTools.setStatusBarLightMode(getWindow(), false);
        ScreenTools.setNavigationBarLightMode(getWindow(), false);
        // This must exist before createViewModel runs, because subclasses resolve their view
        // models through it.
        dqViewModelProvider = new DQViewModelProvider(this, DQViewModelFactory.getMyInstance(getApplication()), DQCommonViewModel.getDQCommonViewModel(this));
        if (getLayoutId() != 0) {
            // With a layout id of 0 no binding exists, and the later binding steps (vm variable,
            // lifecycle owner) are skipped.
            dataBinding = DataBindingUtil.setContentView(this, getLayoutId());
        }
        initToolbar();
        setupCommonViewModel();
        // The subclass's view model is stored and bound to the layout's vm variable.
        setViewModel(createViewModel());

        if (dataBinding != null) {
            // Makes LiveData bound in the layout update only while this activity is active.
            dataBinding.setLifecycleOwner(this);
        }
        // After the view model is set, the hosted fragment is either restored or created.
        setFragmentIfNeed(savedInstanceState);
    }

    @NonNull
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        Insets ime = insets.getInsets(WindowInsetsCompat.Type.ime());
        // A zero keyboard bottom inset means the keyboard is hidden.
        if (ime.bottom == 0) {
            v.setPaddingRelative(v.getPaddingStart(), v.getPaddingTop(), v.getPaddingEnd(), insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom);
            isShowIm(false);
            if (fragment instanceof DQBindingFragment) {
                ((DQBindingFragment) fragment).isShowIm(false);
            }
        } else {
            v.setPaddingRelative(v.getPaddingStart(), v.getPaddingTop(), v.getPaddingEnd(), ime.bottom);
            isShowIm(true);
            if (fragment instanceof DQBindingFragment) {
                ((DQBindingFragment) fragment).isShowIm(true);
            }
        }
        return insets;
    }

    /**
     * After recreation the fragment manager has already restored the fragment, so it is found by
     * the tag used at commit instead of adding a second copy.
     */
    public void setFragmentIfNeed(@Nullable Bundle savedInstanceState) {
        //有缓存状态执行下面方法：重建Fragment
        if (savedInstanceState != null) {
            this.fragment = getSupportFragmentManager().findFragmentByTag(getClass().getName());
        }
        if (this.fragment == null) {
            // This step is reached only when nothing was restored; the new fragment gets the
            // intent extras as its arguments.
            this.fragment = getFragment();
            if (this.fragment != null) {
                this.fragment.setArguments(getExtras());
                // The tag is the activity class name and must match the lookup above for restore
                // to find it; the layout must contain activity_fragment_container.
                getSupportFragmentManager().beginTransaction().replace(R.id.activity_fragment_container, this.fragment, getClass().getName()).commit();
            }
        }
    }

    public Bundle getExtras() {
        return getIntent().getExtras();
    }

    /**
     * Default layout; subclasses may return 0 to skip data binding entirely.
     */
    public int getLayoutId() {
        return R.layout.activity_base;
    }

    /**
     * Subclasses return the fragment to host; null hosts none.
     */
    public Fragment getFragment() {
        return null;
    }

    /**
     * Gray mode follows the setting held by the user manager.
     */
    public boolean isGrayMode() {
        return BaseUserManager.getInstance().isGrayModel();
    }

    @Override
    public void setViewModel(@NonNull VM viewModel) {
        this.viewModel = viewModel;
        if (dataBinding != null) {
            dataBinding.setVariable(BR.vm, viewModel);
        }
    }

    @NonNull
    @Override
    public VM getViewModel() {
        return viewModel;
    }

    /**
     * The common view model is obtained through this activity, and each LiveData is observed with
     * this activity as owner, so messages arrive only while it is at least started.
     */
    private void setupCommonViewModel() {
        DQCommonViewModel dqCommonViewModel = DQCommonViewModel.getDQCommonViewModel(this);
        dqCommonViewModel.activityFinishLiveData.observe(this, message -> {
            this.onActivityFinish(message);
        });
        dqCommonViewModel.activityRouteLiveData.observe(this, message -> {
            this.onActivityRoute(message);
        });
        dqCommonViewModel.activityIntent.observe(this, intent -> {
            this.onActivityIntent(intent);
        });
        dqCommonViewModel.dialogMessageLiveData.observe(this, message -> {
            this.showDialog(message);
        });
        dqCommonViewModel.activityResultLiveData.observe(this, message -> {
            this.onActivityResult(message);
        });
    }

    /**
     * Launches for a result through the hosted fragment's own launcher when it offers one, so the
     * result reaches the fragment's view model; otherwise mLauncher delivers it to this activity's
     * view model. A null target class does nothing.
     */
    public void onActivityResult(ActivityResultMessage message) {
        if (message.targetClazz != null) {
            Intent intent = new Intent(this, message.targetClazz);
            if (message.bundle != null) {
                intent.putExtras(message.bundle);
            }
            ActivityResultLauncher<Intent> launcher = null;
            if (fragment != null && fragment instanceof DQCommonInterface) {
                launcher = ((DQCommonInterface) fragment).getActivityResultLauncher();
            }
            (launcher == null ? mLauncher : launcher).launch(intent);
        }
    }

    /**
     * This goes through the overridden startActivity, so a hosted fragment starts the target.
     */
    public void onActivityRoute(ActivityRouteMessage message) {
        if (message.targetClazz != null) {
            Intent intent = new Intent(this, message.targetClazz);
            if (message.bundle != null) {
                intent.putExtras(message.bundle);
            }
            startActivity(intent);
        }
    }

    /**
     * Failures while starting, such as no activity matching the intent, are printed and swallowed
     * so the screen stays up.
     */
    public void onActivityIntent(Intent intent) {
        if (intent != null) {
            try {
                startActivity(intent);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    /**
     * Only LOADING dialogs are handled; messages of any other type are ignored.
     */
    public void showDialog(DialogMessage<?, ?> dialogMessage) {
        if (dialogMessage.type == DialogMessage.DialogType.LOADING) {
            showLoadingDialog(dialogMessage);
        }
    }

    private void handleActivityResult(@NonNull ActivityResult result) {
        if (viewModel != null) {
            viewModel.onActivityResult(result);
        }
    }

    /**
     * One dialog instance is reused across messages, and a dismiss message only hides it.
     * Otherwise settings come from a Bundle payload: isCancel (default false) and text (default
     * empty); a payload that is not a Bundle shows the dialog with the settings left from an
     * earlier message.
     */
    public void showLoadingDialog(DialogMessage<?, ?> dialogMessage) {
        if (dialogMessage.isDismissingDialog) {
            if (mLoadingDialog != null) {
                mLoadingDialog.dismiss();
            }
            return;
        }
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
        }
        if (dialogMessage.data instanceof Bundle) {
            Bundle bundle = (Bundle) dialogMessage.data;
            boolean isCancel = bundle.getBoolean("isCancel", false);
            mLoadingDialog.setCancelable(isCancel);
            // When this branch is skipped, a listener set by an earlier message is cleared from
            // the reused dialog.
            if (isCancel && dialogMessage.action != null) {
                mLoadingDialog.setOnCancelListener(dialog -> {
                    // The cancel action is called with null, since a cancel carries no result
                    // data.
                    dialogMessage.action.action(null);
                });
            } else {
                mLoadingDialog.setOnCancelListener(null);
            }
            mLoadingDialog.setText(bundle.getString("text", ""));
        }
        mLoadingDialog.show();
    }

    /**
     * Keyboard visibility hook called from the insets listener; empty by default.
     */
    public void isShowIm(boolean isShow) {

    }

    /**
     * Finishes through onBackPressed, so a resumed fragment that consumes back can stop the finish
     * even after the result was set.
     */
    public void onActivityFinish(ActivityFinishMessage message) {
        int resultCode = message.resultCode;
        // RESULT_OK, the message's default, leaves the activity result unset.
        if (resultCode != Activity.RESULT_OK) {
            this.setResult(resultCode, message.data);
        }
        onBackPressed();
    }

    /**
     * Calls the superclass finish directly, skipping the back-handling chain.
     */
    public void backPressed() {
        super.finish();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public final void onBackPressed() {
        if (canBackPressed()) {
            backPressed();
        }
    }

    /**
     * Returns false as soon as any resumed fragment implementing DQCommonInterface consumes back
     * through onClickBack, and true otherwise, including when there are no fragments. Only this
     * activity's own fragments are asked; DQBindingFragment passes the question on to its
     * children.
     */
    public boolean canBackPressed() {
        List<Fragment> fragments = this.getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment.isResumed() && fragment instanceof DQCommonInterface) {
                DQCommonInterface backHandler = (DQCommonInterface) fragment;
                if (backHandler.onClickBack()) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 重写startActivity方法：有fragment时交给fragment启动，否则由Activity启动
     */
    @Override
    public void startActivity(Intent intent) {
        if (fragment != null) {
            fragment.startActivity(intent);
        } else {
            super.startActivity(intent);
        }
    }
}
