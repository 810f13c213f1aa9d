/*
 * Maps FingerBean objects to rows of FINGER_BEAN, which has an auto-increment _id key and
 * PASSWORD, SHOW_FINGER and PHONE text columns. AbstractDao calls bindValues to fill statements
 * and readKey or readEntity to turn cursor rows back into beans. After an insert it calls
 * updateKeyAfterInsert to put the new row id into the bean. Four places must keep the same column
 * order: the Properties ordinals 0 to 3, the CREATE TABLE order, the statement indexes 1 to 4 and
 * the cursor offsets 0 to 3.
 */
package com.ak.zanjiahealth.module.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ak.zanjiahealth.module.bean.FingerBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "FINGER_BEAN", in the form greenDAO's generator gives.
 */
public class FingerBeanDao extends AbstractDao<FingerBean, Long> {

    public static final String TABLENAME = "FINGER_BEAN";

    /**
     * Properties of entity FingerBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal equals the cursor offset and is one less than the statement bind index.
         * Only _id is marked as the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Password = new Property(1, String.class, "password", false, "PASSWORD");
        public final static Property ShowFinger = new Property(2, String.class, "showFinger", false, "SHOW_FINGER");
        public final static Property Phone = new Property(3, String.class, "phone", false, "PHONE");
    }


    public FingerBeanDao(DaoConfig config) {
        super(config);
    }

    public FingerBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Because PHONE is UNIQUE, a plain insert of a second row with the same phone fails on the
        // constraint. SQLite still allows several rows whose PHONE is NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"FINGER_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PASSWORD\" TEXT," + // 1: password
                "\"SHOW_FINGER\" TEXT," + // 2: showFinger
                "\"PHONE\" TEXT UNIQUE );"); // 3: phone
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FINGER_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FingerBean entity) {
        // Statements are reused, and null fields are skipped rather than bound. Clearing first
        // makes such slots NULL instead of keeping the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // When id is null, the slot stays NULL, so the AUTOINCREMENT key makes SQLite pick the
            // next id.
            stmt.bindLong(1, id);
        }

        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(2, password);
        }

        String showFinger = entity.getShowFinger();
        if (showFinger != null) {
            stmt.bindString(3, showFinger);
        }

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(4, phone);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FingerBean entity) {
        // Same binding as the DatabaseStatement overload, for the plain Android SQLiteStatement
        // path. Any column change must be made in both.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(2, password);
        }

        String showFinger = entity.getShowFinger();
        if (showFinger != null) {
            stmt.bindString(3, showFinger);
        }

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(4, phone);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row, and its first column is
        // _id.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public FingerBean readEntity(Cursor cursor, int offset) {
        // Each column is checked for NULL, so a SQL NULL becomes a Java null rather than a default
        // value.
        FingerBean entity = new FingerBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // password
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // showFinger
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // phone
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, FingerBean entity, int offset) {
        // Fills an existing bean in place instead of creating a new one, in the same column order
        // as the constructor call above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPassword(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setShowFinger(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPhone(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(FingerBean entity, long rowId) {
        // Because _id is INTEGER PRIMARY KEY, the insert's rowId is the _id value. For example,
        // the first insert into an empty table sets the bean's id to 1.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(FingerBean entity) {
        // A null entity gives a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FingerBean entity) {
        // False while the bean's id is still null, that is, before an insert or read has set it.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows update calls to write changed rows for existing keys.
        return true;
    }

}
