/*
 * ViewPager adapter base that inflates a data-binding layout per page. Subclasses attach a view
 * model and fill it with the page's item. The page key is a CommonItem holding the binding and
 * position, which ViewPager uses to match views, to remove pages, and, after setData, to rebind
 * existing pages and drop those past the new end.
 */
package com.dq.base.module.base.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.DQViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public abstract class DQBindingPagerAdapter<DATA> extends PagerAdapter {

    /** 每个item布局绑定的view model的方法 */
    protected final ViewModelProvider viewModelProvider;

    /** 数据列表 */
    protected List<DATA> listData;

    public DQBindingPagerAdapter(ViewModelProvider provider) {
        this.viewModelProvider = provider;
    }

    public <VM extends DQViewModel> VM createViewModel(ViewDataBinding dataBinding, Class<VM> clazz) {
        // Keyed by the binding's toString, giving each page binding its own view model.
        return viewModelProvider.get(dataBinding.toString(), clazz);
    }

    public void setData(List<DATA> data) {
        listData = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // ViewPager calls this for each live page after notifyDataSetChanged. Pages still in range
        // are rebound in place with the new item at their stored position, so setData refreshes
        // them without recreating them.
        CommonItem holder = (CommonItem) object;
        if (holder.position < getCount()) {
            bindingData(holder.dataBinding, getItem(holder.position), holder.position);
        }
        // A page now past the end reports POSITION_NONE and is destroyed. For example, shrinking
        // from 5 to 3 items removes the pages at 3 and 4. In-range pages keep the default result.
        return holder.position < getCount() ? super.getItemPosition(object) : POSITION_NONE;
    }

    @Override
        public int getCount() {
        // Both checks guard against a null list, so a subclass that overrides isDataValid still
        // reports zero pages when the list is null.
        return isDataValid() && listData != null ? listData.size() : 0;
    }

    public DATA getItem(int position) {
        // An invalid data state yields null. A position outside the list still throws from
        // List.get.
        return isDataValid() ? listData.get(position) : null;
    }

    public abstract int getItemLayoutId(int position);

    public abstract void bindingViewModel(ViewDataBinding dataBinding, int position);

    public abstract void bindingData(ViewDataBinding dataBinding, DATA data, int position);

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == ((CommonItem) object).dataBinding.getRoot();
    }



    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated with attachToParent true, so the page view is already in the container before
        // binding. destroyItem removes it again.
        ViewDataBinding viewDataBinding  = DataBindingUtil.inflate(LayoutInflater.from(container.getContext()),
                getItemLayoutId(position) , container, true);
        // The view model is attached before data is bound, because bindingData may read it from
        // the binding.
        bindingViewModel(viewDataBinding, position);
        bindingData(viewDataBinding, getItem(position), position);
        return new CommonItem(viewDataBinding, position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container,
                            int position,
                            @NonNull Object object) {
        container.removeView(((CommonItem) object).dataBinding.getRoot());
    }

    public boolean isDataValid() {
        return listData != null;
    }

    public static class CommonItem {
        /**
         * Package-private, so only adapter code in this package reads the binding and position.
         */
        ViewDataBinding dataBinding;
        int position;
        public CommonItem(ViewDataBinding binding, int position) {
            dataBinding = binding;
            this.position = position;
        }
    }
}
