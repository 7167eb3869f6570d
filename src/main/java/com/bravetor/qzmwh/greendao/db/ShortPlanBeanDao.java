/*
 * Maps ShortPlanBean objects to rows of the SHORT_PLAN_BEAN SQLite table. createTable and
 * dropTable manage the table, bindValues writes an entity into statement parameters, and
 * readEntity fills an entity from a cursor row. Each field's Property ordinal, its column
 * position, its bind index minus one and its cursor offset step must match. Only id and planId can
 * be null, and every other column is NOT NULL. An insert's new row id is written back into the
 * entity through updateKeyAfterInsert.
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

import com.bravetor.qzmwh.bean.ShortPlanBean;

// In the form greenDAO's generator gives.
/** 
 * DAO for table "SHORT_PLAN_BEAN".
*/
public class ShortPlanBeanDao extends AbstractDao<ShortPlanBean, Long> {

    public static final String TABLENAME = "SHORT_PLAN_BEAN";

    /**
     * Properties of entity ShortPlanBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the true flag marks id as the primary key, kept in the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * planId is a nullable Long, so its column allows NULL and a null value is left unbound on
         * write and read back as null.
         */
        public final static Property PlanId = new Property(1, Long.class, "planId", false, "PLAN_ID");
        public final static Property Type = new Property(2, int.class, "type", false, "TYPE");
        public final static Property TargetValue = new Property(3, double.class, "targetValue", false, "TARGET_VALUE");
        public final static Property CurValue = new Property(4, double.class, "curValue", false, "CUR_VALUE");
    }


    public ShortPlanBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false the statement fails when SHORT_PLAN_BEAN already exists; with
        // true it does nothing then.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SHORT_PLAN_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PLAN_ID\" INTEGER," + // 1: planId
                "\"TYPE\" INTEGER NOT NULL ," + // 2: type
                "\"TARGET_VALUE\" REAL NOT NULL ," + // 3: targetValue
                "\"CUR_VALUE\" REAL NOT NULL );"); // 4: curValue
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SHORT_PLAN_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ShortPlanBean entity) {
        // A statement may be run again for another entity, so earlier parameters are cleared; a
        // null id or planId then stays unbound and is stored as SQL NULL rather than the previous
        // entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 unbound, so on insert AUTOINCREMENT picks the row id.
            stmt.bindLong(1, id);
        }
 
        Long planId = entity.getPlanId();
        if (planId != null) {
            stmt.bindLong(2, planId);
        }
        // type, targetValue and curValue are primitives that can never be null, so they are bound
        // directly into NOT NULL columns.
        stmt.bindLong(3, entity.getType());
        stmt.bindDouble(4, entity.getTargetValue());
        stmt.bindDouble(5, entity.getCurValue());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ShortPlanBean entity) {
        // The same binding as for greenDAO's own statements.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL key column gives a null Long rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ShortPlanBean readEntity(Cursor cursor, int offset) {
        ShortPlanBean entity = new ShortPlanBean();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ShortPlanBean entity, int offset) {
        // offset is where this entity's columns begin in the cursor, and each field sits at offset
        // plus its ordinal; with offset 0, targetValue is read from column 3.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPlanId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setType(cursor.getInt(offset + 2));
        entity.setTargetValue(cursor.getDouble(offset + 3));
        entity.setCurValue(cursor.getDouble(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ShortPlanBean entity, long rowId) {
        // Storing the inserted row's id makes hasKey true, so later updates and deletes address
        // that row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ShortPlanBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ShortPlanBean entity) {
        // entity must be non-null here; the result is true once an id is set, for example after an
        // insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
