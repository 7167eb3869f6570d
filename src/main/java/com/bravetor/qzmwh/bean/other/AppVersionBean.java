package com.bravetor.qzmwh.bean.other;

/**
 * What VersionUpgradeDialog shows about a new version.
 */
public class AppVersionBean {

    /**
     * "2" means the upgrade cannot be skipped.
     */
    private String state;
    //说明，HTML
    private String desc;
    private String imageurl;

    public String getState() {
        return state;
    }

    public String getDesc() {
        return desc;
    }

    public String getImageurl() {
        return imageurl;
    }
}
