package com.bravetor.qzmwh.bean;

/**
 * The switch server's answer: where the app opens.
 */
public class MockResBean {

    /**
     * 1 opens wapUrl inside the app, 2 hands it to an outside viewer, anything else opens the
     * main screen.
     */
    private int isWap;
    private String wapUrl;

    public int getIsWap() {
        return isWap;
    }

    public String getWapUrl() {
        return wapUrl;
    }
}
