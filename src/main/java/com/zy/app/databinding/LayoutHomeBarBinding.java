/*
 * Holds the root ConstraintLayout and the title TextView of a bar layout; the subclass only pads
 * the root for the status bar.
 */
package com.zy.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutHomeBarBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final TextView titleText;

  public LayoutHomeBarBinding(DataBindingComponent bindingComponent, View root,
      ConstraintLayout rootLayout, TextView titleText) {
    // No observed slots are reserved.
    super((Object) bindingComponent, root, 0);
    this.rootLayout = rootLayout;
    this.titleText = titleText;
  }
}
