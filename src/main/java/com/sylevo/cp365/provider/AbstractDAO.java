/*
 * Gives DAO subclasses shared, process-wide access to one SQLite database. The first constructor
 * call creates the helper and opens both handles. The static insert, update and query helpers then
 * use those handles, each locking on the helper.
 */
package com.sylevo.cp365.provider;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public abstract class AbstractDAO {

    protected Context context;
    boolean ready = false;
    /**
     * Static, so every subclass and instance shares one helper and one pair of handles. Some DAO
     * must be constructed before any static method runs, or database is null and synchronized
     * throws NullPointerException.
     */
    private static CaiboDatabase database;
    private static SQLiteDatabase readableDatabase;
    private static SQLiteDatabase writableDatabase;

    public AbstractDAO(Context context) {
        this.context = context;
        if (database == null){
            database = new CaiboDatabase(context);
        }
        if (readableDatabase == null){
            readableDatabase = database.getReadableDatabase();
        }
        if (writableDatabase == null) {
            writableDatabase = database.getWritableDatabase();
        }
    }

    /**
     * 插入数据
     * @param table
     * @param cv
     * @return
     */
    public static long insert(String table,ContentValues cv){
        // Locking on the helper serialises these static calls with one another; the result is the
        // new row id, or -1 on failure, as SQLiteDatabase.insert returns.
        synchronized (database){
           return writableDatabase.insert(table,null,cv);
        }
    }

    /**
     * 更新数据
     * @param table
     * @param cv
     * @return
     */
    public static long update(String table,ContentValues cv, String whereClause, String[] whereArgs){
        synchronized (database){
            return writableDatabase.update(table,cv,whereClause,whereArgs);
        }
    }

    /**
     * 查询数据
     * @param sql
     * @return
     */
    public static Cursor rawQuery(String sql){
        synchronized (database){
            // The cursor is returned after the lock is released and is read by the caller without
            // it; the caller must close it.
            return readableDatabase.rawQuery(sql, null);
        }
    }

    /**
     * Each ? in sql is bound to the matching entry of args.
     */
    public static Cursor rawQuery(String sql, String[] args){
        synchronized (database){
            return readableDatabase.rawQuery(sql, args);
        }
    }


    protected static boolean hasRows(Cursor cursor) {
        // True only for an open cursor with at least one row.
        return !(cursor == null || cursor.getCount() <= 0 || cursor.isClosed());
    }


}
