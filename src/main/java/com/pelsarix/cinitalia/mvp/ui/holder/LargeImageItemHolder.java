/*
 * Binds one ArticleInfo into a RecyclerView or ListView row by rebuilding the row's content on
 * every setData call. A row whose data has a widget becomes an auto-sliding image pager:
 * "advertising" rows are sized by cover ratio and post an intent event on click, and "AcrCo" rows
 * open the home activity with the item's IntentExtra. Other rows become a large image or a video
 * preview, depending on whether a video URL is present, and also get a formatted publish time.
 * Clicks on video rows go to the two listeners passed to the constructor, and images load through
 * the app component's ImageLoader.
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

import androidx.viewpager.widget.ViewPager;

import com.pelsarix.cinitalia.R;
import com.pelsarix.cinitalia.app.utils.ActivityUtils;
import com.pelsarix.cinitalia.app.utils.CommonUtils;
import com.pelsarix.cinitalia.app.utils.FriendlyTimeTool;
import com.pelsarix.cinitalia.mvp.model.entity.articlelist.ArticleInfo;
import com.pelsarix.cinitalia.mvp.model.entity.articlelist.ArticleWidgets;
import com.pelsarix.cinitalia.mvp.model.entity.articlelist.ArticleWidgetsContent;
import com.pelsarix.cinitalia.mvp.model.entity.articlelist.ArticleWidgetsParam;
import com.pelsarix.cinitalia.mvp.model.entity.mainframe.IntentExtra;
import com.pelsarix.cinitalia.mvp.ui.adapter.ImagePagerAdapter;
import com.pelsarix.cinitalia.mvp.ui.adapter.listener.OnItemChildClickListener;
import com.pelsarix.cinitalia.mvp.ui.adapter.listener.OnVideoItemClickListener;
import com.pelsarix.cinitalia.mvp.ui.widget.CustomViewpager;
import com.pelsarix.cinitalia.mvp.ui.widget.SlideView;
import com.pelsarix.cinitalia.mvp.ui.widget.listener.PagerAdapterItemClickListener;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.http.imageloader.ImageLoader;
import me.jessyan.art.http.imageloader.glide.ImageConfigImpl;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.DeviceUtils;

import xyz.doikki.videocontroller.component.PrepareView;

/**
 * 可以给 RecyclerView 或 ListView 的每个 item 定义一个 Holder, 以做到复用 convertView
 */
public class LargeImageItemHolder extends BaseHolder<ArticleInfo> {

    /**
     * Obtained from the item view's context in the constructor and used only to get the image
     * loader.
     */
    private final AppComponent mAppComponent;
    private final ImageLoader mImageLoader;//用于加载图片的管理类,默认使用 Glide,使用策略模式,可替换框架
    /**
     * Receives the row position when the video container itself is clicked; may be null, and then
     * that click does nothing.
     */
    private OnItemChildClickListener mOnItemChildClickListener;
    /**
     * Receives the ArticleInfo and position when any other part of a video row is clicked; may be
     * null.
     */
    private OnVideoItemClickListener mOnVideoItemClickListener;

    public LargeImageItemHolder(View itemView, OnItemChildClickListener listener, OnVideoItemClickListener onVideoItemClickListener) {
        super(itemView);
        mAppComponent = ArtUtils.obtainAppComponentFromContext(itemView.getContext());
        mImageLoader = mAppComponent.imageLoader();
        mOnItemChildClickListener = listener;
        mOnVideoItemClickListener = onVideoItemClickListener;
    }

