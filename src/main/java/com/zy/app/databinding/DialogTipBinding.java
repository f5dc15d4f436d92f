/*
 * Declares the tip dialog layout's check box, icon, text view and a root view, plus message,
 * dialog and title variables. Their abstract setters are left to a generated implementation to
 * store the values and schedule a rebind.
 */
package com.zy.app.databinding;

import android.view.View;

public abstract class DialogTipBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.CheckBox checkBox;
    public final android.widget.ImageView iconView;
    public final android.widget.TextView textView;
    /**
     * Received as a separate view parameter, apart from the _root passed to the superclass.
     */
    public final android.view.View rootView;
    public java.lang.String message;
    public com.zy.app.module.main.TipDialog dialog;
    public java.lang.String title;
    public DialogTipBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root

        , android.widget.CheckBox checkBox
        , android.widget.ImageView iconView
        , android.widget.TextView textView
        , android.view.View rootView
        ) {
        // No observable local fields are registered, so field-change tracking is unused.
        super((Object) _bindingComponent, _root, 0);

        this.checkBox = checkBox;
        this.iconView = iconView;
        this.textView = textView;
        this.rootView = rootView;
    }
    public abstract void setMessage(java.lang.String Message);
    public abstract void setDialog(com.zy.app.module.main.TipDialog Dialog);
    public abstract void setTitle(java.lang.String Title);
}
