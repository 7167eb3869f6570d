package com.bravetor.qzmwh.tally.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The stock records, kept in their own small SQLite file apart from the greenDAO database.
 */
public class DBManager {
    private static final String DB_NAME = "tally.db";
    private static final String TABLE_ACCOUNT = "accounttb";

    private static SQLiteDatabase db;

    /**
     * Opens the database on the given context; each call opens it again, so a new Application
     * (as each Robolectric test makes) never works on the previous one's database.
     */
    public static void initDB(Context context) {
        db = new DBOpenHelper(context).getWritableDatabase();
    }

    public static void insertItemToAccounttb(AccountBean bean) {
        ContentValues values = new ContentValues();
        values.put("typename", bean.getTypeName());
        values.put("goodname", bean.getGoodName());
        values.put("count", bean.getCount());
        values.put("kind", bean.getKind());
        values.put("time", bean.getTime());
        db.insert(TABLE_ACCOUNT, null, values);
    }

    /**
     * Newest first: by insertion id, since two records may share the same time text.
     */
    public static List<AccountBean> getAccountList() {
        List<AccountBean> list = new ArrayList<>();
        Cursor cursor = db.query(TABLE_ACCOUNT, null, null, null, null, null, "id desc");
        try {
            while (cursor.moveToNext()) {
                list.add(new AccountBean(
                        cursor.getString(cursor.getColumnIndexOrThrow("typename")),
                        cursor.getString(cursor.getColumnIndexOrThrow("goodname")),
                        cursor.getInt(cursor.getColumnIndexOrThrow("count")),
                        cursor.getInt(cursor.getColumnIndexOrThrow("kind")),
                        cursor.getString(cursor.getColumnIndexOrThrow("time"))));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    public static void deleteAllAccount() {
        db.delete(TABLE_ACCOUNT, null, null);
    }

    static class DBOpenHelper extends SQLiteOpenHelper {

        DBOpenHelper(Context context) {
            super(context, DB_NAME, null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("create table " + TABLE_ACCOUNT + "(id integer primary key autoincrement,"
                    + "typename varchar(20),goodname varchar(50),count integer,kind integer,time varchar(30))");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
