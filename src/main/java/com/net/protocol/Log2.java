/*
 * Prints debug lines to standard output; it is off by default, and enabled is package-private, so
 * only this package can switch it on.
 */
package com.net.protocol;

public class Log2 {
	static boolean enabled = false;
	
	public static void debug(String str){
		if(enabled)System.out.println(str);
	}
}
