/*
 * Maps ClockBean objects to rows of the CLOCK_BEAN SQLite table. createTable and dropTable manage
 * the table, bindValues copies an entity's fields into statement parameters, and readEntity copies
 * a cursor row back into an entity. Column position links these parts: each Property ordinal, its
 * place in CREATE TABLE, its bind index minus one and its cursor offset step must match, so a new
 * field goes at the same position in all four. After an insert the base class passes the new row
 * id to updateKeyAfterInsert, which writes it back into the entity.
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

import com.bravetor.qzmwh.bean.ClockBean;

// In the form greenDAO's generator gives.
/** 
 * DAO for table "CLOCK_BEAN".
*/
public class ClockBeanDao extends AbstractDao<ClockBean, Long> {

    public static final String TABLENAME = "CLOCK_BEAN";

    /**
     * Properties of entity ClockBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the true flag marks id as the primary key, kept in the _id column;
         * readKey and getKey read it from a row and from an entity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property PlanId = new Property(1, Long.class, "planId", false, "PLAN_ID");
        /**
         * A primitive double is never null, so the column is REAL NOT NULL and both bindValues and
         * readEntity skip the null check for it.
         */
        public final static Property FinishValue = new Property(2, double.class, "finishValue", false, "FINISH_VALUE");
        public final static Property Remark = new Property(3, String.class, "remark", false, "REMARK");
        public final static Property Time = new Property(4, String.class, "time", false, "TIME");
    }


    public ClockBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false the statement fails when the table already exists; with true it
        // does nothing in that case.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CLOCK_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PLAN_ID\" INTEGER," + // 1: planId
                "\"FINISH_VALUE\" REAL NOT NULL ," + // 2: finishValue
                "\"REMARK\" TEXT," + // 3: remark
                "\"TIME\" TEXT );"); // 4: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CLOCK_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ClockBean entity) {
        // A statement may be run again for another entity, so old parameters are cleared first; a
        // field that is null now stays unbound and is written as SQL NULL instead of keeping the
        // last entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 unbound, so on insert SQLite's AUTOINCREMENT picks the row
        // id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long planId = entity.getPlanId();
        if (planId != null) {
            stmt.bindLong(2, planId);
        }
        stmt.bindDouble(3, entity.getFinishValue());
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(4, remark);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(5, time);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ClockBean entity) {
        // The same binding as for greenDAO's own statements.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL key column gives a null Long rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ClockBean readEntity(Cursor cursor, int offset) {
        ClockBean entity = new ClockBean();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ClockBean entity, int offset) {
        // offset is the first of this entity's columns in the cursor, and each field sits at
        // offset plus its Property ordinal; with offset 0, remark comes from column 3.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPlanId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setFinishValue(cursor.getDouble(offset + 2));
        entity.setRemark(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ClockBean entity, long rowId) {
        // rowId is the id the insert produced; once it is stored, hasKey returns true and later
        // updates and deletes address this row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ClockBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ClockBean entity) {
        // entity must be non-null here; the result is true only once an id is set, for example
        // after an insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
