package com.zy.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Holds a mLabel, a boxed mHighlight flag that may be null, and a click handler. There are no view
 * fields.
 */
public abstract class EdbPopProgramBinding extends ViewDataBinding {

    public String mLabel;
    public Boolean mHighlight;
    public View.OnClickListener mClickHandler;

    public EdbPopProgramBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
