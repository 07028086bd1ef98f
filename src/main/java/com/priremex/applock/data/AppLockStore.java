package com.priremex.applock.data;

import static com.priremex.applock.data.AppLockDbHelper.APPLOCK_NAME;
import static com.priremex.applock.data.AppLockDbHelper.APPLOCK_TABLE;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.priremex.applock.international.AppLockService;
import com.priremex.applock.model.LockedApp;

import java.util.ArrayList;

/**
 * <p>
 * This singleton class manages the locked application store and is
 * responsible for manipulations in the application locking table
 * </p>
 */
public final class AppLockStore {

	/**
	 * The instance exists from class load, but getInstance must run first so that dbHelper is set
	 * before any database method is used.
	 */
	private static AppLockStore instance = new AppLockStore();

	/** hooking on the application lock store db helper */
	private static AppLockDbHelper dbHelper = null;

	public static synchronized AppLockStore getInstance(Context context) {
		if (dbHelper == null) {
			dbHelper = new AppLockDbHelper(context);
		}

		return instance;
	}

	/**
	 * remove the appName from the service's locked list
	 * 
	 * @param appName
	 *            the app name that was deleted
	 */
	private synchronized void removeFromLockedList(String appName) {
		// The service's list may not exist yet; then only the database is changed.
		if (AppLockService.lockedApps == null) {
			return;
		}

		int size = AppLockService.lockedApps.size();
		for (int index = 0; index < size; index++) {
			// Only the first matching entry is removed; the loop returns right after removing, so
			// the shifted indices are never used.
			if (((LockedApp) AppLockService.lockedApps.get(index)).getAppName().equals(appName)) {
				AppLockService.lockedApps.remove(index); // remove from lock list
				return;
			}
		}
	}

	/** Load locked applications from database */
	@SuppressWarnings("rawtypes")
	public final synchronized ArrayList getAllLockedApps() {
		Cursor cursor = null;
		SQLiteDatabase db = null;
		ArrayList<LockedApp> results = new ArrayList<LockedApp>();

		try {
			// Any error is only printed, so the caller gets the rows read so far, or an empty
			// list.
			db = dbHelper.getReadableDatabase();
			cursor = db.rawQuery("select * from applock", null);

			while (cursor.moveToNext()) {
				LockedApp lockedApp = new LockedApp();
				lockedApp.setRowId(cursor.getInt(0));
				lockedApp.setAppName(cursor.getString(1));
				results.add(lockedApp);
			}
		} catch (SQLiteException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			if (db != null) {
				// The database is closed after each call and reopened by the next.
				db.close();
			}
		}

		return results;
	}

	/** add the app to the locked database, or remove it if already present */
	@SuppressWarnings("unchecked")
	public final synchronized void toggleLockedApp(String appName) {
		SQLiteDatabase db = null;
		Cursor cursor = null;

		try {
			db = dbHelper.getWritableDatabase();
			cursor = db.query(APPLOCK_TABLE, null, "name=?", new String[] { appName }, null, null, null);

			// remove if existed in database, add otherwise
			if (cursor.getCount() > 0) {
				while (cursor.moveToNext()) {
					db.delete(APPLOCK_TABLE, "name=?", new String[] { appName });
					removeFromLockedList(appName);
				}
			} else {
				ContentValues cv = new ContentValues();
				cv.put(APPLOCK_NAME, appName);
				// addition action
				db.insert(APPLOCK_TABLE, null, cv);

				LockedApp lockApp = new LockedApp();
				lockApp.setAppName(appName);

				// The add throws if the service's list is null; the row stays in the database
				// anyway.
				try {
					AppLockService.lockedApps.add(lockApp);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			if (db != null) {
				db.close();
			}
		}
	}

	/**
	 * Replace the content of the table with the given values and restart the
	 * lock service.
	 */
	@SuppressWarnings("rawtypes")
	public final synchronized void saveLockedApps(ArrayList values, Context context) {
		SQLiteDatabase db = null;
		try {
			db = dbHelper.getWritableDatabase();
			db.beginTransaction();
			// The delete and all inserts share one transaction, so on any failure none of them is
			// applied.
			db.execSQL("delete from applock");

			int size = values.size();
			for (int i = 0; i < size; i++) {
				LockedApp locked = (LockedApp) values.get(i);
				// Names are trimmed before storing; a null app name throws and rolls the whole
				// save back.
				db.execSQL("INSERT INTO applock(name) values(?)", new Object[] { locked.getAppName().trim() });
			}

			db.setTransactionSuccessful();
		} catch (SQLException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (db != null) {
				db.endTransaction();
				db.close();
			}
		}

		// restart the service unless locking has been switched off
		context.stopService(new Intent(context, AppLockService.class));
		// The service is always stopped and only restarted while the "closelock" flag is false.
		if (!context.getSharedPreferences("applock", Context.MODE_PRIVATE).getBoolean("closelock", false)) {
			context.startService(new Intent(context, AppLockService.class));
		}
	}

	/** check the visiting application is locked or not */
	public final synchronized boolean isAppLocked(String appName) {
		// The cursor and database are closed before returning, as in the other methods.
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor cursor = db.query(APPLOCK_TABLE, null, APPLOCK_NAME + "=?",
				new String[] { appName }, null, null, null);
		boolean locked = cursor.getCount() > 0;
		cursor.close();
		db.close();
		return locked;
	}
}
