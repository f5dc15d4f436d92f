/*
 * Owns one PlayerController and its ExoPlayer for a screen. It loads a VideoItem's URL into the
 * player and moves the player view between its normal container and the activity content for full
 * screen. Error messages go out through the listener LiveData and the item's live flag through
 * liveState. The player is released when the view model is cleared.
 */
package com.zy.app.module.exo;

import player.PlayerController;
import player.PlayerErrorMessageProvider;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DQCommonViewModel;
import androidx.lifecycle.MutableLiveData;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.video.VideoSize;
import com.zy.app.base.vm.BaseVM;
import com.zy.app.model.VideoItem;

public class PlayerVM extends BaseVM {

    public final MutableLiveData playerState = new MutableLiveData<>();
    public final MutableLiveData<Boolean> liveState = new MutableLiveData<>();
    public final MutableLiveData<PlayerErrorMessageProvider> listener = new MutableLiveData<>();

    public final PlayerController playerHelper;

    public PlayerVM(@NonNull Application application, DQCommonViewModel parentViewModel) {
        super(application, parentViewModel);
        listener.setValue(new PlayerErrorMessageProvider(this));
        playerHelper = new PlayerController();
    }

    public final void enterFullScreen(FragmentActivity activity) {
        // The parameter is already a FragmentActivity, so this check only filters out null; a null
        // activity makes the call do nothing.
        final Activity act = activity instanceof FragmentActivity ? activity : null;
        if (act != null) {
            ViewGroup content = act.getWindow().getDecorView().findViewById(android.R.id.content);
            playerHelper.attachView(content, playerHelper.playerView, this, activity);
            final VideoSize videoSize = playerHelper.player.getVideoSize();
            // Only video wider than it is tall switches to landscape. For example, 1920x1080
            // switches, while 1080x1920 or an unknown 0x0 size keeps the current orientation.
            if (videoSize.width > videoSize.height) {
                act.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
            act.getWindow()
                    .addFlags(
                            WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * The caller passes the container the player view returns to. Orientation is forced to
     * portrait whatever it was before, and the full-screen window flag is cleared.
     */
    public final void exitFullScreen(FragmentActivity activity, ViewGroup content) {
        final Activity act = activity instanceof FragmentActivity ? activity : null;

        if (act != null) {
            playerHelper.attachView(content, playerHelper.playerView, this, activity);
            act.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            act.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    public final void play(VideoItem item) {
        String playUrl = item.playUrl;
        PlayerController helper = playerHelper;
        // An empty or null URL skips playback, but liveState is still updated at the end.
        if (!TextUtils.isEmpty(playUrl)) {
            View playerView = helper.playerView;
            if (playerView != null) {
                playerView.setKeepScreenOn(true);
            }
            ExoPlayer player = helper.player;
            // Same source: just resume instead of reloading
            if (TextUtils.equals(helper.currentUrl, playUrl)) {
                player.setPlayWhenReady(true);
            } else {
                helper.currentUrl = playUrl;
                MediaItem mediaItem = MediaItem.fromUri(playUrl);
                // Builds a progressive source from the controller's data source factory. A new URL
                // replaces the previous source, and prepare starts loading it again.
                player.setMediaSource(new ProgressiveMediaSource.Factory(helper.dataSourceFactory).createMediaSource(mediaItem));
                player.prepare();
                player.setPlayWhenReady(true);
            }
        }
        liveState.setValue(item.isLive);
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        PlayerController helper = playerHelper;
        ExoPlayer player = helper.player;
        // The listener is detached before release, so the controller gets no more events; the
        // player must not be used after this.
        player.removeAnalyticsListener(helper);
        player.release();
    }
}
