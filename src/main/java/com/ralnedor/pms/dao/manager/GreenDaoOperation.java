/*
 * Keeps a local SQLite database with one LOCATION table of id, name and parent id, opened through
 * a plain SQLiteOpenHelper. builder returns one shared instance created on the first call, and
 * setLocationList replaces all rows under one parent id with a new list inside a single
 * transaction.
 */
package com.ralnedor.pms.dao.manager;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ralnedor.pms.dao.bean.Location;
import com.ralnedor.pms.utils.BaseUtil;

import java.util.List;

/**
 * 本地数据库操作：城市、区域、商圈列表按上级id保存在LOCATION表中
 */
public class GreenDaoOperation {

    private static final String DB_NAME = "pms.db";
    private static GreenDaoOperation mInstance;
    private SQLiteDatabase db;

    private GreenDaoOperation() {
        // The database is created on first open using BaseUtil's context, so that context must be
        // ready before the first builder call.
        SQLiteOpenHelper helper = new SQLiteOpenHelper(BaseUtil.getContext(), DB_NAME, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS LOCATION (ID TEXT, NAME TEXT, PARENT_ID TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        db = helper.getWritableDatabase();
    }

    public static synchronized GreenDaoOperation builder() {
        if (mInstance == null) {
            mInstance = new GreenDaoOperation();
        }
        return mInstance;
    }

    /**
     * 保存parentId下的地区列表（替换原来保存的）
     */
    public synchronized void setLocationList(List<Location> locationList, String parentId) {
        // The delete and the inserts commit together: if any insert throws, endTransaction runs
        // without the success flag and the old rows remain. An empty list just clears that
        // parent's rows, and a null parentId deletes nothing, because SQL equality with NULL is
        // never true.
        db.beginTransaction();
        try {
            db.execSQL("DELETE FROM LOCATION WHERE PARENT_ID = ?", new Object[]{parentId});
            for (Location location : locationList) {
                db.execSQL("INSERT INTO LOCATION (ID, NAME, PARENT_ID) VALUES (?, ?, ?)",
                        new Object[]{location.getId(), location.getName(), parentId});
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
