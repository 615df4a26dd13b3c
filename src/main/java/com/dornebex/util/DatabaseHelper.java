/*
 * Opens sh_user.db at version 1; onCreate makes the user table once, when the file is first
 * created. onUpgrade does nothing, so a higher version keeps the old table. excuteSql runs
 * statement text as given on the writable database and returns no rows.
 */
package com.dornebex.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The SH login's account cache: table user(name, pwd, time, realname).
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    public DatabaseHelper(Context context) {
        super(context, "sh_user.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table user(name text, pwd text, time text, realname text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void excuteSql(String sql) {
        getWritableDatabase().execSQL(sql);
    }
}
