/*
 * RxJava consumer that casts each item it receives to Throwable and passes it to
 * HttpUtils.swallowError.
 */
package com.dq.base.utils;

import io.reactivex.functions.Consumer;

public final class ThrowableConsumer implements Consumer {

    @Override
    public final void accept(Object throwable) {
        HttpUtils.swallowError((Throwable) throwable);
    }
}
