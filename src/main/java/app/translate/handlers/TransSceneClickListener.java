package app.translate.handlers;

import android.view.View;

import com.zy.app.model.response.RespTransScene;
import com.zy.app.module.translate.vm.TransSceneVM;

import java.io.IOException;

/**
 * Click handler for scene rows: action 0 expands or collapses a group, and any other action plays
 * a child's audio.
 */
public final class TransSceneClickListener implements View.OnClickListener {
    public final int action;
    public final RespTransScene.Child child;
    public final TransSceneVM viewModel;

    public TransSceneClickListener(TransSceneVM transSceneVM, RespTransScene.Child child, int action) {
        this.action = action;
        this.viewModel = transSceneVM;
        this.child = child;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                TransSceneVM transSceneVM = this.viewModel;
                RespTransScene.Child parent = this.child;
                // The open flag is toggled in place, and rebuildList then shows the new state.
                parent.isOpen = !parent.isOpen;
                transSceneVM.rebuildList();
                return;
            default:
                RespTransScene.Child child = this.child;
                TransSceneVM sceneVM = this.viewModel;
                try {
                    // Stop only while playing; reset then returns the player to a state where a
                    // new data source can be set.
                    if (sceneVM.player.isPlaying()) {
                        sceneVM.player.stop();
                    }
                    sceneVM.player.reset();
                    sceneVM.player.setDataSource(child.getAudioUrl(sceneVM.fromChinese));
                    // Preparation finishes later, so playback cannot be assumed to have started
                    // here.
                    sceneVM.player.prepareAsync();
                    sceneVM.selectedChild = child;
                } catch (IOException e) {
                    e.printStackTrace();
                    // A failed data source clears the selection, and the list is still rebuilt in
                    // both outcomes.
                    sceneVM.selectedChild = null;
                }
                sceneVM.rebuildList();
                return;
        }
    }
}
