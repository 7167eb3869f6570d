package com.bravetor.qzmwh.bean.base;

import java.io.Serializable;

/**
 * Event wrapper: the tag says what happened, the data is an optional payload.
 */
public class EventBusBean<T> implements Serializable {
    private EventTag mTag;
    private T mT;

    /**
     * Payload stays null for events that carry no data.
     */
    public EventBusBean(EventTag tag) {
        this.mTag = tag;
    }

    public EventBusBean(EventTag tag, T t) {
        this.mTag = tag;
        this.mT = t;
    }

    public EventTag getTag() {
        return mTag;
    }

    public void setTag(EventTag mtag) {
        this.mTag = mtag;
    }

    public T getData() {
        return mT;
    }

    public void setData(T t) {
        this.mT = t;
    }
}
