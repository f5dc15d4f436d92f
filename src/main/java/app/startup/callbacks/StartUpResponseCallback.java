/*
 * Handles the two start-up network responses, chosen by type. Type 0 stores the config and
 * publishes its gray-mode flag, while any other type publishes the first open-screen entry. When
 * the config request finishes, the callback either leaves for the target Uri or the main page if
 * the open screen is skipped. Otherwise it requests the open screen, except on first load, and
 * schedules a new delayed event. Finishing for any other type defers to the base class.
 */
package app.startup.callbacks;

import android.net.Uri;

import com.dq.base.api.DQResponseBody;
import com.dq.base.api.DQResponseCallBack;
import com.zy.app.model.response.RespConfig;
import com.zy.app.model.response.RespOpenScreen;
import com.zy.app.module.startup.vm.StartUpVM;

import R.EventConsumer;

import java.util.List;

public final class StartUpResponseCallback extends DQResponseCallBack {
    /*
        0 Config结果回调
        1 OpenScreen结果回调
     */
    public final int type;
    public final StartUpVM viewModel;

    public StartUpResponseCallback(StartUpVM viewModel, int type) {
        super();
        this.type = type;
        this.viewModel = viewModel;
    }

    @Override
    public final void onSuccess(Object resp, DQResponseBody body) {
        switch (type) {
            case 0:
                final RespConfig config = (RespConfig) resp;
                viewModel.getUserManager().saveConfig(config);
                // The config's gray-mode flag is published on grayModelData.
                viewModel.grayModelData.setValue(config.isGrayModel());
                break;

            default:
                // Unchecked cast, so a response that is not a list throws ClassCastException here.
                final List<RespOpenScreen> responses = (List<RespOpenScreen>) resp;
                // An empty list leaves openScreenData unchanged; only the first entry is used.
                if (responses.size() > 0) {
                    viewModel.openScreenData.setValue(responses.get(0));
                }
        }
    }

    @Override
    public void onFinish(){
        switch (type){
            case 0:
                // When the open screen is skipped, a pending target Uri takes priority over a plain
                // entry to main.
                if (viewModel.skipOpenScreen){
                    final Uri uri = viewModel.targetUri;
                    if (uri != null){
                        viewModel.statusData.setValue(uri);
                    }else {
                        viewModel.enterMain();
                    }
                }else {
                    // On first load the open-screen request is left out, but the delayed event
                    // below is still scheduled.
                    if (!viewModel.getUserManager().isFirstLoad()){
                        // Type 1 makes the open-screen result land in the default branches of
                        // onSuccess and onFinish.
                        viewModel.executeRequest(viewModel.getApi().openScreen(), new StartUpResponseCallback(viewModel, 1));
                    }
                    // Disposing the earlier delayed request first leaves at most one pending timer
                    // held in requestDisposable.
                    if (viewModel.requestDisposable != null){
                        viewModel.requestDisposable.dispose();
                        viewModel.requestDisposable = null;
                    }
                    // Schedules an EventConsumer with code 2 after a delay of 3000 and keeps the
                    // handle so it can be disposed later.
                    viewModel.requestDisposable = viewModel.postDelay(3000, new EventConsumer(viewModel, 2));
                }
                break;

            default:
                super.onFinish();
        }
    }
}
