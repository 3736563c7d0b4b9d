// Stand-in for the Baidu Mobile Statistics SDK: the calls the app makes are accepted and dropped.
// Nothing is recorded or sent, and a null Context is fine.
package com.baidu.mobstat;

import android.content.Context;

public class StatService {

	private StatService() {
	}

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}

	public static void onPageStart(Context context, String pageName) {
	}

	public static void onPageEnd(Context context, String pageName) {
	}

	public static void onEvent(Context context, String eventId, String label, int acc) {
	}
}
