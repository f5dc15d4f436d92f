/*
 * Binds a header with a left and a right icon, each paired with a text. The title goes to the left
 * text and the left icon's content description, the subtitle goes to the right text and the right
 * icon's content description, and each listener goes on its own icon. Setters set one bit each
 * (title 0x1, subtitle 0x2, right listener 0x4, left listener 0x8) and request a rebind.
 * executeBindings clears the bits and applies only the groups whose mask matches. Bit 0x10 is set
 * only by invalidateAll, and every mask contains it.
 */
package com.zy.app.databinding;

import android.view.View;

import com.zy.app.R;

public class EdbFoodHeadBindingImpl extends EdbFoodHeadBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // R.id.head has no bound expression and takes slot 5, after the root and the four bound
        // views.
        sViewsWithIds.put(R.id.head, 5);
    }
    // views
    public final android.widget.TextView mboundView2;
    public final android.widget.TextView mboundView4;

    public EdbFoodHeadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots: the root at 0, the icons at 1 and 3, the texts at 2 and 4, and head at 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private EdbFoodHeadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            );
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x10 lies in all four masks, so the next pass rewrites every text, description
                // and listener.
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
            // The title has no separate setter, so variable id 39 is stored, flagged with 0x1 and
            // announced inline.
            if (39 == variableId) {
                this.mTitle = (java.lang.String) variable;
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                notifyPropertyChanged(39);
                super.requestRebind();
            }
            else if (40 == variableId) {
                setSubtitle((java.lang.String) variable);
            }
            else if (14 == variableId) {
                setRightClickListener((android.view.View.OnClickListener) variable);
            }
            else if (13 == variableId) {
                setLeftClickListener((android.view.View.OnClickListener) variable);
            }
        else {
            variableSet = false;
        }
            // Returns false for an id that this layout does not declare.
            return variableSet;
    }

    public final void setSubtitle(java.lang.String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    public final void setRightClickListener(android.view.View.OnClickListener RightClickListener) {
        this.mRightClickListener = RightClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public final void setLeftClickListener(android.view.View.OnClickListener LeftClickListener) {
        this.mLeftClickListener = LeftClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No variable is observable, so this never requests a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reset under the lock so that a set made during this pass is kept for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        java.lang.String subtitle = mSubtitle;
        android.view.View.OnClickListener rightClickListener = mRightClickListener;
        android.view.View.OnClickListener leftClickListener = mLeftClickListener;

        // 0x11 is title plus the full bit. Example: setSubtitle gives 0x2, which matches only
        // 0x12, so the right side updates and the title texts are untouched.
        if ((dirtyFlags & 0x11L) != 0) {
            // The content description is written only when the reported SDK level is at least 4.
            if(androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 4) {
                    this.leftIcon.setContentDescription(title);
            }

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, title);
        }
        // 0x18 is the left listener plus the full bit.
        if ((dirtyFlags & 0x18L) != 0) {
            this.leftIcon.setOnClickListener(leftClickListener);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            if(androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 4) {
                    this.rightIcon.setContentDescription(subtitle);
            }

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, subtitle);
        }
        // 0x14 is the right listener plus the full bit, and a null listener clears the icon's
        // click handler.
        if ((dirtyFlags & 0x14L) != 0) {
            this.rightIcon.setOnClickListener(rightClickListener);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): subtitle
        flag 2 (0x4L): rightClickListener
        flag 3 (0x8L): leftClickListener
        flag 4 (0x10L): null
    flag mapping end*/
}
