/*
 * Binds a login item row. The icon goes to iconView and the title to the text view mboundView2;
 * the click listener and content description go to the root ConstraintLayout mboundView0. Each
 * setter stores its value, sets its own dirty bit and requests a rebind, and setVariable sends the
 * variable ids 12, 22, 29 and 38 to those setters. executeBindings then updates only the views
 * whose bit, or the full-invalidation bit, is set.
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

public class LayoutItemLoginBindingImpl extends LayoutItemLoginBinding {
    public final ConstraintLayout mboundView0;
    public final TextView mboundView2;

    public LayoutItemLoginBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three views are mapped with no id table: the root at 0, the icon at 1 and the title text
        // at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private LayoutItemLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[1]
            );
        this.iconView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bits: 0x1 click listener, 0x2 content description, 0x4 icon, 0x8 title, 0x10
                // full invalidation.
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
        if (12 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (22 == variableId) {
            setContentDescription((String) variable);
        }
        else if (29 == variableId) {
            setIcon((Drawable) variable);
        }
        else if (38 == variableId) {
            setTitle((String) variable);
        }
        else {
            // Unknown ids return false and change nothing.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setClickListener(View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // For this bit, only the root's click listener is refreshed; the other views are left
            // as they are.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public final void setContentDescription(String ContentDescription) {
        this.mContentDescription = ContentDescription;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public final void setIcon(Drawable Icon) {
        this.mIcon = Icon;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public final void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = mClickListener;
        String contentDescription = mContentDescription;
        Drawable icon = mIcon;
        String title = mTitle;

        // Each mask pairs one input bit with 0x10. For example, setTitle followed by setIcon gives
        // 0x0c, so the icon and the text are updated while the listener and content description
        // are not touched.
        if ((dirtyFlags & 0x14L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.iconView, icon);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // getBuildSdkInt gives the device's SDK level, and the content description is set only
            // at level 4 or above.
            if (getBuildSdkInt() >= 4) {
                this.mboundView0.setContentDescription(contentDescription);
            }
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // A null listener is passed through and clears any earlier one.
            this.mboundView0.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // A null title is passed to the adapter as it is.
            TextViewBindingAdapter.setText(this.mboundView2, title);
        }
    }
    /**
     * All bits are set until the constructor's invalidateAll leaves only 0x10.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
