/*
 * Static greenDAO access for GoodBean rows, with lookup by key, load of all rows, insert and
 * update, but no delete. Each method first fetches the DAO from the shared session into one cached
 * field, then makes its single call.
 */
package com.bravetor.qzmwh.greendao.service;

import com.bravetor.qzmwh.bean.GoodBean;
import com.bravetor.qzmwh.greendao.GreenDaoHelper;
import com.bravetor.qzmwh.greendao.db.GoodBeanDao;

import java.util.List;

public class GoodBeanService {
    private static GoodBeanDao goodBeanDao;

    public static GoodBean findById(long id) {
        if (goodBeanDao == null) {
            goodBeanDao = GreenDaoHelper.getDaoSession().getGoodBeanDao();
        }
        return goodBeanDao.load(id);
    }

    public static List<GoodBean> findList() {
        if (goodBeanDao == null) {
            goodBeanDao = GreenDaoHelper.getDaoSession().getGoodBeanDao();
        }
        return goodBeanDao.loadAll();
    }

    public static void addOne(GoodBean goodBean) {
        if (goodBeanDao == null) {
            goodBeanDao = GreenDaoHelper.getDaoSession().getGoodBeanDao();
        }
        goodBeanDao.insert(goodBean);
    }

    public static void updateOne(GoodBean goodBean) {
        if (goodBeanDao == null) {
            goodBeanDao = GreenDaoHelper.getDaoSession().getGoodBeanDao();
        }
        // Matches the row by the bean's key, so the bean must carry the key of a stored row to
        // change anything.
        goodBeanDao.update(goodBean);
    }

}
