package com.zy.app.databinding;

import click.ActionCallback;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.dq.base.module.base.bindings.ListBinding;
import com.zy.app.generated.callback.OnRefreshListener;
import com.zy.app.module.news.vm.NewsListVM;
import com.zy.app.widget.AppSwipeRefreshLayout;

import java.util.List;

/**
 * Binds a NewsListVM to a LinearLayoutCompat root with an included toolbar, an
 * AppSwipeRefreshLayout and an EpoxyRecyclerView. It observes three LiveData fields of the vm:
 * programName feeds the toolbar title, listLiveData feeds the recycler, and refreshLiveData drives
 * the refresh indicator. Changes set bits in mDirtyFlags (0x1 programName, 0x2 list, 0x4 refresh,
 * 0x8 vm, 0x10 setup). executeBindings takes and clears them, re-reads only the covered fields and
 * updates the matching views, then runs the toolbar's bindings. A pull to refresh calls onAction
 * through mCallback1, which asks the vm to load data.
 */
public class FragmentNewsListBindingImpl extends FragmentNewsListBinding implements ActionCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {3},
            new int[] {com.zy.app.R.layout.layout_toolbar});
    }
    // views
    @NonNull
    public final AppSwipeRefreshLayout mboundView1;
    @NonNull
    public final LayoutToolbarBinding mboundView2;
    // listeners
    @NonNull
    public final OnRefreshListener mCallback1;

    public FragmentNewsListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots: 0 the root, 1 the refresh layout, 2 the recycler view, 3 the toolbar binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, null));
    }
    private FragmentNewsListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (EpoxyRecyclerView) bindings[2]);
        this.mboundView2 = (LayoutToolbarBinding) bindings[3];
        setContainedBinding(this.mboundView2);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        this.mboundView1 = (AppSwipeRefreshLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so that the first pass can attach it in the 0x10 block.
        mCallback1 = new OnRefreshListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only the setup bit 0x10 remains, and every mask below includes it, so the next
                // pass rebuilds everything.
                mDirtyFlags = 0x10L;
        }
        mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // binding variable id of vm
        if (71 == variableId) {
            this.vm = (NewsListVM) variable;
            synchronized(this) {
                // Bit 0x8 lies in 0x19, 0x1a and 0x1c, so all three LiveData fields are re-read
                // and re-registered from the new vm. Ids other than 71 return false and change
                // nothing.
                mDirtyFlags |= 0x8L;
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
        // Slot numbers match the updateLiveDataRegistration calls below: 0 programName, 1 list, 2
        // refresh. Only BR._all sets a bit.
        switch (localFieldId) {
            case 0 :
                return onChangeVmProgramName(fieldId);
            case 1 :
                return onChangeVmListLiveData(fieldId);
            case 2 :
                if (fieldId == com.zy.app.BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }
    public final boolean onChangeVmProgramName(int fieldId) {
        if (fieldId == com.zy.app.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmListLiveData(int fieldId) {
        if (fieldId == com.zy.app.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags under the lock, so changes made during the pass are
            // kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmProgramNameGetValue = null;
        LiveData vmProgramName = null;
        NewsListVM vm = this.vm;
        LiveData vmListLiveData = null;
        LiveData vmRefreshLiveData = null;
        List vmListLiveDataGetValue = null;
        boolean vmRefreshLiveDataGetValue = false;

        if ((dirtyFlags & 0x1fL) != 0) {
                // 0x19 covers programName, vm and setup. For example, a list-only change (0x2)
                // gives 0x2 & 0x19 = 0, which skips this read.
                if ((dirtyFlags & 0x19L) != 0) {

                        if (vm != null) {
                            // read vm.programName
                            vmProgramName = vm.programName;
                        }
                        // A null LiveData drops the earlier observer in slot 0.
                        updateLiveDataRegistration(0, vmProgramName);


                        if (vmProgramName != null) {
                            // read vm.programName.getValue()
                            vmProgramNameGetValue = (String) vmProgramName.getValue();
                        }
                }
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (vm != null) {
                            // read vm.listLiveData
                            vmListLiveData = vm.listLiveData;
                        }
                        updateLiveDataRegistration(1, vmListLiveData);


                        if (vmListLiveData != null) {
                            // read vm.listLiveData.getValue()
                            vmListLiveDataGetValue = (List) vmListLiveData.getValue();
                        }
                }
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (vm != null) {
                            // read vm.refreshLiveData
                            vmRefreshLiveData = vm.refreshLiveData;
                        }
                        updateLiveDataRegistration(2, vmRefreshLiveData);


                        // A null refresh value unboxes to false.
                        if (vmRefreshLiveData != null) {
                            // read vm.refreshLiveData.getValue()
                            vmRefreshLiveDataGetValue = safeUnbox((Boolean) vmRefreshLiveData.getValue());
                        }
                }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The title follows programName rather than a fixed string, and is null when the vm,
            // the LiveData or its value is missing.
            this.mboundView2.setTitle(vmProgramNameGetValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.mboundView2.setVm(vm);
        }
        // The refresh listener is attached only on full invalidation.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView1.setOnRefreshListener(mCallback1);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.mboundView1.setRefreshing(vmRefreshLiveDataGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            ListBinding.setListData(this.recyclerView, vmListLiveDataGetValue);
        }
        executeBindingsOn(mboundView2);
    }
    // callback impls
    @Override
    public final void onAction() {
        // localize variables for thread safety
        NewsListVM vm = this.vm;
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // Reads the vm once; with no vm the pull does nothing, otherwise loadData is called with
        // true.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {
            vm.loadData(true);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.programName
        flag 1 (0x2L): vm.listLiveData
        flag 2 (0x4L): vm.refreshLiveData
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
    flag mapping end*/
}
