/*
 * Holds an ImageView and a NewsBannerVM for a binding whose subclass must implement setViewModel.
 */
package com.zy.app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zy.app.module.home.vm.NewsBannerVM;

public abstract class LayoutItemNewsCarouselBinding extends ViewDataBinding {
  public NewsBannerVM mViewModel;

  public final ImageView imageView;

  public LayoutItemNewsCarouselBinding(DataBindingComponent bindingComponent, View root,
      ImageView imageView) {
    // The 2 reserves two observed slots for fields the subclass watches.
    super((Object) bindingComponent, root, 2);
    this.imageView = imageView;
  }

  public abstract void setViewModel(NewsBannerVM viewModel);
}
