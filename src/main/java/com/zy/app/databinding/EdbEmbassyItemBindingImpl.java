/*
 * Binds a row made of a LinearLayout, an ImageView and a TextView to a click listener, an icon and
 * a description. Setters record one dirty bit each (listener 0x1, icon 0x2, description 0x4) and
 * request a rebind. executeBindings then applies the changed values: the description becomes both
 * the text and the row's content description, the listener goes on the row, and the icon goes into
 * the ImageView. Bit 0x8 has no variable, and invalidateAll sets it so that a full pass refreshes
 * all three.
 */
package com.zy.app.databinding;

import android.view.View;

public class EdbEmbassyItemBindingImpl extends EdbEmbassyItemBinding {

    // views
    public final android.widget.LinearLayout mboundView0;
    public final android.widget.ImageView mboundView1;
    public final android.widget.TextView mboundView2;

    public EdbEmbassyItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots and no id-only views, so every mapped view is a bound one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private EdbEmbassyItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings includes 0x8, so this one bit forces a complete
                // refresh.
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
            // The click listener has no separate setter, so it is stored, flagged and announced
            // inline here.
            if (12 == variableId) {
                this.mClickListener = (android.view.View.OnClickListener) variable;
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                notifyPropertyChanged(12);
                super.requestRebind();
            }
            else if (29 == variableId) {
                setIcon((android.graphics.drawable.Drawable) variable);
            }
            else if (38 == variableId) {
                setDescription((java.lang.String) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public final void setIcon(android.graphics.drawable.Drawable Icon) {
        this.mIcon = Icon;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    public final void setDescription(java.lang.String Description) {
        this.mDescription = Description;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the setters' lock means a concurrent set is
            // either included in this pass or flagged for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        android.graphics.drawable.Drawable icon = mIcon;
        java.lang.String description = mDescription;

        // 0xc is description plus the full bit. Example: after setDescription the flags are 0x4,
        // so the text and the content description update while the listener and the icon are left
        // alone.
        if ((dirtyFlags & 0xcL) != 0) {
            // The content description is applied only when the reported SDK level is at least 4.
            if(androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 4) {
                    this.mboundView0.setContentDescription(description);
            }

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, description);
        }
        // 0x9 is click listener plus the full bit, so a null listener is also applied and clears
        // the row's click handler.
        if ((dirtyFlags & 0x9L) != 0) {
            this.mboundView0.setOnClickListener(clickListener);
        }
        // 0xa is icon plus the full bit.
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, icon);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): icon
        flag 2 (0x4L): description
        flag 3 (0x8L): null
    flag mapping end*/
}
