/*
 * Stores a retry TextView, the root FrameLayout and the PlayerVM; the subclass binds a click on
 * the retry text to re-prepare that view model's player.
 */
package com.zy.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zy.app.module.exo.PlayerVM;

public abstract class LayoutDefaultVideoViewBinding extends ViewDataBinding {
  public PlayerVM mViewModel;

  public final TextView retryText;

  public final FrameLayout rootContainer;

  public LayoutDefaultVideoViewBinding(DataBindingComponent bindingComponent, View root,
      TextView retryText, FrameLayout rootContainer) {
    // Zero observed slots, since nothing in this layout watches LiveData.
    super((Object) bindingComponent, root, 0);
    this.retryText = retryText;
    this.rootContainer = rootContainer;
  }
}
