/*
 * Forwards each new video width and height that MediaPlayer reports to
 * StartUpActivity.fitVideoTransform for the held activity.
 */
package app.startup.listeners;

import android.media.MediaPlayer;

import com.zy.app.module.startup.StartUpActivity;

public final class VideoSizeChangeListener implements MediaPlayer.OnVideoSizeChangedListener{

    public final StartUpActivity activity;

    public VideoSizeChangeListener(StartUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        StartUpActivity.fitVideoTransform(activity, width, height);
    }
}
