/*
 * Turns one ArticleInfo into a list row by choosing a widget layout from the widget's attribute
 * ("large", "special", "thumbnail", "carousel", "advertising", "compartment", "icon" or
 * "audioVisual"), inflating it fresh, filling it and placing it as the row's only child. Image and
 * pager sizes come from the screen width and the article's cover ratio, with 15dp side margins
 * taken off when the picture style is "fit". Taps go to the two listeners handed to the
 * constructor, to CommonUtils.postIntentEvent, to the share screen, or to EventBus as praise
 * messages. The date, praise, share and column row under "large" and "thumbnail" cards is filled
 * by updateSocialUI, and MyViewPagerAdapter serves the page views built for the carousel and
 * single-row icon pagers.
 */
package com.pelsarix.cinitalia.mvp.ui.holder;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.pelsarix.cinitalia.NewChinaItalyApplication;
import com.pelsarix.cinitalia.R;
import com.pelsarix.cinitalia.app.utils.ActivityUtils;
import com.pelsarix.cinitalia.app.utils.CommonUtils;
import com.pelsarix.cinitalia.app.utils.FriendlyTimeTool;
import com.pelsarix.cinitalia.app.utils.ThemeUtil;
import com.pelsarix.cinitalia.mvp.model.entity.articlelist.ArticleInfo;
import com.pelsarix.cinitalia.mvp.model.entity.articlelist.ArticleWidgets;
import com.pelsarix.cinitalia.mvp.model.entity.articlelist.ArticleWidgetsContent;
import com.pelsarix.cinitalia.mvp.model.entity.articlelist.ArticleWidgetsParam;
import com.pelsarix.cinitalia.mvp.model.entity.articlelist.TypeAttribute;
import com.pelsarix.cinitalia.mvp.model.entity.buriedpoint.BuriedPoint;
import com.pelsarix.cinitalia.mvp.model.entity.event.MessageWrap;
import com.pelsarix.cinitalia.mvp.model.entity.event.PraiseEventData;
import com.pelsarix.cinitalia.mvp.ui.activity.SingleDashboardActivity;
import com.pelsarix.cinitalia.mvp.ui.adapter.AudioVisualAdapter;
import com.pelsarix.cinitalia.mvp.ui.adapter.CompartmentAdapter;
import com.pelsarix.cinitalia.mvp.ui.adapter.IconBigAdapter;
import com.pelsarix.cinitalia.mvp.ui.adapter.IconSmallAdapter;
import com.pelsarix.cinitalia.mvp.ui.adapter.ImagePagerAdapter;
import com.pelsarix.cinitalia.mvp.ui.adapter.decoration.IconWidgetItemDecoration;
import com.pelsarix.cinitalia.mvp.ui.adapter.listener.OnItemChildClickListener;
import com.pelsarix.cinitalia.mvp.ui.adapter.listener.OnVideoItemClickListener;
import com.pelsarix.cinitalia.mvp.ui.widget.AutoHeightViewPager;
import com.pelsarix.cinitalia.mvp.ui.widget.CustomViewpager;
import com.pelsarix.cinitalia.mvp.ui.widget.SlideView;
import com.pelsarix.cinitalia.mvp.ui.widget.listener.PagerAdapterItemClickListener;
import com.pelsarix.cinitalia.mvp.ui.widget.plugs.entity.HeaderDashboard;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.http.imageloader.ImageLoader;
import me.jessyan.art.http.imageloader.glide.ImageConfigImpl;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.DeviceUtils;

import org.simple.eventbus.EventBus;

import timber.log.Timber;

import xyz.doikki.videocontroller.component.PrepareView;

/**
 * Holder that rebuilds its whole content on every bind instead of keeping view references, so each
 * setData call produces a new layout tree for whatever widget type the article carries.
 */
public class ArticleItemHolder extends BaseHolder<ArticleInfo> {

    /**
     * Loader from the app component, shared by every cover, carousel item and column logo load in
     * this holder.
     */
    private final ImageLoader mImageLoader;
    private final AppComponent mAppComponent;
    /**
     * Receives taps on the video container of a large video card; may be null, and every use
     * checks it first.
     */
    private OnItemChildClickListener mOnItemChildClickListener;
    /**
     * Receives taps anywhere else on a large video card; may be null, and every use checks it
     * first.
     */
    private OnVideoItemClickListener mOnVideoItemClickListener;

    /**
     * The item view must be a RelativeLayout, because setData casts it to one before adding the
     * inflated widget.
     */
    public ArticleItemHolder(View itemView, OnItemChildClickListener onItemChildClickListener, OnVideoItemClickListener onVideoItemClickListener) {
        super(itemView);
        mAppComponent = ArtUtils.obtainAppComponentFromContext(itemView.getContext());
        mImageLoader = mAppComponent.imageLoader();
        mOnItemChildClickListener = onItemChildClickListener;
        mOnVideoItemClickListener = onVideoItemClickListener;
    }

    /**
     * Nothing to free here: the holder keeps no views or listeners as fields, since setData
     * inflates everything again on each bind.
     */
    @Override
    protected void onRelease() {

    }

