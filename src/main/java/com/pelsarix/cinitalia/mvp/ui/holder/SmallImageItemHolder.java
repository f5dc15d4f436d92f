/*
 * Binds an ArticleInfo to a recycled list row whose root is a RelativeLayout, and rebuilds the
 * row's content on every bind. An item whose widget attribute is "advertising" gets an
 * auto-sliding image carousel with a page indicator. Every other item, including one with no
 * widget, gets a title, an optional magazine badge, a cover thumbnail and a friendly publish time.
 * The only state kept across binds is the image loader and the top margin seen on the first bind,
 * which is restored for every row except position 0.
 */
package com.pelsarix.cinitalia.mvp.ui.holder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelsarix.cinitalia.R;
import com.pelsarix.cinitalia.app.utils.CommonUtils;
import com.pelsarix.cinitalia.app.utils.FriendlyTimeTool;
import com.pelsarix.cinitalia.mvp.model.entity.articlelist.ArticleInfo;
import com.pelsarix.cinitalia.mvp.model.entity.articlelist.ArticleWidgets;
import com.pelsarix.cinitalia.mvp.model.entity.articlelist.ArticleWidgetsContent;
import com.pelsarix.cinitalia.mvp.model.entity.articlelist.ArticleWidgetsParam;
import com.pelsarix.cinitalia.mvp.ui.adapter.ImagePagerAdapter;
import com.pelsarix.cinitalia.mvp.ui.widget.CustomViewpager;
import com.pelsarix.cinitalia.mvp.ui.widget.SlideView;
import com.pelsarix.cinitalia.mvp.ui.widget.listener.PagerAdapterItemClickListener;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.http.imageloader.ImageLoader;
import me.jessyan.art.http.imageloader.glide.ImageConfigImpl;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.DeviceUtils;

public class SmallImageItemHolder extends BaseHolder<ArticleInfo> {

    /**
     * Fetched once from the application's DI component in the constructor and reused on every
     * bind.
     */
    private final AppComponent mAppComponent;
    private final ImageLoader mImageLoader;
    private Integer mDefaultTopMargin;

    public SmallImageItemHolder(View itemView) {
        super(itemView);
        mAppComponent = ArtUtils.obtainAppComponentFromContext(itemView.getContext());
        mImageLoader = mAppComponent.imageLoader();
    }

    @Override
    public void setData(ArticleInfo data, int position) {
        final Context context = itemView.getContext();

        // The first row sits flush with the top; other positions get the top margin the params
        // held when this holder was first bound.
        final RecyclerView.LayoutParams param = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        // Captured before any change is made, so even when the first bind is for position 0 the
        // layout's own margin is saved before it is zeroed; later binds never take the mutated
        // params as the default.
        if (mDefaultTopMargin == null) {
            mDefaultTopMargin = param.topMargin;
        }
        if (position == 0) {
            param.topMargin = 0;
        } else {
            param.topMargin = mDefaultTopMargin;
        }

        RelativeLayout mView;
        LayoutInflater mInflater = LayoutInflater.from(context);
        RelativeLayout contentView = (RelativeLayout) itemView;
        RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The holder is reused and each bind inflates a fresh subtree, so the old one has to go or
        // rows would stack their content.
        contentView.removeAllViews();

        ArticleWidgets widgets = data.getWidget();
        final int screenWidth = DeviceUtils.getScreenWidth(context);

        // Only the exact attribute "advertising" selects the carousel; a null widget or any other
        // attribute falls through to the thumbnail row.
        if (null != widgets && "advertising".equals(widgets.getAttribute())) {
            final ArticleWidgetsParam articleWidgetsParam = widgets.getParams();
            mView = (RelativeLayout) mInflater.inflate(R.layout.widget_carousel_layout, null);
            final CustomViewpager mViewPager = (CustomViewpager) mView.findViewById(R.id.banner_layout);
            // Height follows the cover ratio in integer math, multiplying first. On a 1080 px
            // screen, 16:9 gives 1080 * 9 / 16 = 607, and 720:316 uses 79/180 (the same ratio
            // divided by 4), giving 474.
            int bannerHeight = screenWidth * 9 / 16;
            if (null != widgets.getParams() && !"16:9".equals(widgets.getParams().getCoverSize()) && "720:316".equals(widgets.getParams().getCoverSize())) {
                bannerHeight = screenWidth * 79 / 180;
            }

            RelativeLayout.LayoutParams viewPagerParam = (RelativeLayout.LayoutParams) mViewPager.getLayoutParams();
            viewPagerParam.width = screenWidth;
            viewPagerParam.height = bannerHeight;
            mViewPager.setLayoutParams(viewPagerParam);

            final SlideView slideView = (SlideView) mView.findViewById(R.id.page_indicator);
            //设置幻灯片指示器
            slideView.setImage(R.drawable.slide_indicator_selected,
                    R.drawable.slide_indicator_normal);
            // Requires a non-null content list; one indicator mark is set up for each slide.
            slideView.setTagImage(data.getWidget().getContent().size());

            mViewPager.setAutoSlide(true);
            //设置监听器以更改index
            mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    slideView.updateIndex(position);
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                // Auto sliding resumes only when the pager comes to rest and pauses while the user
                // drags or the page settles, so timed advances do not cut into a swipe.
                @Override
                public void onPageScrollStateChanged(int state) {
                    if (state == ViewPager.SCROLL_STATE_IDLE) {
                        mViewPager.onResume();
                    } else {
                        //cancel the sliding
                        mViewPager.onPause();
                    }
                }
            });

