/*
 * Serializable bundle of share content with public fields and no accessors.
 */
package com.pelsarix.cinitalia.mvp.model.entity.share;

import android.graphics.Bitmap;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SharedData implements Serializable{
    /**
     * String fields start as empty strings rather than null, so reading one that was never
     * assigned yields "".
     */
    public String title = "";
    public String subTitle = "";
    public String playUrl = "";
    public String shareUrl = "";//文章的地址信息
    public String imageUrl = "";
    public String imageUrlBig = "";
    public String longStr = "";
    public Bitmap bitmapImage;
    /**
     * Each type constant is a distinct power of 16 (0x1, 0x10, up to 0x100000), so no two share a
     * bit.
     */
    public static final int IMAGE = 1;
    public static final int TEXT = 16;
    public static final int MUSIC = 256;
    public static final int VIDEO = 4096;
    public static final int WEBPAGE = 65536;
    public static final int FILE = 1048576;

    /**
     * Defaults to 0, which matches none of the type constants above.
     */
    public int shareContentType;


    /**
     * SOURCE retention keeps this annotation out of the runtime, so reflection can't see it.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ShareContentType {}
}
