/*
 * Declares the binding for a popup layout whose only referenced view is an EpoxyRecyclerView,
 * exposed as a final field for callers to configure.
 */
package com.zy.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

public abstract class PopProgramBinding extends ViewDataBinding {

  public final EpoxyRecyclerView recyclerView;

  public PopProgramBinding(DataBindingComponent _bindingComponent, View _root,
                              EpoxyRecyclerView recyclerView) {
    super((Object) _bindingComponent, _root, 0);
    this.recyclerView = recyclerView;
  }
}
