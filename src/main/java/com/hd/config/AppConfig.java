/*
 * Holds app-wide static settings and key names. baseValue is fetched once from AppUtils when the
 * class loads, while the non-final fields can be changed at runtime.
 */
package com.hd.config;

import com.hd.util.AppUtils;

/**
 * Application的配置
 * 
 */
public class AppConfig {

	public static final String baseValue = AppUtils.getBaseValue();

	public static boolean debugEnabled = false;

	// 检查更新时返回无更新版本
	public static String noNewVersionText = "无最新版本";

	// 第一次启动标志
	public static boolean firstRunDone = false;

	// 存放首次参数标志信息的key
	public static String infoKey = "info";
	public static String firstRunKey = "isFirstRun";
	public static String defaultCity = "北京";
	public static String placeCardTypeKey = "placeCardType";

	public static int retryCount;
}
