// Stand-in for MVPArt (me.jessyan:art:2.5.0, a modified fork), not served by the registry: builds checked/normal selectors, here from two images on the net.
package me.jessyan.art.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class DrawableProvider {
    private DrawableProvider() {
    }

    /**
     * Loads the normal and the selected icon and, when both are in, puts a selector of them
     * (checked/selected = selected icon) on top of the button. Big icons are 40dp, others 24dp.
     */
    public static void addSelectorFromNet(Context context, String normalUrl, String selectedUrl, TextView button, boolean isBigIcon) {
        final int size = DeviceUtils.dpToPixel(context, isBigIcon ? 40 : 24);
        final Drawable[] loaded = new Drawable[2];
        loadInto(context, normalUrl, size, d -> {
            loaded[0] = d;
            apply(button, loaded, size);
        });
        loadInto(context, selectedUrl, size, d -> {
            loaded[1] = d;
            apply(button, loaded, size);
        });
    }

    private interface OnLoaded {
        void onLoaded(Drawable drawable);
    }

    private static void loadInto(Context context, String url, int size, OnLoaded onLoaded) {
        Glide.with(context).load(url).into(new CustomTarget<Drawable>(size, size) {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                onLoaded.onLoaded(resource);
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }

    private static void apply(TextView button, Drawable[] loaded, int size) {
        if (loaded[0] == null || loaded[1] == null) {
            return;
        }
        StateListDrawable selector = new StateListDrawable();
        selector.addState(new int[]{android.R.attr.state_checked}, loaded[1]);
        selector.addState(new int[]{android.R.attr.state_selected}, loaded[1]);
        selector.addState(new int[]{}, loaded[0]);
        selector.setBounds(0, 0, size, size);
        button.setCompoundDrawables(null, selector, null, null);
    }
}
