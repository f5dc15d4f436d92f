/*
 * Binds an icon entry from its base style. The title goes into the name view, recoloured by the
 * current theme, and the default image is loaded into the avatar with the small placeholder. The
 * two views are injected by ButterKnife, and the image loader comes from the app component at
 * construction.
 */
package com.pelsarix.cinitalia.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pelsarix.cinitalia.R;
import com.pelsarix.cinitalia.app.utils.ThemeUtil;
import com.pelsarix.cinitalia.mvp.model.entity.articlelist.ArticleWidgetsContent;
import com.pelsarix.cinitalia.mvp.model.entity.mainframe.BaseStyle;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.http.imageloader.ImageLoader;
import me.jessyan.art.http.imageloader.glide.ImageConfigImpl;
import me.jessyan.art.utils.ArtUtils;

public class IconBigItemHolder extends BaseHolder<ArticleWidgetsContent> {

    @BindView(R.id.icon_big_iv)
    ImageView mAvatar;

    @BindView(R.id.icon_big_tv)
    TextView  mName;

    private final AppComponent mAppComponent;
    private final ImageLoader  mImageLoader;

    public IconBigItemHolder(View itemView) {
        super(itemView);
        // 可以在任何可以拿到 Context 的地方, 用以下方法获取 AppComponent, 以获取框架中的单例对象
        this.mAppComponent = ArtUtils.obtainAppComponentFromContext(itemView.getContext());
        this.mImageLoader = mAppComponent.imageLoader();
    }

    @Override
    public void setData(ArticleWidgetsContent data, int position) {
        BaseStyle baseStyle= data.getBaseStyle();
        // Without a base style the title and image are reset, so a reused holder shows no stale content.
        if (baseStyle!=null){
            mName.setText(baseStyle.getTitle());
            // The theme colour is applied only in this branch, after the text is set; the reset
            // branch leaves the colour as it was.
            ThemeUtil.setTextColorByTheme(mName);
            //itemView 的 Context 就是 Activity, Glide 会自动处理并和该 Activity 的生命周期绑定
            mImageLoader.loadImage(itemView.getContext(),
                    ImageConfigImpl
                            .builder()
                            .url(baseStyle.getDefaultImg())
                            .placeholder(R.mipmap.placeholder_small)
                            .imageView(mAvatar)
                            .build());
        } else {
            mName.setText(null);
            // Clearing the loader's request for the avatar before setting the placeholder keeps an
            // earlier load on this reused view from later replacing the placeholder.
            mImageLoader.clear(itemView.getContext(),
                    ImageConfigImpl
                            .builder()
                            .imageView(mAvatar)
                            .build());
            mAvatar.setImageResource(R.mipmap.placeholder_small);
        }
    }

    @Override
    protected void onRelease() {
    }
}
