package com.dq.base.utils;

public interface Callback<T> {
    void callback(T t);
}
