/*
 * Abstract base for the login dialog binding, holding the remember check box and agreement view
 * given by its subclass and the LoginDialog handler that setHandler stores for the click callbacks
 * to read.
 */
package com.zy.app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import login2.LoginDialog;

public abstract class DialogLoginBinding extends ViewDataBinding {
    public final CheckBox rememberCheckBox;
    public final TextView agreementView;

    public LoginDialog mHandler;

    public DialogLoginBinding(DataBindingComponent _bindingComponent, View _root, CheckBox rememberCheckBox, TextView agreementView) {
        super((Object) _bindingComponent, _root, 0);
        this.rememberCheckBox = rememberCheckBox;
        this.agreementView = agreementView;
    }

    public abstract void setHandler(LoginDialog DialogLogin);
}
