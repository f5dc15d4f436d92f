/*
 * Shows one guide item by binding a GuideItemVM's title, subtitle and image LiveData to two
 * TextViews and an ImageView. setVm, which setVariable also uses, and changes in those LiveData
 * set bits in mDirtyFlags and ask for a rebind. executeBindings copies and clears the bits,
 * re-reads and re-observes the LiveData they cover, and writes the values into the views. There is
 * no included layout and no click callback.
 */
package com.zy.app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.zy.app.module.startup.vm.GuideItemVM;

public class ItemGuideBindingImpl extends ItemGuideBinding {

    public final ImageView mboundView1;
    public final TextView mboundView2;

    public ItemGuideBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots and no included layouts. Slot 0 is the root, 1 the icon, 2 the title and 3
        // the description.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private ItemGuideBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[3]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.descriptionView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit, and every mask in executeBindings contains it
                // (0x1f, 0x19, 0x1a, 0x1c).
                mDirtyFlags = 0x10L;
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
        // Delegates to setVm, so setting the VM through either path has the same effect.
        if (71 == variableId) {
            setVm((GuideItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setVm(GuideItemVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x8 appears in 0x19, 0x1a and 0x1c, so a new VM re-reads all three LiveData.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleChanged(fieldId);
            case 1 :
                return onSubtitleChanged(fieldId);
            case 2 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }
    public final boolean onSubtitleChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTitleChanged(int fieldId) {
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
        // Copies and clears the bits under the lock, so a change during the bind schedules another
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<String> VmTitle = null;
        Drawable VmIconGetValue = null;
        GuideItemVM Vm = mVm;
        String VmTitleGetValue = null;
        String VmDescriptionGetValue = null;
        LiveData<String> VmDescription = null;
        LiveData<Drawable> VmIcon = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is title changed (0x1), VM replaced (0x8) or full refresh (0x10). If only the
            // subtitle changed (0x2), this block is skipped and the title view is left untouched.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (Vm != null) {
                        // read Vm.titleData
                        VmTitle = Vm.titleData;
                    }
                    // Registering null when there is no VM removes the observer left on the
                    // previous VM.
                    updateLiveDataRegistration(0, VmTitle);


                    if (VmTitle != null) {
                        // read Vm.titleData.getValue()
                        VmTitleGetValue = VmTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (Vm != null) {
                        // read Vm.subtitleData
                        VmDescription = Vm.subtitleData;
                    }
                    updateLiveDataRegistration(1, VmDescription);


                    if (VmDescription != null) {
                        // read Vm.subtitleData.getValue()
                        VmDescriptionGetValue = VmDescription.getValue();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (Vm != null) {
                        // read Vm.imageData
                        VmIcon = Vm.imageData;
                    }
                    updateLiveDataRegistration(2, VmIcon);


                    if (VmIcon != null) {
                        // read Vm.imageData.getValue()
                        VmIconGetValue = VmIcon.getValue();
                    }
            }
        }
        // The icon view receives null when the VM or imageData is missing.
        if ((dirtyFlags & 0x1cL) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.mboundView1, VmIconGetValue);
        }
        // The title goes to mboundView2, and the subtitle goes to descriptionView below.
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, VmTitleGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.descriptionView, VmDescriptionGetValue);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.title
        flag 1 (0x2L): vm.description
        flag 2 (0x4L): vm.icon
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
    flag mapping end*/
}
