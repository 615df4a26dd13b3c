/*
 * Keeps the same title and flag layout as ErrorUrlDatabase, but in its own database file and
 * table, so the two stores never share rows. insertEntry adds a pair, getAllEntries returns
 * ErrorYsdjUrlEntry objects newest-first, and deleteByTitle removes rows by exact title.
 * Exceptions in these public methods are printed and swallowed. Callers therefore see a 0 id, an
 * empty or partial list, or a silent no-op instead of an error.
 */
package com.brivalin.comm;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

import java.util.ArrayList;

public final class ErrorYsdjUrlDatabase extends SQLiteOpenHelper {
	
	private static final String DB_NAME = "error_ysdj_url_db";
	private static final int DB_VERSION = 1;
	private static final String TABLE_NAME = "error_ysdj_url_pwd";
	
	private static String ID_COLUMN = BaseColumns._ID;
	private static String TITLE_COLUMN = "error_ysdj_url_Title";
	private static String FLAG_COLUMN = "error_ysdj_url_flag";
	
	
	public ErrorYsdjUrlDatabase(Context context) {		
		super(context, DB_NAME, null, DB_VERSION);
	}
	
	@Override
	public void onCreate(SQLiteDatabase db) {
		StringBuilder sBuilder = new StringBuilder();
		// Creates the table with an autoincrement _id primary key followed by a text title column
		// and a text flag column.
		sBuilder.append("Create table " + TABLE_NAME).append("(");
		sBuilder.append(ID_COLUMN + " integer primary key autoincrement,");
		sBuilder.append(TITLE_COLUMN + " text,");
		sBuilder.append(FLAG_COLUMN + " text);");
		db.execSQL(sBuilder.toString());
		
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// A version bump discards all stored rows, because the table is dropped and then rebuilt
		// by onCreate.
		db.execSQL(" DROP TABLE IF EXISTS " + TABLE_NAME);
		onCreate(db);

	}

	/**
	 * Copies the flag and title from the cursor's current row, so the cursor must be positioned on
	 * a row that includes both columns.
	 */
	private ErrorYsdjUrlEntry buildEntry(Cursor c) {
		ErrorYsdjUrlEntry entry = new ErrorYsdjUrlEntry(this);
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
		// Sorting by _id descending returns the newest insert first.
		return db.query(TABLE_NAME, null, null, null, null, null, " " + ID_COLUMN + " desc");
	}

	private Cursor queryTitles() {
		SQLiteDatabase db = this.getReadableDatabase();
		String[] columns = new String[] {TITLE_COLUMN};
		return db.query(TABLE_NAME, columns, null, null, null, null, " " + ID_COLUMN + " desc");
	}

	/**
	 * Gives back the row id that insert reports, which is -1 when insert itself fails. It returns
	 * 0 when an exception is thrown, such as one raised while opening the database.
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
	 * Returns a raw list of ErrorYsdjUrlEntry in newest-first order. It is empty if the table has
	 * no rows or the query throws, and it is partial if reading stops on an exception.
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
					ErrorYsdjUrlEntry entry = new ErrorYsdjUrlEntry(this);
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
	 * Deletes all rows whose title matches exactly, including duplicates. A title with no match
	 * changes nothing.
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
