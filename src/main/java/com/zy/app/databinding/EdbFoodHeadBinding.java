/*
 * Declares a header layout's variables (title, subtitle and a left and a right click listener) and
 * keeps the two icon views, which the subclass passes in after mapping them.
 */
package com.zy.app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class EdbFoodHeadBinding extends ViewDataBinding {
    public String mTitle;
    public String mSubtitle;
    public View.OnClickListener mRightClickListener;
    public View.OnClickListener mLeftClickListener;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    /**
     * Passes 0 as the local field count, so no observable field is tracked.
     */
    public EdbFoodHeadBinding(DataBindingComponent _bindingComponent, View _root
        , ImageView leftIcon
        , ImageView rightIcon
    ) {
            super((Object) _bindingComponent, _root, 0
        );
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
    }
}
