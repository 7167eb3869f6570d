package com.bravetor.qzmwh.greendao;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.bravetor.qzmwh.R;
import com.bravetor.qzmwh.app.ConfigPreferences;
import com.bravetor.qzmwh.app.ZyApplication;
import com.bravetor.qzmwh.bean.GoodBean;
import com.bravetor.qzmwh.greendao.db.DaoMaster;
import com.bravetor.qzmwh.greendao.db.DaoSession;
import com.bravetor.qzmwh.greendao.db.GoodBeanDao;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Opens the greenDAO database (plans, clock-ins, short plans, to-dos, goods) and hands out its
 * session.
 */
public class GreenDaoHelper {

    private static final String DB_NAME = "qzmwh.db";

    private static DaoMaster.DevOpenHelper openHelper;
    private static CurrentDatabase database;
    private static DaoSession daoSession;

    /**
     * Opens the database from ZyApplication.appContext and, on a first launch (the flag
     * ZyApplication sets right after this call is still unset), stores the goods catalogue.
     * <p>
     * ZyApplication calls this once per process. A later call (Robolectric makes a new
     * Application for every test) closes the old database and opens the one of the current
     * context. The session and its DAOs are made once and reach the database through
     * {@link CurrentDatabase}, so the DAOs the services keep in static fields always work on the
     * database opened last.
     */
    public static void initDatabase() {
        if (openHelper != null) {
            openHelper.close();
        }
        openHelper = new DaoMaster.DevOpenHelper(ZyApplication.appContext, DB_NAME);
        SQLiteDatabase sqLiteDatabase = openHelper.getWritableDatabase();
        if (daoSession == null) {
            database = new CurrentDatabase();
            database.delegate = sqLiteDatabase;
            // No identity scope: the session outlives a reopened database, so every load reads
            // the rows as they are stored rather than objects cached earlier.
            daoSession = new DaoMaster(database).newSession(IdentityScopeType.None);
        } else {
            database.delegate = sqLiteDatabase;
        }

        if (!ConfigPreferences.getInit_database()) {
            seedGoods();
        }
    }

    public static DaoSession getDaoSession() {
        return daoSession;
    }

    /**
     * Nothing in the app adds a product, so the first launch stores a small catalogue.
     */
    private static void seedGoods() {
        GoodBeanDao goodBeanDao = daoSession.getGoodBeanDao();
        goodBeanDao.insert(new GoodBean(null, "计划笔记本", "29.90",
                "A5活页笔记本，每页分日期、目标和打卡栏，适合记录每天的计划。", R.drawable.good_1, false));
        goodBeanDao.insert(new GoodBean(null, "桌面日历", "19.90",
                "全年桌面台历，可圈出目标的开始与结束日期。", R.drawable.good_2, false));
        goodBeanDao.insert(new GoodBean(null, "便利贴套装", "9.90",
                "四色便利贴共400张，随手记下待办事项。", R.drawable.good_3, false));
    }

    /**
     * The Database greenDAO is given: every call goes to the SQLiteDatabase opened last.
     */
    private static class CurrentDatabase implements Database {
        private SQLiteDatabase delegate;

        @Override
        public Cursor rawQuery(String sql, String[] selectionArgs) {
            return delegate.rawQuery(sql, selectionArgs);
        }

        @Override
        public void execSQL(String sql) throws SQLException {
            delegate.execSQL(sql);
        }

        @Override
        public void beginTransaction() {
            delegate.beginTransaction();
        }

        @Override
        public void endTransaction() {
            delegate.endTransaction();
        }

        @Override
        public boolean inTransaction() {
            return delegate.inTransaction();
        }

        @Override
        public void setTransactionSuccessful() {
            delegate.setTransactionSuccessful();
        }

        @Override
        public void execSQL(String sql, Object[] bindArgs) throws SQLException {
            delegate.execSQL(sql, bindArgs);
        }

        @Override
        public DatabaseStatement compileStatement(String sql) {
            return new CurrentStatement(this, sql);
        }

        @Override
        public boolean isDbLockedByCurrentThread() {
            return delegate.isDbLockedByCurrentThread();
        }

        @Override
        public boolean isOpen() {
            return delegate.isOpen();
        }

        @Override
        public void close() {
            delegate.close();
        }

        @Override
        public Object getRawDatabase() {
            return delegate;
        }
    }

    /**
     * greenDAO keeps its compiled statements for the life of a DAO; this one compiles its SQL
     * again whenever the database has been reopened since.
     */
    private static class CurrentStatement implements DatabaseStatement {
        private final CurrentDatabase database;
        private final String sql;
        private SQLiteDatabase compiledOn;
        private SQLiteStatement statement;

        CurrentStatement(CurrentDatabase database, String sql) {
            this.database = database;
            this.sql = sql;
        }

        private SQLiteStatement statement() {
            if (compiledOn != database.delegate) {
                compiledOn = database.delegate;
                statement = compiledOn.compileStatement(sql);
            }
            return statement;
        }

        @Override
        public void execute() {
            statement().execute();
        }

        @Override
        public long simpleQueryForLong() {
            return statement().simpleQueryForLong();
        }

        @Override
        public void bindNull(int index) {
            statement().bindNull(index);
        }

        @Override
        public long executeInsert() {
            return statement().executeInsert();
        }

        @Override
        public void bindString(int index, String value) {
            statement().bindString(index, value);
        }

        @Override
        public void bindBlob(int index, byte[] value) {
            statement().bindBlob(index, value);
        }

        @Override
        public void bindLong(int index, long value) {
            statement().bindLong(index, value);
        }

        @Override
        public void clearBindings() {
            statement().clearBindings();
        }

        @Override
        public void bindDouble(int index, double value) {
            statement().bindDouble(index, value);
        }

        @Override
        public void close() {
            statement().close();
        }

        @Override
        public Object getRawStatement() {
            return statement();
        }
    }
}
