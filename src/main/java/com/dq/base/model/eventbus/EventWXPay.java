package com.dq.base.model.eventbus;

import com.tencent.mm.opensdk.modelpay.PayResp;

public class EventWXPay {
    public final boolean isSuccess;
    public final PayResp payResp;

    public EventWXPay(PayResp payResp) {
        // Success only when errCode is 0; a null payResp throws here.
        isSuccess = (payResp.errCode == 0);
        this.payResp = payResp;
    }
}
