package com.hd.util;

import java.security.MessageDigest;

public class SignUtil {

	/**
	 * The request signature: the MD5 of the text, in lower-case hex.
	 */
	public static String sign(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			return "";
		}
	}
}
