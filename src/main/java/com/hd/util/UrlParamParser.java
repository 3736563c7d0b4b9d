/*
 * Turns a separator-delimited list of key=value pairs into a flat JSONObject of string values.
 */
package com.hd.util;

import org.json.JSONObject;

public class UrlParamParser {
	/**
	 * 解析类似这样的参数&a=1&b=2&c=3 到json
	 * 
	 * @param params
	 *            参数
	 * @param separator
	 *            分隔符，例如&
	 * @return 解析后的json
	 */
	public static JSONObject parseParams(String params, String separator) {
		JSONObject json = new JSONObject();
		try {
			// split treats separator as a regular expression. A leading separator produces an
			// empty piece, which the "=" check skips.
			String[] paramArray = params.split(separator);
			for (int i = 0; i < paramArray.length; i++) {
				if (paramArray[i].indexOf("=") < 0) {
					continue;
				}
				String key = paramArray[i].substring(0, paramArray[i].indexOf("="));
				// Only the first "=" splits, so "a=1=2" stores "1=2"; a repeated key keeps its
				// last value.
				String value = paramArray[i].substring(key.length() + 1);
				json.put(key, value);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return json;
	}
}
