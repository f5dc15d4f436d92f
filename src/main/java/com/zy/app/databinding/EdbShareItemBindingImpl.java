/*
 * Binds a share item: the LinearLayout root receives the click listener, the ImageView the icon
 * drawable and the TextView the label. Setters store the value, OR a bit into mDirtyFlags under
 * the lock and request a rebind. executeBindings takes and clears the bits and updates only the
 * matching views. The 0x8 bit from invalidateAll is in every mask, so the first pass sets all
 * three.
 */
package com.zy.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class EdbShareItemBindingImpl extends EdbShareItemBinding  {

    public final android.widget.LinearLayout mboundView0;
    public final android.widget.ImageView mboundView1;
    public final android.widget.TextView mboundView2;

    // 0x1 click listener, 0x2 icon, 0x4 label, 0x8 rebind everything
    public long mDirtyFlags = -1L;

    public EdbShareItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Maps the three views into slots 0 to 2 in the argument, since the super call in the
        // private constructor must come first.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private EdbShareItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Without this call, nothing would be bound until a setter ran.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is enough because each mask in executeBindings includes it.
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

    /**
     * Only ids 12, 29 and 38 are recognised; any other id returns false and changes nothing.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (12 == variableId) {
            // The click listener is stored inline rather than through a setter, but with the same
            // flag, notify and rebind steps.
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
            setLabel((java.lang.String) variable);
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
    public final void setLabel(java.lang.String Label) {
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing under one lock keeps a bit set by a setter after this snapshot for the next
            // pass.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        android.graphics.drawable.Drawable icon = mIcon;
        java.lang.String label = mLabel;

        if ((dirtyFlags & 0x9L) != 0) {
            this.mboundView0.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Example: setIcon alone leaves flags 0x2. 0x2 & 0xa is non-zero while 0x9 and 0xc
            // miss, so only the icon changes.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, icon);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, label);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
