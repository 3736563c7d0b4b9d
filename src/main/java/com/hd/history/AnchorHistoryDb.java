/*
 * Keeps a SQLite table of recently seen anchors keyed by user number. One instance is made lazily
 * by getInstance, which opens the shared database from DatabaseHelper into a static field.
 * recordAnchor uses findAnchorId to choose between inserting a row and refreshing its RecordTime,
 * and getUserNums returns up to 20 stored numbers as a comma-separated string.
 */
package com.hd.history;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.hd.util.DatabaseHelper;

public class AnchorHistoryDb {
	private static AnchorHistoryDb instance = null;
	
	private Context context;
	
	private static SQLiteDatabase database;
	
	private AnchorHistoryDb(Context context) {
		this.context = context;
		database = DatabaseHelper.getInstance(context).openDatabase();
	}
	
	/**
	 * Synchronized so racing first calls build one instance; later calls ignore their context.
	 */
	public static synchronized AnchorHistoryDb getInstance(Context context) {
		if (instance == null) {
			instance = new AnchorHistoryDb(context);
		}
		return instance;
	}

	/**
	 * Returns the ID of the first matching row, or null when none matches or reading the column
	 * fails; the cursor is closed on every path.
	 */
	private Integer findAnchorId(int userNum) {
		Integer id = null;
		// userNum is an int, so the concatenated SQL can only hold a number.
		Cursor cursor = database.rawQuery("select ID from AnchorHistory where UserNum = " + userNum, new String[0]);
		if (cursor != null && cursor.getCount() > 0) {
			if (cursor.moveToFirst()) {
				try {
					id = cursor.getInt(cursor.getColumnIndex("ID"));
				} catch (Exception e) {
				} finally {
					if (cursor != null && !cursor.isClosed()) {
						cursor.close();
					}
				}
			}
		}
		
		if (cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
		return id;
	}
	
	public String getUserNums() {
		StringBuilder builder = new StringBuilder();
		
		// No ORDER BY, so which 20 rows return is up to SQLite; e.g. rows 5, 9, 12 give "5,9,12"
		// and no rows give an empty string.
		Cursor cursor = database.rawQuery("select UserNum from AnchorHistory limit 0, 20", new String[0]);
		if (cursor != null && cursor.getCount() > 0) {
			try {
				while (cursor.moveToNext()) {
					int userNum = cursor.getInt(cursor.getColumnIndex("UserNum"));
					builder.append(userNum + ",");
				}

				// drop the trailing comma
				if (builder.length() > 0) {
					builder.setLength(builder.length() - 1);
				}
			} catch (Exception e) {
			} finally {
				if (cursor != null && !cursor.isClosed()) {
					cursor.close();
				}
			}
		}
		
		if (cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
		return new String(builder);
	}
	
	/**
	 * A new number gets a row stamped with local time; a known one only has RecordTime refreshed,
	 * so this method never adds a second row for a number.
	 */
	public void recordAnchor(int userNum) {
		Integer anchorId = findAnchorId(userNum);
		if (anchorId == null) {
			database.execSQL(
					"insert into AnchorHistory(UserNum, RecordTime)values" +
					"(" + userNum + ", datetime('now', 'localtime'))"
					);
		}
		else {
			database.execSQL(
					"update AnchorHistory set RecordTime = datetime('now', 'localtime') " +
					"where ID = " + anchorId
					);
		}
	}
}
