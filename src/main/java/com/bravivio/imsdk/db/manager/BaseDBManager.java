package com.bravivio.imsdk.db.manager;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

/**
 * Table access shared by MessageManager and ConversationManager: each wraps the greenDAO DAO of
 * its table. saveOrUpdate inserts or, for a key or unique id already stored, replaces the row.
 */
public abstract class BaseDBManager<T> {
    protected final AbstractDao<T, Long> dao;

    protected BaseDBManager(AbstractDao<T, Long> dao) {
        this.dao = dao;
    }

    public QueryBuilder<T> queryBuilder() {
        return dao.queryBuilder();
    }

    /**
     * Returns the row id of the stored entity.
     */
    public long saveOrUpdate(T entity) {
        return dao.insertOrReplace(entity);
    }

    public void saveOrUpdate(List<T> entities) {
        if (entities == null || entities.isEmpty()) return;
        dao.insertOrReplaceInTx(entities);
    }

    /**
     * An entity without a key (never stored) is inserted instead.
     */
    public void update(T entity) {
        try {
            dao.update(entity);
        } catch (org.greenrobot.greendao.DaoException e) {
            dao.insertOrReplace(entity);
        }
    }

    public void update(List<T> entities) {
        if (entities == null || entities.isEmpty()) return;
        for (T entity : entities) {
            update(entity);
        }
    }

    public void delete(T entity) {
        dao.delete(entity);
    }

    public void delete(List<T> entities) {
        if (entities == null || entities.isEmpty()) return;
        dao.deleteInTx(entities);
    }
}
