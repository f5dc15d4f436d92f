/*
 * Holds one click listener for a subclass to bind; the constructor forwards its arguments
 * unchanged to ViewDataBinding.
 */
package com.zy.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EdbNewsDetailAllCommentBinding extends ViewDataBinding {

    // variables
    public android.view.View.OnClickListener mClickListener;


    public EdbNewsDetailAllCommentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
