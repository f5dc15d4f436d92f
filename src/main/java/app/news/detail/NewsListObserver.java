/*
 * Reacts to the fragment's live data by kind. Kind 0 rechecks autoplay for any value, kind 1 moves
 * the shared player into and out of full screen, and any other kind plays video inside the content
 * view of an item binding. Kind 1 keeps its state in fragment.fullscreenContainer, which is set on
 * entry and cleared on exit.
 */
package app.news.detail;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import com.dq.base.utils.ScreenTools;
import com.zy.app.databinding.EdbNewsImgTextBigBinding;
import com.zy.app.module.news.BaseNewsListFragment;

public final class NewsListObserver implements Observer {
    public final BaseNewsListFragment fragment;
    public final int kind;

    public NewsListObserver(BaseNewsListFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0:
                this.fragment.updateAutoPlay();
                return;
            case 1:
                boolean fullscreen = ((Boolean) value).booleanValue();

                if (fullscreen) {
                    View view = fragment.playerVM.playerHelper.playerView;

                    // Move the player out of its list item into the activity while in fullscreen
                    if (view != null && view.getParent() != null) {
                        // The parent is recorded before enterFullScreen runs, so exitFullScreen
                        // can later return the player to this container.
                        fragment.fullscreenContainer = (ViewGroup) fragment.playerVM.playerHelper.playerView.getParent();
                        fragment.playerVM.enterFullScreen(fragment.requireActivity());
                        ScreenTools.fullScreen(fragment.requireActivity().getWindow(), true, false);
                        return;
                    }
                    // When the player view is missing or detached, a true value does nothing and
                    // no container is recorded.
                    return;
                } else if (fragment.fullscreenContainer != null) {
                    fragment.playerVM.exitFullScreen(fragment.requireActivity(), fragment.fullscreenContainer);
                    fragment.fullscreenContainer = null;
                    ScreenTools.fullScreen(fragment.requireActivity().getWindow(), false, true);
                    return;
                } else {
                    return;
                }
            default:
                EdbNewsImgTextBigBinding binding = (EdbNewsImgTextBigBinding) value;

                this.fragment.playVideoIn(binding.contentView);
                return;
        }
    }
}
