/*
 * Banner page holder for the ConvenientBanner library. initView finds the banner ImageView and
 * sets center-crop scaling, and updateUI loads the item's picture URL into it through the
 * framework image loader. It extends the banner library's Holder rather than BaseHolder, and it
 * reads the picture URL instead of the big cover URL.
 */
package com.pelsarix.cinitalia.mvp.ui.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.pelsarix.cinitalia.R;
import com.pelsarix.cinitalia.mvp.model.entity.articlelist.ArticleWidgetsContent;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.http.imageloader.ImageLoader;
import me.jessyan.art.http.imageloader.glide.ImageConfigImpl;
import me.jessyan.art.utils.ArtUtils;

public class FocusArticleBannerItemHolder extends Holder<ArticleWidgetsContent> {
    private ImageView mImageView;

    private final AppComponent mAppComponent;
    private final ImageLoader mImageLoader;

    public FocusArticleBannerItemHolder(View itemView) {
        super(itemView);
        // 可以在任何可以拿到 Context 的地方, 用以下方法获取 AppComponent, 以获取框架中的单例对象
        this.mAppComponent = ArtUtils.obtainAppComponentFromContext(itemView.getContext());
        this.mImageLoader = mAppComponent.imageLoader();
    }

    @Override
    protected void initView(View itemView) {
        mImageView = (ImageView) itemView.findViewById(R.id.iv_banner);
        // Center-crop fills the banner area and trims whichever side overflows, so images of any
        // aspect ratio cover the page.
        mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    @Override
    public void updateUI(ArticleWidgetsContent data) {
        // Loading is skipped when the data, the image view or the picture URL is missing, which
        // leaves the page's previous image in place.
        if (data != null && mImageView != null && !TextUtils.isEmpty(data.getPictureUrl())){
            mImageLoader.loadImage(itemView.getContext(),
                    ImageConfigImpl
                            .builder()
                            .url(data.getPictureUrl())
                            .imageView(mImageView)
                            .build());
        }
    }

}
