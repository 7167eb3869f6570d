/*
 * Maps GoodBean objects to rows of the GOOD_BEAN SQLite table. createTable and dropTable manage
 * the table, bindValues writes an entity's fields into statement parameters, and readEntity fills
 * an entity from a cursor row. Each field's Property ordinal, its column position, its bind index
 * minus one and its cursor offset step must match. The boolean collect flag has no SQLite type of
 * its own, so it is stored as an INTEGER 1 or 0 and turned back into a boolean on read. An
 * insert's new row id is written back into the entity through updateKeyAfterInsert.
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

import com.bravetor.qzmwh.bean.GoodBean;

// In the form greenDAO's generator gives.
/** 
 * DAO for table "GOOD_BEAN".
*/
public class GoodBeanDao extends AbstractDao<GoodBean, Long> {

    public static final String TABLENAME = "GOOD_BEAN";

    /**
     * Properties of entity GoodBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the true flag marks id as the primary key, kept in the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Price = new Property(2, String.class, "price", false, "PRICE");
        public final static Property Desc = new Property(3, String.class, "desc", false, "DESC");
        /**
         * Primitive int and boolean fields are never null, so their columns are NOT NULL and
         * bindValues binds them without a null check.
         */
        public final static Property ImgRes = new Property(4, int.class, "imgRes", false, "IMG_RES");
        public final static Property Collect = new Property(5, boolean.class, "collect", false, "COLLECT");
    }


    public GoodBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false the statement fails when GOOD_BEAN already exists; with true it
        // does nothing then.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"GOOD_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"PRICE\" TEXT," + // 2: price
                "\"DESC\" TEXT," + // 3: desc
                "\"IMG_RES\" INTEGER NOT NULL ," + // 4: imgRes
                "\"COLLECT\" INTEGER NOT NULL );"); // 5: collect
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GOOD_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GoodBean entity) {
        // A statement may be run again for another entity, so earlier parameters are cleared; a
        // null name, price or desc then stays unbound and is stored as SQL NULL rather than the
        // previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 unbound, so on insert AUTOINCREMENT picks the row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String price = entity.getPrice();
        if (price != null) {
            stmt.bindString(3, price);
        }
 
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(4, desc);
        }
        stmt.bindLong(5, entity.getImgRes());
        // true is stored as 1 and false as 0.
        stmt.bindLong(6, entity.getCollect() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GoodBean entity) {
        // The same binding as for greenDAO's own statements.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL key column gives a null Long rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public GoodBean readEntity(Cursor cursor, int offset) {
        GoodBean entity = new GoodBean();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, GoodBean entity, int offset) {
        // offset is where this entity's columns begin in the cursor, and each field sits at offset
        // plus its ordinal; with offset 0, imgRes is read from column 4.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPrice(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDesc(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setImgRes(cursor.getInt(offset + 4));
        // Any nonzero stored value reads back as true; 1 gives true and 0 gives false.
        entity.setCollect(cursor.getShort(offset + 5) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(GoodBean entity, long rowId) {
        // Storing the id of the inserted row makes hasKey true, so later updates and deletes
        // address that row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(GoodBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(GoodBean entity) {
        // entity must be non-null here; the result is true once an id is set, for example after an
        // insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
