/*
 * Static wrappers over the greenDAO DAO for ActionBean rows. On first use, each method fetches the
 * DAO from the shared DaoSession and caches it, then makes one call to load, load all, update,
 * insert or delete by key.
 */
package com.bravetor.qzmwh.greendao.service;

import com.bravetor.qzmwh.bean.ActionBean;
import com.bravetor.qzmwh.greendao.GreenDaoHelper;
import com.bravetor.qzmwh.greendao.db.ActionBeanDao;

import java.util.List;

public class ActionBeanService {
    /**
     * Null until any method is first called, then reused; GreenDaoHelper's session must therefore
     * be available before first use.
     */
    private static ActionBeanDao actionBeanDao;

    public static ActionBean findById(long id) {
        if (actionBeanDao == null) {
            actionBeanDao = GreenDaoHelper.getDaoSession().getActionBeanDao();
        }
        // Null when no row has this key.
        return actionBeanDao.load(id);
    }

    public static List<ActionBean> findList() {
        if (actionBeanDao == null) {
            actionBeanDao = GreenDaoHelper.getDaoSession().getActionBeanDao();
        }
        return actionBeanDao.loadAll();
    }

    public static void updateOne(ActionBean actionBean) {
        if (actionBeanDao == null) {
            actionBeanDao = GreenDaoHelper.getDaoSession().getActionBeanDao();
        }
        actionBeanDao.update(actionBean);
    }

    public static void addOne(ActionBean actionBean) {
        if (actionBeanDao == null) {
            actionBeanDao = GreenDaoHelper.getDaoSession().getActionBeanDao();
        }
        actionBeanDao.insert(actionBean);
    }

    public static void deleteById(long id) {
        if (actionBeanDao == null) {
            actionBeanDao = GreenDaoHelper.getDaoSession().getActionBeanDao();
        }
        actionBeanDao.deleteByKey(id);
    }

}
