package com.pelsarix.cinitalia.app.utils;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;

import java.io.IOException;

/**
 * Plays one audio URL at a time with Android's MediaPlayer; starting another stops the current.
 */
public class MediaPlayerManager {
    private static MediaPlayer sPlayer;

    public static synchronized MediaPlayer getInstance() {
        if (sPlayer == null) {
            sPlayer = new MediaPlayer();
        }
        return sPlayer;
    }

    public static synchronized void startPlay(String url, Context context, final MediaPlayer.OnCompletionListener listener) {
        MediaPlayer player = getInstance();
        player.reset();
        player.setAudioAttributes(new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                .setUsage(AudioAttributes.USAGE_MEDIA).build());
        player.setOnCompletionListener(listener);
        player.setOnErrorListener((mp, what, extra) -> {
            if (listener != null) {
                listener.onCompletion(mp);
            }
            return true;
        });
        player.setOnPreparedListener(MediaPlayer::start);
        try {
            player.setDataSource(context, android.net.Uri.parse(url));
            player.prepareAsync();
        } catch (IOException | IllegalStateException e) {
            if (listener != null) {
                listener.onCompletion(player);
            }
        }
    }

    public static synchronized void destroyInstance() {
        if (sPlayer != null) {
            sPlayer.release();
            sPlayer = null;
        }
    }
}
