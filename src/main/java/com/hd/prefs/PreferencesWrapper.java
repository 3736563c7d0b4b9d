/*
 * Wraps one private SharedPreferences file. The put methods commit synchronously and return
 * whether the write succeeded. The getters return the supplied default when the key is missing.
 */
package com.hd.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesWrapper {
	private SharedPreferences preferences;

	PreferencesWrapper(Context context) {
		preferences = context.getSharedPreferences("wiwi", Context.MODE_PRIVATE);
	}

	public boolean containsKey(String key) {
		return preferences.contains(key);
	}

	public boolean putString2(String key, String value) {
		return preferences.edit().putString(key, value).commit();
	}

	public boolean putBoolean2(String key, boolean value) {
		return preferences.edit().putBoolean(key, value).commit();
	}

	public String getString(String key, String defValue) {
		return preferences.getString(key, defValue);
	}

	public boolean getBoolean(String key, boolean defValue) {
		return preferences.getBoolean(key, defValue);
	}
}
