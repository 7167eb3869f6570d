package com.bravetor.qzmwh.bean;

/**
 * JSON body of the account requests (login, register, reset password, delete account).
 */
public class UserRequestBean {

    //应用包名
    private String appId;
    private String phone;
    private String password;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
