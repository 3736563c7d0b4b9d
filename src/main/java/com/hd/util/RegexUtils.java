/*
 * Compiles the pattern again on every call. str must not be null, and find matches anywhere in the
 * string rather than the whole of it.
 */
package com.hd.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegexUtils {

	public static Matcher matcher(String str, String regex) {
		Matcher matcher = Pattern.compile(regex).matcher(str.toString());
		return matcher;
	}

	public static boolean find(String str, String regex) {
		Matcher matcher = Pattern.compile(regex).matcher(str.toString());
		return matcher.find();
	}

}
