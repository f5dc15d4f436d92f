/*
 * Declares the message screen's binding: it holds a MessageVM variable and three views from the
 * layout (an EdgeTransparentView, a TabLayout and a ViewPager). The 0 passed to the superclass
 * means no observable fields are tracked.
 */
package com.zy.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.dq.base.widget.EdgeTransparentView;
import com.google.android.material.tabs.TabLayout;
import com.zy.app.module.message.vm.MessageVM;

public abstract class FragmentMessageBinding extends ViewDataBinding {
    public MessageVM mViewModel;
    public final EdgeTransparentView edgeView;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    public FragmentMessageBinding(DataBindingComponent _bindingComponent, View _root
        , EdgeTransparentView edgeView, TabLayout tabLayout, ViewPager viewPager) {
        super((Object) _bindingComponent, _root, 0);
        this.edgeView = edgeView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
