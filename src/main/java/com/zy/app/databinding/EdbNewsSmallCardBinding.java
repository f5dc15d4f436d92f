/*
 * Declares the small card binding with no view fields, only the transformation, image URL and
 * click handler that a subclass binds.
 */
package com.zy.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.load.Transformation;

public abstract class EdbNewsSmallCardBinding extends ViewDataBinding {

    public Transformation transformation;
    public String imageUrl;
    public View.OnClickListener clickHandler;

    public EdbNewsSmallCardBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
