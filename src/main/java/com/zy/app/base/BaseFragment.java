/*
 * Empty app-level base for data-binding fragments, adding nothing to DQBindingFragment.
 */
package com.zy.app.base;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.DQViewModel;

import com.dq.base.module.base.DQBindingFragment;

public abstract class BaseFragment<VM extends DQViewModel,DB extends ViewDataBinding> extends DQBindingFragment<VM, DB> {
}
