/*
 * Static helpers over the Android context: device and package identity, the app label, whether any
 * screen of the app is open, and soft-keyboard control.
 */
package com.hd.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.inputmethod.InputMethodManager;

import com.hd.audio.AppActivityStack;
import com.hd.chat.AppContextHolder;

public class AppUtils {

	/**
	 * The distribution channel sent as "ptype" with every request.
	 */
	public static String getBaseValue() {
		return "default";
	}

	public static String getDeviceIdentifier(Context context) {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	public static int getVersionCode(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			return 0;
		}
	}

	public static String getAppName() {
		// Reads the application context from AppContextHolder, so callers need not pass a context.
		Context context = AppContextHolder.getAppContext();
		return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
	}

	/**
	 * True when no screen of the app is open, so a notification has to start it from the splash.
	 */
	public static boolean shouldShowSplash(Context context) {
		return AppActivityStack.getInstance().count() == 0;
	}

	public static void showKeyboard(Activity activity) {
		showSoftInput(activity);
	}

	public static void showSoftInput(Activity activity) {
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		// toggleSoftInput flips the keyboard state: if the keyboard is already showing, this call
		// hides it.
		imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
	}

	public static void hideKeyboard(Activity activity) {
		KeyboardUtils.hideKeyboard(activity);
	}
}
