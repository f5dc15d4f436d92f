/*
 * Connects a FriendshipChildVM to a pull-to-refresh list: listLiveData feeds the recycler through
 * ListBinding.setListData, refreshLiveData sets the spinner state, and a pull calls loadData(true)
 * through onAction. The view model setter and the LiveData callbacks only record dirty bits and
 * request a rebind. Those bits are 0x1 for the list, 0x2 for refresh, 0x4 for the view model and
 * 0x8 for everything. executeBindings consumes the bits and updates only the affected views.
 */
package com.zy.app.databinding;

import click.ActionCallback;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.dq.base.module.base.bindings.ListBinding;
import com.zy.app.generated.callback.OnRefreshListener;
import com.zy.app.module.friendship.vm.FriendshipChildVM;
import com.zy.app.widget.AppSwipeRefreshLayout;

import java.util.List;

public class FragmentFriendshipChildBindingImpl extends FragmentFriendshipChildBinding implements ActionCallback {

    // views
    public final AppSwipeRefreshLayout refreshLayout;
    // listeners
    public final OnRefreshListener refreshListener;

    public FragmentFriendshipChildBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills two entries from the root: index 0 is the swipe-refresh root and index
        // 1 is the recycler.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private FragmentFriendshipChildBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (EpoxyRecyclerView) bindings[1]
            );
        this.refreshLayout = (AppSwipeRefreshLayout) bindings[0];
        this.refreshLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // This binding is passed as the listener's callback target with source id 1. Building it
        // before invalidateAll lets the first pass attach it under bit 0x8.
        refreshListener = new OnRefreshListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is contained in 0xf, 0xd and 0xe, so every step of the next
                // executeBindings runs.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Variable id 71 is the only one recognized; any other id returns false.
        boolean variableSet = true;
        // 71: binding variable id of the view model
        if (71 == variableId) {
            this.mViewModel = (FriendshipChildVM) variable;
            synchronized(this) {
                // Bit 0x4 is in both 0xd and 0xe, so a new view model refreshes both the list and
                // the spinner.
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
        // Slot 0 maps to the list LiveData and slot 1 to the refresh LiveData, the same slots
        // registered in executeBindings.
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
        // Field id 0 signals a changed list value; the method returns true so that a rebind
        // follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRefreshLiveData(MutableLiveData ViewModelRefreshLiveData, int fieldId) {
        // A changed refresh value marks bit 0x2 for the next pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset share one lock, so no change is lost between reading the flags
        // and clearing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FriendshipChildVM viewModel = mViewModel;
        List viewModelListLiveDataGetValue = null;
        boolean viewModelRefreshLiveDataGetValue = false;

        if ((dirtyFlags & 0xfL) != 0) {
            // For example, if only the list changed (0x1), 0x1 & 0xd is nonzero but 0x1 & 0xe is
            // 0, so only the list half runs.
            if ((dirtyFlags & 0xdL) != 0) {
                LiveData viewModelListLiveData = null;
                if (viewModel != null) {
                    // read viewModel.listLiveData
                    viewModelListLiveData = viewModel.listLiveData;
                }
                // Slot 0 is re-registered even when null, which stops observation of a previous
                // view model's list.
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
                // Re-registering slot 1 follows the new view model. safeUnbox then turns a null
                // LiveData or value into false.
                updateLiveDataRegistration(1, viewModelRefreshLiveData);

                // read safeUnbox(viewModel.refreshLiveData.getValue())
                viewModelRefreshLiveDataGetValue = safeUnbox(viewModelRefreshLiveData != null ? (Boolean) viewModelRefreshLiveData.getValue() : null);
            }
        }
        // The listener is set only on full invalidation, so ordinary data changes never re-attach
        // it.
        if ((dirtyFlags & 0x8L) != 0) {
            this.refreshLayout.setOnRefreshListener(refreshListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.refreshLayout.setRefreshing(viewModelRefreshLiveDataGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // A null list is passed through unchanged when the view model or its LiveData is
            // missing.
            ListBinding.setListData(this.recyclerView, viewModelListLiveDataGetValue);
        }
    }

    /**
     * Pull-to-refresh handler; the view model is read into a local once, and nothing happens if it
     * is unset.
     */
    @Override
    public final void onAction() {
        // localize variables for thread safety
        FriendshipChildVM viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.loadData(true);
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
