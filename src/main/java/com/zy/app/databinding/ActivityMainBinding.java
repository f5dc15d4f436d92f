/*
 * Declares the abstract binding for a layout with a ConstraintLayout root, a bottom navigation
 * view, a button and a non-scrolling view pager, exposing each as a final field. It passes zero
 * local observable fields to the base class, so no LiveData or observable change is tracked for
 * this layout.
 */
package com.zy.app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dq.base.widget.NoScrollViewPager;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bottomNav;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final Button button;

  @NonNull
  public final NoScrollViewPager viewPager;

  public ActivityMainBinding(DataBindingComponent _bindingComponent, View _root,
      BottomNavigationView bottomNav, ConstraintLayout constraintLayout, Button button,
      NoScrollViewPager viewPager) {
    super((Object) _bindingComponent, _root, 0);
    this.bottomNav = bottomNav;
    this.constraintLayout = constraintLayout;
    this.button = button;
    this.viewPager = viewPager;
  }

}
