// Stand-in for MVPArt (me.jessyan:art:2.5.0, a modified fork), not served by the registry: loads images through the configured strategy (Glide by default).
package me.jessyan.art.http.imageloader;

import android.content.Context;

public final class ImageLoader {
    @SuppressWarnings("rawtypes")
    private BaseImageLoaderStrategy mStrategy;

    @SuppressWarnings("rawtypes")
    public ImageLoader(BaseImageLoaderStrategy strategy) {
        this.mStrategy = strategy;
    }

    @SuppressWarnings("unchecked")
    public <T extends ImageConfig> void loadImage(Context context, T config) {
        this.mStrategy.loadImage(context, config);
    }

    @SuppressWarnings("unchecked")
    public <T extends ImageConfig> void clear(Context context, T config) {
        this.mStrategy.clear(context, config);
    }

    @SuppressWarnings("rawtypes")
    public void setLoadImgStrategy(BaseImageLoaderStrategy strategy) {
        this.mStrategy = strategy;
    }

    @SuppressWarnings("rawtypes")
    public BaseImageLoaderStrategy getLoadImgStrategy() {
        return mStrategy;
    }
}
