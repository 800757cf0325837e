/*
 * greenDAO session that wires up the single WorkBenchBeanDao. The constructor clones the shared
 * config for that DAO, gives the clone an identity scope of the requested type, builds the DAO on
 * it and registers it under WorkBenchBean.
 */
package com.ralnedor.pms.dao;

import com.ralnedor.pms.dao.bean.WorkBenchBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * greenDAO会话，持有各实体的DAO
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig workBenchBeanDaoConfig;

    private final WorkBenchBeanDao workBenchBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope separate from the config map other sessions
        // may share.
        workBenchBeanDaoConfig = daoConfigMap.get(WorkBenchBeanDao.class).clone();
        workBenchBeanDaoConfig.initIdentityScope(type);

        workBenchBeanDao = new WorkBenchBeanDao(workBenchBeanDaoConfig, this);

        registerDao(WorkBenchBean.class, workBenchBeanDao);
    }

    public void clear() {
        // Empties the entity cache of the cloned config, so later reads go back to the database
        // instead of returning cached objects.
        workBenchBeanDaoConfig.clearIdentityScope();
    }

    public WorkBenchBeanDao getWorkBenchBeanDao() {
        return workBenchBeanDao;
    }
}
