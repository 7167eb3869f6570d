/*
 * Maps ActionBean objects to rows of the ACTION_BEAN table for greenDAO. createTable and dropTable
 * give the schema. bindValues writes a bean's fields into an insert or update statement by
 * parameter position, and readEntity fills a bean from a cursor starting at a column offset. The
 * column order in Properties, the CREATE TABLE text, bindValues and readEntity must all agree, so
 * a new field has to be added in all four places. After an insert, the row id is copied back into
 * the bean as its key.
 */
package com.bravetor.qzmwh.greendao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;

import com.bravetor.qzmwh.bean.ActionBean;

// In the form greenDAO's generator gives; isBlankAdd is not stored.
/** 
 * DAO for table "ACTION_BEAN".
*/
public class ActionBeanDao extends AbstractDao<ActionBean, Long> {

    public static final String TABLENAME = "ACTION_BEAN";

    /**
     * Properties of entity ActionBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Time = new Property(1, String.class, "time", false, "TIME");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Remark = new Property(3, String.class, "remark", false, "REMARK");
        /**
         * SQLite has no boolean type, so FINISH is stored as INTEGER 0 or 1.
         */
        public final static Property Finish = new Property(4, boolean.class, "finish", false, "FINISH");
    }


    public ActionBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, the statement does nothing if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT makes SQLite never reuse the id of a deleted row.
        db.execSQL("CREATE TABLE " + constraint + "\"ACTION_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TIME\" TEXT," + // 1: time
                "\"NAME\" TEXT," + // 2: name
                "\"REMARK\" TEXT," + // 3: remark
                "\"FINISH\" INTEGER NOT NULL );"); // 4: finish
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ACTION_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ActionBean entity) {
        // The statement is reused, and a null field skips its bind below; clearing first makes
        // such a parameter NULL instead of keeping the previous bean's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, so SQLite picks the next id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(2, time);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(4, remark);
        }
        // Bind positions start at 1, one above the Property ordinals: FINISH has ordinal 4 and
        // parameter 5.
        stmt.bindLong(5, entity.getFinish() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ActionBean entity) {
        // The same binding as for greenDAO's own statements.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is in the first column of this bean's block, at offset; a NULL there gives a
        // null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ActionBean readEntity(Cursor cursor, int offset) {
        ActionBean entity = new ActionBean();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ActionBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTime(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRemark(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // Any nonzero value reads as true, and FINISH is NOT NULL, so there is no null case here.
        entity.setFinish(cursor.getShort(offset + 4) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ActionBean entity, long rowId) {
        // Copies the new row id into the bean, so a later update or delete of the same bean finds
        // its row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ActionBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ActionBean entity) {
        // A bean without an id counts as not stored, so greenDAO's save inserts it rather than
        // updating it.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update existing rows of this table.
        return true;
    }
    
}
