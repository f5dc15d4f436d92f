/*
 * Binds the translate main screen's views to a TranslateMainVM: the view model's view-mode,
 * loading, list and refresh LiveData drive the root layout's direction, the swipe layout's enabled
 * and refreshing state, and the recycler's list data. setVariable and onFieldChange only set bits
 * in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits, then
 * updates just the views whose masks they hit. Click and refresh listeners are built once in the
 * constructor and attached on a full invalidation. They call back into _internalCallbackOnClick
 * and onAction, which act on the view model or on AppGlobals. The included head layout's binding
 * is kept in step: invalidation, lifecycle owner, pending checks and execution are each forwarded
 * to it.
 */
package com.zy.app.databinding;

import click.ActionCallback;
import click.ClickHandler;
import click.ClickListener;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.dq.base.App;
import com.dq.base.module.base.bindings.ListBinding;
import com.dq.base.utils.ScreenUtils;
import com.zy.app.R;
import com.zy.app.base.vm.BaseVM;
import com.zy.app.generated.callback.OnRefreshListener;
import com.zy.app.model.response.RespProgram;
import com.zy.app.module.news.BaseNewsListFragment;
import com.zy.app.module.news.NewsListFragment;
import com.zy.app.module.translate.TranslateActivity;
import com.zy.app.module.translate.vm.TranslateMainVM;
import com.zy.app.widget.AppSwipeRefreshLayout;

import app.main.AppGlobals;

import java.util.List;
import java.util.UUID;

/**
 * Implements ClickHandler and ActionCallback so that the listener objects it creates with this can
 * route clicks and refreshes back here.
 */
public class FragmentMainTranslateBindingImpl extends FragmentMainTranslateBinding implements ClickHandler, ActionCallback {

    /**
     * Seven binding slots. The view in slot 4 hosts an include of layout_translate_head, and that
     * include's binding goes into slot 6, which the constructor hands up as headBinding.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    static {
        sIncludes.setIncludes(4,
            new String[] {"layout_translate_head"},
            new int[] {6},
            new int[] {R.layout.layout_translate_head});
    }
    /**
     * Bit map: 0x1 view mode, 0x2 head, 0x4 loading, 0x8 list, 0x10 refresh, 0x20 view model
     * replaced, 0x40 full invalidation. It starts with every bit set, but the constructor's
     * invalidateAll narrows it to 0x40.
     */
    public long mDirtyFlags = -1L;
    public final ImageView mboundView3;
    public final AppSwipeRefreshLayout mboundView4;