    @Override
    public void setData(ArticleInfo data, int position) {
        Context context = itemView.getContext();
        final LayoutInflater inflater = LayoutInflater.from(context);
        final RelativeLayout parentLayout = (RelativeLayout) itemView;
        // Applied when the new content is added to the row, because layouts inflated with a null
        // root lose their own root layout params.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        parentLayout.removeAllViews();
        // Every media area spans the full screen width, and its height is derived from that width.
        int screenWidth = DeviceUtils.getScreenWidth(context);

        RelativeLayout widgetLayout = null;
        if (data.getWidget() != null) {
            ArticleWidgets mArticleWidget = data.getWidget();
            final ArticleWidgetsParam mArticleWidgetParams = mArticleWidget.getParams();
            if ("advertising".equals(mArticleWidget.getAttribute())) {  //轮播新闻
                widgetLayout = (RelativeLayout) inflater.inflate(R.layout.widget_carousel_layout, null);
                final CustomViewpager mViewPager = widgetLayout.findViewById(R.id.banner_layout);
                // The cast requires banner_layout to sit in a RelativeLayout in
                // widget_carousel_layout.
                RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) mViewPager.getLayoutParams();
                // The default is 16:9. Only the cover size "720:316" switches to 79/180, which is
                // 316/720 reduced. For a 1080 px screen, integer division gives 607 px for 16:9
                // and 474 px for 720:316. Any other value, including null, keeps 16:9.
                int imageHeight = screenWidth * 9 / 16;
                if (!"16:9".equals(data.getCoverSize())) {
                    if ("720:316".equals(data.getCoverSize())) {
                        imageHeight = screenWidth * 79 / 180;
                    }
                }
                param.width = screenWidth;
                param.height = imageHeight;
                mViewPager.setLayoutParams(param);
                SlideView slideView = widgetLayout.findViewById(R.id.page_indicator);
                slideView.setImage(R.drawable.slide_indicator_selected, R.drawable.slide_indicator_normal);
                // One indicator mark per content item, so the indicator count matches the page
                // count given to the adapter.
                slideView.setTagImage(data.getWidget().getContent().size());
                mViewPager.setAutoSlide(true);
                mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrollStateChanged(int state) {
                        if (state == ViewPager.SCROLL_STATE_IDLE) {
                            mViewPager.onResume();
                        } else {
                            mViewPager.onPause();
                        }
                    }

                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        slideView.updateIndex(position);
                    }
                });
                PagerAdapterItemClickListener pagerAdapterItemClickListener = new PagerAdapterItemClickListener() {
                    @Override
                    public void onItemClick(ArticleWidgetsContent content) {
                        // Carousel clicks are handed off as an event carrying the tapped content
                        // item.
                        CommonUtils.postIntentEvent(content);
                    }
                };
                mViewPager.setAdapter(new ImagePagerAdapter(mArticleWidgetParams, mArticleWidget.getContent(), R.layout.slide_image_layout, context, pagerAdapterItemClickListener));
                // The pager starts at content size × 100, a multiple of the item count; with 5
                // items it starts at page 500, and with no items at page 0.
                mViewPager.setCurrentItem(mArticleWidget.getContent().size() * 100);
                CommonUtils.changeViewPagerSpeedScroll(mViewPager);
            } else if("AcrCo".equals(mArticleWidget.getAttribute())) {
                widgetLayout = (RelativeLayout) inflater.inflate(R.layout.widget_acr_co_layout, null);
                final CustomViewpager mViewPager = widgetLayout.findViewById(R.id.banner_layout);

                SlideView slideView = widgetLayout.findViewById(R.id.page_indicator);
                slideView.setImage(R.drawable.slide_indicator_selected, R.drawable.slide_indicator_normal);
                slideView.setTagImage(data.getWidget().getContent().size());
                mViewPager.setAutoSlide(true);
                mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrollStateChanged(int state) {
                        if (state == ViewPager.SCROLL_STATE_IDLE) {
                            mViewPager.onResume();
                        } else {
                            mViewPager.onPause();
                        }
                    }

                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        slideView.updateIndex(position);
                    }
                });
                PagerAdapterItemClickListener pagerAdapterItemClickListener = new PagerAdapterItemClickListener() {
                    @Override
                    public void onItemClick(ArticleWidgetsContent content) {
                        // Items without an IntentExtra ignore the click; the others open the home
                        // activity with that extra.
                        if (content.getIntentExtra() != null) {
                            IntentExtra mIntentExtra = content.getIntentExtra();
                            if (mIntentExtra != null) {
                                ActivityUtils.showHomeActivity(itemView.getContext(),mIntentExtra);
                            }
                        }
                    }
                };
                mViewPager.setAdapter(new ImagePagerAdapter(mArticleWidgetParams, mArticleWidget.getContent(), R.layout.slide_image_layout, context, pagerAdapterItemClickListener));
                mViewPager.setCurrentItem(mArticleWidget.getContent().size() * 100);
                CommonUtils.changeViewPagerSpeedScroll(mViewPager);
            }
        } else {  //常规数据
            // A null or empty video URL selects the image layout, and the same test below picks
            // how the media area is filled.
            if (TextUtils.isEmpty(data.getVideoUrl())) {
                widgetLayout = (RelativeLayout) inflater.inflate(R.layout.large_image_list_layout, null);
            } else {

                widgetLayout = (RelativeLayout) inflater.inflate(R.layout.large_video_list_layout, null);
            }

            // Both regular layouts must provide article_large_title, because setPadding is called
            // on the result before the null check.
            TextView newsTitleText = widgetLayout.findViewById(R.id.article_large_title);
            newsTitleText.setPadding(DeviceUtils.dpToPixel(context, 10), DeviceUtils.dpToPixel(context, 8), 0, 0);
            if (newsTitleText != null) {
                newsTitleText.setText(data.getTitle());
            }

            int imageHeight = screenWidth * 9 / 16;
            if (TextUtils.isEmpty(data.getVideoUrl())) {
                ImageView newsImage = widgetLayout.findViewById(R.id.article_large_image);
                // The cast requires article_large_image to be a direct child of a RelativeLayout.
                RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) newsImage.getLayoutParams();
                if (!"16:9".equals(data.getCoverSize())) {
                    if ("720:316".equals(data.getCoverSize())) {
                        imageHeight = screenWidth * 79 / 180;
                    }
                }
                param.width = screenWidth;
                param.height = imageHeight;
                newsImage.setLayoutParams(param);
                // Loads the big cover into the resized image with a long placeholder while it
                // loads.
                mImageLoader.loadImage(itemView.getContext(), ImageConfigImpl.builder()
                        .url(data.getBigCoverUrl())
                        .placeholder(R.mipmap.placeholder_long)
                        .imageView(newsImage)
                        .build());
            } else {
                final FrameLayout videoContainer = widgetLayout.findViewById(R.id.fl_container);
                RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) videoContainer.getLayoutParams();

                // One listener serves two views and dispatches by id. A tap on fl_container
                // reports only the position, while a tap anywhere else on the row reports the data
                // and position so playback can start.
                View.OnClickListener clickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (v.getId() == R.id.fl_container) {
                            if (mOnItemChildClickListener != null)
                                mOnItemChildClickListener.onItemChildClick(position);
                        } else {
                            //开始播放视频
                            if (mOnVideoItemClickListener != null) {
                                mOnVideoItemClickListener.onVideoItemClick(data, position);
                            }
                        }
                    }
                };
                videoContainer.setOnClickListener(clickListener);
                widgetLayout.setOnClickListener(clickListener);
                // Same ratio rule as the image branch: the video container is full width and 16:9
                // unless the cover size is "720:316".
                if (!"16:9".equals(data.getCoverSize())) {
                    if ("720:316".equals(data.getCoverSize())) {
                        imageHeight = screenWidth * 79 / 180;
                    }
                }
                param.width = screenWidth;
                param.height = imageHeight;
                videoContainer.setLayoutParams(param);

                final PrepareView videoView = widgetLayout.findViewById(R.id.article_large_video);

                // Restyles the play button as a 38 dp square anchored bottom-left, with 15 dp left
                // and 18 dp bottom margins. This is skipped if the PrepareView has no start_play
                // view.
                ImageView startButton = videoView.findViewById(R.id.start_play);
                if (startButton != null) {
                    // The cast requires start_play's parent to be a FrameLayout.
                    FrameLayout.LayoutParams paramStartButtonView = (FrameLayout.LayoutParams) startButton.getLayoutParams();
                    paramStartButtonView.width = DeviceUtils.dpToPixel(context, 38);
                    paramStartButtonView.height = DeviceUtils.dpToPixel(context, 38);
                    paramStartButtonView.gravity = Gravity.BOTTOM | Gravity.LEFT;
                    paramStartButtonView.leftMargin = DeviceUtils.dpToPixel(context, 15);
                    paramStartButtonView.bottomMargin = DeviceUtils.dpToPixel(context, 18);
                    startButton.setBackgroundResource(R.mipmap.video_play_btn);
                }
                ImageView coverImage = videoView.findViewById(R.id.thumb);
                // With an empty cover URL, no load is requested and the thumb keeps whatever the
                // freshly inflated layout shows.
                if (!TextUtils.isEmpty(data.getBigCoverUrl())) {
                    mImageLoader.loadImage(itemView.getContext(), ImageConfigImpl.builder()
                            .url(data.getBigCoverUrl())
                            .imageView(coverImage)
                            .build());
                }
            }
            // Publish time is set only for regular rows; widget rows are not given one.
            updateSocialUI(widgetLayout, data, position);
        }

        // widgetLayout stays null when the widget attribute is neither "advertising" nor "AcrCo",
        // leaving the row empty after removeAllViews.
        if (widgetLayout != null) {
            parentLayout.addView(widgetLayout, lp);
        }
    }

    /**
     * 更新发布时间显示
     */
    private void updateSocialUI(View updateView, ArticleInfo data, int position) {
        // The release time string is parsed with the pattern "yyyy-MM-dd HH:mm:ss" and turned into
        // a display string. updateView must contain a publish_time_text TextView, since the lookup
        // result is used without a check.
        if (data != null) {
            ((TextView) updateView.findViewById(R.id.publish_time_text)).setText(
                    FriendlyTimeTool.getTimeDisplay(itemView.getContext().getApplicationContext(),
                            data.getReleaseTime(),
                            "yyyy-MM-dd HH:mm:ss"));
        }
    }

    /**
     * Does nothing; this holder frees nothing when released.
     */
    @Override
    protected void onRelease() {
    }

}
