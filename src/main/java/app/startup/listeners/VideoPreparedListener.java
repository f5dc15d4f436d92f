/*
 * Starts playback as soon as the MediaPlayer finishes preparing.
 */
package app.startup.listeners;

import android.media.MediaPlayer;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener{
        @Override
        public final void onPrepared(MediaPlayer player) {
            player.start();
        }
}
