package com.pelsarix.cinitalia.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import me.jessyan.art.base.BaseHolder;

import com.pelsarix.cinitalia.R;
import com.pelsarix.cinitalia.mvp.model.entity.ThirdPlatformUser;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.http.imageloader.ImageLoader;
import me.jessyan.art.http.imageloader.glide.ImageConfigImpl;
import me.jessyan.art.utils.ArtUtils;

/**
 * A user row: the avatar (round) and the nickname.
 */
public class UserItemHolder extends BaseHolder<ThirdPlatformUser> {
    @BindView(R.id.iv_avatar)
    ImageView mAvatar;
    @BindView(R.id.tv_name)
    TextView mName;

    private final AppComponent mAppComponent;
    private final ImageLoader mImageLoader;

    public UserItemHolder(View itemView) {
        super(itemView);
        mAppComponent = ArtUtils.obtainAppComponentFromContext(itemView.getContext());
        mImageLoader = mAppComponent.imageLoader();
    }

    @Override
    public void setData(ThirdPlatformUser data, int position) {
        mName.setText(data.getNickname());
        mImageLoader.loadImage(itemView.getContext(), ImageConfigImpl.builder()
                .url(data.getHeadPortrait())
                .isCircle(true)
                .imageView(mAvatar)
                .build());
    }

    @Override
    protected void onRelease() {
        mImageLoader.clear(itemView.getContext(), ImageConfigImpl.builder().imageView(mAvatar).build());
    }
}
