/*
 * Base binding for a news list screen that holds the EpoxyRecyclerView showing the items and a
 * BaseNewsListVM variable. The constructor reserves two local observable field slots for a
 * subclass to watch.
 */
package com.zy.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.zy.app.module.news.vm.BaseNewsListVM;

public abstract class FragmentBaseNewsListBinding extends ViewDataBinding {

  public final EpoxyRecyclerView recyclerView;

  public BaseNewsListVM vm;

  public FragmentBaseNewsListBinding(DataBindingComponent component, View view,
      EpoxyRecyclerView recyclerView) {
    super((Object) component, view, 2);
    this.recyclerView = recyclerView;
  }
}
