/*
 * Formats a seconds count as mm:ss, and a millisecond timestamp with a SimpleDateFormat pattern.
 */
package com.hd.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {

	public static String formatDuration(int duration) {
		String result = "";
		// Hours are dropped: 3725 seconds leaves 125, shown as "02:05".
		int mins = duration%3600/60;
		int secs = (duration%3600)%60;
		result = (mins < 10 ? "0" + mins : mins) + ":" + (secs < 10 ? "0" + secs : secs);
		return result;
	}
	
	public static String formatDate(long time, String format) {
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		String str = sdf.format(new Date(time));
		return str;
	}
}
