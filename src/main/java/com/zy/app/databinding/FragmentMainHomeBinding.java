/*
 * Base binding for a layout with an included home bar, a content ConstraintLayout, tabs, a bottom
 * LinearLayout and a view pager, plus a HomeVM variable.
 */
package com.zy.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zy.app.module.home.vm.HomeVM;

public abstract class FragmentMainHomeBinding extends ViewDataBinding {
  public final LayoutHomeBarBinding homeBar;

  public final ConstraintLayout contentLayout;

  public final TabLayout tabLayout;

  public final LinearLayout bottomBar;

  public final ViewPager viewPager;

  /**
   * Unlike the sibling bindings' mVm, this field is named vm, so subclasses must assign and read
   * it under that name.
   */
  public HomeVM vm;

  public FragmentMainHomeBinding(DataBindingComponent component, View view,
      LayoutHomeBarBinding homeBar, ConstraintLayout contentLayout, TabLayout tabLayout,
      LinearLayout bottomBar, ViewPager viewPager) {
    // The 3 is the number of local observable slots reserved for a subclass's observed fields.
    super((Object) component, view, 3);
    this.homeBar = homeBar;
    this.contentLayout = contentLayout;
    this.tabLayout = tabLayout;
    this.bottomBar = bottomBar;
    this.viewPager = viewPager;
  }
}
