/*
 * Binds a layout whose root LinearLayout includes a toolbar layout and holds a LinearLayout with
 * id fl_media. It pushes the WebVM and the value of its title LiveData into the included toolbar
 * binding. Setting vm, or a change to vm.title, raises bits in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears the flags under the lock, re-registers the title observer,
 * and forwards vm and the title value to the toolbar before running that binding's own pending
 * work.
 */
package com.zy.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zy.app.module.web.vm.WebVM;

public class ActivityAppWebBindingImpl extends ActivityAppWebBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three binding slots are used: 0 is the root, 1 is the included layout_toolbar binding,
        // and 2 is the fl_media view. setIncludes ties that include to slot 1 under the root at
        // index 0.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {com.zy.app.R.layout.layout_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zy.app.R.id.fl_media, 2);
    }
    // views
    @NonNull
    public final com.zy.app.databinding.LayoutToolbarBinding mboundView1;

    public ActivityAppWebBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityAppWebBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable field is tracked locally: index 0, the vm.title LiveData that
        // executeBindings registers.
        super(bindingComponent, root, 1
            );
        LinearLayout flMedia = (LinearLayout) bindings[2];
        this.mboundView1 = (com.zy.app.databinding.LayoutToolbarBinding) bindings[1];
        // Marks the toolbar binding as contained in this one.
        setContainedBinding(this.mboundView1);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns the invalidate-all bit 0x4 rather than ORing it in. executeBindings
                // tests with the masks 0x7 and 0x6, so 0x4 alone makes every step run.
                mDirtyFlags = 0x4L;
        }
        // The included toolbar keeps its own flags, so it has to be invalidated separately.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending here even when this binding's own
        // flags are zero.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 71 is the binding id of the vm variable
        if (71 == variableId) {
            // A value that is not a WebVM makes this cast throw ClassCastException. A null value
            // is accepted and clears vm.
            this.vm = (WebVM) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(71);
            super.requestRebind();
        }
        else {
            // Any other id leaves vm untouched, and returning false reports that this binding has
            // no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed to the toolbar binding as well, so its LiveData observers follow the
        // same lifecycle.
        this.mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmTitle(androidx.lifecycle.MutableLiveData<java.lang.String> vmTitle, int fieldId) {
        // 0 is the id that stands for all properties
        if (fieldId == 0) {
            synchronized(this) {
                    // Only a whole-object change of the title (fieldId 0) sets bit 0x1. Any other
                    // field id returns false and causes no rebind.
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
            // Reading and clearing the flags under the lock means that changes arriving during
            // this pass set new bits for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String vmTitleGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmTitle = null;
        com.zy.app.module.web.vm.WebVM vm = this.vm;

        if ((dirtyFlags & 0x7L) != 0) {


            if (vm != null) {
                // read vm.title
                vmTitle = vm.title;
            }
            // This runs even when vmTitle is null, so a title LiveData watched before stops being
            // observed once vm is cleared or replaced.
            updateLiveDataRegistration(0, vmTitle);


            if (vmTitle != null) {
                // read vm.title.getValue()
                vmTitleGetValue = vmTitle.getValue();
            }
        }
        // Example: after setVariable only 0x2 is set. 0x2 & 0x6 is nonzero, so vm is forwarded,
        // and 0x2 & 0x7 is nonzero, so the title is reloaded too. A title change alone (0x1) skips
        // this step.
        if ((dirtyFlags & 0x6L) != 0) {

                this.mboundView1.setVm(vm);
        }
        if ((dirtyFlags & 0x7L) != 0) {

                this.mboundView1.setTitle(vmTitleGetValue);
        }
        // Runs the toolbar binding's pending work now, so its views update in the same pass.
        executeBindingsOn(mboundView1);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.title
        flag 1 (0x2L): vm
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
