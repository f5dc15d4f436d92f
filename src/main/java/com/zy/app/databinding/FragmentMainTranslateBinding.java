/*
 * Abstract data binding for the translate screen: it holds the root layout, the included head
 * binding and an Epoxy RecyclerView, plus the TranslateMainVM field the layout binds to, while
 * subclasses carry the binding logic.
 */
package com.zy.app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.zy.app.module.translate.vm.TranslateMainVM;

public abstract class FragmentMainTranslateBinding extends ViewDataBinding {
  public final LinearLayoutCompat rootLayout;

  public final LayoutTranslateHeadBinding headBinding;

  public final EpoxyRecyclerView recyclerView;

  public TranslateMainVM mViewModel;

  public FragmentMainTranslateBinding(DataBindingComponent _bindingComponent, View _root,
      LinearLayoutCompat rootLayout, LayoutTranslateHeadBinding headBinding,
      EpoxyRecyclerView recyclerView) {
    // The third argument is the number of observable slots a subclass may register, here 5.
    super((Object) _bindingComponent, _root, 5);
    this.rootLayout = rootLayout;
    this.headBinding = headBinding;
    this.recyclerView = recyclerView;
  }
}
