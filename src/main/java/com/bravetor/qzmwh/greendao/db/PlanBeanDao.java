/*
 * Maps PlanBean objects to rows of the PLAN_BEAN SQLite table. createTable and dropTable manage
 * the table, bindValues writes an entity into statement parameters, and readEntity fills an entity
 * from a cursor row. A field's Property ordinal, its column position, its bind index minus one and
 * its cursor offset step must all match. Its three java.util.Date fields are kept as INTEGER
 * milliseconds from the epoch and rebuilt as Date objects on read, while a null Date is stored as
 * SQL NULL. An insert's new row id goes back into the entity through updateKeyAfterInsert.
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

import com.bravetor.qzmwh.bean.PlanBean;

// In the form greenDAO's generator gives.
/** 
 * DAO for table "PLAN_BEAN".
*/
public class PlanBeanDao extends AbstractDao<PlanBean, Long> {

    public static final String TABLENAME = "PLAN_BEAN";

    /**
     * Properties of entity PlanBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the true flag marks id as the primary key, kept in the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property PlanType = new Property(1, int.class, "planType", false, "PLAN_TYPE");
        public final static Property PlanName = new Property(2, String.class, "planName", false, "PLAN_NAME");
        public final static Property PlanDesc = new Property(3, String.class, "planDesc", false, "PLAN_DESC");
        /**
         * Primitive double fields are never null, so PLAN_TARGET and CUR_VALUE are REAL NOT NULL
         * and are bound without a null check.
         */
        public final static Property PlanTarget = new Property(4, double.class, "planTarget", false, "PLAN_TARGET");
        public final static Property CurValue = new Property(5, double.class, "curValue", false, "CUR_VALUE");
        public final static Property Unit = new Property(6, String.class, "unit", false, "UNIT");
        /**
         * Date properties map to INTEGER columns holding milliseconds, which is why CREATE TABLE
         * types START_TIME, END_TIME and TIME as INTEGER.
         */
        public final static Property StartTime = new Property(7, java.util.Date.class, "startTime", false, "START_TIME");
        public final static Property EndTime = new Property(8, java.util.Date.class, "endTime", false, "END_TIME");
        public final static Property Time = new Property(9, java.util.Date.class, "time", false, "TIME");
    }


    public PlanBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false the statement fails when PLAN_BEAN already exists; with true it
        // does nothing then.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"PLAN_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PLAN_TYPE\" INTEGER NOT NULL ," + // 1: planType
                "\"PLAN_NAME\" TEXT," + // 2: planName
                "\"PLAN_DESC\" TEXT," + // 3: planDesc
                "\"PLAN_TARGET\" REAL NOT NULL ," + // 4: planTarget
                "\"CUR_VALUE\" REAL NOT NULL ," + // 5: curValue
                "\"UNIT\" TEXT," + // 6: unit
                "\"START_TIME\" INTEGER," + // 7: startTime
                "\"END_TIME\" INTEGER," + // 8: endTime
                "\"TIME\" INTEGER );"); // 9: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PLAN_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PlanBean entity) {
        // A statement may be run again for another entity, so earlier parameters are cleared; any
        // nullable field that is null now stays unbound and is stored as SQL NULL rather than the
        // previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 unbound, so on insert AUTOINCREMENT picks the row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // planType is a primitive int, bound as a long and read back with getInt.
        stmt.bindLong(2, entity.getPlanType());
 
        String planName = entity.getPlanName();
        if (planName != null) {
            stmt.bindString(3, planName);
        }
 
        String planDesc = entity.getPlanDesc();
        if (planDesc != null) {
            stmt.bindString(4, planDesc);
        }
        stmt.bindDouble(5, entity.getPlanTarget());
        stmt.bindDouble(6, entity.getCurValue());
 
        String unit = entity.getUnit();
        if (unit != null) {
            stmt.bindString(7, unit);
        }
 
        java.util.Date startTime = entity.getStartTime();
        if (startTime != null) {
            // getTime gives milliseconds since the epoch; a Date 1000 ms after the epoch is stored
            // as 1000.
            stmt.bindLong(8, startTime.getTime());
        }
 
        java.util.Date endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindLong(9, endTime.getTime());
        }
 
        java.util.Date time = entity.getTime();
        if (time != null) {
            stmt.bindLong(10, time.getTime());
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PlanBean entity) {
        // The same binding as for greenDAO's own statements.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL key column gives a null Long rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public PlanBean readEntity(Cursor cursor, int offset) {
        PlanBean entity = new PlanBean();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PlanBean entity, int offset) {
        // offset is where this entity's columns start in the cursor, and each field sits at offset
        // plus its ordinal; with offset 0, unit is read from column 6.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPlanType(cursor.getInt(offset + 1));
        entity.setPlanName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPlanDesc(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPlanTarget(cursor.getDouble(offset + 4));
        entity.setCurValue(cursor.getDouble(offset + 5));
        entity.setUnit(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        // NULL stays a null Date; a stored 1000 becomes a Date 1000 ms after the epoch, matching
        // how bindValues wrote it.
        entity.setStartTime(cursor.isNull(offset + 7) ? null : new java.util.Date(cursor.getLong(offset + 7)));
        entity.setEndTime(cursor.isNull(offset + 8) ? null : new java.util.Date(cursor.getLong(offset + 8)));
        entity.setTime(cursor.isNull(offset + 9) ? null : new java.util.Date(cursor.getLong(offset + 9)));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(PlanBean entity, long rowId) {
        // Storing the inserted row's id makes hasKey true, so later updates and deletes address
        // that row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(PlanBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PlanBean entity) {
        // entity must be non-null here; the result is true once an id is set, for example after an
        // insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
