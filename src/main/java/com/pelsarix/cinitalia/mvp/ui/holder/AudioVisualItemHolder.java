/*
 * Binds an audio-visual widget entry into a recycled RelativeLayout row, using an image layout
 * when the item has no video URL and a video layout otherwise. Both paths size a 16:9 box from the
 * screen width, narrowed by two 15dp margins when the widget's picture style is "fit", and load
 * the big cover through the shared image loader. The image path also shows the first ten
 * characters of the update time. The video path restyles the prepare view's start button and loads
 * the cover as its thumbnail. The row's children are cleared and rebuilt on every bind.
 */
package com.pelsarix.cinitalia.mvp.ui.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelsarix.cinitalia.R;
import com.pelsarix.cinitalia.mvp.model.entity.articlelist.ArticleWidgetsContent;
import com.pelsarix.cinitalia.mvp.model.entity.articlelist.ArticleWidgetsParam;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.http.imageloader.ImageLoader;
import me.jessyan.art.http.imageloader.glide.ImageConfigImpl;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.DeviceUtils;

import xyz.doikki.videocontroller.component.PrepareView;

public class AudioVisualItemHolder extends BaseHolder<ArticleWidgetsContent> {
    private final AppComponent mAppComponent;
    private final ImageLoader mImageLoader;

    public AudioVisualItemHolder(View itemView) {
        super(itemView);
        // 可以在任何可以拿到 Context 的地方, 用以下方法获取 AppComponent, 以获取框架中的单例对象
        this.mAppComponent = ArtUtils.obtainAppComponentFromContext(itemView.getContext());
        this.mImageLoader = mAppComponent.imageLoader();
    }

    @Override
    public void setData(ArticleWidgetsContent data, int position) {
        Context mContext = itemView.getContext();
        // The outer widget's params supply the picture style read in both branches below.
        ArticleWidgetsParam mParam = data.getOutWidget().getParams();
        LayoutInflater mLayoutInflater = LayoutInflater.from(mContext);
        RelativeLayout mRootLayout = (RelativeLayout) itemView;

        RelativeLayout.LayoutParams mBaseParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Old children are removed so the recycled row holds only this item's layout.
        mRootLayout.removeAllViews();
        RelativeLayout mItemLayout = null;
        int screenWidth = DeviceUtils.getScreenWidth(mContext);
        // This margin is in dp and is converted to pixels at each use.
        int margin = 15;
        // A null or empty video URL selects the image layout; any non-empty URL selects the video
        // layout.
        if (TextUtils.isEmpty(data.getVideoUrl())){
            mItemLayout = (RelativeLayout) mLayoutInflater.inflate(R.layout.widget_audio_visual_image_item_layout, null);
            // A null update time, or one shorter than ten characters, throws here. The stack trace
            // is printed and the time text keeps its inflated content, while the rest of the bind
            // continues.
            try {
                String mTime = data.getUpdateTime();
                TextView mPublishTimeText = mItemLayout.findViewById(R.id.publish_time_text);
                mPublishTimeText.setText(mTime.substring(0, 10));
            }catch (Exception ex){
                ex.printStackTrace();
            }
            ImageView mImageView = (ImageView) mItemLayout.findViewById(R.id.article_large_image);
            RelativeLayout.LayoutParams mParams = (RelativeLayout.LayoutParams) mImageView.getLayoutParams();
            mImageView.setVisibility(View.VISIBLE);
            // With the "fit" style, 15dp margins go on both sides and the width shrinks by both.
            // For example, 1080px with 45px per 15dp gives 990px wide and 990*9/16 = 556px high;
            // without "fit", the height is 1080*9/16 = 607px.
            if ("fit".equals(mParam.getPictureStyle())){
                mParams.leftMargin = DeviceUtils.dpToPixel(mContext, margin);
                mParams.rightMargin = DeviceUtils.dpToPixel(mContext, margin);
                screenWidth -= (2 * DeviceUtils.dpToPixel(mContext, margin));
            }
            int defaultHeight = screenWidth * 9 / 16;
            mParams.width = screenWidth;
            mParams.height = defaultHeight;
            mImageView.setLayoutParams(mParams);
            mImageLoader.loadImage(this.itemView.getContext(),
                    ImageConfigImpl
                            .builder()
                            .url(data.getBigCoverUrl())
                            .placeholder(R.mipmap.placeholder_long)
                            .imageView(mImageView)
                            .build());
        } else {
            mItemLayout = (RelativeLayout) mLayoutInflater.inflate(R.layout.widget_audio_visual_video_item_layout, null);
            FrameLayout mFrameLayout = mItemLayout.findViewById(R.id.fl_container);
            // The video container is sized by the same rule as the image, so both variants occupy
            // the same box.
            RelativeLayout.LayoutParams mParams = (RelativeLayout.LayoutParams) mFrameLayout.getLayoutParams();
            if ("fit".equals(mParam.getPictureStyle())){
                mParams.leftMargin = DeviceUtils.dpToPixel(mContext, margin);
                mParams.rightMargin = DeviceUtils.dpToPixel(mContext, margin);
                screenWidth -= (2 * DeviceUtils.dpToPixel(mContext, margin));
            }
            int defaultHeight = screenWidth * 9 / 16;
            mParams.width = screenWidth;
            mParams.height = defaultHeight;
            mFrameLayout.setLayoutParams(mParams);
            PrepareView mLargeVideo = mItemLayout.findViewById(R.id.article_large_video);
            // If the prepare view has a start button, it is set to 38dp square and pinned to the
            // bottom-left with 15dp left and 18dp bottom margins, and its background is replaced
            // by the app's play button image.
            ImageView startPlay = mLargeVideo.findViewById(R.id.start_play);
            if (startPlay != null) {
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) startPlay.getLayoutParams();
                lp.width = DeviceUtils.dpToPixel(mContext, 38);
                lp.height = DeviceUtils.dpToPixel(mContext, 38);
                lp.gravity = Gravity.BOTTOM | Gravity.LEFT;
                lp.leftMargin = DeviceUtils.dpToPixel(mContext, 15);
                lp.bottomMargin = DeviceUtils.dpToPixel(mContext, 18);
                startPlay.setBackgroundResource(R.mipmap.video_play_btn);
            }
            ImageView thumbImageView = (ImageView) mLargeVideo.findViewById(R.id.thumb);
            // The thumbnail is loaded only when a cover URL exists, and without a placeholder, so
            // otherwise the thumb keeps what the layout gives it.
            if (!TextUtils.isEmpty(data.getBigCoverUrl())){
                mImageLoader.loadImage(this.itemView.getContext(),
                        ImageConfigImpl
                                .builder()
                                .url(data.getBigCoverUrl())
                                .imageView(thumbImageView)
                                .build());
            }
        }
        if (mItemLayout != null) {
            // The item layout is attached with match-parent width and wrap-content height.
            mRootLayout.addView(mItemLayout, mBaseParams);
        }
    }

    @Override
    protected void onRelease() {
    }
}
