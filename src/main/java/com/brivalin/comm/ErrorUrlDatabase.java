/*
 * Stores title and flag string pairs in one SQLite table with an autoincrement id, through
 * SQLiteOpenHelper. Callers add rows with insertEntry, read them back newest-first as
 * ErrorUrlEntry objects with getAllEntries, and remove them by exact title with deleteByTitle.
 * These public methods catch and print exceptions instead of throwing. A failure therefore shows
 * up as a 0 id, an empty or partial list, or a delete that does nothing.
 */
package com.brivalin.comm;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

import java.util.ArrayList;

public final class ErrorUrlDatabase extends SQLiteOpenHelper {
	
	private static final String DB_NAME = "error_url_db";
	private static final int DB_VERSION = 1;
	private static final String TABLE_NAME = "error_url_pwd";
	
	private static String ID_COLUMN = BaseColumns._ID;
	private static String TITLE_COLUMN = "error_url_Title";
	private static String FLAG_COLUMN = "error_url_flag";
	
	
	public ErrorUrlDatabase(Context context) {		
		super(context, DB_NAME, null, DB_VERSION);
	}
	
	@Override
	public void onCreate(SQLiteDatabase db) {
		StringBuilder sBuilder = new StringBuilder();
		// Yields a table with an integer autoincrement primary key _id and two text columns, one
		// for the title and one for the flag.
		sBuilder.append("Create table " + TABLE_NAME).append("(");
		sBuilder.append(ID_COLUMN + " integer primary key autoincrement,");
		sBuilder.append(TITLE_COLUMN + " text,");
		sBuilder.append(FLAG_COLUMN + " text);");
		db.execSQL(sBuilder.toString());
		
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Any version change drops the table and recreates it empty, so stored rows do not survive
		// an upgrade.
		db.execSQL(" DROP TABLE IF EXISTS " + TABLE_NAME);
		onCreate(db);
		
	}
	
	/**
	 * Reads the flag and title of the cursor's current row. The cursor must already point at a
	 * row, and its query must include both columns.
	 */
	private ErrorUrlEntry buildEntry(Cursor c) {
		ErrorUrlEntry entry = new ErrorUrlEntry(this);
		entry.setFlag(c.getString(c.getColumnIndex(FLAG_COLUMN)));
		entry.setTitle(c.getString(c.getColumnIndex(TITLE_COLUMN)));
		return entry;
	}
	
	private void deleteById(int id) {
		SQLiteDatabase db = this.getWritableDatabase();
		String whereClause = ID_COLUMN + "=?";
		String[] whereArgs = new String[] {Integer.toString(id)};
		db.delete(TABLE_NAME, whereClause, whereArgs);
	}
	
	private void updateTitleById(int id, String title) {
		SQLiteDatabase db = this.getWritableDatabase();
		String whereClause = ID_COLUMN + "=?";
		String[] whereArgs = new String[] {Integer.toString(id)};
		ContentValues args = new ContentValues();
		args.put(TITLE_COLUMN, title);
		db.update(TABLE_NAME, args, whereClause, whereArgs);
	}

	private Cursor queryAllRows() {
		SQLiteDatabase db = this.getReadableDatabase();
		// Ordering by id descending puts the most recently inserted row first.
		return db.query(TABLE_NAME, null, null, null, null, null, " " + ID_COLUMN + " desc");
	}
	
	private Cursor queryTitles() {
		SQLiteDatabase db = this.getReadableDatabase();
		String[] columns = new String[] {TITLE_COLUMN};
		return db.query(TABLE_NAME, columns, null, null, null, null, " " + ID_COLUMN + " desc");
	}
	
	/**
	 * Returns the new row id from SQLiteDatabase.insert, or -1 if that insert fails there. It
	 * returns 0 if an exception is thrown, for example while opening the database.
	 */
	public long insertEntry(String title,String flag) {
		try{

			SQLiteDatabase db = this.getWritableDatabase();
			ContentValues args = new ContentValues();
			args.put(TITLE_COLUMN, title);
			args.put(FLAG_COLUMN, flag);
			return db.insert(TABLE_NAME, null, args);
		}catch(Exception e){
			e.printStackTrace();
			return 0;
		}
		
	}	
		
	/**
	 * Returns a raw list of ErrorUrlEntry, newest first. The list is empty when the table is empty
	 * or the query throws, and it holds only the rows read so far if a read fails partway through.
	 */
	public ArrayList getAllEntries() {
		ArrayList entries = new ArrayList();
		Cursor c = null;
		SQLiteDatabase db = getReadableDatabase();
		try {
			c = db.query(TABLE_NAME, null, null, null,
					null, null, " " + ID_COLUMN + " desc");// 返回一个游标
			if (c != null && c.getCount() > 0) {
				c.moveToFirst();// 将指针移到开头
				while (!c.isAfterLast()) {
					ErrorUrlEntry entry = new ErrorUrlEntry(this);								
					entry.setFlag(c.getString(c.getColumnIndex(FLAG_COLUMN)));
					entry.setTitle(c.getString(c.getColumnIndex(TITLE_COLUMN)));
					entries.add(entry);
					c.moveToNext();// 将指针移到下一个
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (c != null) {//无论是否抛出异常都要关闭数据库查询
				c.close();
				c = null;
			}

		}

		return entries;
		
		
	}
	
	/**
	 * Removes every row whose title equals the argument exactly, so duplicate titles are all
	 * deleted. An unknown title deletes nothing.
	 */
	public void deleteByTitle(String title) {
		try {
			SQLiteDatabase db = this.getWritableDatabase();
			String whereClause = TITLE_COLUMN + "=?";
			String[] whereArgs = new String[] { title };
			db.delete(TABLE_NAME, whereClause, whereArgs);

		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

}
