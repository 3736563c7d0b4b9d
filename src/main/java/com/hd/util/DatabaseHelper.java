/*
 * Provides a SQLiteDatabase backed by a file in the app's database directory, seeded on first use
 * from the bundled asset of the same name. getInstance keeps one helper per process. openDatabase
 * creates the directory, copies the asset if the file does not exist yet, then opens the file. It
 * returns null when the copy or the open hits an IOException.
 */
package com.hd.util;

import android.content.Context;
import android.content.ContextWrapper;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class DatabaseHelper {
	/**
	 * Size in bytes of each chunk read during the asset copy.
	 */
	private final int bufferSize = 400000;
	private String databaseName = "wiwi.db";
	private Context context;
	private SQLiteDatabase database;
	private static DatabaseHelper instance = null;
	
	public DatabaseHelper(Context context) {
		this.context = context;
	}
	
	public static synchronized DatabaseHelper getInstance(Context context) {
		if (null == instance) {
			instance = new DatabaseHelper(context);
		}
		return instance;
	}
	
	public SQLiteDatabase openDatabase() {
		try {
			ContextWrapper wrapper = new ContextWrapper(context);
			File path = wrapper.getDatabasePath(databaseName);
			// Gets the parent directory by removing the file name from the database path.
			File dir = new File(path.getAbsolutePath().replace(databaseName, ""));
			if (!dir.exists()) {
				try {
					dir.mkdir();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			File dbf = new File(dir, databaseName);
			// 首次使用时从assets复制数据库
			if (!dbf.exists()) {
				dbf.createNewFile();
				InputStream is = null;
				FileOutputStream fos = null;
				// Tracks success so the finally block can delete a partial file. The next call
				// then retries the copy instead of opening a truncated database.
				boolean copied = false;
				try {
					is = context.getAssets().open(databaseName);
					fos = new FileOutputStream(dbf);
					byte[] buffer = new byte[bufferSize];
					int count = 0;
					// read returns -1 at end of stream, which ends the loop.
					while ((count = is.read(buffer)) > 0) {
						fos.write(buffer, 0, count);
					}
					fos.close();
					fos = null;
					copied = true;
				} finally {
					if (fos != null) {
						try {
							fos.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
					if (is != null) {
						try {
							is.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
					if (!copied) {
						dbf.delete();
					}
				}
			}
			database = SQLiteDatabase.openOrCreateDatabase(path, null);
			return database;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}
}
