/*
 * Owns the schema of caibo.db. onCreate builds the accounts table plus the two chat tables whose
 * SQL is defined in ChatRecordDao. onUpgrade discards the old tables and then calls onCreate, so
 * an upgraded install ends up with the same schema as a fresh one.
 */
package com.sylevo.cp365.provider;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.sylevo.cp365.util.LogUtils;

public class CaiboDatabase extends SQLiteOpenHelper {

    private static final String logTag = LogUtils.makeLogTag(CaiboDatabase.class);

    public CaiboDatabase(Context context) {
        // Version 3; raising this number makes SQLiteOpenHelper call onUpgrade on the next open,
        // which wipes all local data.
        super(context, "caibo.db", null, 3);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Only user_id, nick_name, user_name, userMobile, userType and userAccountStatus are NOT
        // NULL, so an insert missing any of them fails; the other columns may be left out.
        db.execSQL("CREATE TABLE accounts(_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "user_id TEXT NOT NULL," +
                "nick_name TEXT NOT NULL," +
                "user_name TEXT NOT NULL," +
                "userMobile TEXT NOT NULL," +
                "userType TEXT NOT NULL," +
                "userAccountStatus TEXT NOT NULL," +
                "userHeadPicUrl TEXT," +
                "userIdCardNo TEXT," +
                "userSex TEXT," +
                "userStatus TEXT," +
                "true_name TEXT)");
        db.execSQL(ChatRecordDao.ChatRecordModel.CREATE_SQL);
        db.execSQL(ChatRecordDao.ConversationModel.CREATE_SQL);
    }

    /**
     * 版本升级时删除旧表，不保留旧数据，然后重新建表。
     * @param db
     * @param oldVersion
     * @param newVersion
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        LogUtils.log(logTag, "upgrade from " + oldVersion + " to " + newVersion);
        // For example, upgrading from 1 to 3 drops all three tables and their data, and onCreate
        // then rebuilds them. Upgrading from 2 to 3 does the same.
        if (newVersion > oldVersion) {
            db.execSQL("DROP TABLE IF EXISTS accounts");
            db.execSQL("DROP TABLE IF EXISTS chat_record_table");
            db.execSQL("DROP TABLE IF EXISTS conversion_table");
        }
        onCreate(db);
    }
}
