package com.dq.base.glide;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.RequestManager;

/**
 * The requests of one {@link RequestManager}, started as {@link GlideRequest}s.
 */
public class GlideRequests {
    private final RequestManager requestManager;

    GlideRequests(RequestManager requestManager) {
        this.requestManager = requestManager;
    }

    @NonNull
    public RequestManager getRequestManager() {
        return requestManager;
    }

    @NonNull
    public GlideRequest<Drawable> asDrawable() {
        return new GlideRequest<>(Drawable.class, requestManager.asDrawable());
    }

    @NonNull
    public GlideRequest<Bitmap> asBitmap() {
        return new GlideRequest<>(Bitmap.class, requestManager.asBitmap());
    }

    @NonNull
    public GlideRequest<Drawable> load(@Nullable Object model) {
        return asDrawable().load(model);
    }

    @NonNull
    public GlideRequest<Drawable> load(@Nullable String model) {
        return asDrawable().load(model);
    }

    @NonNull
    public GlideRequest<Drawable> load(@Nullable Drawable model) {
        return asDrawable().load(model);
    }
}
