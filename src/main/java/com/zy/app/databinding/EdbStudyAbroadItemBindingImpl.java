/*
 * Binds a study-abroad item: the FrameLayout root gets the background and click listener, and the
 * TextView gets the title, start icon and text colour. Each setter, or the inline branch for the
 * background, ORs its bit into mDirtyFlags and requests a rebind. executeBindings takes and clears
 * the bits and updates only the matching targets. The 0x20 bit from invalidateAll is in all five
 * masks, so the first pass applies everything.
 */
package com.zy.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class EdbStudyAbroadItemBindingImpl extends EdbStudyAbroadItemBinding  {

    public final android.widget.FrameLayout mboundView0;
    public final android.widget.TextView mboundView1;

    // 0x1 background, 0x2 click listener, 0x4 start icon, 0x8 title, 0x10 text color, 0x20 rebind everything
    public long mDirtyFlags = -1L;

    public EdbStudyAbroadItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private EdbStudyAbroadItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Requests a full first pass. Since mTextColor starts at 0, that pass sets the text colour
        // to 0, fully transparent, unless setTextColor was called before it ran.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed; 0x20 matches every mask below.
                mDirtyFlags = 0x20L;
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
     * Recognises ids 12, 2, 38, 29 and 59; any other id returns false and changes nothing.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (12 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (2 == variableId) {
            // The background has no setter and is stored here directly, with the same flag, notify
            // and rebind steps.
            this.mBackground = (android.graphics.drawable.Drawable) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(2);
            super.requestRebind();
        }
        else if (38 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (29 == variableId) {
            setStartIcon((android.graphics.drawable.Drawable) variable);
        }
        else if (59 == variableId) {
            // The Integer is unboxed to call the int setter, so a null value for id 59 throws
            // NullPointerException.
            setTextColor((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public final void setTitle(java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    public final void setTextColor(int TextColor) {
        this.mTextColor = TextColor;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    public final void setStartIcon(android.graphics.drawable.Drawable StartIcon) {
        this.mStartIcon = StartIcon;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    public final void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Cleared under the lock, so bits set by later setters survive for the next pass.
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable background = mBackground;
        android.view.View.OnClickListener clickListener = mClickListener;
        android.graphics.drawable.Drawable startIcon = mStartIcon;
        java.lang.String title = mTitle;
        int textColor = mTextColor;

        // Example: setTitle alone leaves 0x8. Only 0x28 matches it, so just the title text
        // changes, while the background, listener, icon and colour stay as they were.
        if ((dirtyFlags & 0x21L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, background);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.mboundView0.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, title);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            com.dq.base.module.base.bindings.ViewBinding.drawableStart(this.mboundView1, startIcon);
        }
        // 0x30 is the colour bit 0x10 plus the rebind bit 0x20.
        if ((dirtyFlags & 0x30L) != 0) {
            this.mboundView1.setTextColor(textColor);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
