/*
 * Holds a sub-goal of a plan: it points to the plan through planId and keeps a target and a
 * current value for one period type. Its fields are plain values with no checks between them.
 */
package com.bravetor.qzmwh.bean;

public class ShortPlanBean {

    /**
     * Boxed Long so an unsaved bean can hold null as its id.
     */
    private Long id;            // ID
    /**
     * planId is boxed, so a bean not yet tied to a plan can hold null here.
     */
    private Long planId;        // 所属计划的ID

    /**
     * Index into PlanCons.ShortPlanTypeList (天/周/年).
     */
    private int type;
    /**
     * setCurValue accepts any double, so curValue can pass targetValue or go below zero; nothing
     * here limits it.
     */
    private double targetValue; // 目标值
    private double curValue;    // 当前值

    public ShortPlanBean() {
    }

    public ShortPlanBean(Long id, Long planId, int type, double targetValue, double curValue) {
        this.id = id;
        this.planId = planId;
        this.type = type;
        this.targetValue = targetValue;
        this.curValue = curValue;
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public double getTargetValue() {
        return targetValue;
    }

    public void setTargetValue(double targetValue) {
        this.targetValue = targetValue;
    }

    public double getCurValue() {
        return curValue;
    }

    public void setCurValue(double curValue) {
        this.curValue = curValue;
    }
}
