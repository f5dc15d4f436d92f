/*
 * Fetches a list of banner entries from italyBannerOneMore, 20 per request, and turns each one
 * into a NewsImgTextBindingModel_. loadData marks a refresh, resets page to 0 and requests page 1,
 * while loadMore requests page + 1 without the refresh flag; both hand the response to
 * BannerListCallback. The static buildBannerModel receives the view model explicitly and reuses
 * its image transformation and click wiring.
 */
package com.zy.app.module.news.vm;

import app.listeners.MultiClickListener;

import R.BannerListCallback;

import android.app.Application;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.lifecycle.DQCommonViewModel;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.dq.base.utils.ScreenUtils;
import com.dq.base.widget.RoundedLineTransformation;
import com.zy.app.NewsImgTextBindingModel_;
import com.zy.app.R;
import com.zy.app.base.vm.BaseRefreshEpoxyVM;
import com.zy.app.model.response.RespNewsFocusRecommend;

import java.util.List;

public class ItalyBannerMoreVM extends BaseRefreshEpoxyVM {
    /**
     * Built in the constructor: center-crop first, then rounded corners of 6dp with a 0.5dp line.
     */
    public final MultiTransformation imageTransform;
    public final Drawable spDrawable;
    public final Drawable ypDrawable;

    public ItalyBannerMoreVM(@NonNull Application app, DQCommonViewModel commonViewModel) {
        super(app, commonViewModel);
        imageTransform = new MultiTransformation<>(
                new CenterCrop(), new RoundedLineTransformation(ScreenUtils.dp2px(6.0f), ScreenUtils.dp2px(0.5f), 0x19000000));
        spDrawable = getDrawable(R.drawable.ic_tag_audio);
        ypDrawable = getDrawable(R.drawable.ic_tag_video);
    }

    public List<RespNewsFocusRecommend.Banner> banners;
    /**
     * The request always asks for page + 1, so 0 fetches the first page.
     */
    public int page = 0;

    @Override public final void loadData() {
        refreshLiveData.setValue(true);
        page = 0;
        // The refresh flag must be set before page is reset and the request is sent.
        executeRequest(getApi().italyBannerOneMore(20, page + 1), new BannerListCallback(this, true));
    }

    @Override public final void loadMore() {
        // Passes false so BannerListCallback treats the result as a further page.
        executeRequest(getApi().italyBannerOneMore(20, page + 1), new BannerListCallback(this, false));
    }

    /**
     * The id is prefix + articleId; clicks go to MultiClickListener with code 6 and the given
     * banner.
     */
    public static NewsImgTextBindingModel_ buildBannerModel(ItalyBannerMoreVM viewModel, RespNewsFocusRecommend.Banner banner, String prefix, Drawable levelIcon) {
        NewsImgTextBindingModel_ model = new NewsImgTextBindingModel_();
        model.id(prefix + banner.articleId);
        model.imageSrc(banner.thumbImg)
                .transformation(viewModel.imageTransform)
                .text(banner.title)
                .mediaIcon(levelIcon)
                .time(banner.releaseDate())
                .clickItem(new MultiClickListener(viewModel, banner, 6));
        return model;
    }
}
