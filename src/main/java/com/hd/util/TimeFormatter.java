/*
 * Formats epoch times as text: millisecond values go through SimpleDateFormat or TimeUtils, and
 * server values in seconds are scaled to milliseconds first.
 */
package com.hd.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeFormatter {

	public static String format(long time) {
		// The pattern uses the default locale and time zone.
		return format(time, new SimpleDateFormat("yyyy-MM-dd HH:mm"));
	}

	public static String format(long time, SimpleDateFormat format) {
		return format.format(new Date(time));
	}

	/**
	 * time is in seconds, as the server sends it.
	 */
	public static String formatTime(long time) {
		// 90 seconds becomes 90000 ms; the long literal keeps the multiplication in long.
		return TimeUtils.formatDate(time * 1000L, "yyyy-MM-dd");
	}

	public static String getCurrentTime() {
		return TimeUtils.formatDate(System.currentTimeMillis(), "HH:mm");
	}
}
