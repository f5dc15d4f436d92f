/*
 * Base binding for the embassy screen that holds a TabLayout and a ViewPager from the layout, plus
 * an EmbassyVM variable named mVm. It passes one local observable field slot to the superclass for
 * a subclass to watch.
 */
package com.zy.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zy.app.module.friendship.vm.EmbassyVM;

public abstract class FragmentEmbassyBinding extends ViewDataBinding {

  public final TabLayout tabLayout;

  public final ViewPager viewPager;

  public EmbassyVM mVm;

  public FragmentEmbassyBinding(DataBindingComponent component, View view,
      TabLayout tabLayout, ViewPager viewPager) {
    super((Object) component, view, 1);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
