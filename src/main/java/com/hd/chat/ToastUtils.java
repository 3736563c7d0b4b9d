/*
 * Shows a short toast through the application context, from either a string resource or literal
 * text.
 */
package com.hd.chat;

import android.widget.Toast;

public class ToastUtils {
	public static void showToast(int resourceId) {
		Toast.makeText(ResourceUtils.getContext(),
		ResourceUtils.getContext().getResources().getString(resourceId),
		Toast.LENGTH_SHORT).show();
  	}

	public static void showToast(String text) {
	Toast.makeText(ResourceUtils.getContext(), text, Toast.LENGTH_SHORT)
				.show();
	}
}
