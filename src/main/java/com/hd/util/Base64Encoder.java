/*
 * Base64-encodes a byte array and returns it as a string decoded with the platform default
 * charset.
 */
package com.hd.util;

import it.sauronsoftware.base64.Base64;

public class Base64Encoder {

	public static String encodeBase64(byte[] b) {
		byte[] byteValue = Base64.encode(b);
		return new String(byteValue);
	}
}
