package com.pelsarix.cinitalia.audio;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;

import cn.soltetro.utils.LogUtils;

/**
 * One shared MediaPlayer for the short audio of articles and the phrasebook. With a Handler, the
 * caller gets {@link #MSG_STARTED} when playback starts and {@link #MSG_FINISHED} when it ends or
 * fails.
 */
public class AudioPlayer {
    public static final int MSG_STARTED = 10;
    public static final int MSG_FINISHED = 11;
    private static MediaPlayer player;

    public static synchronized void play(String url, Context context, final Handler handler) {
        start(url, context, new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
                if (handler != null) {
                    handler.sendEmptyMessage(MSG_STARTED);
                }
            }
        }, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (handler != null) {
                    handler.sendEmptyMessage(MSG_FINISHED);
                }
            }
        });
    }

    public static synchronized void play(String path, Context context, MediaPlayer.OnCompletionListener listener) {
        start(path, context, new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
            }
        }, listener);
    }

    private static void start(String url, Context context, MediaPlayer.OnPreparedListener onPrepared,
                              final MediaPlayer.OnCompletionListener onDone) {
        release();
        MediaPlayer mp = new MediaPlayer();
        player = mp;
        try {
            if (url != null && url.startsWith("/")) {
                mp.setDataSource(url);
            } else {
                mp.setDataSource(context.getApplicationContext(), Uri.parse(url));
            }
            mp.setOnPreparedListener(onPrepared);
            mp.setOnCompletionListener(onDone);
            mp.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer p, int what, int extra) {
                    if (onDone != null) {
                        onDone.onCompletion(p);
                    }
                    return true;
                }
            });
            mp.prepareAsync();
        } catch (Exception e) {
            LogUtils.exception(e);
            if (onDone != null) {
                onDone.onCompletion(mp);
            }
        }
    }

    public static synchronized boolean isPlaying() {
        try {
            return player != null && player.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    public static synchronized void stop() {
        if (player != null) {
            try {
                player.stop();
            } catch (IllegalStateException e) {
                LogUtils.exception(e);
            }
        }
    }

    public static synchronized void reset() {
        if (player != null) {
            player.reset();
        }
    }

    public static synchronized void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
