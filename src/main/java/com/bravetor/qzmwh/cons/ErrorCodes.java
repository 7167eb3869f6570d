/*
 * Negative error codes from -101 to -104 for network, parse, timeout and password failures, plus a
 * parse-error message string.
 */
package com.bravetor.qzmwh.cons;

public class ErrorCodes {
    /**
     * 网络错误
     */
    public static final int ERROR_NETWORK = -101;
    /**
     * 数据解析错误
     */
    public static final int ERROR_DATA_PARSE = -102;
    /**
     * 超时
     */
    public static final int ERROR_TIME_OUT = -103;
    /**
     * 密码错误
     */
    public static final int ERROR_PASSWORD_WRONG = -104;

    public static final String MSG_ERROR_DATA_PARSE = "数据解析异常";

}
