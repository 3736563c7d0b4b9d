package com.hd.util;

import java.io.File;

import android.os.Environment;

import com.hd.chat.AppContextHolder;

public class ResourceDirs {

	/**
	 * External storage when it is mounted, else the app's own files directory.
	 */
	public static String getRootDir() {
		if (StorageUtils.isExternalStorageMounted()) {
			return Environment.getExternalStorageDirectory().getAbsolutePath();
		}
		return AppContextHolder.getAppContext().getFilesDir().getAbsolutePath();
	}

	public static boolean exists(String path) {
		return path != null && new File(path).exists();
	}

	/**
	 * Deletes everything inside the directory; the directory itself stays (it is made if missing).
	 */
	public static void clearDir(String path) {
		File dir = new File(path);
		deleteChildren(dir);
		dir.mkdirs();
	}

	public static void clearFile(String path) {
		new File(path).delete();
	}

	private static void deleteChildren(File dir) {
		File[] files = dir.listFiles();
		if (files == null) {
			return;
		}
		for (File f : files) {
			if (f.isDirectory()) {
				deleteChildren(f);
			}
			f.delete();
		}
	}
}
