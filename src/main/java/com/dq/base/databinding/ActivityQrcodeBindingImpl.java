/*
 * Generated binding implementation that pushes a QRCodeViewModel into the scanner view and into an
 * included default toolbar. Setting the view model or invalidating marks bits in mDirtyFlags and
 * requests a rebind; executeBindings later reads and clears those bits and updates only the views
 * they cover. Nothing inside the view model is observed, so its later changes are not shown until
 * setVm or invalidateAll runs again.
 */
package com.dq.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dq.base.BR;
import com.dq.base.R_2;

public class ActivityQrcodeBindingImpl extends ActivityQrcodeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three binding slots: 0 is the ConstraintLayout root, 1 the ZBarView, 2 the binding of
        // the layout_default_toolbar included under the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"layout_default_toolbar"},
            new int[] {2},
            new int[] {R_2.layout.layout_default_toolbar});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final com.dq.base.databinding.LayoutDefaultToolbarBinding mboundView01;

    /**
     * Starts with every bit set so the first pass binds everything; the constructor's
     * invalidateAll then replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;
    public ActivityQrcodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityQrcodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (cn.bingoogolapple.qrcode.zbar.ZBarView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.dq.base.databinding.LayoutDefaultToolbarBinding) bindings[2];
        setContainedBinding(this.mboundView01);
        this.viewQrcode.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 also passes the 0x3 test in executeBindings, so a full rebind sets the
                // toolbar title from the qrcode_scan string and reapplies vm to the toolbar and
                // scanner delegate.
                mDirtyFlags = 0x2L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts too, since its bindings are run from this
        // binding's executeBindings.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.dq.base.module.qrcode.QRCodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.dq.base.module.qrcode.QRCodeViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Only bit 0x1 is set: the next pass reapplies vm to the toolbar and scanner but does
            // not reload the title string.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included toolbar binding uses the same lifecycle owner.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared under the lock so changes made during the pass schedule
            // another pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String mboundView01TitleGetRootResourcesGetStringRQrcodeQrcodeScan = null;
        com.dq.base.module.qrcode.QRCodeViewModel vm = mVm;

        if ((dirtyFlags & 0x2L) != 0) {
            mboundView01TitleGetRootResourcesGetStringRQrcodeQrcodeScan = getRoot().getResources().getString(R_2.string.qrcode_scan);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView01.setVm(vm);
            this.viewQrcode.setDelegate(vm);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView01.setTitle(mboundView01TitleGetRootResourcesGetStringRQrcodeQrcodeScan);
        }
        executeBindingsOn(mboundView01);
    }
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
