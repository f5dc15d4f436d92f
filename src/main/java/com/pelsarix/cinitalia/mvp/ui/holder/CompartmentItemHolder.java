/*
 * Binds a compartment widget entry by inflating a fresh title-and-image layout on every bind. It
 * sets the title and sizes the image to the screen width minus two 15dp margins, with a height
 * taken from the cover aspect ratio. It then loads the big cover with the long placeholder and
 * installs the layout as the row's only child. Unlike AdvertiseItemHolder, the old children are
 * removed only after the new layout is fully built.
 */
package com.pelsarix.cinitalia.mvp.ui.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelsarix.cinitalia.R;
import com.pelsarix.cinitalia.mvp.model.entity.articlelist.ArticleWidgetsContent;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.http.imageloader.ImageLoader;
import me.jessyan.art.http.imageloader.glide.ImageConfigImpl;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.DeviceUtils;

public class CompartmentItemHolder extends BaseHolder<ArticleWidgetsContent> {
    private final AppComponent mAppComponent;
    private final ImageLoader mImageLoader;

    public CompartmentItemHolder(View itemView) {
        super(itemView);
        // 可以在任何可以拿到 Context 的地方, 用以下方法获取 AppComponent, 以获取框架中的单例对象
        this.mAppComponent = ArtUtils.obtainAppComponentFromContext(itemView.getContext());
        this.mImageLoader = mAppComponent.imageLoader();
    }

    @Override
    public void setData(ArticleWidgetsContent data, int position) {
        Context mContext = itemView.getContext();
        LayoutInflater mLayoutInflater = LayoutInflater.from(mContext);
        RelativeLayout mRootLayout = (RelativeLayout) itemView;

        RelativeLayout.LayoutParams mBaseParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        RelativeLayout mItemLayout = (RelativeLayout) mLayoutInflater.inflate(R.layout.widget_compartment_article_layout, null);
        TextView mTitleText = (TextView) mItemLayout.findViewById(R.id.compartment_title_tv);
        mTitleText.setText(data.getTitle());
        int screenWidth = DeviceUtils.getScreenWidth(mContext);
        ImageView mImageView = (ImageView) mItemLayout.findViewById(R.id.compartment_image_iv);
        RelativeLayout.LayoutParams mParams = (RelativeLayout.LayoutParams) mImageView.getLayoutParams();
        // For example, if 15dp converts to 45px, a 1080px screen gives 1080 - 90 = 990px.
        screenWidth = screenWidth - 2 * DeviceUtils.dpToPixel(mContext, 15);
        // The height defaults to 16:9, so 990px gives 556px. A "720:316" cover gives 990*79/180 =
        // 434px after integer division; any other value keeps 16:9.
        int imageHeight = screenWidth * 9 / 16;
        if ("16:9".equals(data.getCoverSize())) {
            imageHeight = screenWidth * 9 / 16;
        } else if ("720:316".equals(data.getCoverSize())) {
            imageHeight = screenWidth * 79 / 180;
        }
        mParams.width = screenWidth;
        mParams.height = imageHeight;
        mImageView.setLayoutParams(mParams);
        mImageLoader.loadImage(this.itemView.getContext(),
                ImageConfigImpl
                        .builder()
                        .url(data.getBigCoverUrl())
                        .placeholder(R.mipmap.placeholder_long)
                        .imageView(mImageView)
                        .build());
        if (mItemLayout != null) {
            // Removing before adding keeps exactly one child in the reused root.
            mRootLayout.removeAllViews();
            mRootLayout.addView(mItemLayout, mBaseParams);
        }
    }

    @Override
    protected void onRelease() {
    }
}
