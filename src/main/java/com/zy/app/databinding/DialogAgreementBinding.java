/*
 * Base binding for the user-agreement dialog, holding the UserAgreementDialog that the
 * implementation's setDialog stores and its click handlers read.
 */
package com.zy.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zy.app.module.startup.UserAgreementDialog;

public abstract class DialogAgreementBinding extends ViewDataBinding {
    public UserAgreementDialog dialog;

    public abstract void setDialog(UserAgreementDialog dialog);

    public DialogAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount
        );
    }
}
