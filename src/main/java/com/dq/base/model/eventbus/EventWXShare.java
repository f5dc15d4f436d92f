/*
 * Wraps a WeChat share response and reads its error code to tell a successful share from one the
 * user cancelled.
 */
package com.dq.base.model.eventbus;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

public class EventWXShare {
    public final SendMessageToWX.Resp resp;

    public EventWXShare(SendMessageToWX.Resp resp) {
        this.resp = resp;
    }

    /**
     * A null response counts as neither cancelled nor successful, so both checks return false.
     */
    public boolean isCancel() {
        return resp != null && resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL;
    }

    public boolean isSuccess() {
        return resp != null && resp.errCode == BaseResp.ErrCode.ERR_OK;
    }
}
