// Stand-in for ShareSDK MobTools' HashUtils: the MD5 of a string in lower-case hex, used as a
// cache file name.
package m.framework.utils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HashUtils {

	private HashUtils() {
	}

	public static String hash(String text) {
		try {
			MessageDigest md5 = MessageDigest.getInstance("MD5");
			byte[] digest = md5.digest((text == null ? "" : text).getBytes(Charset.forName("UTF-8")));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			// every JVM has MD5
			throw new IllegalStateException(e);
		}
	}
}
