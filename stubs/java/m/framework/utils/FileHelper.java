// Stand-in for ShareSDK MobTools' FileHelper: file extension, bitmap decoding and the cache
// folder that framework.ui.widget.asyncview uses.
package m.framework.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

public class FileHelper {

	private FileHelper() {
	}

	/**
	 * "a/b.png" gives "png". No extension (or a dot only in a folder name) gives null.
	 */
	public static String getFileExtension(String path) {
		if (path == null) {
			return null;
		}
		String name = path.substring(path.lastIndexOf('/') + 1);
		int dot = name.lastIndexOf('.');
		if (dot < 0 || dot == name.length() - 1) {
			return null;
		}
		return name.substring(dot + 1);
	}

	/**
	 * Null when the file is missing or is no image.
	 */
	public static Bitmap decodeBitmap(String path) {
		if (path == null || !new File(path).isFile()) {
			return null;
		}
		return BitmapFactory.decodeFile(path);
	}

	/**
	 * The folder dirName in the app's cache folder, made if needed.
	 */
	public static String getCachePath(Context context, String dirName) {
		File dir = new File(context.getCacheDir(), dirName);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		return dir.getAbsolutePath();
	}
}
