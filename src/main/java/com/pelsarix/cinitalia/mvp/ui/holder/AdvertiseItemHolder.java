/*
 * Binds one advertisement widget entry into a recycled RelativeLayout row. Each bind clears the
 * row, inflates a layout with the title above or below the image, and sizes the title and cover
 * image to a width derived from the screen. It then loads the cover through the framework image
 * loader and wires a click that records a tracking position and posts an intent event. The
 * constructor fetches the image loader once from the app component. Because setData rebuilds the
 * row's children on every bind, nothing from the previous item survives.
 */
package com.pelsarix.cinitalia.mvp.ui.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelsarix.cinitalia.NewChinaItalyApplication;
import com.pelsarix.cinitalia.R;
import com.pelsarix.cinitalia.app.utils.CommonUtils;
import com.pelsarix.cinitalia.mvp.model.entity.articlelist.ArticleWidgets;
import com.pelsarix.cinitalia.mvp.model.entity.articlelist.ArticleWidgetsContent;
import com.pelsarix.cinitalia.mvp.model.entity.articlelist.ArticleWidgetsParam;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.http.imageloader.ImageLoader;
import me.jessyan.art.http.imageloader.glide.ImageConfigImpl;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.DeviceUtils;

public class AdvertiseItemHolder extends BaseHolder<ArticleWidgetsContent> {
    private final AppComponent mAppComponent;
    private final ImageLoader mImageLoader;

    public AdvertiseItemHolder(View itemView) {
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
        // A null params object is accepted by the title-position check below, which then picks the
        // title-below layout.
        ArticleWidgetsParam mParam = data.getOutWidget().getParams();
        // Clearing first means this bind replaces whatever the previous item added, since the same
        // holder is reused across positions.
        mRootLayout.removeAllViews();
        View mItemLayout = null;
        int screenWidth = DeviceUtils.getScreenWidth(mContext);
        if (mParam != null && "up".equals(mParam.getTitlePosition())) {
            // Inflating with a null parent leaves the layout's own root params unapplied; the row
            // is attached later with mBaseParams, which match the parent's width and wrap the
            // content's height.
            mItemLayout = mLayoutInflater.inflate(R.layout.widget_advertise_title_up_item_part, null);
        } else {
            mItemLayout = mLayoutInflater.inflate(R.layout.widget_advertise_title_down_item_part, null);
        }
        if (mItemLayout != null) {
            // Content width is the screen width minus five 15dp units. For example, on a 1080px
            // screen where 15dp converts to 45px, this gives 1080 - 225 = 855px, used for both the
            // title and the image.
            screenWidth -= DeviceUtils.dpToPixel(mContext, 15) * 5;
            TextView mTitleText = mItemLayout.findViewById(R.id.article_ad_part_title);
            mTitleText.setText(data.getTitle());
            RelativeLayout.LayoutParams mParams = (RelativeLayout.LayoutParams) mTitleText.getLayoutParams();
            mParams.width = screenWidth;
            mTitleText.setLayoutParams(mParams);
            ImageView mImageView = (ImageView) mItemLayout.findViewById(R.id.article_ad_part_image);

            RelativeLayout.LayoutParams mImageParams = (RelativeLayout.LayoutParams) mImageView.getLayoutParams();
            // Any unrecognised cover size keeps the 16:9 height. "720:316" uses 79/180, which is
            // 316/720 reduced, so an 855px width gives 855*79/180 = 375px after integer division.
            int defaultHeight = screenWidth * 9 / 16;
            if ("16:9".equals(data.getCoverSize())) {
                defaultHeight = screenWidth * 9 / 16;
            } else if ("720:316".equals(data.getCoverSize())) {
                defaultHeight = screenWidth * 79 / 180;
            }
            mImageParams.width = screenWidth;
            mImageParams.height = defaultHeight;
            mImageView.setLayoutParams(mImageParams);
            // Only the two wide aspect ratios get the long placeholder; any other cover size keeps
            // the small one.
            int placeHolderId = R.mipmap.placeholder_small;
            if ("16:9".equals(data.getCoverSize()) || "720:316".equals(data.getCoverSize())) {
                placeHolderId = R.mipmap.placeholder_long;
            }
            mImageLoader.loadImage(this.itemView.getContext(),
                    ImageConfigImpl
                            .builder()
                            .url(data.getBigCoverUrl())
                            .placeholder(placeHolderId)
                            .imageView(mImageView)
                            .build());
            ImageView mPlayView = mItemLayout.findViewById(R.id.article_ad_part_play);
            // The play icon is optional in the inflated layout. When present, it is shown only for
            // items with a non-empty video URL.
            if (mPlayView != null) {
                if (!TextUtils.isEmpty(data.getVideoUrl())) {
                    mPlayView.setVisibility(View.VISIBLE);
                } else {
                    mPlayView.setVisibility(View.GONE);
                }
            }
            // The listener captures this bind's data; since the layout is replaced on every bind,
            // each listener serves exactly one item.
            mItemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (data.getOutWidget() != null){
                        ArticleWidgets outWidget = data.getOutWidget();
                        if (outWidget.getParams() != null){
                            // The tracking position is recorded only when both the outer widget
                            // and its params exist; the intent event is posted in every case.
                            NewChinaItalyApplication.getApplication().getBuriedPoint().setPosition(outWidget.getParams().getName());
                        }
                    }
                    CommonUtils.postIntentEvent(data);
                }
            });
            mRootLayout.addView(mItemLayout, mBaseParams);
        }
    }

    /**
     * Nothing is held between binds apart from the root view, so there is nothing to release.
     */
    @Override
    protected void onRelease() {
    }
}