    public FragmentMainTranslateBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, null));
    }
    private FragmentMainTranslateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1, 6 and 5 become rootLayout, headBinding and recyclerView in the superclass;
        // slots 0, 2, 3 and 4 are handled below.
        super(bindingComponent, root
            , (LinearLayoutCompat) bindings[1]
            , (LayoutTranslateHeadBinding) bindings[6]
            , (EpoxyRecyclerView) bindings[5]
            );
        this.rootLayout.setTag(null);
        // Links the included head binding to this one, so its rebind requests go through this
        // binding.
        setContainedBinding(this.headBinding);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        // mboundView3 holds the ImageView from slot 2, and mboundView4 holds the swipe layout from
        // slot 3.
        this.mboundView3 = (ImageView) bindings[2];
        this.mboundView3.setTag(null);
        this.mboundView4 = (AppSwipeRefreshLayout) bindings[3];
        this.mboundView4.setTag(null);
        ((LinearLayout) bindings[4]).setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new ClickListener(this, 4);
        // The number given to each ClickListener matches a case in _internalCallbackOnClick: 3
        // text, 4 start, 5 end, 1 image. The OnRefreshListener leads to onAction.
        mCallback15 = new OnRefreshListener(this, 2);
        mCallback12 = new ClickListener(this, 3);
        mCallback9 = new ClickListener(this, 1);
        mCallback13 = new ClickListener(this, 5);
        // Marks everything dirty, so the first executeBindings sets the padding and listeners and
        // reads every LiveData.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags; 0x40 alone is enough because every mask in
                // executeBindings includes it.
                mDirtyFlags = 0x40L;
        }
        // The head binding must be invalidated too, or its views would keep stale values after a
        // full refresh.
        headBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included head binding counts as pending here, even when this
        // binding's own flags are clear.
        if (headBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Gives the head binding the same owner, so its LiveData observers follow the same
        // lifecycle.
        headBinding.setLifecycleOwner(owner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 71 is the id of the viewModel variable
        if (71 == variableId) {
            // A null view model is accepted. The next pass then drops the LiveData registrations
            // and falls back to 0, false and a null list.
            this.mViewModel = (TranslateMainVM) variable;
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(71);
            super.requestRebind();
        }
        else {
            // Any other id is not a variable of this layout, so false tells the caller nothing was
            // set.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 view mode, 2 loading, 3
        // list, 4 refresh, and 1 maps to the head. Returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeDirection(fieldId);
            case 1 :
                return onChangeHead(fieldId);
            case 2 :
                return onChangeEnabled(fieldId);
            case 3 :
                return onChangeList(fieldId);
            case 4 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }
    /**
     * Only fieldId 0 counts as a change; any other id returns false and leaves the flags
     * untouched.
     */
    public final boolean onChangeHead(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeEnabled(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDirection(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeList(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change that lands during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TranslateMainVM viewModel = this.mViewModel;
        int layoutDirection = 0;
        boolean enabled = false;
        List listData = null;
        boolean refreshing = false;
        // 0x7d covers every bit except 0x2. For example, a view-mode change alone sets 0x1, which
        // passes this test and the 0x61 mask but none of the others, so only the layout direction
        // is re-read and re-applied.
        if ((dirtyFlags & 0x7dL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                LiveData viewModeLive = viewModel != null ? viewModel.viewModeLive : null;
                // Slot 0 matches onFieldChange case 0. Passing null when there is no view model
                // drops any earlier observer.
                updateLiveDataRegistration(0, viewModeLive);
                // safeUnbox turns a missing value into 0, so the direction defaults to 0.
                layoutDirection = ViewDataBinding.safeUnbox(viewModeLive != null ? (Integer) viewModeLive.getValue() : null);
            }
            if ((dirtyFlags & 0x64L) != 0) {
                LiveData enabledLive = viewModel != null ? viewModel.loadingLive : null;
                updateLiveDataRegistration(2, enabledLive);
                // The swipe layout's enabled state is taken from loadingLive; a null or unset
                // value unboxes to false.
                enabled = ViewDataBinding.safeUnbox(enabledLive != null ? (Boolean) enabledLive.getValue() : null);
            }
            if ((dirtyFlags & 0x68L) != 0) {
                LiveData listLiveData = viewModel != null ? viewModel.listLiveData : null;
                updateLiveDataRegistration(3, listLiveData);
                // The list is passed on as is; null stays null when the view model or its value is
                // missing.
                listData = listLiveData != null ? (List) listLiveData.getValue() : null;
            }
            if ((dirtyFlags & 0x70L) != 0) {
                LiveData refreshLiveData = viewModel != null ? viewModel.refreshLiveData : null;
                updateLiveDataRegistration(4, refreshLiveData);
                refreshing = ViewDataBinding.safeUnbox(refreshLiveData != null ? (Boolean) refreshLiveData.getValue() : null);
            }
        }
        int statusSize = 0;
        if ((dirtyFlags & 0x40L) != 0) {
                // status bar height plus 12dp
                statusSize = App.statusBarHeight + ScreenUtils.dp2px(12.0F);
        }
        // Padding and listeners depend on no view-model data, so they are applied once per full
        // invalidation rather than on every change.
        if ((dirtyFlags & 0x40L) != 0) {
            ViewBindingAdapter.setPaddingTop(this.rootLayout, statusSize);
            this.headBinding.setOnTextClick(mCallback12);
            this.headBinding.setOnStartClick(mCallback11);
            this.headBinding.setOnEndClick(mCallback13);
            this.mboundView3.setOnClickListener(mCallback9);
            this.mboundView4.setOnRefreshListener(mCallback15);
        }
        // View.setLayoutDirection exists only from API 17, hence the SDK check.
        if ((dirtyFlags & 0x61L) != 0 && ViewDataBinding.getBuildSdkInt() >= 17) {
            this.rootLayout.setLayoutDirection(layoutDirection);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            this.mboundView4.setEnabled(enabled);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            this.mboundView4.setRefreshing(refreshing);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            ListBinding.setListData(this.recyclerView, listData);
        }
        // Runs the included head binding's pending updates after this binding's own.
        ViewDataBinding.executeBindingsOn(headBinding);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 3: {
                TranslateMainVM viewModel = mViewModel;
                if (viewModel != null) {
                    // Each click posts a freshly generated UUID string, so every value differs
                    // from the one before.
                    viewModel.textClickLive.setValue(UUID.randomUUID().toString());
                }
                break;
            }
            case 4: {
                BaseVM viewModel = mViewModel;
                if (viewModel != null) {
                    // Nothing opens when no current program is set, even if the view model is
                    // present.
                    RespProgram currentProgram = AppGlobals.currentProgram;
                    if (currentProgram != null) {
                        viewModel.startFragment(NewsListFragment.class, BaseNewsListFragment.newArguments(currentProgram, "translate"));
                    }
                }
                break;
            }
            case 5: {
                if (mViewModel != null) {
                    // The clicked view's context must be an Activity, or this cast throws.
                    TranslateActivity.launch3((Activity) callbackArg_0.getContext(), callbackArg_0, null);
                }
                break;
            }
            case 1: {
                TranslateMainVM viewModel = mViewModel;
                if (viewModel != null) {
                    // XOR with true flips the flag on each click before initViewMode runs.
                    AppGlobals.isNonItalianLocale ^= true;
                    viewModel.initViewMode();
                }
                break;
            }
        }
    }
    @Override
    public final void onAction() {
        // Runs on pull-to-refresh; it does nothing until a view model is set.
        TranslateMainVM viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.requestHotWords();
        }
    }
    // Listeners
    public final OnRefreshListener mCallback15;
    /**
     * These listeners are created once in the constructor and attached in executeBindings only
     * when 0x40 is set.
     */
    public final ClickListener mCallback12;
    public final ClickListener mCallback9;
    public final ClickListener mCallback11;
    public final ClickListener mCallback13;
}
