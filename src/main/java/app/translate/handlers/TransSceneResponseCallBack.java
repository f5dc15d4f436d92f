/*
 * Network callback that fills TransSceneVM from a scene response. On success it stores the scene,
 * sets playingLive to false, expands the first child if there is one and rebuilds the list.
 * onFinish sets refreshLiveData to false to end the refresh state.
 */
package app.translate.handlers;

import com.dq.base.api.DQResponseBody;
import com.dq.base.api.DQResponseCallBack;
import com.dq.base.utils.ListUtils;
import com.zy.app.model.response.RespTransScene;
import com.zy.app.module.translate.vm.TransSceneVM;

public final class TransSceneResponseCallBack extends DQResponseCallBack<RespTransScene> {
    public final TransSceneVM viewModel;

    public TransSceneResponseCallBack(TransSceneVM transSceneVM) {
        this.viewModel = transSceneVM;
    }

    @Override // com.dq.base.api.DQResponseCallBack
    public final void onFinish() {
        this.viewModel.refreshLiveData.setValue(false);
    }

    @Override // com.dq.base.api.DQResponseCallBack
    public final void onSuccess(RespTransScene transScene, DQResponseBody responseBody) {
        this.viewModel.scene = transScene;
        this.viewModel.playingLive.setValue(false);
        // Only the first child starts expanded; with no children, nothing opens, but the list is
        // still rebuilt.
        if (ListUtils.isNotEmpty(transScene.child)) {
            transScene.child.get(0).isOpen = true;
        }
        this.viewModel.rebuildList();
    }
}
