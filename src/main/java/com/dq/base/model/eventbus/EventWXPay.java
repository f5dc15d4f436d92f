package com.dq.base.model.eventbus;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

public class EventWXPay {
    public final boolean isSuccess;
    public final PayResp payResp;

    public EventWXPay(PayResp payResp) {
        // Success only when errCode is ERR_OK; a null payResp throws here.
        isSuccess = (payResp.errCode == BaseResp.ErrCode.ERR_OK);
        this.payResp = payResp;
    }
}
