/*
 * Keeps a StyledPlayerView's error message provider in step with a PlayerVM. Setting the VM
 * (variable id 48), or a change in the VM's listener LiveData, sets a bit in mDirtyFlags and asks
 * for a rebind. executeBindings then re-reads that LiveData, re-registers its observer and hands
 * the value to the player view.
 */
package com.zy.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.util.ErrorMessageProvider;
import com.zy.app.module.exo.PlayerVM;

public class LayoutDefaultPlayerViewBindingImpl extends LayoutDefaultPlayerViewBinding {

    /**
     * Takes a player view that was already found. Unlike the two-argument constructor, it clears
     * no tag, sets no flags and schedules no bind.
     */
    public LayoutDefaultPlayerViewBindingImpl(DataBindingComponent bindingComponent, View root, StyledPlayerView playerView) {
        super(bindingComponent, root, playerView);
    }

    public LayoutDefaultPlayerViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // A one-slot mapping: slot 0 is cast to the player view, and every later step works on
        // that view.
        this(bindingComponent, root, (StyledPlayerView) mapBindings(bindingComponent, root, 1, null, null)[0]);
        // mDirtyFlags has no initializer. It is set to all ones here and then narrowed to 0x4 by
        // invalidateAll.
        mDirtyFlags = -1L;
        this.playerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit, and it falls inside the only mask, 0x7.
                mDirtyFlags = 0x4L;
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
        // Only id 48 is accepted; it sets 0x2 so the listener is read again from the new VM.
        if (48 == variableId) {
            this.mVm = (PlayerVM) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(48);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds Vm.listener; a value change (fieldId 0) sets 0x1.
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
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
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData VmListener = null;
        ErrorMessageProvider VmListenerGetValue = null;
        PlayerVM Vm = mVm;

        // 0x7 is all three bits, so any change, whether value, VM or full refresh, re-reads the
        // listener. For example, flags of 0x1 alone still pass.
        if ((dirtyFlags & 0x7L) != 0) {

                    if (Vm != null) {
                        // read Vm.listener
                        VmListener = Vm.listener;
                    }
                    updateLiveDataRegistration(0, VmListener);


                    if (VmListener != null) {
                        // read Vm.errorMessageProvider.getValue()
                        VmListenerGetValue = (ErrorMessageProvider) VmListener.getValue();
                    }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Receives null when there is no VM, no listener LiveData or no value in it.
            this.playerView.setErrorMessageProvider(VmListenerGetValue);
        }
    }

    // dirty flag
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): vm.errorMessageProvider
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
