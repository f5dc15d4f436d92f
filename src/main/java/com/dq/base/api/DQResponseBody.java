package com.dq.base.api;

/**
 * The server's envelope: {code, msg, data}. Code 200 means success.
 */
public class DQResponseBody<T> {
    public int code;
    public String msg;
    public T data;

    public boolean isSuccess() {
        return code == 200;
    }
}
