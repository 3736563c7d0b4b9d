package com.hd.util;

import android.os.Environment;

public class StorageUtils {
	/**
	 * Check if external storage is in a state to read and write.
	 * 
	 * @return True if external storage state is MEDIA_MOUNTED.
	 */
	public static boolean isExternalStorageMounted() {
		// A read-only mount counts as not mounted, because read and write access is required.
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	}
}
