/*
 * Serializable record of one named, timed entry with a remark, a finished flag and a marker for a
 * blank placeholder row.
 */
package com.bravetor.qzmwh.bean;

import java.io.Serializable;

public class ActionBean implements Serializable {

    /**
     * Fixed so that serialized copies still load while the fields stay compatible.
     */
    private static final long serialVersionUID = 9015440319351907817L;

    /**
     * Boxed Long, so an entry can exist with no id at all.
     */
    private Long id;            // ID
    private String time;         // 时间

    private String name;         // 名字
    private String remark;         // 备注

    private boolean finish;

    // 是否是空白的Bean，默认为false
    private boolean isBlankAdd;

    public ActionBean() {
    }


    /**
     * Leaves isBlankAdd at its default of false; only setBlankAdd changes it.
     */
    public ActionBean(Long id, String time, String name, String remark, boolean finish) {
        this.id = id;
        this.time = time;
        this.name = name;
        this.remark = remark;
        this.finish = finish;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean getFinish() {
        return this.finish;
    }

    public void setFinish(boolean finish) {
        this.finish = finish;
    }

    public boolean isBlankAdd() {
        return isBlankAdd;
    }

    public void setBlankAdd(boolean blankAdd) {
        isBlankAdd = blankAdd;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
