/*
 * Declares the binding for the pager layout: the indicator and pager views it exposes, plus a
 * visible flag and a click handler that a subclass pushes into its views.
 */
package com.zy.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dq.base.widget.LoopViewPager;
import com.dq.base.widget.indicator.VPagerIndicator;

public abstract class EdbNewsLoopPagerBinding extends ViewDataBinding {

    public final VPagerIndicator indicator;
    public final LoopViewPager viewPager;
    public boolean visible;
    public View.OnClickListener clickHandler;

    public EdbNewsLoopPagerBinding(DataBindingComponent bindingComponent, View root
        , VPagerIndicator indicator
        , LoopViewPager viewPager
    ) {
        // Zero local fields, because nothing here is an observed field.
        super((Object) bindingComponent, root, 0);
        this.indicator = indicator;
        this.viewPager = viewPager;
    }

}
