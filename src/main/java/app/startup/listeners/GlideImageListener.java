/*
 * Glide request listener for the start-up activity. When a drawable loads, it posts an
 * ActionRunnable with code 2 to the UI thread rather than touching views on Glide's callback
 * thread.
 */
package app.startup.listeners;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.zy.app.module.startup.StartUpActivity;

import callback2.ActionRunnable;

public final class GlideImageListener implements RequestListener<Drawable>{
    public final StartUpActivity activity;

    public GlideImageListener(StartUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        activity.runOnUiThread(new ActionRunnable(this, resource, 2));
        // Returning true stops Glide from setting the resource on the target itself, so the
        // drawable reaches the screen only through the runnable.
        return true;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // False lets Glide pass the failure on to the target as usual.
        return false;
    }
}
