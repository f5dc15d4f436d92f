/*
 * Holds the EpoxyRecyclerView and the BaseEpoxyVM whose list it shows; the subclass pushes the
 * view model's listLiveData into the recycler view.
 */
package com.zy.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.zy.app.base.vm.BaseEpoxyVM;

public abstract class LayoutEpoxyViewBinding extends ViewDataBinding {
  public BaseEpoxyVM mViewModel;

  public final EpoxyRecyclerView recyclerView;

  public LayoutEpoxyViewBinding(DataBindingComponent bindingComponent, View root,
      EpoxyRecyclerView recyclerView) {
    // The 1 reserves one observed slot, used for listLiveData.
    super((Object) bindingComponent, root, 1);
    this.recyclerView = recyclerView;
  }
}
