/*
 * Binds a toolbar-topped, pull-to-refresh list to an ItalyBannerMoreVM. listLiveData feeds the
 * recycler, refreshLiveData sets the spinner, and the included toolbar gets an empty title plus
 * the view model. A pull reaches onAction, which calls loadData(). Dirty bits are 0x1 for the
 * list, 0x2 for refresh, 0x4 for the view model and 0x8 for full invalidation. The nested toolbar
 * binding is invalidated, checked, given the lifecycle owner and executed together with this one.
 */
package com.zy.app.databinding;

import click.ActionCallback;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.dq.base.module.base.bindings.ListBinding;
import com.zy.app.R;
import com.zy.app.generated.callback.OnRefreshListener;
import com.zy.app.module.news.vm.ItalyBannerMoreVM;
import com.zy.app.widget.AppSwipeRefreshLayout;

import java.util.List;

public class FragmentItalyBannerMoreBindingImpl extends FragmentItalyBannerMoreBinding implements ActionCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Slot 0, the root, includes layout_toolbar, whose binding is stored at index 3 of a
        // four-entry array.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
                new String[] {"layout_toolbar"},
                new int[] {3},
                new int[] {R.layout.layout_toolbar});
    }
    // views
    public final LayoutToolbarBinding toolbar;
    public final AppSwipeRefreshLayout refreshLayout;
    // listeners
    public final OnRefreshListener refreshListener;

    public FragmentItalyBannerMoreBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The entries are 0 for the root LinearLayoutCompat, 1 for the refresh layout, 2 for the
        // recycler and 3 for the toolbar binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, null));
    }
    private FragmentItalyBannerMoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (EpoxyRecyclerView) bindings[2]
            );
        this.toolbar = (LayoutToolbarBinding) bindings[3];
        // The toolbar is registered as a contained binding of this one.
        setContainedBinding(this.toolbar);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        this.refreshLayout = (AppSwipeRefreshLayout) bindings[1];
        this.refreshLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // The listener is created with this binding as its callback and source id 1, before
        // invalidateAll, so that the first pass can attach it.
        refreshListener = new OnRefreshListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 sits inside 0xf, 0xd, 0xe and 0xc, so every step runs. The toolbar is
                // invalidated as well.
                mDirtyFlags = 0x8L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Pending work exists if this binding has dirty bits or the toolbar has unbound changes.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Only variable id 71 is handled; other ids return false.
        boolean variableSet = true;
        // 71: binding variable id of the view model
        if (71 == variableId) {
            this.mViewModel = (ItalyBannerMoreVM) variable;
            synchronized(this) {
                // Bit 0x4 is in 0xd, 0xe and 0xc, so a new view model re-reads both LiveData
                // values and is passed to the toolbar.
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(71);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the list LiveData and slot 1 the refresh LiveData; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                // type check only
                MutableLiveData viewModelListLiveData = (MutableLiveData) object;
                return onChangeViewModelListLiveData(fieldId);
            case 1 :
                return onChangeViewModelRefreshLiveData((MutableLiveData) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelListLiveData(int fieldId) {
        // A new list value (field id 0) sets bit 0x1 and returns true so a rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRefreshLiveData(MutableLiveData ViewModelRefreshLiveData, int fieldId) {
        // A new refresh value sets bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passing the owner on lets the toolbar's own LiveData observers follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared atomically, so changes made during this pass lead to
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItalyBannerMoreVM viewModel = mViewModel;
        List viewModelListLiveDataGetValue = null;
        boolean viewModelRefreshLiveDataGetValue = false;

        if ((dirtyFlags & 0xfL) != 0) {
            // Mask 0xd covers list, view model and full invalidation. A refresh-only change (0x2)
            // skips this block.
            if ((dirtyFlags & 0xdL) != 0) {
                LiveData viewModelListLiveData = null;
                if (viewModel != null) {
                    // read viewModel.listLiveData
                    viewModelListLiveData = viewModel.listLiveData;
                }
                // Registering null when there is no view model removes the observer on an older
                // list LiveData.
                updateLiveDataRegistration(0, viewModelListLiveData);

                if (viewModelListLiveData != null) {
                    // read viewModel.listLiveData.getValue()
                    viewModelListLiveDataGetValue = (List) viewModelListLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                LiveData viewModelRefreshLiveData = null;
                if (viewModel != null) {
                    // read viewModel.refreshLiveData
                    viewModelRefreshLiveData = viewModel.refreshLiveData;
                }
                // Slot 1 follows the current view model; a null LiveData or value becomes false
                // after safeUnbox.
                updateLiveDataRegistration(1, viewModelRefreshLiveData);

                // read safeUnbox(viewModel.refreshLiveData.getValue())
                viewModelRefreshLiveDataGetValue = safeUnbox(viewModelRefreshLiveData != null ? (Boolean) viewModelRefreshLiveData.getValue() : null);
            }
        }
        // On full invalidation only, the toolbar title is set to an empty string and the refresh
        // listener is attached.
        if ((dirtyFlags & 0x8L) != 0) {
            this.toolbar.setTitle("");
            this.refreshLayout.setOnRefreshListener(refreshListener);
        }
        // Mask 0xc means the toolbar gets the view model only when it is replaced or everything is
        // invalidated.
        if ((dirtyFlags & 0xcL) != 0) {
            this.toolbar.setVm(viewModel);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.refreshLayout.setRefreshing(viewModelRefreshLiveDataGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The list is null whenever the view model or its list LiveData is absent.
            ListBinding.setListData(this.recyclerView, viewModelListLiveDataGetValue);
        }
        // The toolbar's bindings run here, so that the title and view model set above reach its
        // views in this pass.
        executeBindingsOn(toolbar);
    }

    /**
     * Pull-to-refresh handler; it reads the view model once and calls loadData() with no argument,
     * or does nothing when no view model is set.
     */
    @Override
    public final void onAction() {
        // localize variables for thread safety
        ItalyBannerMoreVM viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.loadData();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.listLiveData
        flag 1 (0x2L): viewModel.refreshLiveData
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
