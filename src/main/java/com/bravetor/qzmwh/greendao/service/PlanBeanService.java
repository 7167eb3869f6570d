package com.bravetor.qzmwh.greendao.service;

import com.bravetor.qzmwh.bean.PlanBean;
import com.bravetor.qzmwh.greendao.GreenDaoHelper;
import com.bravetor.qzmwh.greendao.db.PlanBeanDao;

import java.util.List;

public class PlanBeanService {
    private static PlanBeanDao orderBeanDao;

    public static PlanBean findById(long id) {
        if (orderBeanDao == null) {
            orderBeanDao = GreenDaoHelper.getDaoSession().getPlanBeanDao();
        }
        return orderBeanDao.load(id);
    }

    public static List<PlanBean> findList() {
        if (orderBeanDao == null) {
            orderBeanDao = GreenDaoHelper.getDaoSession().getPlanBeanDao();
        }
        return orderBeanDao.loadAll();
    }

    public static void updateOne(PlanBean orderBean) {
        if (orderBeanDao == null) {
            orderBeanDao = GreenDaoHelper.getDaoSession().getPlanBeanDao();
        }
        orderBeanDao.update(orderBean);
    }

    public static void addOne(PlanBean orderBean) {
        if (orderBeanDao == null) {
            orderBeanDao = GreenDaoHelper.getDaoSession().getPlanBeanDao();
        }
        orderBeanDao.insert(orderBean);
    }

    public static void deleteById(long id) {
        if (orderBeanDao == null) {
            orderBeanDao = GreenDaoHelper.getDaoSession().getPlanBeanDao();
        }
        orderBeanDao.deleteByKey(id);
    }

}
