/*
 * Base binding for the about screen that exposes only the AboutVM variable; the local field count
 * comes from the subclass.
 */
package com.zy.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zy.app.module.setup.vm.AboutVM;

public abstract class FragmentAboutBinding extends ViewDataBinding {

  public AboutVM vm;

  public FragmentAboutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
