/*
 * NewsBannerAdapter binds the pages of a news banner carousel. When a page binding is set up, a
 * NewsBannerVM is created from the given class and attached to the layout along with the scale
 * type. When data is bound, the banner is passed to that view model. Bindings of any other layout
 * type are ignored in both steps.
 */
package com.zy.app.module.home.adapter;

import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.dq.base.model.BannerImage;
import com.dq.base.module.base.adapter.BaseBannerAdapter;
import com.zy.app.R;
import com.zy.app.databinding.LayoutItemNewsCarouselBinding;
import com.zy.app.model.response.RespNewsFocusRecommend;
import com.zy.app.module.home.vm.NewsBannerVM;

public class NewsBannerAdapter extends BaseBannerAdapter {
    //constructor
    public NewsBannerAdapter(ViewModelProvider viewModelProvider, Class vmClass, ImageView.ScaleType scaleType) {
        super(viewModelProvider, vmClass, scaleType);
    }

    @Override
    public final int getItemLayoutId(int viewType) {
        // Every view type uses the same carousel item layout.
        return R.layout.layout_item_news_carousel;
    }

    @Override
    public final void bindingViewModel(ViewDataBinding dataBinding, int position) {
        if(dataBinding instanceof LayoutItemNewsCarouselBinding){
            LayoutItemNewsCarouselBinding binding = (LayoutItemNewsCarouselBinding) dataBinding;
            // A fresh view model is created for each binding. mVMClass must produce a
            // NewsBannerVM, or the cast throws ClassCastException.
            binding.setViewModel((NewsBannerVM) createViewModel(dataBinding,mVMClass));
            binding.imageView.setScaleType(scaleType);
        }
    }

    @Override
    public final void bindingData(ViewDataBinding dataBinding, BannerImage banner, int position) {
        if(dataBinding instanceof LayoutItemNewsCarouselBinding){
            LayoutItemNewsCarouselBinding binding = (LayoutItemNewsCarouselBinding) dataBinding;
            // This relies on bindingViewModel having already set the view model. Banners must be
            // RespNewsFocusRecommend.Banner instances.
            binding.mViewModel.update((RespNewsFocusRecommend.Banner) banner);
        }
    }
}
