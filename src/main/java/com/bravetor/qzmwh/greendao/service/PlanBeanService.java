/*
 * Static greenDAO access for PlanBean rows: find by key, load all, update, insert and delete by
 * key. Each method first caches the DAO from the shared session if it is not yet set.
 */
package com.bravetor.qzmwh.greendao.service;

import com.bravetor.qzmwh.bean.PlanBean;
import com.bravetor.qzmwh.greendao.GreenDaoHelper;
import com.bravetor.qzmwh.greendao.db.PlanBeanDao;

import java.util.List;

public class PlanBeanService {
    private static PlanBeanDao planBeanDao;

    public static PlanBean findById(long id) {
        if (planBeanDao == null) {
            planBeanDao = GreenDaoHelper.getDaoSession().getPlanBeanDao();
        }
        return planBeanDao.load(id);
    }

    public static List<PlanBean> findList() {
        if (planBeanDao == null) {
            planBeanDao = GreenDaoHelper.getDaoSession().getPlanBeanDao();
        }
        // Every stored plan, or an empty list when there are none.
        return planBeanDao.loadAll();
    }

    public static void updateOne(PlanBean planBean) {
        if (planBeanDao == null) {
            planBeanDao = GreenDaoHelper.getDaoSession().getPlanBeanDao();
        }
        planBeanDao.update(planBean);
    }

    public static void addOne(PlanBean planBean) {
        if (planBeanDao == null) {
            planBeanDao = GreenDaoHelper.getDaoSession().getPlanBeanDao();
        }
        planBeanDao.insert(planBean);
    }

    public static void deleteById(long id) {
        if (planBeanDao == null) {
            planBeanDao = GreenDaoHelper.getDaoSession().getPlanBeanDao();
        }
        // Removes only the plan row; ClockBean and ShortPlanBean rows holding this PlanId stay
        // unless their own delete methods are also run, for example
        // ClockBeanService.deleteByPlanBeanId.
        planBeanDao.deleteByKey(id);
    }

}
