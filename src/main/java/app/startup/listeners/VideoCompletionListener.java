/*
 * MediaPlayer completion listener that calls StartUpActivity.retryConfig for the held activity
 * each time playback reaches the end.
 */
package app.startup.listeners;

import android.media.MediaPlayer;

import com.zy.app.module.startup.StartUpActivity;

public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener{
        public final StartUpActivity activity;

    public VideoCompletionListener(StartUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        StartUpActivity.retryConfig(activity);
    }
}
