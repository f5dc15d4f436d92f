/*
 * Data binding adapters that load an "imageSrc" value into an ImageView through Glide. Every
 * overload funnels into the six-argument version, filling omitted options with null or false. That
 * version builds one request that decodes as RGB_565 with animation off. It then adds the optional
 * original-size override, the transformation, the placeholder (or the application default) and the
 * error drawable before starting the load.
 */
package com.dq.base.module.base.bindings;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.dq.base.DQApplication;
import com.dq.base.glide.GlideApp;
import com.dq.base.glide.GlideRequest;

/**
 * glide
 * 采用RGB_565模式的Bitmap以节省内存
 * 禁止动画
 */
public class ImageViewBinding {

    @BindingAdapter("imageSrc")
    public static void loadImage(ImageView imageView, Object url) {
        // The cast to Drawable picks the placeholder overload among the several three-argument
        // ones.
        loadImage(imageView, url, (Drawable) null);
    }

    @BindingAdapter({"imageSrc","imageIsMax"})
    public static void loadImage(ImageView imageView, Object url, boolean isMax) {
        loadImage(imageView, url, null, null, null, isMax);
    }

    @BindingAdapter({"imageSrc", "placeHolder"})
    public static void loadImage(ImageView imageView, Object url, Drawable placeHolder) {
        loadImage(imageView, url, null, placeHolder, null, false);
    }

    @BindingAdapter({"imageSrc", "transformation"})
    public static void loadImage(ImageView imageView, Object url, Transformation<Bitmap> transformation) {
        loadImage(imageView, url, transformation, null, null, false);
    }

    @BindingAdapter({"imageSrc", "placeHolder", "errorHolder"})
    public static void loadImage(ImageView imageView, Object url, Drawable placeHolder, Drawable errorHolder) {
        loadImage(imageView, url, null, placeHolder, errorHolder, false);
    }

    @BindingAdapter({"imageSrc", "transformation", "placeHolder"})
    public static void loadImage(ImageView imageView, Object uri,
                                 Transformation<Bitmap> transformation, Drawable placeHolder) {
        loadImage(imageView, uri, transformation, placeHolder, null, false);
    }

    @SuppressLint("CheckResult")
    @BindingAdapter({"imageSrc", "transformation", "placeHolder", "errorHolder", "imageIsMax"})
    public static void loadImage(ImageView imageView,
                                 Object uri,
                                 Transformation<Bitmap> transformation,
                                 Drawable placeHolder,
                                 Drawable errorHolder,
                                 boolean isMax) {
        // PREFER_RGB_565 uses 2 bytes per pixel instead of 4 for ARGB_8888, at the cost of alpha
        // and colour depth. Later calls are not reassigned, because this builder updates itself in
        // place and returns itself.
        GlideRequest<Drawable> drawableGlideRequest = GlideApp.with(imageView).load(uri).format(DecodeFormat.PREFER_RGB_565).dontAnimate();
        if(isMax){
            // SIZE_ORIGINAL decodes at the source's own dimensions instead of the ImageView's
            // measured size.
            drawableGlideRequest.override(Target.SIZE_ORIGINAL);
        }
        if (transformation != null) {
            drawableGlideRequest.transform(transformation);
        }
        // An explicit placeholder wins; the application default is used only when none was given
        // and the application instance exists.
        if (placeHolder == null && DQApplication.dqApplication != null) {
            placeHolder = DQApplication.dqApplication.defaultPlaceHolder();
        }

        if (placeHolder != null) {
            // A plain placeholder is drawn untransformed. So when a transformation is set, the
            // placeholder is loaded as a thumbnail request with the same transformation, making it
            // match the final image's shape.
            if (transformation != null) {
                RequestOptions requestOptions = new RequestOptions();
                requestOptions.transform(transformation);

                RequestBuilder<Drawable> thumbnailRequest = GlideApp.with(imageView)
                        .load(placeHolder)
                        .apply(requestOptions);
                drawableGlideRequest.thumbnail(thumbnailRequest);
            } else {
                drawableGlideRequest.placeholder(placeHolder);
            }
        }
        // Without an error drawable, a failed load falls back to Glide's own default behaviour.
        if (errorHolder != null) {
            drawableGlideRequest.error(errorHolder);
        }
        drawableGlideRequest.into(imageView);
    }
}
