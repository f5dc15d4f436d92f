/*
 * Declares the share dialog layout's root layout, image view and recycler view, plus five
 * variables: dialog, image URL, title, visibility and bitmap. The generated implementation
 * overrides each abstract setter to store the value, mark its dirty bit and request a rebind.
 */
package com.zy.app.databinding;

import android.view.View;

public abstract class DialogShareBinding extends androidx.databinding.ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.widget.ImageView imageView;
    public final com.airbnb.epoxy.EpoxyRecyclerView recyclerView;
    public com.zy.app.module.share.ShareDialog mDialog;
    public java.lang.String mImageUrl;
    public java.lang.String mTitle;
    /**
     * A plain int, passed as-is to the root layout's setVisibility in the implementation.
     */
    public int mVisibility;
    /**
     * Shown in imageView by the implementation; the image URL goes to a different view.
     */
    public android.graphics.Bitmap mBitmap;
    public DialogShareBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root

        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.ImageView imageView
        , com.airbnb.epoxy.EpoxyRecyclerView recyclerView
        ) {
        super((Object) _bindingComponent, _root, 0);

        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
    }
    public abstract void setDialog(com.zy.app.module.share.ShareDialog Dialog);
    public abstract void setImageUrl(java.lang.String ImageUrl);
    public abstract void setTitle(java.lang.String Title);
    public abstract void setVisibility(int Visibility);
    public abstract void setBitmap(android.graphics.Bitmap Bitmap);
}
