/*
 * Binds a tip dialog layout to three variables: a title, a message and a TipDialog. Each setter
 * stores its value, sets its bit in mDirtyFlags and asks for a rebind. executeBindings later takes
 * and clears those bits under the lock and updates only the views whose mask matches. The
 * TipDialog also serves as the checkbox's change listener, and a click on the icon goes through a
 * ClickListener into _internalCallbackOnClick, which dismisses that dialog. Bit 0x8 stands for
 * bindings that have no variable, so only invalidateAll sets it.
 */
package com.zy.app.databinding;

import click.ClickHandler;
import click.ClickListener;

import android.view.View;

import com.zy.app.R;

public class DialogTipBindingImpl extends DialogTipBinding implements ClickHandler {

    /**
     * Maps views that have ids but no bound expressions to their slots in the bindings array,
     * after the root at 0 and the bound views at 1 to 4.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.barrier, 5);
        sViewsWithIds.put(R.id.headIcon, 6);
        sViewsWithIds.put(R.id.scrollView, 7);
    }
    // views
    public final android.widget.TextView mboundView2;
    // listeners
    public final ClickListener mCallback2;

    public DialogTipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root at 0, the bound views at 1 to 4 and the id-only views at 5 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private DialogTipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class receives the checkbox, the icon and the title text, plus bindings[5],
        // which is the view registered under R.id.barrier.
        super(bindingComponent, root
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[5]
            );
        // Clears the tag of each bound view once it has been mapped into this binding.
        this.checkBox.setTag(null);
        this.iconView.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickListener(this, 1);
        // Sets the full-refresh bit so that the first executeBindings attaches the listeners as
        // well as the texts.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Every mask in executeBindings (0xa, 0x8, 0xc, 0x9)
                // contains 0x8, so each view is refreshed on the next pass.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Dispatches by variable id. An unknown id returns false, so the caller can tell the
            // variable is not part of this layout, and a value of the wrong type throws
            // ClassCastException.
            if (61 == variableId) {
                setTitle((java.lang.String) variable);
            }
            else if (24 == variableId) {
                setDialog((com.zy.app.module.main.TipDialog) variable);
            }
            else if (58 == variableId) {
                setMessage((java.lang.String) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setTitle(java.lang.String Title) {
        this.title = Title;
        synchronized(this) {
            // The bit is set before requestRebind so that the scheduled pass sees this change.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    @Override
    public final void setDialog(com.zy.app.module.main.TipDialog Dialog) {
        this.dialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public final void setMessage(java.lang.String Message) {
        this.message = Message;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // None of these variables is observable, so field changes never cause a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copies and resets the flags under the same lock the setters use. A setter that runs
        // during this pass sets its bit again and triggers a later pass, so its change is not
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String message = this.message;
        com.zy.app.module.main.TipDialog dialog = this.dialog;
        java.lang.String title = this.title;

        // 0xa is dialog (0x2) plus the full bit. The dialog becomes the checkbox's change
        // listener, and null is passed for the inverse listener. Example: after setMessage alone
        // the flags are 0x4, which matches only 0xc, so only mboundView2's text changes.
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkBox, dialog, null);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The callback object never changes, so it is attached only on a full invalidation.
            this.iconView.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, message);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, title);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.zy.app.module.main.TipDialog dialog = this.dialog;
        boolean dialogJavaLangObjectNull = false;

        // A click that arrives before any dialog is set, or after it was set to null, does
        // nothing.
        dialogJavaLangObjectNull = (dialog) != (null);
        if (dialogJavaLangObjectNull) {
            dialog.dismissAndNotifyCancel();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): dialog
        flag 2 (0x4L): message
        flag 3 (0x8L): null
    flag mapping end*/
}
