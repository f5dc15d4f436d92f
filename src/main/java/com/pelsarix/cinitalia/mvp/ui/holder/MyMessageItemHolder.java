/*
 * Fills a message row with an article's title, friendly publish time and big cover image, using
 * views bound by id through ButterKnife.
 */
package com.pelsarix.cinitalia.mvp.ui.holder;

import android.text.TextUtils;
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

public class MyMessageItemHolder extends BaseHolder<ArticleInfo> {
    @BindView(R.id.article_small_title)
    TextView titleTV;
    @BindView(R.id.article_small_time)
    TextView timeTV;
    @BindView(R.id.article_small_image)
    ImageView image;

    private final AppComponent mAppComponent;
    private final ImageLoader mImageLoader;

    /**
     * The bound fields are filled by the ViewBinding class, not in this constructor; the
     * constructor only fetches the image loader.
     */
    public MyMessageItemHolder(View itemView) {
        super(itemView);
        mAppComponent = ArtUtils.obtainAppComponentFromContext(itemView.getContext());
        mImageLoader = mAppComponent.imageLoader();
    }

    @Override
    public void setData(ArticleInfo data, int position) {
        titleTV.setText(data.getTitle());
        // The release time is read with the "yyyy-MM-dd HH:mm:ss" pattern and shown in friendly
        // form.
        String pubDate = FriendlyTimeTool.getTimeDisplay(itemView.getContext().getApplicationContext(),
                data.getReleaseTime(), "yyyy-MM-dd HH:mm:ss");
        timeTV.setText(pubDate);
        // With a cover URL the image is loaded. Without one, any load still pending for this view
        // is cleared and the drawable removed, so a recycled row does not keep the previous
        // article's picture.
        if(!TextUtils.isEmpty(data.getBigCoverUrl())){
            mImageLoader.loadImage(itemView.getContext(), ImageConfigImpl.builder()
                    .url(data.getBigCoverUrl()).imageView(image).build());
        } else {
            mImageLoader.clear(itemView.getContext(), ImageConfigImpl.builder()
                    .imageView(image).build());
            image.setImageDrawable(null);
        }
    }

    @Override
    protected void onRelease() {

    }
}
