// Stand-in for Facebook SDK (com.facebook.android:facebook-share 16.0.0), not run here: the served SDK needs its
// start-up provider and signs in and shares through the Facebook app and facebook.com, which can't be had here.
// One picture to share.
package com.facebook.share.model;

import android.graphics.Bitmap;

public final class SharePhoto {
    private final Bitmap bitmap;

    private SharePhoto(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public static final class Builder {
        private Bitmap bitmap;

        public Builder setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
            return this;
        }

        public SharePhoto build() {
            return new SharePhoto(bitmap);
        }
    }
}
