/*
 * Base binding that exposes the edge view, tab layout and view pager plus the FriendshipVM
 * variable, with two observable slots reserved for the subclass.
 */
package com.zy.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.dq.base.widget.EdgeTransparentView;
import com.google.android.material.tabs.TabLayout;
import com.zy.app.module.friendship.vm.FriendshipVM;

public abstract class FragmentMainFriendshipBinding extends ViewDataBinding {
  public final EdgeTransparentView edgeView;

  public final TabLayout tabLayout;

  public final ViewPager viewPager;

  public FriendshipVM mVm;

  public FragmentMainFriendshipBinding(DataBindingComponent component, View view,
      EdgeTransparentView edgeView, TabLayout tabLayout, ViewPager viewPager) {
    // The 2 matches the two LiveData slots, contentVisible and loadingVisible, that
    // FragmentMainFriendshipBindingImpl observes.
    super((Object) component, view, 2);
    this.edgeView = edgeView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
