/*
 * Callback for asynchronous requests: the raw body text on success, or a code and message on
 * failure.
 */
package com.bravetor.qzmwh.retrofit;

/**
 * 接口请求回调
 */
public interface NetCallBack {
    void onSuccess(String data);
    void onFailure(int code,String message);
}
