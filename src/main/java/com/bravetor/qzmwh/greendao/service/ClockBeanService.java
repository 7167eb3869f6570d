/*
 * Static greenDAO access for ClockBean rows, which are tied to a plan through the PlanId column.
 * Each method fetches and caches the DAO from the shared session on first use, then loads, queries
 * by plan, updates, inserts or deletes. Deleting a plan's clocks combines the plan query with one
 * delete per row.
 */
package com.bravetor.qzmwh.greendao.service;

import com.bravetor.qzmwh.bean.ClockBean;
import com.bravetor.qzmwh.greendao.GreenDaoHelper;
import com.bravetor.qzmwh.greendao.db.ClockBeanDao;

import java.util.List;

public class ClockBeanService {
    private static ClockBeanDao clockBeanDao;

    public static ClockBean findById(long id) {
        if (clockBeanDao == null) {
            clockBeanDao = GreenDaoHelper.getDaoSession().getClockBeanDao();
        }
        return clockBeanDao.load(id);
    }

    public static List<ClockBean> findListByPlanId(long id) {
        if (clockBeanDao == null) {
            clockBeanDao = GreenDaoHelper.getDaoSession().getClockBeanDao();
        }
        // Builds an equality query on PlanId; a plan id with no clocks gives an empty list.
        return clockBeanDao.queryBuilder().where(ClockBeanDao.Properties.PlanId.eq(id)).list();
    }

    public static void updateOne(ClockBean clockBean) {
        if (clockBeanDao == null) {
            clockBeanDao = GreenDaoHelper.getDaoSession().getClockBeanDao();
        }
        clockBeanDao.update(clockBean);
    }

    public static void addOne(ClockBean clockBean) {
        if (clockBeanDao == null) {
            clockBeanDao = GreenDaoHelper.getDaoSession().getClockBeanDao();
        }
        clockBeanDao.insert(clockBean);
    }

    public static void deleteById(long id) {
        if (clockBeanDao == null) {
            clockBeanDao = GreenDaoHelper.getDaoSession().getClockBeanDao();
        }
        clockBeanDao.deleteByKey(id);
    }

    /**
     * Runs one query and then one delete per matching row, so three clocks take four database
     * calls; a plan with no clocks deletes nothing.
     */
    public static void deleteByPlanBeanId(long id) {
        List<ClockBean> clockBeans = findListByPlanId(id);
        for (ClockBean clockBean : clockBeans) {
            deleteById(clockBean.getId());
        }
    }
}
