/*
 * Generated binding implementation that shows a WebActivityViewModel's title LiveData in an
 * included default toolbar, along with a close navigation icon. It watches one field, vm.title,
 * through observer slot 0, so a new title value only marks a dirty bit and requests a rebind.
 * executeBindings reads and clears the bits under the lock, updates just the toolbar properties
 * those bits affect, then runs the toolbar's own bindings.
 */
package com.dq.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dq.base.BR;
import com.dq.base.R_2;

public class ActivityWebBindingImpl extends ActivityWebBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 is the root LinearLayout, 1 the layout_default_toolbar binding included
        // under it, 2 the LinearLayout with id webRoot.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"layout_default_toolbar"},
            new int[] {1},
            new int[] {R_2.layout.layout_default_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R_2.id.webRoot, 2);
    }
    // views
    @Nullable
    private final com.dq.base.databinding.LayoutDefaultToolbarBinding mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView01;

    private long mDirtyFlags = -1L;
    public ActivityWebBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityWebBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, used for observing the vm.title LiveData.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[2]
            );
        this.mboundView0 = (com.dq.base.databinding.LayoutDefaultToolbarBinding) bindings[1];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 passes every mask in executeBindings (0x7, 0x6 and 0x4), so a full rebind
                // reloads the close icon and reapplies vm and title.
                mDirtyFlags = 0x4L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.dq.base.module.web.viewModel.WebActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.dq.base.module.web.viewModel.WebActivityViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 passes the 0x7 and 0x6 masks but not 0x4: the title registration, toolbar vm
            // and title are refreshed while the icon is left as is.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included toolbar gets the same owner; LiveData in bindings is only observed while a
        // lifecycle owner is set.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmTitle(androidx.lifecycle.MutableLiveData<java.lang.String> VmTitle, int fieldId) {
        // Only a whole-object change (BR._all), as sent when the LiveData value changes, marks bit
        // 0x1; other field ids are not handled.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> vmTitle = null;
        java.lang.String vmTitleGetValue = null;
        com.dq.base.module.web.viewModel.WebActivityViewModel vm = mVm;
        android.graphics.drawable.Drawable androidxAppcompatContentResResourcesGetDrawableMboundView0GetRootContextRDrawableIcBaseline24 = null;


        if ((dirtyFlags & 0x7L) != 0) {

                if (vm != null) {
                    // read vm.title
                    vmTitle = vm.title;
                }
                // Moves observer slot 0 to the current vm.title, or drops it when vm or title is
                // null, so a replaced view model's old LiveData stops triggering rebinds.
                updateLiveDataRegistration(0, vmTitle);


                if (vmTitle != null) {
                    // read vm.title.getValue()
                    vmTitleGetValue = vmTitle.getValue();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

                androidxAppcompatContentResResourcesGetDrawableMboundView0GetRootContextRDrawableIcBaseline24 = androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R_2.drawable.ic_baseline_close_24);
        }
        // Example: a title update sets only 0x1, which passes 0x7 but not 0x6, so the toolbar
        // title changes while setVm on the toolbar is skipped.
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView0.setVm(vm);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView0.setTitle(vmTitleGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The close drawable is loaded and set only on a full rebind (bit 0x4).
            this.mboundView0.setNavigationIcon(androidxAppcompatContentResResourcesGetDrawableMboundView0GetRootContextRDrawableIcBaseline24);
        }
        executeBindingsOn(mboundView0);
    }
    /* flag mapping
        flag 0 (0x1L): vm.title
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
