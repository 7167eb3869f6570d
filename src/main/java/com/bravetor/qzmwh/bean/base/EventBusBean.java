/*
 * Event wrapper that pairs an EventTag with an optional payload of any type; the tag-only
 * constructor leaves the payload null.
 */
package com.bravetor.qzmwh.bean.base;

import java.io.Serializable;

public class EventBusBean<T> implements Serializable {
    private EventTag mTag;
    /**
     * Serializing the bean throws if the payload's class is not serializable.
     */
    private T mData;

    public EventBusBean(EventTag tag) {
        this.mTag = tag;
    }

    public EventBusBean(EventTag tag, T data) {
        this.mTag = tag;
        this.mData = data;
    }

    public EventTag getTag() {
        return mTag;
    }

    public void setTag(EventTag tag) {
        this.mTag = tag;
    }

    public T getData() {
        return mData;
    }

    public void setData(T data) {
        this.mData = data;
    }
}
