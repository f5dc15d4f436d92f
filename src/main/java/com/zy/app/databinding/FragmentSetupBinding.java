/*
 * Abstract base for the setup screen binding; it holds the SetupVM variable and passes its
 * constructor arguments straight to ViewDataBinding.
 */
package com.zy.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zy.app.module.setup.vm.SetupVM;

public abstract class FragmentSetupBinding extends ViewDataBinding {
    public SetupVM vm;
    public FragmentSetupBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
