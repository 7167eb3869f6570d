/*
 * Static greenDAO access for ShortPlanBean rows, which reference a plan through the PlanId column.
 * Each method caches the DAO from the shared session on first use. findByPlanId builds on the plan
 * query and treats the first match as the plan's single short plan.
 */
package com.bravetor.qzmwh.greendao.service;

import com.bravetor.qzmwh.bean.ShortPlanBean;
import com.bravetor.qzmwh.greendao.GreenDaoHelper;
import com.bravetor.qzmwh.greendao.db.ShortPlanBeanDao;

import java.util.List;

public class ShortPlanBeanService {
    private static ShortPlanBeanDao shortPlanBeanDao;

    public static ShortPlanBean findById(long id) {
        if (shortPlanBeanDao == null) {
            shortPlanBeanDao = GreenDaoHelper.getDaoSession().getShortPlanBeanDao();
        }
        return shortPlanBeanDao.load(id);
    }

    /**
     * Returns null when the plan has no short plan. With several matches it returns index 0, and
     * because the query sets no order, which row that is depends on the database.
     */
    public static ShortPlanBean findByPlanId(long id) {
        List<ShortPlanBean> findList = findListByPlanId(id);
        if (findList.size() > 0) {
            return findList.get(0);
        }
        return null;
    }

    public static List<ShortPlanBean> findListByPlanId(long id) {
        if (shortPlanBeanDao == null) {
            shortPlanBeanDao = GreenDaoHelper.getDaoSession().getShortPlanBeanDao();
        }
        // Equality query on PlanId; gives an empty list when nothing matches.
        return shortPlanBeanDao.queryBuilder().where(ShortPlanBeanDao.Properties.PlanId.eq(id)).list();
    }

    public static void updateOne(ShortPlanBean shortPlanBean) {
        if (shortPlanBeanDao == null) {
            shortPlanBeanDao = GreenDaoHelper.getDaoSession().getShortPlanBeanDao();
        }
        shortPlanBeanDao.update(shortPlanBean);
    }

    public static void addOne(ShortPlanBean shortPlanBean) {
        if (shortPlanBeanDao == null) {
            shortPlanBeanDao = GreenDaoHelper.getDaoSession().getShortPlanBeanDao();
        }
        shortPlanBeanDao.insert(shortPlanBean);
    }

    public static void deleteById(long id) {
        if (shortPlanBeanDao == null) {
            shortPlanBeanDao = GreenDaoHelper.getDaoSession().getShortPlanBeanDao();
        }
        shortPlanBeanDao.deleteByKey(id);
    }

}