    @Override
    public void setData(final ArticleInfo data, int position) {
        Context context = itemView.getContext();
        // The widget and its params are read without null checks in most branches, so callers must
        // supply an article whose widget and params are set.
        final ArticleWidgets widget = data.getWidget();
        ArticleWidgetsParam articleWidgetsParam = widget.getParams();
        LayoutInflater inflater = LayoutInflater.from(context);
        RelativeLayout mLayout = (RelativeLayout) itemView;
        // Shared layout params for the single child added at the end: full width, height from
        // content.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The holder is reused for other rows, so the previous widget must be removed first;
        // otherwise each bind would stack a new layout on top of the old one.
        mLayout.removeAllViews();

        // Starts as the full screen width in pixels; only the "large"/"special" branches reduce it
        // for "fit", and the carousel computes its own reduced width from it instead of changing
        // it.
        int contentWidth = DeviceUtils.getScreenWidth(context);
        RelativeLayout inflate = null;
        // "special" shares this branch with "large" but ends up with its own layout in the text
        // case and never gets the social row.
        if ("large".equals(widget.getAttribute()) || "special".equals(widget.getAttribute())) {
            //根据封面样式是否为空 获取不同的布局
            if (!TextUtils.isEmpty(data.getVideoUrl()) && data.getCoverStyle() != 0) {
                //视频类型
                if ("up".equals(articleWidgetsParam.getTitlePosition())) {
                    // Layout choice depends on the title position; any value other than "up" or
                    // "down" leaves inflate null for the lookups that follow.
                    inflate = (RelativeLayout) inflater.inflate(R.layout.widget_large_video_title_up_layout, null);
                } else if ("down".equals(articleWidgetsParam.getTitlePosition())) {
                    inflate = (RelativeLayout) inflater.inflate(R.layout.widget_large_video_title_down_layout, null);
                }

                //设置数据
                TextView mLargeTitle = inflate.findViewById(R.id.article_large_title);
                // The title is the only text set on a video card; the cover is loaded into the
                // player's thumbnail further down.
                mLargeTitle.setText(data.getTitle());
                // One listener serves both the video container and the whole card and tells them
                // apart by view id: a tap on fl_container reports only the position, any other
                // view reports the article as well.
                View.OnClickListener onClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int id = v.getId();
                        if (id == R.id.fl_container) {
                            if (mOnItemChildClickListener != null)
                                mOnItemChildClickListener.onItemChildClick(position);
                        } else {
                            if (mOnVideoItemClickListener != null)
                                mOnVideoItemClickListener.onVideoItemClick(data, position);
                        }
                    }
                };

                // The same listener is set on the container and the card, so the id check inside
                // it decides which callback runs.
                FrameLayout frameLayout = inflate.findViewById(R.id.fl_container);
                frameLayout.setOnClickListener(onClickListener);
                inflate.setOnClickListener(onClickListener);

                // The container's existing params are changed in place and then set back, keeping
                // the rules from the layout file while overriding size and margins.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) frameLayout.getLayoutParams();
                if ("fit".equals(articleWidgetsParam.getPictureStyle())) {
                    //适应
                    layoutParams.leftMargin = DeviceUtils.dpToPixel(context, 15);
                    layoutParams.rightMargin = DeviceUtils.dpToPixel(context, 15);
                    // With "fit" the width loses both margins; for example a 1080px screen at
                    // density 3 gives 15dp = 45px, so contentWidth becomes 1080 - 90 = 990.
                    contentWidth = contentWidth - DeviceUtils.dpToPixel(context, 15) * 2;
                }
                //设置视频布局的宽高
                int width = contentWidth;
                // Default height is 16:9 with integer division: 990 * 9 / 16 = 556 (556.875
                // truncated).
                int height = contentWidth * 9 / 16;
                if ("720:316".equals(data.getCoverSize())) {
                    // 79/180 is 316/720 reduced by 4, so the 720:316 cover keeps its ratio; 990 *
                    // 79 / 180 = 434 after truncating 434.5.
                    height = contentWidth * 79 / 180;
                }
                layoutParams.width = width;
                layoutParams.height = height;
                frameLayout.setLayoutParams(layoutParams);

                // The start button is looked up inside the player's prepare view, so its size and
                // place are set only when the view actually contains one.
                PrepareView videoView = inflate.findViewById(R.id.article_large_video);
                ImageView startPlay = videoView.findViewById(R.id.start_play);
                if (startPlay != null) {
                    FrameLayout.LayoutParams startPlayParams = (FrameLayout.LayoutParams) startPlay.getLayoutParams();
                    startPlayParams.width = DeviceUtils.dpToPixel(itemView.getContext(), 38);
                    startPlayParams.height = DeviceUtils.dpToPixel(itemView.getContext(), 38);
                    // Moves the play button to a 38dp square in the bottom-left corner, 15dp from
                    // the left edge and 18dp from the bottom.
                    startPlayParams.gravity = Gravity.LEFT | Gravity.BOTTOM;
                    startPlayParams.leftMargin = DeviceUtils.dpToPixel(itemView.getContext(), 15);
                    startPlayParams.bottomMargin = DeviceUtils.dpToPixel(itemView.getContext(), 18);
                    startPlay.setBackgroundResource(R.mipmap.video_play_btn);
                }

                ImageView imageView = videoView.findViewById(R.id.thumb);
                // The thumbnail is only requested when there is a big cover URL; otherwise the
                // thumb view keeps whatever the layout gives it.
                if (!TextUtils.isEmpty(data.getBigCoverUrl())) {
                    mImageLoader.loadImage(itemView.getContext(), ImageConfigImpl.builder()
                            .url(data.getBigCoverUrl())
                            .imageView(imageView)
                            .build());
                }
            } else {
                //文本类型
                if ("up".equals(articleWidgetsParam.getTitlePosition())) {
                    // Text and picture cards use the same up/down choice as video cards; other
                    // positions leave inflate null here.
                    inflate = (RelativeLayout) inflater.inflate(R.layout.widget_large_title_up_layout, null);
                } else if ("down".equals(articleWidgetsParam.getTitlePosition())) {
                    inflate = (RelativeLayout) inflater.inflate(R.layout.widget_large_title_down_layout, null);
                }
                if ("special".equals(widget.getAttribute())) {
                    // A "special" widget always uses its own down-title layout, replacing whatever
                    // the title position chose just above.
                    inflate = (RelativeLayout) inflater.inflate(R.layout.widget_large_special_title_down_layout, null);
                }
                //设置数据
                TextView mLargeTitle = inflate.findViewById(R.id.article_large_title);
                mLargeTitle.setText(data.getTitle());
                ImageView mLargeImage = inflate.findViewById(R.id.article_large_image);
                // Cover style 0 hides the image and shows a larger bold title (17dp); style 1
                // shows the image with a 15dp regular title; any other value leaves the layout's
                // defaults.
                if (data.getCoverStyle() == 0) {
                    mLargeImage.setVisibility(View.GONE);
                    mLargeTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
                    mLargeTitle.getPaint().setFakeBoldText(true);
                } else if (data.getCoverStyle() == 1) {
                    mLargeImage.setVisibility(View.VISIBLE);
                    mLargeTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                    mLargeTitle.getPaint().setFakeBoldText(false);
                    // The image params are changed in place so the layout file's rules stay, and
                    // only margins and size are replaced.
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mLargeImage.getLayoutParams();
                    if ("fit".equals(articleWidgetsParam.getPictureStyle())) {
                        //适应
                        layoutParams.leftMargin = DeviceUtils.dpToPixel(context, 15);
                        layoutParams.rightMargin = DeviceUtils.dpToPixel(context, 15);
                        // Same reduction as for video: 30dp in total comes off the screen width
                        // when the picture style is "fit".
                        contentWidth = contentWidth - DeviceUtils.dpToPixel(context, 15) * 2;
                    }
                    //设置图片布局的宽高
                    //默认16:9，当比例为7:3时，高度=宽度*79/180
                    int width = contentWidth;
                    // Without "fit" on a 1080px screen the height is 1080 * 9 / 16 = 607 (607.5
                    // truncated).
                    int height = contentWidth * 9 / 16;
                    if ("720:316".equals(data.getCoverSize())) {
                        height = contentWidth * 79 / 180;
                    }
                    layoutParams.width = width;
                    layoutParams.height = height;
                    mLargeImage.setLayoutParams(layoutParams);

                    // Unlike the video branch, this load runs whether or not the URL is empty,
                    // with the long placeholder shown until the image arrives.
                    mImageLoader.loadImage(itemView.getContext(), ImageConfigImpl.builder()
                            .url(data.getBigCoverUrl())
                            .placeholder(R.mipmap.placeholder_long)
                            .imageView(mLargeImage)
                            .build());
                }
            }
            //add listener
            if (inflate != null && !"special".equals(widget.getAttribute())) {
                // Only large cards that are not "special" get the date, praise, share and column
                // row.
                updateSocialUI(position, inflate,data);
            }

        } else if ("thumbnail".equals(widget.getAttribute())) {
            // Stays null when the title position is neither "right" nor "left", and so does
            // inflate, which skips the whole fill block below.
            TextView mSmallTitle = null;
            // The cover size picks one of three layout families: "1:1", "720:316", and every other
            // value (including null) falls to the 16:9 layouts.
            if ("1:1".equals(data.getCoverSize())) {
                //1:1
                if ("right".equals(articleWidgetsParam.getTitlePosition())) {
                    inflate = (RelativeLayout) inflater.inflate(R.layout.widget_small_layout_title_right_1x1, null);
                    mSmallTitle = inflate.findViewById(R.id.article_small_title);
                    // A right-hand title sits beside the image, so it gets 10dp of left padding; a
                    // left-hand title gets none.
                    mSmallTitle.setPadding(DeviceUtils.dpToPixel(context, 10), 0, 0, 0);
                } else if ("left".equals(articleWidgetsParam.getTitlePosition())) {
                    inflate = (RelativeLayout) inflater.inflate(R.layout.widget_small_layout_title_left_1x1, null);
                    mSmallTitle = inflate.findViewById(R.id.article_small_title);
                    mSmallTitle.setPadding(0, 0, 0, 0);
                }
            } else if ("720:316".equals(data.getCoverSize())) {
                //7:3
                if ("right".equals(articleWidgetsParam.getTitlePosition())) {
                    inflate = (RelativeLayout) inflater.inflate(R.layout.widget_small_layout_title_right_720x316, null);
                    mSmallTitle = inflate.findViewById(R.id.article_small_title);
                    mSmallTitle.setPadding(DeviceUtils.dpToPixel(context, 10), 0, 0, 0);
                } else if ("left".equals(articleWidgetsParam.getTitlePosition())) {
                    inflate = (RelativeLayout) inflater.inflate(R.layout.widget_small_layout_title_left_720x316, null);
                    mSmallTitle = inflate.findViewById(R.id.article_small_title);
                    mSmallTitle.setPadding(0, 0, 0, 0);
                }
            } else {
                //16:9
                if ("right".equals(articleWidgetsParam.getTitlePosition())) {
                    inflate = (RelativeLayout) inflater.inflate(R.layout.widget_small_layout_title_right_16x9, null);
                    mSmallTitle = inflate.findViewById(R.id.article_small_title);
                    mSmallTitle.setPadding(DeviceUtils.dpToPixel(context, 10), 0, 0, 0);
                } else if ("left".equals(articleWidgetsParam.getTitlePosition())) {
                    inflate = (RelativeLayout) inflater.inflate(R.layout.widget_small_layout_title_left_16x9, null);
                    mSmallTitle = inflate.findViewById(R.id.article_small_title);
                    mSmallTitle.setPadding(0, 0, 0, 0);
                }
            }

            //设置数据
            if (mSmallTitle != null)
                mSmallTitle.setText(data.getTitle());
            // All further filling needs a layout, so an unmatched title position leaves the row
            // empty.
            if (inflate != null) {
                ImageView articleTypeView = inflate.findViewById(R.id.article_type);
                // Only articles opened as "magazine" get the PDF tip background on the type badge,
                // and only if the layout has that badge.
                if (articleTypeView != null && "magazine".equals(data.getIntentActivity())) {
                    articleTypeView.setBackground(itemView.getResources().getDrawable(R.mipmap.pdf_tip_bg));
                }

                ImageView mSmallImage = inflate.findViewById(R.id.article_small_image);
                int placeholder;
                // The long placeholder goes with the wide cover sizes; every other size, including
                // a null one that used the 16:9 layout, gets the small placeholder.
                if ("16:9".equals(data.getCoverSize()) || "720:316".equals(data.getCoverSize())) {
                    placeholder = R.mipmap.placeholder_long;
                } else {
                    placeholder = R.mipmap.placeholder_small;
                }
                mImageLoader.loadImage(itemView.getContext(), ImageConfigImpl.builder()
                        .url(data.getBigCoverUrl())
                        .placeholder(placeholder)
                        .imageView(mSmallImage)
                        .build());
                // The social row is filled normally here, and the thumbnail block at the end of
                // updateSocialUI then hides praise and share again.
                updateSocialUI(position, inflate, data);
            }
        } else if ("carousel".equals(widget.getAttribute())) {
            // The carousel is a paging row of cards, one page per content item, with a "more" bar
            // below it.
            inflate = (RelativeLayout) inflater.inflate(R.layout.widget_advertise_layout, null);
            //设置数据
            final AutoHeightViewPager mViewPager = inflate.findViewById(R.id.advertise_viewpager);
            // Keeps up to three pages on each side of the current one attached, so nearby cards do
            // not need to be re-added while swiping.
            mViewPager.setOffscreenPageLimit(3);
            // The "more" bar gets its own click handler and label further down.
            final RelativeLayout mGotoMoreRl = inflate.findViewById(R.id.advertise_goto_more_rl);
            List<View> viewList = new ArrayList<>();
            // May be null; the page loop below checks for that, and the fit-mode listener reads
            // its size once paging starts.
            final List<ArticleWidgetsContent> contentList = widget.getContent();
            if ("fit".equals(articleWidgetsParam.getPictureStyle())) {
                //适应
                mViewPager.setPageMargin(DeviceUtils.dpToPixel(itemView.getContext(), 10));
                // Watches each swipe so that, when it settles, a 30dp strip of the neighbouring
                // card shows on the side the user is heading toward.
                mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    // Last offset reported during scrolling, used as the baseline when settling
                    // begins.
                    float lastPositionOffset = 0.0F;
                    // Offset at the moment the pager started settling; compared with the next
                    // offset to see which way it is moving.
                    float settlingPositionOffset = 0.0F;
                    // Set when settling starts and cleared on the next scroll callback, so the
                    // padding changes only once per swipe.
                    boolean isCalledSettling = false;
                    int selectedPosition = 0;

                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        // Recorded on every call so the settling handler can read the last offset
                        // before the finger was lifted.
                        lastPositionOffset = positionOffset;
                        //滑动结束时根据滑动方向调整左右留白
                        if (isCalledSettling) {
                            isCalledSettling = false;
                            // An offset growing past the settling baseline means the pager is
                            // moving forward. For 4 items, landing from position 2 (4 - 2) onto
                            // the last card puts the 30dp on the left; every other case puts it on
                            // the right.
                            if (positionOffset > settlingPositionOffset) {
                                if (position == contentList.size() - 2) {
                                    mViewPager.setPadding(DeviceUtils.dpToPixel(itemView.getContext(), 30), 0, 0, 0);
                                } else {
                                    mViewPager.setPadding(0, 0, DeviceUtils.dpToPixel(itemView.getContext(), 30), 0);
                                }
                            } else {
                                mViewPager.setPadding(0, 0, DeviceUtils.dpToPixel(itemView.getContext(), 30), 0);
                            }
                            // Forces a redraw so the new padding shows without waiting for another
                            // layout pass.
                            mViewPager.invalidate();
                        }
                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Only logs the selected page; padding is handled in onPageScrolled.
                        Timber.e("lang== onPageSelected - position:" + position);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                        // Settling snapshots the last offset and arms the flag for the next
                        // onPageScrolled; reaching idle resets both offsets to zero for the next
                        // swipe.
                        if (state != ViewPager.SCROLL_STATE_IDLE) {
                            if (state == ViewPager.SCROLL_STATE_SETTLING) {
                                settlingPositionOffset = lastPositionOffset;
                                isCalledSettling = true;
                            }
                        } else {
                            lastPositionOffset = 0.0F;
                            settlingPositionOffset = 0.0F;
                        }
                    }
                });
            } else {
                //处理上下边距的特殊情况
                inflate.setPadding(0, 0, 0, 0);
                // Without "fit" the row and pager lose all padding so cards run edge to edge, and
                // only the "more" bar keeps a 15dp left inset.
                mViewPager.setPadding(0, 0, 0, 0);
                mGotoMoreRl.setPadding(DeviceUtils.dpToPixel(context, 15), 0, 0, 0);
            }

            if (contentList != null) {
                // Builds every page up front; they are kept in viewList and handed to
                // MyViewPagerAdapter as-is.
                for (final ArticleWidgetsContent bean : contentList) {
                    View contentView = null;
                    // "up" picks the title-above card; any other value, including null, picks the
                    // title-below card.
                    if ("up".equals(articleWidgetsParam.getTitlePosition())) {
                        contentView = inflater.inflate(R.layout.widget_advertise_title_up_item_part, null);
                    } else {
                        contentView = inflater.inflate(R.layout.widget_advertise_title_down_item_part, null);
                    }

                    if (contentView != null) {
                        //数据处理
                        TextView articleAdPartTv = contentView.findViewById(R.id.article_ad_part_title);
                        articleAdPartTv.setText(bean.getTitle());

                        ImageView articleAdPartIv = contentView.findViewById(R.id.article_ad_part_image);
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) articleAdPartIv.getLayoutParams();
                        // Full screen width by default, or 30dp narrower for "fit"; contentWidth
                        // is still the full screen width here because only the large branches
                        // reduce it.
                        int width = contentWidth;
                        if ("fit".equals(articleWidgetsParam.getPictureStyle())) {
                            //适应
                            width = contentWidth - DeviceUtils.dpToPixel(context, 15) * 2;
                        }
                        //设置图片布局的宽高
                        //默认16:9，当比例为7:3时，高度=宽度*79/180
                        int height = width * 9 / 16;
                        // The ratio comes from the parent article's cover size, so every card in
                        // one carousel gets the same height.
                        if ("720:316".equals(data.getCoverSize())) {
                            height = width * 79 / 180;
                        }
                        layoutParams.width = width;
                        layoutParams.height = height;
                        articleAdPartIv.setLayoutParams(layoutParams);

                        RelativeLayout.LayoutParams titleParams = (RelativeLayout.LayoutParams) articleAdPartTv.getLayoutParams();
                        // The title is 22dp narrower than the image; for example 1080px wide at
                        // density 3 gives 1080 - 66 = 1014px.
                        titleParams.width = width - DeviceUtils.dpToPixel(context, 11) * 2;
                        articleAdPartTv.setLayoutParams(titleParams);

                        // Images are loaded only when the item has a big cover URL.
                        if (!TextUtils.isEmpty(bean.getBigCoverUrl())) {
                            mImageLoader.loadImage(itemView.getContext(), ImageConfigImpl.builder()
                                    .url(bean.getBigCoverUrl())
                                    .placeholder(R.mipmap.placeholder_long)
                                    .imageView(articleAdPartIv)
                                    .build());
                        }
                        //add listener
                        contentView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //埋点
                                if (bean.getOutWidget() != null) {
                                    // When the item knows its owning widget and that widget has
                                    // params, the widget name is stored as the tracking position
                                    // before navigation.
                                    ArticleWidgets outWidget = bean.getOutWidget();
                                    if (outWidget.getParams() != null) {
                                        NewChinaItalyApplication.getApplication().getBuriedPoint().setPosition(outWidget.getParams().getName());
                                    }
                                }
                                // Navigation is handed to a posted intent event carrying the
                                // tapped item.
                                CommonUtils.postIntentEvent(bean);
                            }
                        });
                        viewList.add(contentView);
                    }
                }
            }
            // An empty or null content list yields a pager with zero pages.
            mViewPager.setAdapter(new MyViewPagerAdapter(viewList));

            mGotoMoreRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //埋点
                    BuriedPoint buriedPoint = NewChinaItalyApplication.getApplication().getBuriedPoint();
                    // The "more" tap records the article's type id and the widget name for
                    // tracking, each only when present, and then posts the whole article as the
                    // intent event.
                    if (data.getTypeAttribute() != null) {
                        buriedPoint.setSpecialOrColumn(data.getTypeAttribute().getTypeId());
                    }
                    if (data.getWidget() != null) {
                        ArticleWidgets dataWidget = data.getWidget();
                        if (dataWidget.getParams() != null) {
                            buriedPoint.setPosition(dataWidget.getParams().getName());
                        }
                    }

                    CommonUtils.postIntentEvent(data);
                }
            });
            TextView mGotoMoreTv = mGotoMoreRl.findViewById(R.id.advertise_goto_more);
            // The label is replaced only by a non-empty widget name; otherwise the text from the
            // layout stays.
            if (!TextUtils.isEmpty(articleWidgetsParam.getName())){
                mGotoMoreTv.setText(articleWidgetsParam.getName());
            }
        } else if ("advertising".equals(widget.getAttribute())) {
            // The "advertising" attribute inflates widget_carousel_layout, an auto-sliding banner
            // with dot indicator.
            inflate = (RelativeLayout) inflater.inflate(R.layout.widget_carousel_layout, null);
            CustomViewpager mViewPager = inflate.findViewById(R.id.banner_layout);
            SlideView page_indicator = inflate.findViewById(R.id.page_indicator);
            ImageView error_place_holder = inflate.findViewById(R.id.error_place_holder);
            // Content must be non-null here. With no items the error placeholder is shown and the
            // pager and dots become INVISIBLE, so they still keep their space.
            if (widget.getContent().size() == 0) {
                error_place_holder.setVisibility(View.VISIBLE);
                mViewPager.setVisibility(View.INVISIBLE);
                page_indicator.setVisibility(View.INVISIBLE);
            } else {
                //替换占位图设置
                error_place_holder.setVisibility(View.INVISIBLE);
                //设置ViewPager布局的宽高
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mViewPager.getLayoutParams();
                int width = contentWidth;
                // Same sizing as elsewhere but without a "fit" reduction; cover sizes other than
                // "720:316" keep the 16:9 height.
                int height = contentWidth * 9 / 16;
                if ("16:9".equals(data.getCoverSize())) {
                    //默认16:9不处理
                } else if ("720:316".equals(data.getCoverSize())) {
                    //当比例为7:3时，高度=宽度*79/180
                    height = contentWidth * 79 / 180;
                }
                layoutParams.width = width;
                layoutParams.height = height;
                mViewPager.setLayoutParams(layoutParams);
                //轮播点
                page_indicator.setImage(R.drawable.slide_indicator_selected, R.drawable.slide_indicator_normal);
                // One dot per content item.
                page_indicator.setTagImage(widget.getContent().size());
                //自动滚播
                mViewPager.setAutoSlide(true);
                // Dots follow the selected page, and automatic sliding is paused while the user
                // drags or the pager settles, resuming once it is idle.
                mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        page_indicator.updateIndex(position);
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
                // Same tracking-then-navigate sequence as carousel cards, applied to the tapped
                // banner item.
                PagerAdapterItemClickListener listener = new PagerAdapterItemClickListener() {
                    @Override
                    public void onItemClick(ArticleWidgetsContent bean) {
                        //埋点
                        if (bean.getOutWidget() != null) {
                            ArticleWidgets outWidget = bean.getOutWidget();
                            if (outWidget.getParams() != null) {
                                NewChinaItalyApplication.getApplication().getBuriedPoint().setPosition(outWidget.getParams().getName());
                            }
                        }
                        CommonUtils.postIntentEvent(bean);
                    }
                };
                // The banner adapter receives the widget params, the items and the page layout to
                // inflate for each item.
                mViewPager.setAdapter(new ImagePagerAdapter(widget.getParams(),widget.getContent(), R.layout.slide_image_layout, context, listener));
                // Starts at a high position that is a multiple of the item count, for example 3
                // items gives 300, leaving plenty of room to swipe backward.
                mViewPager.setCurrentItem(widget.getContent().size() * 100);
                // Adjusts the pager's scroll speed for the automatic sliding.
                CommonUtils.changeViewPagerSpeedScroll(mViewPager);
            }

        } else if ("compartment".equals(widget.getAttribute())) {
            // A titled vertical list of items laid out inside the row.
            inflate = (RelativeLayout) inflater.inflate(R.layout.widget_compartment_layout, null);
            TextView compartment_title_tv = inflate.findViewById(R.id.compartment_title_tv);
            compartment_title_tv.setText(articleWidgetsParam.getName());
            RecyclerView compartmentList = inflate.findViewById(R.id.compartment_list);
            // Vertical scrolling is turned off so the inner list does not take scroll gestures
            // from the outer list.
            compartmentList.setLayoutManager(new LinearLayoutManager(context) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            List<ArticleWidgetsContent> contents = widget.getContent();
            // Item taps go to the shared listener, which posts the tapped item as an intent event.
            CompartmentAdapter mAdapter = new CompartmentAdapter(contents);
            compartmentList.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(onRecyclerViewItemClickListener);
        } else if ("icon".equals(widget.getAttribute())) {
            // "one" builds a swipeable pager of single-row grids, "multi" builds one grid with all
            // items; any other row number leaves inflate null and the row empty.
            if ("one".equals(articleWidgetsParam.getRowNum())) {
                inflate = (RelativeLayout) inflater.inflate(R.layout.widget_icon_one_row_layout, null);
                AutoHeightViewPager mViewPager = inflate.findViewById(R.id.icon_viewpager);
                List<View> viewList = new ArrayList<>();
                // A null list produces a pager with no pages.
                List<ArticleWidgetsContent> contentList = widget.getContent();
                if (contentList != null) {
                    List<ArticleWidgetsContent> partList = null;
                    // Cuts the items into pages of eachRowNum each, which must be positive for the
                    // modulus. With 4 per row and 10 items, i = 3 closes page 0–3, i = 7 closes
                    // page 4–7, and 8–9 remain for the check after the loop.
                    for (int i = 0; i < contentList.size(); i++) {
                        if ((i + 1) % articleWidgetsParam.getEachRowNum() != 0) {
                            if (partList == null) {
                                partList = new ArrayList<>();
                            }
                            partList.add(contentList.get(i));
                        } else {
                            if (partList == null) {
                                partList = new ArrayList<>();
                            }
                            partList.add(contentList.get(i));
                            setIconAdapter(articleWidgetsParam.getPictureStyle(), viewList, partList, articleWidgetsParam.getEachRowNum());
                            //reset
                            partList = null;
                        }
                    }

                    // Turns the last incomplete group into its own page.
                    if (partList != null && partList.size() > 0) {
                        setIconAdapter(articleWidgetsParam.getPictureStyle(), viewList, partList, articleWidgetsParam.getEachRowNum());
                    }
                }
                // The pages are the grids built by setIconAdapter, in item order.
                mViewPager.setAdapter(new MyViewPagerAdapter(viewList));
            } else if ("multi".equals(articleWidgetsParam.getRowNum())) {
                inflate = (RelativeLayout) inflater.inflate(R.layout.widget_icon_multi_row_layout, null);
                RecyclerView mRecycleView = inflate.findViewById(R.id.multi_recycle_view);
                // Columns come from eachRowNum, and items are separated by a 6dp decoration.
                mRecycleView.setLayoutManager(new GridLayoutManager(itemView.getContext(), articleWidgetsParam.getEachRowNum()));
                mRecycleView.addItemDecoration(new IconWidgetItemDecoration(DeviceUtils.dpToPixel(itemView.getContext(), 6)));
                // "big" and "small" pick the adapter; any other picture style leaves the grid
                // without an adapter, so it shows nothing.
                if ("big".equals(articleWidgetsParam.getPictureStyle())) {
                    IconBigAdapter mAdapter = new IconBigAdapter(widget.getContent());
                    mRecycleView.setAdapter(mAdapter);
                    mAdapter.setOnItemClickListener(onRecyclerViewItemClickListener);
                } else if ("small".equals(articleWidgetsParam.getPictureStyle())) {
                    IconSmallAdapter mAdapter = new IconSmallAdapter(widget.getContent());
                    mRecycleView.setAdapter(mAdapter);
                    mAdapter.setOnItemClickListener(onRecyclerViewItemClickListener);
                }
            }
        } else if ("audioVisual".equals(widget.getAttribute())) {
            // A vertical list of audio/visual items inside the row.
            inflate = (RelativeLayout) inflater.inflate(R.layout.widget_audio_visual_layout, null);
            RecyclerView recyclerView = inflate.findViewById(R.id.audio_visual_list);
            // Same as the compartment list: the inner list does not scroll by itself.
            recyclerView.setLayoutManager(new LinearLayoutManager(context) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            List<ArticleWidgetsContent> contents = widget.getContent();
            // Tags each item with its owning widget; elsewhere in this holder getOutWidget is what
            // supplies the widget name used as the tracking position.
            for (ArticleWidgetsContent content : contents) {
                content.setOutWidget(widget);
            }
            AudioVisualAdapter mAdapter = new AudioVisualAdapter(contents);
            recyclerView.setAdapter(mAdapter);
            // Taps go to the shared listener that posts the tapped item as an intent event.
            mAdapter.setOnItemClickListener(onRecyclerViewItemClickListener);
        }
        if (inflate != null) {
            // Adds the widget layout as the row's only child; when no layout matched, the row
            // stays empty.
            mLayout.addView(inflate, lp);
        }
    }

    /**
     * Builds one grid page for a group of icons and appends it to viewList. An empty style adds no
     * page at all, while a style other than "big" or "small" adds a page without an adapter.
     */
    private void setIconAdapter(String style, List<View> viewList, List<ArticleWidgetsContent> data, int rNum) {
        if (TextUtils.isEmpty(style))
            return;

        RecyclerView recyclerView = new RecyclerView(itemView.getContext());
        // Each page is a grid with rNum columns, so one full group fills exactly one row.
        recyclerView.setLayoutManager(new GridLayoutManager(itemView.getContext(), rNum));
        if ("big".equals(style)) {
            IconBigAdapter mAdapter = new IconBigAdapter(data);
            recyclerView.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(onRecyclerViewItemClickListener);
        } else if ("small".equals(style)) {
            IconSmallAdapter mAdapter = new IconSmallAdapter(data);
            recyclerView.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(onRecyclerViewItemClickListener);
        }
        // Pages are appended in call order, which matches the order of the groups.
        viewList.add(recyclerView);
    }

    /**
     * Shared by every list and grid adapter in this holder: whatever item was tapped is posted as
     * an intent event, and the view type and position are ignored.
     */
    private DefaultAdapter.OnRecyclerViewItemClickListener onRecyclerViewItemClickListener = new DefaultAdapter.OnRecyclerViewItemClickListener() {
        @Override
        public void onItemClick(View view, int viewType, Object data, int position) {
            CommonUtils.postIntentEvent(data);
        }
    };


    /**
     * Fills the date, praise, share and column row of a "large" or "thumbnail" card from five show
     * flags in the widget params, and binds praise and share taps that carry the row position and
     * the article.
     */
    private void updateSocialUI(final int position, View layout, final ArticleInfo bean) {
        // Without a widget and params there are no flags to read, so the layout's row is left as
        // inflated.
        if (bean==null||bean.getWidget()==null||bean.getWidget().getParams()==null)
            return;
        ArticleWidgets widget = bean.getWidget();
        ArticleWidgetsParam articleWidgetsParam = widget.getParams();
        // The row and divider come from the layout just inflated; the lookups below assume it
        // contains all these ids.
        RelativeLayout socialLayout = layout.findViewById(R.id.social_layout);
        View articleDiv = layout.findViewById(R.id.article_divider_view);
        // When all five flags are 0 the whole row is hidden, the divider moves to 10dp below the
        // content, and no listeners are bound.
        if (articleWidgetsParam.getDateShow() == 0 && articleWidgetsParam.getLikeNumShow() == 0
                && articleWidgetsParam.getShareNumShow() == 0 && articleWidgetsParam.getColumnShow() == 0
                && articleWidgetsParam.getColumnLogoShow() == 0) {

            socialLayout.setVisibility(View.GONE);
            //改变分割线的位置
            RelativeLayout.LayoutParams divLayoutParams = (RelativeLayout.LayoutParams) articleDiv.getLayoutParams();
            divLayoutParams.topMargin = DeviceUtils.dpToPixel(layout.getContext(), 10);
            articleDiv.setLayoutParams(divLayoutParams);

            return;
        }
        // At least one flag is set, so the row is shown and each part below decides its own
        // visibility.
        socialLayout.setVisibility(View.VISIBLE);

        ImageView publishIcon = layout.findViewById(R.id.publish_icon_iv);
        TextView publishText = layout.findViewById(R.id.publish_time_text);
        // The release time is parsed with the given pattern and shown in FriendlyTimeTool's
        // display form.
        publishText.setText(FriendlyTimeTool.getTimeDisplay(itemView.getContext()
                .getApplicationContext(), bean.getReleaseTime(), "yyyy-MM-dd HH:mm:ss"));
        final CheckBox praiseIcon = layout.findViewById(R.id.praise_iv);
        ImageView shareIcon = layout.findViewById(R.id.share_iv);
        // Praise and share icons are tinted to match the current theme.
        ThemeUtil.setViewDrawableTintByTheme(praiseIcon);
        ThemeUtil.setViewDrawableTintByTheme(shareIcon);

        TypeAttribute typeAttribute = bean.getTypeAttribute();
        TextView dashboardText = layout.findViewById(R.id.dashboard_name_tv);
        // Shows the article's type name, or clears the text when the article has none.
        if (typeAttribute != null) {
            dashboardText.setText(typeAttribute.getTypeName());
        } else {
            dashboardText.setText(null);
        }
        RelativeLayout dashboard_layout = layout.findViewById(R.id.dashboard_layout);
        // Tapping the column area posts the article's type attribute as an intent event, even when
        // it is null.
        dashboard_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.postIntentEvent(bean.getTypeAttribute());
            }
        });

        //发布时间
        if (articleWidgetsParam.getDateShow() == 1) {
            // Date icon and text show only when the date flag is 1.
            publishIcon.setVisibility(View.VISIBLE);
            publishText.setVisibility(View.VISIBLE);
        } else {
            publishIcon.setVisibility(View.GONE);
            publishText.setVisibility(View.GONE);
        }

        //点赞量
        if (articleWidgetsParam.getLikeNumShow() == 1) {
            //点赞
            praiseIcon.setVisibility(View.VISIBLE);
            // The check state and the heart background both follow isLike; only 1 counts as liked.
            if (bean.getIsLike()== 1) {
                praiseIcon.setChecked(true);
                praiseIcon.setBackground(layout.getResources().getDrawable(R.mipmap.fav_checked));
            } else {
                praiseIcon.setChecked(false);
                praiseIcon.setBackground(layout.getResources().getDrawable(R.mipmap.fav_normal));
            }
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) praiseIcon.getLayoutParams();
            // The heart sits 30dp right of the date when the date is shown, otherwise at the row
            // start.
            if (articleWidgetsParam.getDateShow() == 1) {
                layoutParams.leftMargin = DeviceUtils.dpToPixel(itemView.getContext(), 30);

            } else {
                layoutParams.leftMargin = 0;
            }
            RelativeLayout praise_layout = layout.findViewById(R.id.praise_layout);
            // The tap does not change the check state here; it only sends a praise event (code
            // 7000) with +1 when unchecked and -1 when checked, together with the row position and
            // article id, so the receiver can update the item.
            praise_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MessageWrap messageWrap = new MessageWrap(7000);
                    PraiseEventData data = new PraiseEventData();
                    data.setContentType("article");
                    data.setPosition(position);
                    //是否处于点赞状态，则对数据(-1)处理
                    if (!praiseIcon.isChecked()) {
                        data.setPraise(1);
                    } else {
                        data.setPraise(-1);
                    }
                    data.setSourcesId(bean.getId());
                    messageWrap.setParam(data);
                    messageWrap.setEventTimeMillis(System.currentTimeMillis());
                    // The event tag depends on whether the row lives inside
                    // SingleDashboardActivity, so only the matching subscriber handles it.
                    if (layout.getContext() instanceof SingleDashboardActivity) {
                        EventBus.getDefault().post(messageWrap, "single_dashboard_activity_event_tag");
                    } else {
                        EventBus.getDefault().post(messageWrap, "single_dashboard_fragment_event_tag");
                    }
                }
            });
        } else {
            // Only the heart is hidden; the praise layout around it stays and keeps its tap
            // listener if one was bound earlier.
            praiseIcon.setVisibility(View.GONE);
        }
        //分享
        if (articleWidgetsParam.getShareNumShow() == 1) {
            // The share tap copies the article's id, title, covers, summary, source, time and
            // intent fields into a HeaderDashboard and opens the share screen with it.
            shareIcon.setVisibility(View.VISIBLE);
            RelativeLayout share_layout = layout.findViewById(R.id.share_layout);
            share_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HeaderDashboard headerDashboard = new HeaderDashboard();
                    headerDashboard.setId(bean.getId());
                    headerDashboard.setTitle(bean.getTitle());
                    headerDashboard.setSmallCoverUrl(bean.getSmallCoverUrl());
                    headerDashboard.setBigCoverUrl(bean.getBigCoverUrl());
                    headerDashboard.setSummary(bean.getSummary());
                    headerDashboard.setSource(bean.getSource());
                    headerDashboard.setReleaseTime(bean.getReleaseTime());
                    headerDashboard.setIntentExtra(bean.getIntentExtra());
                    headerDashboard.setIntentActivity(bean.getIntentActivity());

                    ActivityUtils.showShareActivity(itemView.getContext(), headerDashboard);
                }
            });
            RelativeLayout.LayoutParams shareParams = (RelativeLayout.LayoutParams) shareIcon.getLayoutParams();
            // Share spacing depends on what sits before it: 23dp after the heart, 30dp when only
            // the date is shown, none when it leads the row.
            if (articleWidgetsParam.getLikeNumShow() == 1) {
                shareParams.leftMargin = DeviceUtils.dpToPixel(itemView.getContext(), 23);
            } else if (articleWidgetsParam.getDateShow() == 1) {
                shareParams.leftMargin = DeviceUtils.dpToPixel(itemView.getContext(), 30);
            } else {
                shareParams.leftMargin = 0;
            }
        } else {
            shareIcon.setVisibility(View.GONE);
        }

        //icon
        ImageView dashboardIcon = layout.findViewById(R.id.dashboard_icon_iv);
        // With the logo flag on, the icon still shows only when the type attribute has a non-empty
        // logo URL, which is loaded as a circle.
        if (articleWidgetsParam.getColumnLogoShow() == 1) {
            dashboardIcon.setVisibility(View.VISIBLE);
            if (typeAttribute != null && !TextUtils.isEmpty(typeAttribute.getTypeLogo())) {
                dashboardIcon.setVisibility(View.VISIBLE);
                mImageLoader.loadImage(itemView.getContext(), ImageConfigImpl.builder()
                        .url(typeAttribute.getTypeLogo())
                        .isCircle(true)
                        .placeholder(R.mipmap.placeholder_small)
                        .imageView(dashboardIcon)
                        .build());
            } else {
                dashboardIcon.setVisibility(View.GONE);
            }
        } else {
            dashboardIcon.setVisibility(View.GONE);
        }

        // The column name gets 5dp of right margin when the logo is shown as well.
        if (articleWidgetsParam.getColumnShow() == 1) {
            dashboardText.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) dashboardText.getLayoutParams();
            if (articleWidgetsParam.getColumnLogoShow() == 1) {
                layoutParams.rightMargin = DeviceUtils.dpToPixel(itemView.getContext(), 5);
            } else {
                layoutParams.rightMargin = 0;
            }
        } else {
            dashboardText.setVisibility(View.GONE);
        }

        // Thumbnails never show praise or share, whatever the flags say. The row is only
        // left-padded 10dp when the title sits on the right of the image.
        if ("thumbnail".equals(widget.getAttribute())) {
            //去除点赞,分享
            if ("left".equals(articleWidgetsParam.getTitlePosition())) {
                // A left-hand title lines up with the card edge, so the row gets no padding.
                socialLayout.setPadding(0, 0, 0, 0);
            } else {
                socialLayout.setPadding(DeviceUtils.dpToPixel(layout.getContext(), 10), 0, 0, 0);
            }
            RelativeLayout.LayoutParams lineLayoutParams = (RelativeLayout.LayoutParams) socialLayout.getLayoutParams();
            // The row height is set to wrap its content.
            lineLayoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;

            // Share and praise areas are hidden here after the steps above may have shown them, so
            // thumbnails never keep them; the null checks cover layouts without these areas.
            RelativeLayout share_layout = layout.findViewById(R.id.share_layout);
            if (share_layout != null) {
                share_layout.setVisibility(View.GONE);
            }
            RelativeLayout praise_layout = layout.findViewById(R.id.praise_layout);
            if (praise_layout != null) {
                praise_layout.setVisibility(View.GONE);
            }
        } else {
            // Non-thumbnail cards get 15dp of padding on both sides of the row.
            socialLayout.setPadding(DeviceUtils.dpToPixel(layout.getContext(), 15), 0, DeviceUtils.dpToPixel(layout.getContext(), 15), 0);
        }
    }


    /**
     * Pager adapter over a fixed list of prebuilt views; pages are never inflated here, only
     * attached and detached.
     */
    public class MyViewPagerAdapter extends PagerAdapter {

        private List<View> mListViews;

        public MyViewPagerAdapter(List<View> mListViews) {
            this.mListViews = mListViews;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Detaches the page at that position; the view stays in the list and is added again if
            // the page comes back.
            container.removeView(mListViews.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Attaches the prebuilt view and returns the view itself as the page key, which is
            // what isViewFromObject compares against.
            container.addView(mListViews.get(position), 0);
            return mListViews.get(position);
        }

        @Override
        public int getCount() {
            // Page count is the list size, so an empty list shows no pages.
            return mListViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Page keys are the views themselves, so identity is enough to match a view to its
            // page.
            return view == object;
        }
    }
}
