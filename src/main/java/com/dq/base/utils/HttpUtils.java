package com.dq.base.utils;

import com.dq.base.api.DQResponseBody;
import com.dq.base.api.DQResponseCallBack;
import com.dq.base.api.ResponseCallBack;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Runs a request on the io scheduler and reports on the main thread: onStart, then onSuccess or
 * onError, then onFinish. The subscription joins the given CompositeDisposable when there is one.
 */
public class HttpUtils {

    public static <T> void executeRequest(Single<T> single, ResponseCallBack<T> callBack, CompositeDisposable compositeDisposable) {
        if (callBack != null) {
            callBack.onStart();
        }
        Disposable disposable = single.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(t -> {
                    if (callBack != null) {
                        callBack.onSuccess(t);
                        callBack.onFinish();
                    }
                }, e -> {
                    if (callBack != null) {
                        callBack.onError(e);
                        callBack.onFinish();
                    } else {
                        swallowError(e);
                    }
                });
        if (compositeDisposable != null) {
            compositeDisposable.add(disposable);
        }
    }

    /**
     * Like executeRequest for the {code, msg, data} envelope: code 200 goes to onSuccess, any other
     * code to onServerError.
     */
    public static <T> void executeDQRequest(Single<DQResponseBody<T>> single, DQResponseCallBack<T> callBack, CompositeDisposable compositeDisposable) {
        executeRequest(single, callBack == null ? null : new DQResponseCallBack<T>() {
            @Override
            public void onStart() {
                callBack.onStart();
            }

            @Override
            public void onSuccess(T data, DQResponseBody<T> respBody) {
                if (respBody.code == 200) {
                    callBack.onSuccess(respBody);
                } else {
                    callBack.onServerError(respBody.code, respBody);
                }
            }

            @Override
            public boolean onServerError(int errorCode, DQResponseBody<?> respBody) {
                return callBack.onServerError(errorCode, respBody);
            }

            @Override
            public void onError(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onFinish() {
                callBack.onFinish();
            }
        }, compositeDisposable);
    }

    /**
     * Logs an error that nobody handles.
     */
    public static void swallowError(Throwable throwable) {
        Timber.w(throwable, "unhandled request error");
    }
}
