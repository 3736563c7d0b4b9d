/*
 * Toggles an activity's full-screen window flags and offers null-safe checks on lists.
 */
package com.hd.util;

import android.app.Activity;
import android.graphics.Canvas;
import android.view.Window;
import android.view.WindowManager;

import java.util.List;

public class WindowUtils {

	public static Canvas cachedCanvas = null;

	/**
	 * Full screen sets both FLAG_FULLSCREEN and FLAG_LAYOUT_NO_LIMITS; turning it off clears both.
	 * A null activity is ignored.
	 */
	public static void setFullScreen(Activity activity, boolean isFullScreen) {
		if (activity != null) {
			Window window = activity.getWindow();
			if (isFullScreen) {
				WindowManager.LayoutParams attrs = window.getAttributes();
				attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
				window.setAttributes(attrs);
				window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
			}
			else {
				WindowManager.LayoutParams attrs = window.getAttributes();
				attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
				window.setAttributes(attrs);
				window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
			}
		}
	}

	public static boolean isListEmpty(List<?> list) {
		return (list == null || (list != null && list.size() <= 0));
	}

	/**
	 * True only when 0 <= index < size. With size 3, indexes 0 to 2 pass and 3 fails; a null list
	 * or a negative index gives false.
	 */
	public static boolean hasIndex(List<?> list, int index) {
		boolean flag = index >= 0;
		if (flag) {
			flag &= list != null && list.size() > index;
		}
		return flag;
	}

}
