package player;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.dq.base.App;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.zy.app.module.exo.PlayerVM;

/**
 * Holds the one ExoPlayer of a PlayerVM, the view it shows in and the URL it plays. The view moves
 * between containers (list item, fullscreen content root) while the player keeps playing.
 */
public class PlayerController implements AnalyticsListener {
    public final ExoPlayer player;
    public final DataSource.Factory dataSourceFactory;
    public View playerView;
    public String currentUrl;

    public PlayerController() {
        player = new ExoPlayer.Builder(App.app).build();
        dataSourceFactory = new DefaultDataSource.Factory(App.app);
        player.addAnalyticsListener(this);
    }

    /**
     * Stops playback and forgets the current media, so the next play loads its URL again.
     */
    public final void reset() {
        player.stop();
        player.clearMediaItems();
        currentUrl = null;
    }

    /**
     * Moves view into container (out of its old parent) and shows the player in it.
     */
    public final void attachView(ViewGroup container, View view, PlayerVM vm, FragmentActivity activity) {
        if (view == null || container == null) {
            return;
        }
        if (view.getParent() instanceof ViewGroup && view.getParent() != container) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        if (view.getParent() == null) {
            container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (view instanceof StyledPlayerView) {
            ((StyledPlayerView) view).setPlayer(player);
        }
        playerView = view;
    }

    public final void attachToView(FrameLayout container, StyledPlayerView view, PlayerVM vm, LifecycleOwner owner) {
        attachView(container, view, vm, null);
    }
}
