/*
 * Click handler for one child row of a scene list, working on shared state in TransSceneVM. Action
 * 0 flips the child's isOpen flag. Any other action loads the child's audio into the view model's
 * player and marks the child as selectedChild. Both paths end with rebuildList, so the list shows
 * the new state.
 */
package app.translate.handlers;

import android.view.View;

import com.zy.app.model.response.RespTransScene;
import com.zy.app.module.translate.vm.TransSceneVM;

import java.io.IOException;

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
                this.child.isOpen = !this.child.isOpen;
                this.viewModel.rebuildList();
                return;
            default:
                try {
                    // Stopping only when playing, then resetting, lets one player be reused for
                    // each new source.
                    if (this.viewModel.player.isPlaying()) {
                        this.viewModel.player.stop();
                    }
                    this.viewModel.player.reset();
                    // getAudioUrl picks the URL by the view model's fromChinese direction.
                    this.viewModel.player.setDataSource(this.child.getAudioUrl(this.viewModel.fromChinese));
                    // Preparation is asynchronous, so the child is marked selected before its
                    // audio is ready.
                    this.viewModel.player.prepareAsync();
                    this.viewModel.selectedChild = this.child;
                } catch (IOException e) {
                    e.printStackTrace();
                    this.viewModel.selectedChild = null;
                }
                this.viewModel.rebuildList();
                return;
        }
    }
}
