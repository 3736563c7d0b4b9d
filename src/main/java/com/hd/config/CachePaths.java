/*
 * Builds the app's cache, image, auth, avatar, version and crash paths under
 * ResourceDirs.getRootDir(), each worked out once at class load.
 */
package com.hd.config;

import com.hd.util.ResourceDirs;

/**
 * 应用缓存地址配置
 * 
 */
public class CachePaths {

	public final static String cacheDir = ResourceDirs.getRootDir()
			+ "/wiwishow/cache/";

	// 用于存储图片地址
	public static final String imgCacheDir = ResourceDirs.getRootDir()
			+ "/wiwishow/imgcache/";

	// 用于存储当前登录用户验证信息
	public static final String authDir = ResourceDirs.getRootDir() + "/wiwishow/auth/";

	// 存储头像目录
	public static final String avatarDir = ResourceDirs.getRootDir() + "/wiwishow/avatar";

	// 存储版本信息目录
	public static final String versionDir = ResourceDirs.getRootDir()
			+ "/wiwishow/version";

	// 存储崩溃日志信息目录
	public static final String crashDir = ResourceDirs.getRootDir()
			+ "/wiwishow/crash/";

	/**
	 * Works because authDir ends with a slash; avatarDir and versionDir do not, so files under
	 * them need a separator added.
	 */
	public static final String userFile = authDir + "user.txt";

	// 存储崩溃日志信息文件
	public static final String crashFile = crashDir + "crash.dat";
}
