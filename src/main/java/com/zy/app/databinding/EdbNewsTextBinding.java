/*
 * Declares a text-only item binding with a title, a subtitle and a click handler, and no view
 * fields.
 */
package com.zy.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EdbNewsTextBinding extends ViewDataBinding {

    public String title;
    public String subtitle;
    public View.OnClickListener clickHandler;

    public EdbNewsTextBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
