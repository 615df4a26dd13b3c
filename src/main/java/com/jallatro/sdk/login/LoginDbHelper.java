/*
 * Keeps saved logins in a local SQLite table of autoincrement id, account text and password text.
 * LoginDialog reads every row newest first to fill the drop-down. On a successful login it deletes
 * that account's rows and then inserts a fresh one, so the latest login gets the highest id and
 * appears first. Errors are printed and swallowed, so callers get 0 or a partial or empty list.
 */
package com.jallatro.sdk.login;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * 账号 密码 保存 数据库
 * 
 * 
 */
public final class LoginDbHelper extends SQLiteOpenHelper {

	private static final String DB_NAME = "login_db";

	private static final String TABLE_NAME = "login_list";

	private static String ID_COLUMN = "_id";

	private static String ACCOUNT_COLUMN = "login_account";

	private static String PWD_COLUMN = "login_pwd";

	/**
	 * Raising this version triggers onUpgrade.
	 */
	private static final int DB_VERSION = 1;

	public LoginDbHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
	}

	@Override
	public final void onCreate(SQLiteDatabase db) {
		String createSql = "Create table " + TABLE_NAME + "(" + ID_COLUMN
				+ " integer primary key autoincrement," + ACCOUNT_COLUMN
				+ " text," + PWD_COLUMN + " text" + ");";
		db.execSQL(createSql);
	}

	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Upgrade discards every saved login rather than migrating them, then recreates the empty
		// table.
		String dropSql = " DROP TABLE IF EXISTS " + TABLE_NAME;
		db.execSQL(dropSql);
		onCreate(db);
	}

	/**
	 * Returns the new row id from insert, -1 if SQLite reports a failure, or 0 if an exception was
	 * caught. Duplicate accounts are not checked here.
	 */
	public final long saveLogin(String account, String pwd) {
		long result = 0;
		try {
			SQLiteDatabase db = getWritableDatabase();
			ContentValues values = new ContentValues();
			values.put(ACCOUNT_COLUMN, account);
			values.put(PWD_COLUMN, pwd);
			result = db.insert(TABLE_NAME, null, values);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Builds one record from the current cursor row; columns are found by name, so the projection
	 * order does not matter.
	 */
	private LoginRecord readRecord(Cursor cursor) {
		LoginRecord user = new LoginRecord(this);
		int pwdIndex = cursor.getColumnIndex(PWD_COLUMN);
		user.setPwd(cursor.getString(pwdIndex));
		int accountIndex = cursor.getColumnIndex(ACCOUNT_COLUMN);
		user.setAccount(cursor.getString(accountIndex));
		return user;
	}

	private Cursor queryAllDesc() {
		SQLiteDatabase db = getReadableDatabase();
		Cursor cursor = db.query(TABLE_NAME, null, null, null, null, null, " "
				+ ID_COLUMN + " desc");
		return cursor;
	}

	/**
	 * The cursor is closed in finally even after an error. An empty table gives an empty list, not
	 * null.
	 */
	public final ArrayList getAllRecords() {
		ArrayList list = new ArrayList();
		SQLiteDatabase db = getReadableDatabase();
		Cursor cursor = null;
		try {
			cursor = db.query(TABLE_NAME, null, null, null, null, null, " "
					+ ID_COLUMN + " desc");
			if (cursor != null && cursor.getCount() > 0) {
				cursor.moveToFirst();
				while (!cursor.isAfterLast()) {
					LoginRecord r = new LoginRecord(this);
					int pwdIndex = cursor.getColumnIndex(PWD_COLUMN);
					r.setPwd(cursor.getString(pwdIndex));
					int accountIndex = cursor.getColumnIndex(ACCOUNT_COLUMN);
					r.setAccount(cursor.getString(accountIndex));
					list.add(r);
					cursor.moveToNext();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return list;
	}

	private Cursor queryAccountsDesc() {
		SQLiteDatabase db = getReadableDatabase();
		Cursor cursor = db.query(TABLE_NAME,
				new String[] { ACCOUNT_COLUMN }, null, null, null, null, " "
						+ ID_COLUMN + " desc");
		return cursor;
	}

	private void deleteById(int id) {
		SQLiteDatabase db = getWritableDatabase();
		db.delete(TABLE_NAME, ID_COLUMN + "=?",
				new String[] { Integer.toString(id) });
	}

	/**
	 * Removes every row whose account equals the argument exactly, whatever its id or password; an
	 * unknown account deletes nothing.
	 */
	public final void deleteByAccount(String account) {
		try {
			SQLiteDatabase db = getWritableDatabase();
			db.delete(TABLE_NAME, ACCOUNT_COLUMN + "=?",
					new String[] { account });
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void updateAccount(int id, String account) {
		SQLiteDatabase db = getWritableDatabase();
		String[] whereArgs = { Integer.toString(id) };
		ContentValues values = new ContentValues();
		values.put(ACCOUNT_COLUMN, account);
		db.update(TABLE_NAME, values, ID_COLUMN + "=?", whereArgs);
	}
}
