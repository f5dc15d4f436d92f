// Stand-in for ijkplayer (tv.danmaku.ijk.media:ijkplayer-java 0.8.8 and its example widgets), not served by the registry:
// the controller a video view drives.
package tv.danmaku.ijk.media.example.widget.media;

import android.view.View;
import android.widget.MediaController;

public interface IMediaController {
    void hide();

    boolean isShowing();

    void setAnchorView(View view);

    void setMediaPlayer(MediaController.MediaPlayerControl player);

    void show(int timeout);

    void show();

    void showOnce(View view);
}