            // A tap on a slide hands the tapped content item to CommonUtils.postIntentEvent.
            final PagerAdapterItemClickListener listener = new PagerAdapterItemClickListener() {
                @Override
                public void onItemClick(ArticleWidgetsContent article) {
                    CommonUtils.postIntentEvent(article);
                }
            };
            // viewpager set page adapter
            mViewPager.setAdapter(new ImagePagerAdapter(articleWidgetsParam, widgets.getContent(), R.layout.slide_image_layout, context, listener));
            // Starts at a whole multiple of the slide count rather than at 0, e.g. 4 slides give
            // page 400; an empty list gives page 0.
            mViewPager.setCurrentItem(widgets.getContent().size() * 100);
            CommonUtils.changeViewPagerSpeedScroll(mViewPager);

        } else {
            // Inflated fresh on each bind, so the badge background and texts start from the
            // layout's defaults and need no reset for non-magazine rows.
            mView = (RelativeLayout) mInflater.inflate(R.layout.small_image_list_layout, null);
            final TextView title = mView.findViewById(R.id.article_small_title);
            if (null != title) {
                title.setText(data.getTitle());
            }

            final ImageView type = (ImageView) mView.findViewById(R.id.article_type);
            if (null != type) {
                String intentName = data.getIntentActivity();
                if (!TextUtils.isEmpty(intentName)) {
                    // Only the "magazine" intent gets the badge background; null, empty or other
                    // values leave the badge as inflated.
                    if ("magazine".equals(intentName)) {
                        Drawable drawable = itemView.getResources().getDrawable(R.mipmap.pdf_tip_bg);
                        type.setBackground(drawable);
                    }
                }
            }

            ImageView imageView = mView.findViewById(R.id.article_small_image);
            // The placeholder shows while the small cover loads.
            mImageLoader.loadImage(itemView.getContext(),
                    ImageConfigImpl
                            .builder()
                            .url(data.getSmallCoverUrl())
                            .placeholder(R.mipmap.placeholder_small)
                            .imageView(imageView)
                            .build());

            if (mView != null) {
                updateSocialUI(mView, data);
            }
        }

        if (null != mView) {
            // Fills the row's width and wraps its height, whichever branch built the view.
            contentView.addView(mView, contentParams);
        }
    }

    /**
     * Writes the article's release time into the publish-time label, as rendered by
     * FriendlyTimeTool with the given date pattern; a null article leaves the label with its
     * inflated text.
     */
    private void updateSocialUI(View itemConent, ArticleInfo mArticle) {
        if (mArticle != null) {
            TextView publishTime = itemConent.findViewById(R.id.publish_time_text);
            String time = FriendlyTimeTool.getTimeDisplay(itemView.getContext().getApplicationContext(), mArticle.getReleaseTime(), "yyyy-MM-dd HH:mm:ss");
            publishTime.setText(time);
        }
    }

    /**
     * Nothing is released here; each bind discards the previous content views.
     */
    @Override
    protected void onRelease() {

    }
}
