/*
 * Fills a search result row with an article's title, friendly publish time and small cover image,
 * using views bound by id through ButterKnife.
 */
package com.pelsarix.cinitalia.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pelsarix.cinitalia.R;
import com.pelsarix.cinitalia.app.utils.FriendlyTimeTool;
import com.pelsarix.cinitalia.mvp.model.entity.articlelist.ArticleInfo;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.http.imageloader.ImageLoader;
import me.jessyan.art.http.imageloader.glide.ImageConfigImpl;
import me.jessyan.art.utils.ArtUtils;

public class SearchResultItemHolder extends BaseHolder<ArticleInfo> {
    @BindView(R.id.article_small_title)
    TextView titleTV;
    @BindView(R.id.article_small_image)
    ImageView image;
    @BindView(R.id.publish_time_text)
    TextView publishTime;

    private final AppComponent mAppComponent;
    private final ImageLoader mImageLoader;

    /**
     * Only the image loader is set here; the three view fields come from the matching ViewBinding
     * class.
     */
    public SearchResultItemHolder(View itemView) {
        super(itemView);
        mAppComponent = ArtUtils.obtainAppComponentFromContext(itemView.getContext());
        mImageLoader = mAppComponent.imageLoader();
    }

    @Override
    public void setData(ArticleInfo data, int position) {
        titleTV.setText(data.getTitle());

        // The release time is read with the "yyyy-MM-dd HH:mm:ss" pattern and shown in friendly
        // form.
        String pubDate = FriendlyTimeTool.getTimeDisplay(itemView.getContext().getApplicationContext(), data.getReleaseTime(), "yyyy-MM-dd HH:mm:ss");
        publishTime.setText(pubDate);
        // Unlike the message row, the small cover URL goes to the loader without an emptiness
        // check, and placeholder_small is shown meanwhile.
        mImageLoader.loadImage(itemView.getContext(), ImageConfigImpl.builder()
                .url(data.getSmallCoverUrl()).placeholder(R.mipmap.placeholder_small).imageView(image).build());

    }

    @Override
    protected void onRelease() {

    }
}
