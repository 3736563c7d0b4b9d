/*
 * Holds the preference key strings used with the shared preferences wrapper.
 */
package com.hd.prefs;

public class PrefKeys {
	public static String tokenKey = "utoken";
	public static String deviceIdKey = "deviceId";
	public static String mainGuideKey = "main_guide";
	public static String mainGuide2Key = "main_guide2";
	public static String livingGuideKey = "living_guide";
}
