/*
 * Base callback where subclasses must implement onSuccess, and onError, onFinish and onStart do
 * nothing unless overridden.
 */
package com.dq.base.api;

/**
 * Description : 响应回调
 */
public abstract class ResponseCallBack<DATA> {

    public abstract void onSuccess(DATA data);

    public void onError(Throwable e) {

    }

    public void onFinish() {

    }

    public void onStart() {

    }
}
