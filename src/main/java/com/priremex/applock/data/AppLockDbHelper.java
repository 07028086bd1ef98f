package com.priremex.applock.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * <p>
 * This class initializes the database for the locked applications. It stores
 * the names of the locked applications.
 * </p>
 */
public final class AppLockDbHelper extends SQLiteOpenHelper {

	/**
	 * Name of the database file.
	 */
	private static final String DB_NAME = "applock.db";

	/**
	 * Raising this number makes SQLiteOpenHelper call onUpgrade, which leaves the existing table
	 * as it is.
	 */
	private static final int DATABASE_VERSION = 1;

	static final String APPLOCK_TABLE = "applock";

	static final String APPLOCK_ID = "_id";

	static final String APPLOCK_NAME = "name";

	/**
	 * _id auto increments, so the column index 0 holds the row id and 1 holds the name, which is
	 * the order getAllLockedApps reads.
	 */
	private static final String CREATE_TABLE = "CREATE TABLE "
			+ APPLOCK_TABLE
			+ " ( "
			+ APPLOCK_ID
			+ " INTEGER PRIMARY KEY autoincrement, "
			+ APPLOCK_NAME
			+ " TEXT" + ");";

	/**
	 * The database is opened lazily on the first getReadableDatabase or getWritableDatabase call.
	 */
	public AppLockDbHelper(Context context) {
		super(context, DB_NAME, null, DATABASE_VERSION);
	}

	@Override
	public final void onCreate(SQLiteDatabase db) {
		db.execSQL(CREATE_TABLE);
	}

	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		//nothing to do here
	}
}
