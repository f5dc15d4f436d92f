package com.dq.base.utils;

import io.reactivex.functions.Consumer;

public final class ThrowableConsumer implements Consumer {

    @Override
    public final void accept(Object th) {
        HttpUtils.swallowError((Throwable) th);
    }
}
