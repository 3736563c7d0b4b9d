/*
 * Exposes a shared version value and one eagerly built instance through getInstance.
 */
package com.hd.common;

public class Config {

	public static int version = 3;
	private static boolean initialized = false;

	private Config(){
	}

	private static Config instance = new Config();
	public static Config getInstance(){
		return instance;
	}

}
