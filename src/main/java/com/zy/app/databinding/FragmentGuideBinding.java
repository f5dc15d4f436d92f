/*
 * Abstract binding for the guide layout: it exposes the page indicator and ViewPager views and
 * holds a GuideVM for a subclass to bind.
 */
package com.zy.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.dq.base.widget.indicator.VPagerIndicator;
import com.zy.app.module.startup.vm.GuideVM;

public abstract class FragmentGuideBinding extends ViewDataBinding {
    public final VPagerIndicator indicator;
    public final ViewPager pager;
    public GuideVM mViewModel;

        public FragmentGuideBinding(DataBindingComponent _bindingComponent, View _root
        , VPagerIndicator indicator
        , ViewPager pager
        ) {
            // The count 1 reserves a single local observer slot, which the subclass uses for the
            // view model's itemsData.
            super((Object) _bindingComponent, _root, 1);
            this.indicator = indicator;
            this.pager = pager;
    }
}
