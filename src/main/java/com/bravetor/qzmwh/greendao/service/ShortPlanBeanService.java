package com.bravetor.qzmwh.greendao.service;

import com.bravetor.qzmwh.bean.ShortPlanBean;
import com.bravetor.qzmwh.greendao.GreenDaoHelper;
import com.bravetor.qzmwh.greendao.db.ShortPlanBeanDao;

import java.util.List;

public class ShortPlanBeanService {
    private static ShortPlanBeanDao clockBeanDao;

    public static ShortPlanBean findById(long id) {
        if (clockBeanDao == null) {
            clockBeanDao = GreenDaoHelper.getDaoSession().getShortPlanBeanDao();
        }
        return clockBeanDao.load(id);
    }

    public static ShortPlanBean findByPlanId(long id) {
        List<ShortPlanBean> findList = findListByPlanId(id);
        if (findList.size() > 0) {
            return findList.get(0);
        }
        return null;
    }

    public static List<ShortPlanBean> findListByPlanId(long id) {
        if (clockBeanDao == null) {
            clockBeanDao = GreenDaoHelper.getDaoSession().getShortPlanBeanDao();
        }
        return clockBeanDao.queryBuilder().where(ShortPlanBeanDao.Properties.PlanId.eq(id)).list();
    }

    public static void updateOne(ShortPlanBean clockBean) {
        if (clockBeanDao == null) {
            clockBeanDao = GreenDaoHelper.getDaoSession().getShortPlanBeanDao();
        }
        clockBeanDao.update(clockBean);
    }

    public static void addOne(ShortPlanBean clockBean) {
        if (clockBeanDao == null) {
            clockBeanDao = GreenDaoHelper.getDaoSession().getShortPlanBeanDao();
        }
        clockBeanDao.insert(clockBean);
    }

    public static void deleteById(long id) {
        if (clockBeanDao == null) {
            clockBeanDao = GreenDaoHelper.getDaoSession().getShortPlanBeanDao();
        }
        clockBeanDao.deleteByKey(id);
    }

}
