/*
 * Holds one plan as a Serializable record, either a target plan or a clock plan, and planType
 * tells them apart. A target plan uses planTarget, curValue, unit, startTime and endTime. A clock
 * plan uses time. Every field is read and written through plain getters and setters with no
 * checks, so any rule about which fields a type needs rests with the callers.
 */
package com.bravetor.qzmwh.bean;

import java.io.Serializable;
import java.util.Date;

public class PlanBean implements Serializable {

    /**
     * Fixed so serialized instances stay compatible when fields change.
     */
    private static final long serialVersionUID = 4387622153807195134L;

    /**
     * Boxed Long so an unsaved bean can hold null as its id.
     */
    private Long id;            // ID

    /**
     * 0 is the trailing add row (never stored), 1 a target plan, 2 a clock plan.
     */
    private int planType;

    private String planName;     // 计划名称
    private String planDesc;     // 计划描述

    /**
     * These are doubles, so a target of 2.5 in any unit keeps its fraction; no setter keeps
     * curValue at or below planTarget.
     */
    private double planTarget;   // 目标值
    private double curValue;     // 当前值
    private String unit;         // 单位

    /**
     * The getters return these Date objects themselves, not copies, so changing a returned Date
     * changes this plan as well.
     */
    private Date startTime;      // 开始时间（目标计划）
    private Date endTime;        // 结束时间（目标计划）
    private Date time;           // 时间（打卡计划）

    public PlanBean() {
    }

    /**
     * Sets every field in one call; id may be null here, as the boxed type allows, for a plan not
     * stored yet.
     */
    public PlanBean(Long id, int planType, String planName, String planDesc, double planTarget,
                    double curValue, String unit, Date startTime, Date endTime, Date time) {
        this.id = id;
        this.planType = planType;
        this.planName = planName;
        this.planDesc = planDesc;
        this.planTarget = planTarget;
        this.curValue = curValue;
        this.unit = unit;
        this.startTime = startTime;
        this.endTime = endTime;
        this.time = time;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getPlanType() {
        return planType;
    }

    public void setPlanType(int planType) {
        this.planType = planType;
    }

    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public String getPlanDesc() {
        return planDesc;
    }

    public void setPlanDesc(String planDesc) {
        this.planDesc = planDesc;
    }

    public double getPlanTarget() {
        return planTarget;
    }

    public void setPlanTarget(double planTarget) {
        this.planTarget = planTarget;
    }

    public double getCurValue() {
        return curValue;
    }

    public void setCurValue(double curValue) {
        this.curValue = curValue;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public Date getTime() {
        return time;
    }

    public void setTime(Date time) {
        this.time = time;
    }
}
