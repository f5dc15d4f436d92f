/*
 * Binds one translation tag to a row. Its small icon is loaded through the app's shared image
 * loader, and its word is shown as a title styled for the current theme. The loader is looked up
 * once per holder in the constructor and reused on every bind.
 */
package com.pelsarix.cinitalia.mvp.ui.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pelsarix.cinitalia.R;
import com.pelsarix.cinitalia.app.utils.ThemeUtil;
import com.pelsarix.cinitalia.mvp.model.entity.translate.TranslateTagVos;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.http.imageloader.ImageLoader;
import me.jessyan.art.http.imageloader.glide.ImageConfigImpl;
import me.jessyan.art.utils.ArtUtils;

public class TranslateItemHolder extends BaseHolder<TranslateTagVos> {

    /**
     * Both come from the application's DI component, resolved from the item view's context.
     */
    private final AppComponent mAppComponent;
    private final ImageLoader mImageLoader;

    @BindView(R.id.translate_icon) ImageView translate_icon;
    @BindView(R.id.translate_title) TextView translate_title;

    public TranslateItemHolder(View itemView) {
        super(itemView);
        mAppComponent = ArtUtils.obtainAppComponentFromContext(itemView.getContext());
        mImageLoader = mAppComponent.imageLoader();
    }

    /**
     * data must not be null. An empty icon URL skips loading and clears the icon, so a recycled
     * row does not show the icon from its previous bind.
     */
    @Override
    public void setData(TranslateTagVos data, int position) {
        // 加载小图标
        if (!TextUtils.isEmpty(data.getSmallIconUrl())) {
            mImageLoader.loadImage(itemView.getContext(),
                    ImageConfigImpl.builder().url(data.getSmallIconUrl()).imageView(translate_icon).build());
        } else {
            translate_icon.setImageDrawable(null);
        }
        translate_title.setText(data.getWord());
        // Runs on every bind after the word is set, so the title's color is applied through
        // ThemeUtil for each row shown.
        ThemeUtil.setTextColorByTheme(translate_title);
    }

    @Override
    protected void onRelease() {

    }
}
