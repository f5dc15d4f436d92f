/*
 * Binds a MyHistoryVM to a LinearLayoutCompat root holding an included toolbar and an
 * EpoxyRecyclerView. setVariable, onFieldChange and invalidateAll set bits in mDirtyFlags (0x1
 * list, 0x2 vm, 0x4 setup). executeBindings takes and clears those bits and re-reads the list
 * LiveData whenever any bit is set. It then sets the toolbar title and vm, feeds the list to the
 * recycler, and finally runs the toolbar's bindings. No refresh gesture or callback is wired here.
 */
package com.zy.app.databinding;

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
import com.zy.app.R;
import com.zy.app.module.me.vm.MyHistoryVM;

import java.util.List;

public class FragmentMyHistoryBindingImpl extends FragmentMyHistoryBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {2},
            new int[] {com.zy.app.R.layout.layout_toolbar});
    }

    public FragmentMyHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 the root, 1 the recycler view, 2 the toolbar binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, null));
    }
    private FragmentMyHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (EpoxyRecyclerView) bindings[1]);
        this.mboundView2 = (LayoutToolbarBinding) bindings[2];
        setContainedBinding(this.mboundView2);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Leaves only the setup bit, which every mask below (0x7, 0x4, 0x6) includes, so
                // the next pass redoes all work.
                mDirtyFlags = 0x4L;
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
            this.vm = (MyHistoryVM) variable;
            synchronized(this) {
                // Bit 0x2 is in both 0x7 and 0x6, so the new vm's list is re-registered and the
                // toolbar gets the new vm. Any other id returns false.
                mDirtyFlags |= 0x2L;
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
        // Only slot 0, the list LiveData, is observed; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                if (fieldId == com.zy.app.BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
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
        // Snapshots and clears the flags under the lock, so changes made during the pass schedule
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MyHistoryVM vm = this.vm;
        LiveData vmListLiveData = null;
        List vmListLiveDataGetValue = null;

        // 0x7 covers every bit, so the list is read on any change. For example, a vm change (0x2)
        // re-reads it from the new vm.
        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.listLiveData
                    vmListLiveData = vm.listLiveData;
                }
                // Passing null here unhooks any observer kept from an earlier vm.
                updateLiveDataRegistration(0, vmListLiveData);


                if (vmListLiveData != null) {
                    // read vm.listLiveData.getValue()
                    vmListLiveDataGetValue = (List) vmListLiveData.getValue();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The title comes from a string resource and is set only on full invalidation.
            this.mboundView2.setTitle(getRoot().getResources().getString(R.string.my_history));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView2.setVm(vm);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Receives null when the vm, its LiveData or its value is null.
            ListBinding.setListData(this.recyclerView, vmListLiveDataGetValue);
        }
        executeBindingsOn(mboundView2);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Toolbar binding from slot 2, set up in the constructor and rebound at the end of every pass.
     */
    @NonNull
    public final LayoutToolbarBinding mboundView2;
    /* flag mapping
        flag 0 (0x1L): vm.listLiveData
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
