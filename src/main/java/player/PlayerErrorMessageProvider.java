package player;

import android.util.Pair;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.util.ErrorMessageProvider;
import com.zy.app.R;
import com.zy.app.module.exo.PlayerVM;

/**
 * The message the player view shows when playback fails.
 */
public class PlayerErrorMessageProvider implements ErrorMessageProvider<PlaybackException> {
    public final PlayerVM vm;

    public PlayerErrorMessageProvider(PlayerVM vm) {
        this.vm = vm;
    }

    @Override
    public Pair<Integer, String> getErrorMessage(PlaybackException throwable) {
        return Pair.create(0, vm.getString(R.string.common_playing_failed));
    }
}
