/*
 * Declares the variables an embassy item layout binds, namely a description, an icon drawable and
 * a click listener, and leaves the view updates to its subclass.
 */
package com.zy.app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EdbEmbassyItemBinding extends ViewDataBinding {
    public String mDescription;
    public Drawable mIcon;
    public View.OnClickListener mClickListener;
    public EdbEmbassyItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
            super(_bindingComponent, _root, _localFieldCount
        );
    }
}
