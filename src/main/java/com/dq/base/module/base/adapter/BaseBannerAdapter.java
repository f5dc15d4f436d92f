/*
 * Pager adapter for banner images that inflates one shared item layout for every page. It creates
 * a view model of the caller-supplied class for each page's binding and pushes the page's
 * BannerImage into it. bindingViewModel runs once when a page is created, and bindingData runs
 * then and again on refresh, so the view model exists before update is called.
 */
package com.dq.base.module.base.adapter;

import android.app.Application;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.DQCommonViewModel;
import androidx.lifecycle.DQViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.dq.base.R_2;
import com.dq.base.databinding.LayoutItemBaseBannerBinding;
import com.dq.base.model.BannerImage;

public class BaseBannerAdapter<DATA extends BannerImage, VM extends BaseBannerAdapter.BaseBannerVM<DATA>>
        extends DQBindingPagerAdapter<DATA> {

    /** item布局绑定的view model具型 */
    protected final Class<VM> mVMClass;
    /** 展示的缩放类型 */
    protected final ImageView.ScaleType scaleType;

    public BaseBannerAdapter(ViewModelProvider viewModelProvider,
                             Class<VM> vmClass) {
        // Defaults to CENTER_CROP, so banners fill the page and are cropped rather than
        // letterboxed.
        this(viewModelProvider, vmClass, ImageView.ScaleType.CENTER_CROP);
    }

    public BaseBannerAdapter(ViewModelProvider viewModelProvider,
                             Class<VM> vmClass,
                             ImageView.ScaleType scaleType) {
        super(viewModelProvider);
        mVMClass = vmClass;
        this.scaleType = scaleType;
    }

    /**
     * 创建view model以及绑定到binding
     * @param dataBinding item的databing
     * @param position 位置
     */
    @Override
    public void bindingViewModel(ViewDataBinding dataBinding, int position) {
        // Any other binding type is ignored. A subclass that returns a different layout from
        // getItemLayoutId must also override this method, or its pages get no view model.
        if(dataBinding instanceof LayoutItemBaseBannerBinding) {
            LayoutItemBaseBannerBinding binding = (LayoutItemBaseBannerBinding) dataBinding;
            // createViewModel keys the view model by the binding's toString, so each page binding
            // gets its own instance.
            binding.setViewModel(createViewModel(binding, mVMClass));
            binding.ivImg.setScaleType(scaleType);
        }
    }

    /**
     * 提供item布局
     * @param position 位置
     */
    @Override
    public int getItemLayoutId(int position) {
        // Every position uses the same layout; the position argument is ignored.
        return R_2.layout.layout_item_base_banner;
    }

    /**
     * 图片数据绑定到view model
     * @param dataBinding item的databing
     * @param data   数据
     * @param position 位置
     */
    @Override
    public void bindingData(ViewDataBinding dataBinding, DATA data, int position) {
        // getViewModel relies on bindingViewModel having set it first, which instantiateItem in
        // the base adapter guarantees by calling it before bindingData.
        if (dataBinding instanceof LayoutItemBaseBannerBinding) {
            ((LayoutItemBaseBannerBinding) dataBinding).getViewModel().update(data);
        }
    }

    public static class BaseBannerVM<DATA extends BannerImage> extends DQViewModel {
        public final MutableLiveData<String> imageSrc = new MutableLiveData<>();

        protected DATA banner;

        public BaseBannerVM(@NonNull Application application, DQCommonViewModel commonVM) {
            super(application, commonVM);
        }

        /**
         * data must not be null, since getImageSrc is called on it. setValue means update must run
         * on the main thread.
         */
        public void update(DATA data) {
            banner = data;
            imageSrc.setValue(data.getImageSrc());
        }

        /**
         * Empty here; subclasses can override it to react to a tap, with banner holding the item
         * last passed to update.
         */
        public void clickItem(View view) {

        }
    }
}
