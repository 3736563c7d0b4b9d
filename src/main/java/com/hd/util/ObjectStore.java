/*
 * Reads and writes one Java-serialized object per file path. Failures are printed, and the caller
 * sees them only as null from load or a silent return from save.
 */
package com.hd.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class ObjectStore {

	/**
	 * The finally block closes the object stream when it exists and otherwise the raw file stream.
	 * This covers an ObjectInputStream constructor that throws on a bad stream header.
	 */
	public static Object load(String fileName) {
		ObjectInputStream in = null;
		FileInputStream fileIn = null;
		try {
			fileIn = new FileInputStream(fileName);
			in = new ObjectInputStream(fileIn);
			Object obj = in.readObject();
			in.close();
			return obj;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			} else if (fileIn != null) {
				try {
					fileIn.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return null;
	}

	public static void save(String fileName, Object obj) {
		ObjectOutputStream out = null;
		try {
			ensureFileExists(fileName);
			// Opening the file truncates any earlier content before the new object is written.
			out = new ObjectOutputStream(new FileOutputStream(fileName));
			out.writeObject(obj);
			out.close();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	private static void ensureFileExists(String filePath) throws IOException {
		File file = new File(filePath);
		if (!file.exists()) {
			File parentFile = file.getParentFile();
			if (parentFile != null) {
				// mkdir creates only the immediate parent. If a higher directory is missing,
				// createNewFile throws IOException, which save catches.
				parentFile.mkdir();
			}
			file.createNewFile();
		}
	}
}
