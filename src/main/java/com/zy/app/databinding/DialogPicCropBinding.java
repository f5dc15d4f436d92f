/*
 * Declares the picture-crop dialog layout's confirm button, crop view and root layout, plus the
 * dialog variable. The generated implementation fills the views from the inflated layout and reads
 * mDialog when a click arrives.
 */
package com.zy.app.databinding;

import android.view.View;

public abstract class DialogPicCropBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.ImageView confirmButton;
    public final com.edmodo.cropper.CropImageView cropImageView;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Read at click time in the implementation; null makes both clicks do nothing.
     */
    public com.zy.app.widget.dialog.PicCropDialog mDialog;
    public DialogPicCropBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root

        , android.widget.ImageView confirmButton
        , com.edmodo.cropper.CropImageView cropImageView
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        ) {
        // The 0 means no observable local fields are tracked, so onFieldChange is never needed.
        super((Object) _bindingComponent, _root, 0);

        this.confirmButton = confirmButton;
        this.cropImageView = cropImageView;
        this.rootLayout = rootLayout;
    }
    public abstract void setDialog(com.zy.app.widget.dialog.PicCropDialog Dialog);
}
