/*
 * Binds a two-line text item, a LinearLayout with two TextViews, to a click listener (id 12), a
 * subtitle (id 60) and a title (id 58). Setters set bits 0x1, 0x2 and 0x4 and request a rebind,
 * and 0x8 means a full rebind. executeBindings takes and clears the bits, then writes only the
 * views those bits cover.
 */
package com.zy.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class EdbNewsTextBindingImpl extends EdbNewsTextBinding  {

    public final LinearLayout mboundView0;
    public final TextView mboundView1;
    public final TextView mboundView2;

    public EdbNewsTextBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: the layout at 0, the title view at 1 and the subtitle view at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }
    private EdbNewsTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x8 matches all three masks below.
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
        // Unknown ids return false, and a value of the wrong type fails its cast.
        boolean variableSet = true;
        if (12 == variableId) {
            this.clickHandler = (View.OnClickListener) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(12);
            super.requestRebind();
        }
        else if (60 == variableId) {
            setSubtitle((String) variable);
        }
        else if (58 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public final void setSubtitle(String Subtitle) {
        this.subtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    public final void setTitle(String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(58);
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
            // Clearing under the lock keeps any bit a setter sets during this pass for the next
            // pass.
            mDirtyFlags = 0;
        }
        View.OnClickListener clickHandler = this.clickHandler;
        String subtitle = this.subtitle;
        String title = this.title;

        // 0x9: the click bit 0x1 or a full rebind.
        if ((dirtyFlags & 0x9L) != 0) {
            this.mboundView0.setOnClickListener(clickHandler);
        }
        // 0xc is full 0x8 plus title 0x4, and the title goes to mboundView1.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, title);
        }
        // 0xa is full 0x8 plus subtitle 0x2. Example: setSubtitle leaves 0x2, which misses 0x9 and
        // 0xc, so only mboundView2 is rewritten.
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, subtitle);
        }
    }
    // pending changes, one bit per variable; 0x8 requests a full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
