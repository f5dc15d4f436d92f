/*
 * Binds one RoundBgTextView, the root, to a tag text and a click listener. Setters OR a bit into
 * mDirtyFlags and request a rebind. executeBindings snapshots and clears the bits and sets the
 * listener, the text, or both, on the same view. The 0x4 bit from invalidateAll is in both masks,
 * so the first pass applies both.
 */
package com.zy.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class EdbShopSearchHistoryTagBindingImpl extends EdbShopSearchHistoryTagBinding  {

    public final com.dq.base.widget.RoundBgTextView mboundView0;

    // 0x1 click listener, 0x2 tag text, 0x4 rebind everything
    public long mDirtyFlags = -1L;

    public EdbShopSearchHistoryTagBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private EdbShopSearchHistoryTagBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (com.dq.base.widget.RoundBgTextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 alone suffices because both masks, 0x5 and 0x6, include it.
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

    /**
     * Any id other than 46 and 58 returns false with nothing changed.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Here the click listener comes in under id 46, and the same id is passed to
        // notifyPropertyChanged.
        if (46 == variableId) {
            this.mClickListener = (android.view.View.OnClickListener) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(46);
            super.requestRebind();
        }
        else if (58 == variableId) {
            setTagText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public final void setTagText(java.lang.String TagText) {
        this.mTagText = TagText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing inside the lock means a setter that runs after this snapshot leaves its bit
            // for the next pass.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        java.lang.String tagText = mTagText;

        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView0.setOnClickListener(clickListener);
        }
        // Example: setTagText alone leaves 0x2, which matches 0x6 but not 0x5, so the text changes
        // and the listener stays.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, tagText);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
