/*
 * Passes each MediaPlayer info code to StartUpActivity.onLoadStep as the step.
 */
package app.startup.listeners;

import android.media.MediaPlayer;

import com.zy.app.module.startup.StartUpActivity;

public final class VideoInfoListener implements MediaPlayer.OnInfoListener{
    public final StartUpActivity activity;

    public VideoInfoListener(StartUpActivity activity) {
        this.activity = activity;
    }


    @Override
    public final boolean onInfo(MediaPlayer mp, int step, int extra) {
            StartUpActivity.onLoadStep(activity, step);
        // False reports the info as not handled by this listener.
        return false;
    }
}
