/*
 * Gives each session its own FingerBeanDao, built on a private copy of the master's config. Entity
 * caching is therefore per session, and clear empties only this session's cache.
 */
package com.ak.zanjiahealth.module.greendao;

import com.ak.zanjiahealth.module.bean.FingerBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig fingerBeanDaoConfig;

    private final FingerBeanDao fingerBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope apart from other sessions made by the same
        // DaoMaster. The map entry exists because DaoMaster's constructor registers FingerBeanDao.
        fingerBeanDaoConfig = daoConfigMap.get(FingerBeanDao.class).clone();
        fingerBeanDaoConfig.initIdentityScope(type);

        fingerBeanDao = new FingerBeanDao(fingerBeanDaoConfig, this);

        // Lets the session's entity-class calls find this DAO for FingerBean objects.
        registerDao(FingerBean.class, fingerBeanDao);
    }

    public void clear() {
        fingerBeanDaoConfig.clearIdentityScope();
    }

    public FingerBeanDao getFingerBeanDao() {
        return fingerBeanDao;
    }

}
