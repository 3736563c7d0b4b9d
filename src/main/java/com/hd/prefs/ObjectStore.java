/*
 * Persists Serializable objects in the shared preferences store by turning their Java
 * serialization bytes into an uppercase hex string. saveObject serializes the object, hex-encodes
 * it with bytesToHex and commits it under the key. loadObject reads the string back, decodes it
 * with hexToBytes and deserializes it. Both directions rely on the same alphabet, because decoding
 * only recognises the uppercase digits that encoding writes.
 */
package com.hd.prefs;

import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;

public class ObjectStore {
	/**
	 * Maps an uppercase hex digit to its value by its position in the table; any other character,
	 * lowercase included, gives -1.
	 */
	private static byte hexDigitValue(char c) {
		String s = "0123456789ABCDEF";
		return (byte) s.indexOf(c);
	}

	/**
	 * Returns null when the key is absent, its value is empty, or reading fails; failures are
	 * printed, not thrown.
	 */
	public static Object loadObject(String key) {
		Object object = null;
		ObjectInputStream oos = null;
		ByteArrayInputStream byteArrayOutputStream;
		byte[] objecttobyte = null;
		try {
			if (PreferencesHolder.getInstance().containsKey(key)) {
				String objectstr = PreferencesHolder.getInstance().getString(key, "");
				if (!TextUtils.isEmpty(objectstr)) {
					objecttobyte = hexToBytes(objectstr);
					byteArrayOutputStream = new ByteArrayInputStream(objecttobyte);
					oos = new ObjectInputStream(byteArrayOutputStream);
					object = oos.readObject();
				}
			}
		} catch (StreamCorruptedException e) {
			e.printStackTrace();

		} catch (IOException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();

		}
		return object;
	}
	
	public static final String bytesToHex(byte[] bytes) 
	{
		StringBuffer md5str = new StringBuffer(bytes.length);
		//把数组每一字节换成16进制连成字符串
		int digital;
		for (int i = 0; i < bytes.length; i++)
		{
		    // Bytes are signed, so -1 becomes 255 here and is written as FF.
		    digital = bytes[i] ;  
		    if(digital < 0) {  
		        digital += 256 ;  
		    }  
		    String temp = Integer.toHexString(digital);
		    // Pads single-digit values: 10 gives "a", which is stored as "0A".
		    if(temp.length()<2){
		    	md5str.append(0);
		    }
		    md5str.append(temp.toUpperCase());
		}
		return md5str.toString();
	}

	public static void saveObject(String key, Object object) {
		ByteArrayOutputStream arrayOutputStream;
		ObjectOutputStream objectOutputStream;
		try {
			arrayOutputStream = new ByteArrayOutputStream();
			objectOutputStream = new ObjectOutputStream(arrayOutputStream);
			// The whole object graph must be Serializable; otherwise writeObject throws an
			// IOException, which is printed, and nothing is stored.
			objectOutputStream.writeObject(object);
			byte[] bytes=arrayOutputStream.toByteArray();

			String objectstr = bytesToHex(bytes);

			PreferencesHolder.getInstance().putString2(key, objectstr);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static byte[] hexToBytes(String hex) {
		// Two characters make one byte, and a trailing odd character is ignored, so "0AFF" gives
		// {10, -1}.
		int length = hex.length() / 2;
		byte[] bytes = new byte[length];

		char[] chars = hex.toCharArray();
		for (int i = 0 ; i < length ; i++) {
			int pos = i*2;
			bytes[i] = (byte) (hexDigitValue(chars[pos]) << 4 | hexDigitValue(chars[pos+1]));
		}
		return bytes;
	}

}
