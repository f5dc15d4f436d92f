/*
 * Handles two MainVM requests, chosen by mode. Mode 0 expects a RespPopInfo and asks the view
 * model to show dialog 1003 with it. Any other mode expects a RespConfig and saves it through the
 * user manager. Errors and completion are left to the DQResponseCallBack base.
 */
package mainvm;

import com.dq.base.api.DQResponseBody;
import com.dq.base.api.DQResponseCallBack;
import com.zy.app.model.response.RespConfig;
import com.zy.app.model.response.RespPopInfo;
import com.zy.app.module.main.vm.MainVM;

public final class MainVMCallback extends DQResponseCallBack {
    public final MainVM viewModel;
    public final int mode;

    public MainVMCallback(MainVM viewModel, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    @Override
    public final void onSuccess(Object result, DQResponseBody responseBody) {
        // The result is cast by mode, so the mode must match the request this callback was
        // attached to.
        switch (mode) {
            case 0:
                RespPopInfo respPopInfo = (RespPopInfo) result;
                viewModel.showDialog(1003, respPopInfo);
                break;
            default:
                RespConfig respConfig = (RespConfig) result;
                viewModel.getUserManager().saveConfig(respConfig);
                break;
        }
    }
}
