/*
 * Keeps exception records in a SQLite table and exposes them through a content provider at the
 * ExcInfo path, which supports querying all rows and deleting. Insert, update and getType do
 * nothing. The database handle is static and opened in onCreate, and the static insertException,
 * insertRow and clearTable methods write to it directly, so they depend on the provider having
 * been created in the same process. Each insert is stamped with the current time and first trims
 * the table when it holds more than 500 rows.
 */
package com.pelsarix.cinitalia;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.util.Log;

import cn.soltetro.utils.LogUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SolteTroProvider extends ContentProvider {

	private static final int EXC_CODE = 1;

	private static final String AUTHORITY = "com.pelsarix.cinitalia.SolteTroProvider";
	private static final String DB_NAME = "Provider_DB";

	private static final String TABLE_NAME = "Exc_Table";
	private static final String COLUMN_ID = "_id";
	private static final String COLUMN_TIME = "time";
	private static final String COLUMN_NAME = "name";
	private static final String COLUMN_CONTENT = "content";
	private static final String CREATE_TABLE_SQL = "CREATE TABLE " + 
													TABLE_NAME + " (" + 
													COLUMN_ID +" INTEGER PRIMARY KEY AUTOINCREMENT," +
													COLUMN_TIME + " TEXT," +
													COLUMN_NAME + " TEXT," +
													COLUMN_CONTENT + " TEXT)";
	/**
	 * The check runs before the insert, so the table can end up holding 501 rows.
	 */
	private static final int MAX_ROWS = 500;
	
	/**
	 * Static and shared by all instances: the first onCreate opens the database and later ones
	 * reuse it.
	 */
	private static DbHelper dbHelper = null;
	private static SQLiteDatabase database = null;
	
	private UriMatcher uriMatcher;
	
	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		// URIs other than the ExcInfo path are ignored, and the result is 0 whatever was deleted.
		switch(uriMatcher.match(uri)){
		case EXC_CODE:
			if (database != null) {
				database.delete(TABLE_NAME, selection, selectionArgs);	
			}
			break;
		default:
			break;
		}
		return 0;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public boolean onCreate() {
		if (null == dbHelper) {
			// Version 2: DbHelper creates the table on a new database and on an upgrade from
			// version 1.
			dbHelper = new DbHelper(this.getContext(), DB_NAME, null, 2);
		}
		
		if (null == database) {
			database = dbHelper.getWritableDatabase();
		}
		
		uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
		uriMatcher.addURI(AUTHORITY, "ExcInfo", EXC_CODE);
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {

		LogUtils.debug("query " + uri.toString() + " pDb: " + database);
		
		switch(uriMatcher.match(uri)){
		case EXC_CODE:
			if (database != null) {
				// Every argument except the URI is ignored, so callers get all columns and rows in
				// table order.
				Cursor c = database.query(TABLE_NAME, null, null, null, null, null, null);
				return c;
			}
			break;
		default:
			break;
		}

		return null;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {
		return 0;
	}

	public static synchronized String currentTime(){
		Date date = new Date();
		// A new formatter on each call gives local time to the second, and this string is also
		// what the trim step deletes by.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String timeFormat = format.format(date);
		
		return timeFormat;		
	}
	
	/**
	 * 插入一行，插入前如果行数超过500行，则移除最早的行
	 */
	public static synchronized int insertRow(ContentValues values)
	{

		LogUtils.debug("writeExcInDB in ");

		if (database == null) {
			return -1;
		}
		
		Cursor c = database.query(TABLE_NAME, null, null, null, null, null, null);
		LogUtils.debug("cursor.getCount() " + c.getCount());
		int count = c.getCount();

		// With 502 rows the loop runs twice, deleting the rows whose time equals that of the first
		// and of the second row.
		if (count > MAX_ROWS) {
			c.moveToFirst();
			while (count > MAX_ROWS) {
				String t = c.getString(c.getColumnIndex(COLUMN_TIME));
				database.delete(TABLE_NAME, "time='" + t + "'", null);
				c.moveToNext();
				count--;
			}

		}
		c.close();

		values.put(COLUMN_TIME, currentTime());

		// The inserted row id is only logged; the method returns 0 after an attempt and -1 only
		// when no database is open.
		LogUtils.debug("writeExcInDB pDb.insert " + database.insert(TABLE_NAME, null, values));
		
		return 0;
	}
	
	public static synchronized int insertException(String name, String content){
		if (LogUtils.DEBUG) {
			Log.d("exclog", name + content);
		}

		ContentValues values = new ContentValues();
		values.put(COLUMN_NAME, name);
		values.put(COLUMN_CONTENT, content);
		
		insertRow(values);		
		
		return 0;
	}
	
	/**
	 * Needs onCreate to have opened the database; returns the number of rows deleted.
	 */
	public static int clearTable(){
		int count = database.delete(TABLE_NAME, null, null);
		
		return count;
	}
	
	private class DbHelper extends SQLiteOpenHelper
	{
		public DbHelper(Context context, String name,
				SQLiteDatabase.CursorFactory factory, int version)
		{
			super(context, name, factory, version);
		}

		@Override
		public void onCreate(SQLiteDatabase db)
		{
			execSql(db,CREATE_TABLE_SQL);
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
		{
			// Only the step from version 1 to 2 creates the table; other version pairs change
			// nothing.
			if (oldVersion == 1 && newVersion == 2) {
				execSql(db, CREATE_TABLE_SQL);
			}
		}
	}

	public static boolean tableExists(SQLiteDatabase db, String tableName) {
		int c = 0;
		try {
			if (tableName == null) {
				return false;
			}
			// The table name is bound as a parameter after trimming, and any exception leaves the
			// result false.
			String cmd = "select count(*) as c from Sqlite_master  where type ='table' and name =? ";

			Cursor cursor = db.rawQuery(cmd, new String[] { tableName.trim() });
			if (cursor != null) {
				if (cursor.moveToNext()) {
					c = cursor.getInt(0);
				}
				cursor.close();
			}
		} catch (Exception ex) {
		}
		return c > 0;
	}

	public static void execSql(SQLiteDatabase db, String sql) {
		// SQL errors are logged through LogUtils rather than thrown, so a failed CREATE does not
		// abort opening the helper.
		try {
			db.execSQL(sql);
		} catch (SQLException e) {
			LogUtils.logException(e);
		}
	}
}
