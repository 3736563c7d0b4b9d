// Stand-in for Sauron Software's javabase64: standard alphabet, '=' padding, no line breaks,
// done by java.util.Base64.
package it.sauronsoftware.base64;

public class Base64 {

	private Base64() {
	}

	public static byte[] encode(byte[] bytes) {
		return java.util.Base64.getEncoder().encode(bytes);
	}
}
