/*
 * Holds one DAO per entity for a single session over one database. The constructor takes each
 * registered DaoConfig from the map DaoMaster built, copies it, gives the copy the requested
 * identity scope, builds the DAO on it and registers that DAO under its entity class. The base
 * session's generic calls find DAOs through that registration, while the getters hand out the same
 * instances for the session's whole life.
 */
package com.bravetor.qzmwh.greendao.db;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.bravetor.qzmwh.bean.ActionBean;
import com.bravetor.qzmwh.bean.ClockBean;
import com.bravetor.qzmwh.bean.GoodBean;
import com.bravetor.qzmwh.bean.PlanBean;
import com.bravetor.qzmwh.bean.ShortPlanBean;

// In the form greenDAO's generator gives.
/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig actionBeanDaoConfig;
    private final DaoConfig clockBeanDaoConfig;
    private final DaoConfig goodBeanDaoConfig;
    private final DaoConfig planBeanDaoConfig;
    private final DaoConfig shortPlanBeanDaoConfig;

    private final ActionBeanDao actionBeanDao;
    private final ClockBeanDao clockBeanDao;
    private final GoodBeanDao goodBeanDao;
    private final PlanBeanDao planBeanDao;
    private final ShortPlanBeanDao shortPlanBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The config is cloned so this session has its own identity scope and does not share
        // cached entities with other sessions; if the class was never registered, get returns null
        // and the clone call throws a NullPointerException.
        actionBeanDaoConfig = daoConfigMap.get(ActionBeanDao.class).clone();
        actionBeanDaoConfig.initIdentityScope(type);

        clockBeanDaoConfig = daoConfigMap.get(ClockBeanDao.class).clone();
        clockBeanDaoConfig.initIdentityScope(type);

        goodBeanDaoConfig = daoConfigMap.get(GoodBeanDao.class).clone();
        goodBeanDaoConfig.initIdentityScope(type);

        planBeanDaoConfig = daoConfigMap.get(PlanBeanDao.class).clone();
        planBeanDaoConfig.initIdentityScope(type);

        shortPlanBeanDaoConfig = daoConfigMap.get(ShortPlanBeanDao.class).clone();
        shortPlanBeanDaoConfig.initIdentityScope(type);

        // Each DAO is built only after its config's scope is set, since the DAO takes its identity
        // scope from that config.
        actionBeanDao = new ActionBeanDao(actionBeanDaoConfig, this);
        clockBeanDao = new ClockBeanDao(clockBeanDaoConfig, this);
        goodBeanDao = new GoodBeanDao(goodBeanDaoConfig, this);
        planBeanDao = new PlanBeanDao(planBeanDaoConfig, this);
        shortPlanBeanDao = new ShortPlanBeanDao(shortPlanBeanDaoConfig, this);

        // Maps each entity class to its DAO, so the session's generic methods, given only an
        // entity, reach the right table.
        registerDao(ActionBean.class, actionBeanDao);
        registerDao(ClockBean.class, clockBeanDao);
        registerDao(GoodBean.class, goodBeanDao);
        registerDao(PlanBean.class, planBeanDao);
        registerDao(ShortPlanBean.class, shortPlanBeanDao);
    }

    public ActionBeanDao getActionBeanDao() {
        return actionBeanDao;
    }

    public ClockBeanDao getClockBeanDao() {
        return clockBeanDao;
    }

    public GoodBeanDao getGoodBeanDao() {
        return goodBeanDao;
    }

    public PlanBeanDao getPlanBeanDao() {
        return planBeanDao;
    }

    public ShortPlanBeanDao getShortPlanBeanDao() {
        return shortPlanBeanDao;
    }

}
