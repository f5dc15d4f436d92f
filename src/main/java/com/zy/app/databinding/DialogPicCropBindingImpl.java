/*
 * Binds the picture-crop dialog layout. It wires two clicks on the first full pass: source 1, on
 * the unnamed image mboundView1, only dismisses the dialog. Source 2, on the confirm button,
 * writes the cropped bitmap to a cache file, hands that file to the dialog's result callback and
 * then dismisses. Setting the dialog marks dirty bit 0x1 and requests a rebind, but
 * executeBindings acts only on the full-pass bit 0x2, since each click reads mDialog when it
 * happens.
 */
package com.zy.app.databinding;

import android.view.View;

import com.dq.base.utils.CacheUtils;
import com.dq.base.utils.FileUtils;
import com.zy.app.R;

import java.io.File;

public class DialogPicCropBindingImpl extends DialogPicCropBinding implements click.ClickHandler {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The title view gets slot 3 only so it is counted; no field is kept for it.
        sViewsWithIds.put(R.id.app_title, 3);
        // The crop view gets slot 4, which the constructor casts to CropImageView.
        sViewsWithIds.put(R.id.crop_image_view, 4);
    }
    // views
    public final android.widget.ImageView mboundView1;
    // OnClickListener Callbacks
    public final click.ClickListener mCallback3;
    public final click.ClickListener mCallback2;
    // dirty flag
    public long dirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): dialog
        flag 1 (0x2L): null
    flag mapping end*/


    public DialogPicCropBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 root ConstraintLayout, 1 mboundView1, 2 confirm button, 3 title, 4 crop
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private DialogPicCropBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[2]
            , (com.edmodo.cropper.CropImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.confirmButton.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new click.ClickListener(this, 2);
        mCallback2 = new click.ClickListener(this, 1);
        // base binding
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending dialog bit with the full-pass bit.
                dirtyFlags = 0x2L;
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
        // Id 24 is the dialog variable; anything else is reported as not set.
        if (24 == variableId) {
            setDialog((com.zy.app.widget.dialog.PicCropDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setDialog(com.zy.app.widget.dialog.PicCropDialog Dialog) {
        this.mDialog = Dialog;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(24);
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
            // The flags are taken and cleared under the lock, so a setter running concurrently
            // triggers another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Listener wiring happens once per full pass; later dialog changes need none because
        // clicks read mDialog.
        if ((dirtyFlags & 0x2L) != 0) {

            this.confirmButton.setOnClickListener(mCallback3);
            this.mboundView1.setOnClickListener(mCallback2);
        }
    }


    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // dialog != null
                boolean dialogJavaLangObjectNull = false;
                // dialog
                com.zy.app.widget.dialog.PicCropDialog dialog = mDialog;



                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {

                    // The same file name is used on every confirm, so the callback always receives
                    // that one path.
                    File cacheFile = CacheUtils.getCacheFile(dialog.getContext(), "crop_tmp.jpg");
                    // The cropped bitmap is written before the callback runs, and the dialog is
                    // dismissed only after the callback returns.
                    FileUtils.saveBitmap(dialog.binding.cropImageView.getCroppedImage(), cacheFile);
                    dialog.resultCallback.callback(cacheFile);
                    dialog.dismiss();
                }
                break;
            }
            case 1: {
                // dialog != null
                boolean dialogJavaLangObjectNull = false;
                // dialog
                com.zy.app.widget.dialog.PicCropDialog dialog = mDialog;



                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {

                    // Closes without saving anything and without calling the result callback.
                    dialog.dismiss();
                }
                break;
            }
        }
    }
}
