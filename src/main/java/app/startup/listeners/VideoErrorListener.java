/*
 * MediaPlayer error listener that calls StartUpActivity.reloadConfig for the held activity.
 */
package app.startup.listeners;

import android.media.MediaPlayer;

import com.zy.app.module.startup.StartUpActivity;

public final class VideoErrorListener implements MediaPlayer.OnErrorListener{
    public final StartUpActivity activity;

    public VideoErrorListener(StartUpActivity activity) {
        this.activity = activity;
    }


    @Override
    public final boolean onError(MediaPlayer mp, int what, int extra) {
        StartUpActivity.reloadConfig(activity);
        // Returning true marks the error as handled, so MediaPlayer does not also call the
        // completion listener.
        return true;
    }
}
