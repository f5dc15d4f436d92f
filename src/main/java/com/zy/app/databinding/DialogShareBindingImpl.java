/*
 * Binds the share dialog layout. Each variable setter sets its own dirty bit: title 0x1,
 * visibility 0x2, dialog 0x4, image URL 0x8 and bitmap 0x10. invalidateAll sets the full-pass bit
 * 0x20. executeBindings tests each view's bit together with 0x20, so a full pass refreshes every
 * view and a single setter refreshes only its own. Two clicks read mDialog when they happen:
 * source 1 leaves card mode or dismisses, and source 2 always dismisses.
 */
package com.zy.app.databinding;

import android.view.View;

import com.zy.app.R;

public class DialogShareBindingImpl extends DialogShareBinding implements click.ClickHandler {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The recycler view gets slot 7 by id, with no bound expression.
        sViewsWithIds.put(R.id.recycler_view, 7);
    }
    // views
    public final com.dq.base.widget.RectangleImageView mboundView4;
    public final android.widget.LinearLayout mboundView3;
    public final android.widget.TextView mboundView5;
    public final android.widget.TextView mboundView6;
    // OnClickListener Callbacks
    public final click.ClickListener mCallback2;
    public final click.ClickListener mCallback3;
    // dirty flag
    public long dirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): visibility
        flag 2 (0x4L): dialog
        flag 3 (0x8L): imageUrl
        flag 4 (0x10L): bitmap
        flag 5 (0x20L): null
    flag mapping end*/


    public DialogShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eight slots, 0 to 7. The mboundView field suffixes do not match the slots: mboundView3
        // is slot 1, mboundView4 slot 3, mboundView5 slot 4 and mboundView6 slot 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private DialogShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is cast to the root-layout field and slot 5 to imageView; slot 0, the outer
        // LinearLayout, keeps no field.
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[7]
            );
        this.rootLayout.setTag(null);
        this.imageView.setTag(null);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[1];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.dq.base.widget.RectangleImageView) bindings[3];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[4];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new click.ClickListener(this, 1);
        mCallback3 = new click.ClickListener(this, 2);
        // base binding
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces any pending property bits with 0x20; every mask in executeBindings
                // includes that bit, so all views rebind.
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids: 61 title, 69 visibility, 24 dialog, 30 image URL, 53 bitmap.
        if (61 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (69 == variableId) {
            // The cast unboxes an Integer, so a null value throws NullPointerException and a
            // non-Integer throws ClassCastException.
            setVisibility((int) variable);
        }
        else if (24 == variableId) {
            setDialog((com.zy.app.module.share.ShareDialog) variable);
        }
        else if (30 == variableId) {
            setImageUrl((java.lang.String) variable);
        }
        else if (53 == variableId) {
            setBitmap((android.graphics.Bitmap) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setTitle(java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    @Override
    public final void setVisibility(int Visibility) {
        this.mVisibility = Visibility;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }
    @Override
    public final void setDialog(com.zy.app.module.share.ShareDialog Dialog) {
        this.mDialog = Dialog;
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            // Bit 0x4 appears in no mask in executeBindings; the dialog is read only when a click
            // arrives.
            notifyPropertyChanged(24);
            super.requestRebind();
    }
    @Override
    public final void setImageUrl(java.lang.String ImageUrl) {
        this.mImageUrl = ImageUrl;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
            notifyPropertyChanged(30);
            super.requestRebind();
    }
    @Override
    public final void setBitmap(android.graphics.Bitmap Bitmap) {
        this.mBitmap = Bitmap;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
            notifyPropertyChanged(53);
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The fields are read after the flags are cleared, so a value set after the snapshot still
        // leaves a bit for the next pass.
        java.lang.String title = mTitle;
        int visibility = mVisibility;
        java.lang.String imageUrl = mImageUrl;
        android.graphics.Bitmap bitmap = mBitmap;

        // 0x22 is visibility 0x2 plus full 0x20. For example, setVisibility(View.GONE) sets 0x2,
        // and 0x2 & 0x22 is non-zero, so the root layout is hidden.
        if ((dirtyFlags & 0x22L) != 0) {

            this.rootLayout.setVisibility(visibility);
        }
        // 0x30 is bitmap 0x10 plus full 0x20.
        if ((dirtyFlags & 0x30L) != 0) {

            this.imageView.setImageBitmap(bitmap);
        }
        // Only the full pass attaches the two fixed click listeners.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mboundView3.setOnClickListener(mCallback2);
            this.mboundView6.setOnClickListener(mCallback3);
        }
        // 0x28 is image URL 0x8 plus full 0x20; the URL is loaded into mboundView4, not into
        // imageView.
        if ((dirtyFlags & 0x28L) != 0) {

            com.dq.base.module.base.bindings.ImageViewBinding.loadImage(this.mboundView4, imageUrl);
        }
        // 0x21 is title 0x1 plus full 0x20.
        if ((dirtyFlags & 0x21L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, title);
        }
    }


    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // dialog != null
                boolean dialogJavaLangObjectNull = false;
                // dialog
                com.zy.app.module.share.ShareDialog dialog = mDialog;



                // A click arriving before setDialog is ignored.
                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {

                    // leave the sub view first, dismiss only from the main view
                    if (dialog.cardMode) {
                        // Clear the flag before refreshShareItems so that the redraw shows the main view.
                        dialog.cardMode = false;
                        dialog.refreshShareItems();
                    } else {
                        dialog.dismiss();
                    }
                }
                break;
            }
            case 2: {
                // dialog != null
                boolean dialogJavaLangObjectNull = false;
                // dialog
                com.zy.app.module.share.ShareDialog dialog = mDialog;



                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {

                    // Unlike source 1, this dismisses even while cardMode is true.
                    dialog.dismiss();
                }
                break;
            }
        }
    }
}
