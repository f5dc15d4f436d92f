/*
 * Epoxy controller base that gives subclasses keyed view models from a shared ViewModelProvider
 * and one reusable load-more row backed by a ListItemMoreViewModel.
 */
package com.dq.base.module.base.adapter;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.DQViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.airbnb.epoxy.TypedEpoxyController;
import com.dq.base.ItemMoreBindingModel_;
import com.dq.base.module.base.viewModel.ListItemMoreViewModel;

public abstract class DQTypedEpoxyController<DATA> extends TypedEpoxyController<DATA> {

    private final ListItemMoreViewModel mMoreViewModel;
    private ItemMoreBindingModel_ mMoreModel;
    /** 每个item布局绑定的view model的方法 */
    protected final ViewModelProvider viewModelProvider;

    public <VM extends DQViewModel> VM createViewModel(ViewDataBinding binding, Class<VM> clazz) {
        return viewModelProvider.get(binding.toString(), clazz);
    }


    public DQTypedEpoxyController(ViewModelProvider provider) {
        this.viewModelProvider = provider;
        // Keyed by this controller's toString, so each controller instance gets its own more-row
        // view model.
        mMoreViewModel = provider.get(this.toString(), ListItemMoreViewModel.class);
    }

    public void addMoreItem() {
        // The model is built once and reused across builds. Its id is fixed as "more", so calling
        // this twice in one build adds two models with the same id.
        if (mMoreModel == null) {
            mMoreModel = new ItemMoreBindingModel_().id("more").vm(mMoreViewModel);
        }
        // Call this from buildModels, where Epoxy allows models to be added.
        mMoreModel.addTo(this);
    }

    /**
     * 获取更多的item的view model
     */
    public ListItemMoreViewModel getMoreViewModel() {
        return mMoreViewModel;
    }
}
