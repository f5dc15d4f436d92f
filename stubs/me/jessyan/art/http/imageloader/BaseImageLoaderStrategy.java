// Stand-in for MVPArt (me.jessyan:art:2.5.0, a modified fork), not served by the registry: the image loading engine behind ImageLoader.
package me.jessyan.art.http.imageloader;

import android.content.Context;

public interface BaseImageLoaderStrategy<T extends ImageConfig> {
    void loadImage(Context ctx, T config);

    void clear(Context ctx, T config);
}
