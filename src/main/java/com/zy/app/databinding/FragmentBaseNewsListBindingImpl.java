/*
 * Binds a news list screen: a swipe-refresh root wrapping a recycler view. It observes two
 * LiveData from the view model, each in its own local field slot with its own dirty bit. The list
 * from listLiveData goes to the recycler, and the boolean from refreshLiveData drives the refresh
 * spinner. A swipe reaches onAction through the refresh listener and asks the view model to load
 * data. executeBindings updates only what its bits name, so a spinner change does not reset the
 * list, and the reverse also holds.
 */
package com.zy.app.databinding;

import click.ActionCallback;

import android.view.View;

public class FragmentBaseNewsListBindingImpl extends FragmentBaseNewsListBinding implements ActionCallback {

    // views
    public final com.zy.app.widget.AppSwipeRefreshLayout mboundView0;
    // listeners
    public final com.zy.app.generated.callback.OnRefreshListener mCallback1;

    public FragmentBaseNewsListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private FragmentBaseNewsListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[1]
            );
        // Slot 0 is the refresh layout; slot 1 is the recycler passed to the base constructor.
        this.mboundView0 = (com.zy.app.widget.AppSwipeRefreshLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.zy.app.generated.callback.OnRefreshListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
        // A new vm sets 0x4, which lies in both 0xd and 0xe, so both LiveData are re-registered
        // and re-read on the next pass.
        if (71 == variableId) {
            this.vm = (com.zy.app.module.news.vm.BaseNewsListVM) variable;
            synchronized(this) {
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
        // Slot 0 is vm.listLiveData and slot 1 is vm.refreshLiveData. fieldId 0 is what a LiveData
        // update reports; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmListLiveData(fieldId);
            case 1 :
                // vm.refreshLiveData changed
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }
    /**
     * Marks the list bit 0x1 only for a whole-value change.
     */
    public final boolean onChangeVmListLiveData(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so an update that arrives mid-pass
            // is kept for the next one.
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData vmRefreshLiveData = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmRefreshLiveData = false;
        java.util.List vmListLiveData1 = null;
        com.zy.app.module.news.vm.BaseNewsListVM vm = this.vm;
        androidx.lifecycle.LiveData vmListLiveData = null;

        // Mask 0xf covers every bit, so the reads below are skipped only when nothing is dirty.
        if ((dirtyFlags & 0xfL) != 0) {

                if ((dirtyFlags & 0xdL) != 0) {

                        if (vm != null) {
                            // read vm.listLiveData
                            vmListLiveData = vm.listLiveData;
                        }
                        // With a null vm, this registers null, which drops the old list observer,
                        // and null is the list passed on.
                        updateLiveDataRegistration(0, vmListLiveData);

                        if (vmListLiveData != null) {
                            // read vm.listLiveData.getValue()
                            vmListLiveData1 = (java.util.List) vmListLiveData.getValue();
                        }
                }
                if ((dirtyFlags & 0xeL) != 0) {

                        if (vm != null) {
                            // read vm.refreshLiveData
                            vmRefreshLiveData = vm.refreshLiveData;
                        }
                        updateLiveDataRegistration(1, vmRefreshLiveData);

                        // safeUnbox maps a null Boolean to false, and the flag also stays false
                        // when the LiveData itself is missing, so the spinner is turned off in
                        // both cases.
                        if (vmRefreshLiveData != null) {
                            // read androidx.databinding.ViewDataBinding.safeUnbox(vm.refreshLiveData.getValue())
                            androidxDatabindingViewDataBindingSafeUnboxVmRefreshLiveData = androidx.databinding.ViewDataBinding.safeUnbox((java.lang.Boolean) vmRefreshLiveData.getValue());
                        }
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

                // The refresh listener is attached only on a full refresh, because onAction reads
                // vm when the swipe happens.
                this.mboundView0.setOnRefreshListener(mCallback1);
        }
        if ((dirtyFlags & 0xeL) != 0) {

                // Example: refreshLiveData posts true, so onFieldChange sets 0x2. Only the 0xe
                // masks match, so the spinner shows and setListData is not called.
                this.mboundView0.setRefreshing(androidxDatabindingViewDataBindingSafeUnboxVmRefreshLiveData);
        }
        if ((dirtyFlags & 0xdL) != 0) {

                com.dq.base.module.base.bindings.ListBinding.setListData(this.recyclerView, vmListLiveData1);
        }
    }
    // callback impls
    @Override
    public final void onAction() {
        // localize variables for thread safety
        com.zy.app.module.news.vm.BaseNewsListVM vm = this.vm;
        boolean vmJavaLangObjectNull = false;

        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {

            // A swipe while vm is null does nothing.
            vm.loadData();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.listLiveData
        flag 1 (0x2L): vm.refreshLiveData
        flag 2 (0x4L): vm
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
