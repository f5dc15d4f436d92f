/*
 * Binds one ArticleInfo into a list row by clearing the row and inflating one of four cards. An
 * "advertising" widget gets an auto-sliding banner carousel, and an "AcrCo" widget gets a similar
 * carousel with its own layout and tap handling. An article without a widget gets a video card
 * when it has a video URL, or a large-image card when it has none. Both article cards then go
 * through updateSocialUI, which fills in the publish time, the like state and the share button.
 * Taps leave the holder through the two listeners given to the constructor, an EventBus post for
 * likes, and ActivityUtils for sharing and carousel targets.
 */
package com.pelsarix.cinitalia.mvp.ui.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.pelsarix.cinitalia.R;
import com.pelsarix.cinitalia.app.utils.ActivityUtils;
import com.pelsarix.cinitalia.app.utils.CommonUtils;
import com.pelsarix.cinitalia.app.utils.FriendlyTimeTool;
import com.pelsarix.cinitalia.app.utils.ThemeUtil;
import com.pelsarix.cinitalia.mvp.model.entity.articlelist.ArticleInfo;
import com.pelsarix.cinitalia.mvp.model.entity.articlelist.ArticleWidgets;
import com.pelsarix.cinitalia.mvp.model.entity.articlelist.ArticleWidgetsContent;
import com.pelsarix.cinitalia.mvp.model.entity.articlelist.ArticleWidgetsParam;
import com.pelsarix.cinitalia.mvp.model.entity.event.MessageWrap;
import com.pelsarix.cinitalia.mvp.model.entity.event.PraiseEventData;
import com.pelsarix.cinitalia.mvp.model.entity.mainframe.IntentExtra;
import com.pelsarix.cinitalia.mvp.ui.activity.LargeVideoListActivity;
import com.pelsarix.cinitalia.mvp.ui.adapter.ImagePagerAdapter;
import com.pelsarix.cinitalia.mvp.ui.adapter.listener.OnItemChildClickListener;
import com.pelsarix.cinitalia.mvp.ui.adapter.listener.OnVideoItemClickListener;
import com.pelsarix.cinitalia.mvp.ui.widget.CustomViewpager;
import com.pelsarix.cinitalia.mvp.ui.widget.SlideView;
import com.pelsarix.cinitalia.mvp.ui.widget.listener.PagerAdapterItemClickListener;
import com.pelsarix.cinitalia.mvp.ui.widget.plugs.entity.HeaderDashboard;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.http.imageloader.ImageLoader;
import me.jessyan.art.http.imageloader.glide.ImageConfigImpl;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.DeviceUtils;

import org.simple.eventbus.EventBus;

import xyz.doikki.videocontroller.component.PrepareView;

/**
 * Holder for large video list rows. It keeps no child views between binds and rebuilds the whole
 * row content each time setData runs.
 */
public class LargeVideoItemHolder extends BaseHolder<ArticleInfo> {

    /**
     * Looked up once from the view's context; that context has to be one from which ArtUtils can
     * obtain the app component.
     */
    private final AppComponent mAppComponent;
    /**
     * Shared loader for cover images on both the video card and the image card.
     */
    private final ImageLoader mImageLoader;
    /**
     * Gets the row position when the video container is tapped. It may be null, and the click
     * handler checks it before every call.
     */
    private OnItemChildClickListener mOnItemChildClickListener;
    /**
     * Gets the article and its position when the video card body outside the container is tapped.
     * It may be null.
     */
    private OnVideoItemClickListener mOnVideoItemClickListener;

    public LargeVideoItemHolder(View view, OnItemChildClickListener onItemChildClickListener, OnVideoItemClickListener onVideoItemClickListener) {
        super(view);
        mAppComponent = ArtUtils.obtainAppComponentFromContext(view.getContext());
        mImageLoader = mAppComponent.imageLoader();
        this.mOnItemChildClickListener = onItemChildClickListener;
        this.mOnVideoItemClickListener = onVideoItemClickListener;
    }

