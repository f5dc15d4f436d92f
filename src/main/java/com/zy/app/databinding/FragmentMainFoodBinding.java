/*
 * Base binding that holds the included home-bar binding, the Epoxy recycler and the FoodVM
 * variable, with three observable slots reserved for the subclass.
 */
package com.zy.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.zy.app.module.food.vm.FoodVM;

public abstract class FragmentMainFoodBinding extends ViewDataBinding {
  public final LayoutHomeBarBinding homeBar;

  public final EpoxyRecyclerView recyclerView;

  public FoodVM mVm;

  public FragmentMainFoodBinding(DataBindingComponent component, View view,
      LayoutHomeBarBinding homeBar, EpoxyRecyclerView recyclerView) {
    // The 3 is the count of local observable slots, matching slots 0 to 2 handled in
    // FragmentMainFoodBindingImpl.onFieldChange.
    super((Object) component, view, 3);
    this.homeBar = homeBar;
    this.recyclerView = recyclerView;
  }
}
