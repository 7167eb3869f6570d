/*
 * Holds one clock-in of a plan: the plan it belongs to, the amount done, a remark and when it
 * happened. ClockBeanService.findListByPlanId returns these for a plan, and the plan detail screen
 * shows that list.
 */
package com.bravetor.qzmwh.bean;

public class ClockBean {

    private Long id;            // ID
    /**
     * The plan detail screen's list is chosen by matching this against the plan id it was opened
     * with.
     */
    private Long planId;        // 所属计划的ID

    /**
     * Amount done in this clock-in; clock plans leave it at 0.
     */
    private double finishValue;
    private String remark;      // 备注
    private String time;        // 打卡时间，MyDateUtil.nyrsfm_24en 格式

    public ClockBean() {
    }

    /**
     * time is expected in nyrsfm_24en form, with hours and minutes but no seconds, unlike ymdhmss.
     */
    public ClockBean(Long id, Long planId, double finishValue, String remark, String time) {
        this.id = id;
        this.planId = planId;
        this.finishValue = finishValue;
        this.remark = remark;
        this.time = time;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getPlanId() {
        return planId;
    }

    public void setPlanId(Long planId) {
        this.planId = planId;
    }

    public double getFinishValue() {
        return finishValue;
    }

    public void setFinishValue(double finishValue) {
        this.finishValue = finishValue;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
