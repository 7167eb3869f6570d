/*
 * String keys for Intent extras; sender and receiver must use the same constant for a value to
 * arrive.
 */
package com.bravetor.qzmwh.cons;

//传参常量表
public class ParamCons {

    //----------------------Intent识别码 --------------------
    public static final String goodBeanId = "goodBeanId";
    public static final String index = "index";
    public static final String width = "width";
    public static final String height = "height";
    public static final String code = "code";

    public static final String wapUrl = "wapUrl";


}
