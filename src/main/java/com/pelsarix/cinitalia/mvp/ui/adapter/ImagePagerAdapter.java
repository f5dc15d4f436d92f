/*
 * Builds an endlessly swipeable image carousel for a ViewPager from a list of article widget
 * contents. The constructor inflates every page view up front, starts its image load, wires its
 * click overlay and sets up its title. When there are two or more contents, getCount reports
 * Integer.MAX_VALUE and instantiateItem maps any page position onto the cached views and contents
 * by modulo. destroyItem leaves page views in place, and no pager state is saved.
 */
package com.pelsarix.cinitalia.mvp.ui.adapter;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.pelsarix.cinitalia.R;
import com.pelsarix.cinitalia.mvp.model.entity.articlelist.ArticleWidgetsContent;
import com.pelsarix.cinitalia.mvp.model.entity.articlelist.ArticleWidgetsParam;
import com.pelsarix.cinitalia.mvp.ui.widget.listener.PagerAdapterItemClickListener;

import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.http.imageloader.ImageLoader;
import me.jessyan.art.http.imageloader.glide.ImageConfigImpl;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.DeviceUtils;

/**
 * 图片 ViewPager适配器
 *
 */
public class ImagePagerAdapter extends PagerAdapter {

    public View.OnClickListener slideClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

        }
    };

    private List<ArticleWidgetsContent> mContents;
    /**
     * Holds one view for a single content and two views per content otherwise; view i always shows
     * content i % size.
     */
    private RelativeLayout[] mImageViews;

    private AppComponent mAppComponent;
    private ImageLoader mImageLoader;

    public ImagePagerAdapter(ArticleWidgetsParam param, List<ArticleWidgetsContent> mContents, int layoutId, Context context, PagerAdapterItemClickListener itemClickListener) {
        this.mContents = mContents;

        mAppComponent =ArtUtils.obtainAppComponentFromContext(context);
        mImageLoader = mAppComponent.imageLoader();

        // With three contents the array holds six views, so pages p and p + 3 get different view
        // instances; an empty list gives an empty array and the loop never runs.
        int size = mContents.size();
        if(size == 1){
            mImageViews = new RelativeLayout[size];
        } else {
            mImageViews = new RelativeLayout[size*2];
        }

        for (int i = 0; i < mImageViews.length ; i++) {
            final RelativeLayout viewItem = (RelativeLayout) LayoutInflater.from(context).inflate(layoutId, null);
            ImageView im = (ImageView) viewItem.findViewById(R.id.image);
            ImageView clickView = (ImageView) viewItem.findViewById(R.id.clickview);
            final ArticleWidgetsContent content = mContents.get(i % mContents.size());
            // The click listener captures this view's content and checks for a null item listener
            // only at tap time.
            clickView.setTag(content);
            clickView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(content);
                    }
                }
            });
            // This first load shows the long placeholder; instantiateItem loads the same URL again
            // without one.
            mImageLoader.loadImage(context, ImageConfigImpl.builder()
                    .url(content.getPictureUrl())
                    .placeholder(R.mipmap.placeholder_long)
                    .imageView(im)
                    .build());
            TextView page_text = (TextView) viewItem.findViewById(R.id.page_text);
            // The title shows only when param exists and its titleShow is 1; every other case,
            // including an empty title, uses INVISIBLE, so the text keeps its space.
            if (param != null && param.getTitleShow() == 1) {
                if(TextUtils.isEmpty(content.getTitle())){
                    page_text.setVisibility(View.INVISIBLE);
                } else {
                    page_text.setVisibility(View.VISIBLE);
                    page_text.setText(content.getTitle());
                }
                // Line count is measured against the full screen width: wrapped titles align to
                // the start, single lines are centred.
                int line = DeviceUtils.getTextViewLines(page_text, DeviceUtils.getScreenWidth(context));
                if(line > 1) {
                    page_text.setGravity(Gravity.START);
                } else {
                    page_text.setGravity(Gravity.CENTER);
                }
            } else {
                page_text.setVisibility(View.INVISIBLE);
            }
            mImageViews[i] = viewItem;
        }
    }

    @Override
    public int getCount() {
        // Zero or one content gives a plain count with no looping.
        if(mContents.size()<=1){
            return mContents.size();
        }
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view.equals(object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        if(mImageViews.length == 0) return null;
        // Position 9 with six views and three contents uses view 9 % 6 = 3 and content 9 % 3 = 0,
        // the same pair the view was built with. Any exception is caught and ignored, and the
        // cached view is still returned.
        try {
            ((ViewPager) container).addView(mImageViews[position%mImageViews.length], 0);
            View view = mImageViews[position%mImageViews.length];
            ArticleWidgetsContent content = mContents.get(position%mContents.size());
            ImageView im = (ImageView) view.findViewById(R.id.image);
            mImageLoader.loadImage(view.getContext(), ImageConfigImpl.builder()
                    .url(content.getPictureUrl())
                    .imageView(im)
                    .build());

        } catch (Exception e) { }
        return mImageViews[position%mImageViews.length];
    }

    /**
     * Page views stay attached and cached; nothing is removed here.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) { }

    /**
     * Any state passed in is ignored, and saveState returns null.
     */
    @Override
    public void restoreState(@Nullable Parcelable state, @Nullable ClassLoader loader) { }

    @Nullable
    @Override
    public Parcelable saveState() { return null; }
}
