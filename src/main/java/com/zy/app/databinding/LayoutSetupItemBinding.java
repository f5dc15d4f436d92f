/*
 * Declares the settings row binding with three variables kept in fields: a text LiveData, a plain
 * text string and a click listener, each set through an abstract setter. The binding component and
 * LiveData slot count come from the subclass.
 */
package com.zy.app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

public abstract class LayoutSetupItemBinding extends ViewDataBinding {
    public MutableLiveData mTextLiveData;
    public String mText;
    public View.OnClickListener mClickListener;
    public LayoutSetupItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setTextLiveData(@Nullable MutableLiveData textLiveData);
    public abstract void setText(@Nullable String text);
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
