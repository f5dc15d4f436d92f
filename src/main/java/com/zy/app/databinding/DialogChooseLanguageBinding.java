/*
 * Abstract base for the language dialog binding, holding the title view and radio group passed in
 * by its subclass and the LanguageDialog handler that setHandler stores and the click callbacks
 * read.
 */
package com.zy.app.databinding;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import login2.LanguageDialog;

public abstract class DialogChooseLanguageBinding extends ViewDataBinding {
    public final TextView titleView;
    public final RadioGroup languageGroup;

    public LanguageDialog mHandler;

    public DialogChooseLanguageBinding(DataBindingComponent _bindingComponent, View _root, TextView titleView, RadioGroup languageGroup) {
        super((Object) _bindingComponent, _root, 0);
        this.titleView = titleView;
        this.languageGroup = languageGroup;
    }

    public abstract void setHandler(LanguageDialog DialogLanguage);
}
