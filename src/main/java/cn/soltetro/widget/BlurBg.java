package cn.soltetro.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

import cn.soltetro.utils.image.ImageUtils;

/** The blurred header picture of the radio and album pages, made from their cover. */
public class BlurBg extends ImageView {
    private String url;

    public BlurBg(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }

    /** Shows bitmap (the picture at url) blurred; the same url is not blurred twice. */
    public void setBlurBitmap(String url, Bitmap bitmap) {
        if (bitmap == null || (url != null && url.equals(this.url))) {
            return;
        }
        this.url = url;
        setImageBitmap(ImageUtils.blur(bitmap, 4, 8));
    }

    public void setImage(String url, Bitmap bitmap) {
        setBlurBitmap(url, bitmap);
    }

    public void setBlurImage(String url, Bitmap bitmap) {
        setBlurBitmap(url, bitmap);
    }
}
