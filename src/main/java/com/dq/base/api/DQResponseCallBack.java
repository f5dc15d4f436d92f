/*
 * Unwraps DQResponseBody: the inherited onSuccess passes respBody.data and the whole body to the
 * abstract two-argument onSuccess, and onServerError returns false by default.
 */
package com.dq.base.api;

/**
 * Description : 业务处理回调
 */
public abstract class DQResponseCallBack<DATA> extends ResponseCallBack<DQResponseBody<DATA>> {
    @Override
    public void onSuccess(DQResponseBody<DATA> respBody) {
        onSuccess(respBody.data, respBody);
    }

    public abstract void onSuccess(DATA data, DQResponseBody<DATA> respBody);

    public boolean onServerError(int errorCode, DQResponseBody<?> respBody) {
        return false;
    }
}