    @Override
    public void setData(final ArticleInfo data, final int position) {
        final Context context = itemView.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // New params on every bind: full width, with height wrapping the inflated card.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The cast needs the holder's itemView to be a RelativeLayout; any other root type fails
        // here.
        RelativeLayout rootView = (RelativeLayout) itemView;
        // Drops the card from the previous bind so a recycled row never shows two cards stacked.
        rootView.removeAllViews();
        // Stays null when a widget's attribute matches neither carousel type, and then the row is
        // left empty.
        RelativeLayout child = null;
        if (data.getWidget() != null) {
            final ArticleWidgets widgets = data.getWidget();
            final ArticleWidgetsParam widgetsParam = widgets.getParams();
            //banner widgets
            if ("advertising".equals(widgets.getAttribute())) {
                // Inflated without a parent, so its size comes from layoutParams when it is added
                // at the end of setData.
                child = (RelativeLayout) inflater.inflate(R.layout.widget_carousel_layout, null);
                final CustomViewpager mViewPager = (CustomViewpager) child.findViewById(R.id.banner_layout);
                final SlideView slideView = (SlideView) child.findViewById(R.id.page_indicator);
                slideView.setImage(R.drawable.slide_indicator_selected, R.drawable.slide_indicator_normal);
                // The indicator gets one dot per content item. Later it is moved by
                // onPageSelected.
                slideView.setTagImage(data.getWidget().getContent().size());
                mViewPager.setAutoSlide(true);
                mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Passes the raw pager position, which after the initial setCurrentItem is
                        // far larger than the item count.
                        slideView.updateIndex(position);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                        // Auto-sliding resumes only when the pager comes to rest and pauses during
                        // any drag or settle, so the timer does not move pages under the user's
                        // finger.
                        if (state == ViewPager.SCROLL_STATE_IDLE) {
                            mViewPager.onResume();
                        } else {
                            mViewPager.onPause();
                        }
                    }
                });
                PagerAdapterItemClickListener itemClickListener = new PagerAdapterItemClickListener() {
                    @Override
                    public void onItemClick(ArticleWidgetsContent article) {
                        // A banner tap hands the tapped content item unchanged to
                        // CommonUtils.postIntentEvent.
                        CommonUtils.postIntentEvent(article);
                    }
                };
                final ImagePagerAdapter adapter = new ImagePagerAdapter(widgetsParam,
                        widgets.getContent(), R.layout.slide_image_layout, context, itemClickListener);
                mViewPager.setAdapter(adapter);
                // Starts at item count × 100, a multiple of the count. For example, 3 items start
                // the pager at page 300, and an empty content list starts it at 0.
                mViewPager.setCurrentItem(widgets.getContent().size() * 100);
                // Applied after the adapter and start page are set, so the initial jump is not
                // affected by the changed scroll speed.
                CommonUtils.changeViewPagerSpeedScroll(mViewPager);
                //acr_co widgets
            } else if ("AcrCo".equals(widgets.getAttribute())) {
                child = (RelativeLayout) inflater.inflate(R.layout.widget_acr_co_layout, null);
                final CustomViewpager mViewPager = (CustomViewpager) child.findViewById(R.id.banner_layout);
                final SlideView slideView = (SlideView) child.findViewById(R.id.page_indicator);
                slideView.setImage(R.drawable.slide_indicator_selected, R.drawable.slide_indicator_normal);
                slideView.setTagImage(data.getWidget().getContent().size());
                mViewPager.setAutoSlide(true);
                mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        slideView.updateIndex(position);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                        if (state == ViewPager.SCROLL_STATE_IDLE) {
                            mViewPager.onResume();
                        } else {
                            mViewPager.onPause();
                        }
                    }
                });
                PagerAdapterItemClickListener itemClickListener = new PagerAdapterItemClickListener() {
                    @Override
                    public void onItemClick(ArticleWidgetsContent article) {
                        // Items without an intent extra ignore taps; the others open the home
                        // activity with that extra.
                        if (article.getIntentExtra() == null) {
                            return;
                        }
                        IntentExtra intentExtra = article.getIntentExtra();
                        if (intentExtra != null) {
                            ActivityUtils.showHomeActivity(itemView.getContext(), intentExtra);
                        }
                    }
                };
                final ImagePagerAdapter adapter = new ImagePagerAdapter(widgetsParam,
                        widgets.getContent(), R.layout.slide_image_layout, context, itemClickListener);
                mViewPager.setAdapter(adapter);
                mViewPager.setCurrentItem(widgets.getContent().size() * 100);
                CommonUtils.changeViewPagerSpeedScroll(mViewPager);
            }
        } else {
            // A non-empty video URL chooses the video card, while a null or empty URL falls
            // through to the large-image card.
            if (!TextUtils.isEmpty(data.getVideoUrl())) {
                child = (RelativeLayout) inflater.inflate(R.layout.large_v_video_list_layout, null);
                TextView mTitleView = (TextView) child.findViewById(R.id.article_large_title);
                if (mTitleView != null) {
                    mTitleView.setText(data.getTitle());
                }
                // One listener serves both the container and the card body and tells them apart by
                // view id. Position and data are the ones captured at bind time.
                View.OnClickListener clickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (view.getId() == R.id.fl_container) {
                            if (mOnItemChildClickListener != null) {
                                mOnItemChildClickListener.onItemChildClick(position);
                            }
                        } else {
                            if (mOnVideoItemClickListener != null) {
                                mOnVideoItemClickListener.onVideoItemClick(data, position);
                            }
                        }
                    }
                };
                FrameLayout frameLayout = (FrameLayout) child.findViewById(R.id.fl_container);
                frameLayout.setOnClickListener(clickListener);
                // Both views get the listener. A tap on the container reports only the position,
                // and a tap elsewhere on the card reports the article as well.
                child.setOnClickListener(clickListener);
                PrepareView prepareView = (PrepareView) child.findViewById(R.id.article_large_video);
                // The play button inside the PrepareView is resized to 38 dp square and pinned
                // bottom-left with 15 dp left and 18 dp bottom margins. Its layout params are cast
                // to FrameLayout params.
                ImageView startPlay = (ImageView) prepareView.findViewById(R.id.start_play);
                if (startPlay != null) {
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) startPlay.getLayoutParams();
                    params.width = DeviceUtils.dpToPixel(context, 38f);
                    params.height = DeviceUtils.dpToPixel(context, 38f);
                    params.gravity = Gravity.BOTTOM | Gravity.LEFT;
                    params.leftMargin = DeviceUtils.dpToPixel(context, 15f);
                    params.bottomMargin = DeviceUtils.dpToPixel(context, 18f);
                    startPlay.setBackgroundResource(R.mipmap.video_play_btn);
                }

                ImageView thumb = (ImageView) prepareView.findViewById(R.id.thumb);
                // The cover loads only when a big cover URL exists; otherwise the thumb keeps
                // whatever the inflated layout shows.
                if (!TextUtils.isEmpty(data.getBigCoverUrl())) {
                    mImageLoader.loadImage(itemView.getContext(), ImageConfigImpl.builder()
                            .url(data.getBigCoverUrl()).imageView(thumb).build());
                }
            } else {
                child = (RelativeLayout) inflater.inflate(R.layout.large_v_image_list_layout, null);
                TextView mTitleView = (TextView) child.findViewById(R.id.article_large_title);
                // In the image card only, the title gets 10 dp left and 8 dp top padding.
                mTitleView.setPadding(DeviceUtils.dpToPixel(context, 10), DeviceUtils.dpToPixel(context, 8), 0, 0);
                if (mTitleView != null) {
                    mTitleView.setText(data.getTitle());
                }
                ImageView largePicture = (ImageView) child.findViewById(R.id.article_large_image);
                // The same big cover URL rule as the video card, drawn into the large image view
                // instead of the player thumb.
                if (!TextUtils.isEmpty(data.getBigCoverUrl())) {
                    mImageLoader.loadImage(itemView.getContext(), ImageConfigImpl.builder()
                            .url(data.getBigCoverUrl()).imageView(largePicture).build());
                }
            }
            // Both article cards contain the publish time, like and share views that
            // updateSocialUI looks up by id. Carousels never reach this call.
            if (child != null) {
                updateSocialUI(child, data, position);
            }
        }
        // Every branch that inflated a card adds it here with the full-width params.
        if (child != null) {
            rootView.addView(child, layoutParams);
        }
    }

    /*
    bind article data in social module
     */
    private void updateSocialUI(View itemView, final ArticleInfo data, final int position) {
        // Here itemView is the inflated card parameter, which shadows the holder's field, so all
        // lookups below search the card.
        if (data == null) {
            return;
        }
        //发布时间
        TextView mPublishTimeText = (TextView) itemView.findViewById(R.id.publish_time_text);
        // The release time is read with the pattern "yyyy-MM-dd HH:mm:ss" and shown in the form
        // FriendlyTimeTool returns.
        String displayDate = FriendlyTimeTool.getTimeDisplay(itemView.getContext().getApplicationContext(),
                data.getReleaseTime(), "yyyy-MM-dd HH:mm:ss");
        mPublishTimeText.setText(displayDate);

        //点赞
        final CheckBox favIcon = (CheckBox) itemView.findViewById(R.id.praise_iv);
        final ImageView shareIcon = (ImageView) itemView.findViewById(R.id.share_iv);
        // Both icons are tinted for the current theme before their like state and background are
        // set.
        ThemeUtil.setViewDrawableTintByTheme(favIcon);
        ThemeUtil.setViewDrawableTintByTheme(shareIcon);
        // Only an isLike of exactly 1 shows as liked; 0 or any other value shows the unliked icon.
        // The checked flag set here is what the click handler later reads.
        if (data.getIsLike() == 1) {
            favIcon.setChecked(true);
            favIcon.setBackground(itemView.getResources().getDrawable(R.mipmap.fav_checked));
        } else {
            favIcon.setChecked(false);
            favIcon.setBackground(itemView.getResources().getDrawable(R.mipmap.fav_normal));
        }

        RelativeLayout mLikeLayout = (RelativeLayout) itemView.findViewById(R.id.praise_layout);
        mLikeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap builds a new event holding a PraiseEventData payload and the tap time.
                MessageWrap messageWrap = new MessageWrap<>(7000);
                PraiseEventData eventData = new PraiseEventData();
                eventData.setContentType("article");
                eventData.setPosition(position);
                // Sends +1 when the box is unchecked and -1 when it is checked. This handler does
                // not change the checkbox or its background itself.
                if (!favIcon.isChecked()) {
                    eventData.setPraise(1);
                } else {
                    eventData.setPraise(-1);
                }
                eventData.setSourcesId(data.getId());

                messageWrap.setParam(eventData);
                messageWrap.setEventTimeMillis(System.currentTimeMillis());
                Context context = itemView.getContext();
                // The event is posted only when the card's context is a LargeVideoListActivity,
                // under that activity's tag; in any other context the tap does nothing.
                if (context instanceof LargeVideoListActivity) {
                    EventBus.getDefault().post(messageWrap, "large_video_list_activity_event_tag");
                }
            }
        });

        //share
        RelativeLayout mShareLayout = (RelativeLayout) itemView.findViewById(R.id.share_layout);
        mShareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copies the article's id, title, covers, summary, source, release time and intent
                // fields into a HeaderDashboard for the share screen.
                HeaderDashboard dashboard = new HeaderDashboard();
                dashboard.setId(data.getId());
                dashboard.setTitle(data.getTitle());
                dashboard.setSmallCoverUrl(data.getSmallCoverUrl());
                dashboard.setBigCoverUrl(data.getBigCoverUrl());
                dashboard.setSummary(data.getSummary());
                dashboard.setSource(data.getSource());
                dashboard.setReleaseTime(data.getReleaseTime());
                dashboard.setIntentExtra(data.getIntentExtra());
                dashboard.setIntentActivity(data.getIntentActivity());
                // Names the holder's field explicitly because the method parameter itemView
                // shadows it.
                ActivityUtils.showShareActivity(LargeVideoItemHolder.this.itemView.getContext(), dashboard);
            }
        });
    }

    /**
     * Nothing to free, since every bind rebuilds its views and listeners.
     */
    @Override
    protected void onRelease() {
    }
}
