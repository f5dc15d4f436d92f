/*
 * Success handler shared by three startup requests, told apart by the kind passed in. Kind 0
 * stores the program style, and kind 1 keeps the first program of a non-empty list as the current
 * one. Any other value tells the user manager that the download was reported.
 */
package app.main;

import com.dq.base.api.DQResponseBody;
import com.dq.base.api.DQResponseCallBack;
import com.dq.base.utils.ListUtils;
import com.zy.app.model.response.RespOtherProgramStyle;
import com.zy.app.model.response.RespProgram;

import user.UserManagerHolder;

import java.util.List;

public final class ProgramResponseCallback extends DQResponseCallBack {
    public final int kind;

    public ProgramResponseCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onSuccess(Object result, DQResponseBody dqResponseBody) {
        switch (kind) {
            case 0:
                AppGlobals.otherProgramStyle = (RespOtherProgramStyle) result;
                return;
            case 1:
                List list = (List) result;
                // An empty list leaves currentProgram unchanged.
                if (ListUtils.isNotEmpty(list)) {
                    AppGlobals.currentProgram = (RespProgram) list.get(0);
                    return;
                }
                return;
            default:
                UserManagerHolder.INSTANCE.onDownloadReported();
        }
    }
}
