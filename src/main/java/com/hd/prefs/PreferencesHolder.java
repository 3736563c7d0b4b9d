/*
 * Lazily creates one PreferencesWrapper from the application instance on the first getInstance
 * call and returns that same wrapper on every later call.
 */
package com.hd.prefs;

import com.hd.audio.MvApplication;

public class PreferencesHolder {
	private static PreferencesWrapper instance;

	public static PreferencesWrapper getInstance() {
		if (instance == null) {
			instance = new PreferencesWrapper(MvApplication.getInstance());
		}
		return instance;
	}
}
