package com.hd.common;

// Logging is disabled: every method is a no-op.
public class Logger {

	/**
	 * Every overload accepts any strings, null included, since nothing is read or stored.
	 */
	public static void logInfo(String info){
	}

	public static void logInfo(String tag, String info){
	}

	public static void logWarn(String info){
	}

	public static void logWarn(String tag, String info){
	}

	public static void logError(String tag, String error){
	}

	public static void logDebug(String tag, String debug){
	}
}
