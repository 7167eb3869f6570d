package com.bravetor.qzmwh.retrofit;

/**
 * Common head of the account server's answers; code 1 is success, otherwise msg says why.
 */
public class BaseResponse {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
