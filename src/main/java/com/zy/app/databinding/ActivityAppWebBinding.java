/*
 * Declares the abstract binding for the web activity layout, holding the WebVM that the generated
 * subclass reads when it binds views.
 */
package com.zy.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zy.app.module.web.vm.WebVM;

public abstract class ActivityAppWebBinding extends ViewDataBinding {
  public ActivityAppWebBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

    public WebVM vm;

}
