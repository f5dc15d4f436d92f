/*
 * Pairs an int message code with a mutable timestamp and a payload of type T. The code is fixed in
 * the constructor and read back through getMessage.
 */
package com.pelsarix.cinitalia.mvp.model.entity.event;

/**
 * 统一的事件模型类
 */
public class MessageWrap<T> {
    /**
     * Stays 0 and param stays null until their setters run; the constructor sets neither.
     */
    private long eventTimeMillis;
    private T param;
    private final int msg;

    public long getEventTimeMillis() {
        return eventTimeMillis;
    }

    public void setEventTimeMillis(long eventTimeMillis) {
        this.eventTimeMillis = eventTimeMillis;
    }

    public T getParam() {
        return param;
    }

    public void setParam(T param) {
        this.param = param;
    }

    public MessageWrap(int msg) {
        this.msg = msg;
    }

    public int getMessage() {
        return msg;
    }
}
