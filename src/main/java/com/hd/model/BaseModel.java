/*
 * Base for JSON-backed models: the constructor hands the JSONObject to the subclass's parse. The
 * opt helpers let subclasses read one key each and return the caller's default when the key is
 * missing, JSON null or a placeholder text. Each helper calls json.has first, so json must not be
 * null.
 */
package com.hd.model;

import com.hd.chat.JsonUtils;
import com.hd.util.StringUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** 实体基类 **/
public abstract class BaseModel implements SerializableTag {
	public BaseModel(JSONObject json) {
		// parse runs before subclass field initializers, so a subclass field given an initializer
		// would overwrite what parse stored; the subclass fields here are declared without one.
		parse(json);
	}

	public abstract Object parse(JSONObject json);

	/** 安全获取double数据 **/
	public double optDouble(JSONObject json, String name, double defaultValue) {

		if (json.has(name)) {
			try {
				Object object = json.get(name);
				// equals(null) is true for org.json's JSONObject.NULL, so an explicit JSON null
				// falls back to the default, as do the texts "undefined", "false", "null" and
				// empty.
				if (!object.equals(null)
						&& !object.toString().equals("undefined")
						&& !StringUtil.isEmpty(object.toString())
						&& !object.toString().equals("false")
						&& !object.toString().equals("null")) {
					// Quote characters are stripped before parsing, so a text holding "4.5" with
					// embedded quotes gives 4.5. Only JSONException is caught, so text that is
					// still non-numeric escapes as NumberFormatException.
					return Double.parseDouble(object.toString().replaceAll(
							"\"", ""));
				}

			} catch (JSONException e) {

				e.printStackTrace();
			}
		}
		return defaultValue;
	}

	/** 安全获取int数据 **/
	public int optInt(JSONObject json, String name, int defaultValue) {
		if (json.has(name)) {
			try {
				Object object = json.get(name);
				if (!object.equals(null)
						&& !object.toString().equals("undefined")
						&& !StringUtil.isEmpty(object.toString())
						&& !object.toString().equals("false")
						&& !object.toString().equals("null")) {
					// Integer.parseInt rejects decimals, so a value like 3.0 throws
					// NumberFormatException out of the method rather than returning the default.
					return Integer.parseInt(object.toString().replaceAll("\"",
							""));
				}

			} catch (JSONException e) {

				e.printStackTrace();
			}
		}
		return defaultValue;
	}

	/** 安全获取 Long 数据 **/
	public Long optLong(JSONObject json, String name, long defaultValue) {
		if (json.has(name)) {
			try {
				Object object = json.get(name);
				if (!object.equals(null)
						&& !object.toString().equals("undefined")
						&& !object.toString().equals("null")
						&& !object.toString().equals("false")
						&& !object.toString().equals("")) {
					// Unlike optDouble and optInt, quotes are not stripped here, and the result is
					// boxed.
					return Long.valueOf(object.toString());
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return defaultValue;
	}

	/** 安全获取 String 数据 **/
	public String optString(JSONObject json, String name, String defaultValue) {
		if (json.has(name)) {
			try {
				Object object = json.get(name);
				if (!object.equals(null)
						&& !object.toString().equals("undefined")
						&& !object.toString().equals("null")) {
					// Any non-null value, including numbers, booleans and empty text, is returned
					// in its toString form.
					return object.toString();
				}

			} catch (JSONException e) {

				e.printStackTrace();
			}
		}
		return defaultValue;
	}

	/** 安全获取 JSONObject 数据 **/
	public JSONObject optJSONObject(JSONObject json, String name) {
		JSONObject jsonObject = null;
		if (json.has(name)) {
			try {
				Object jsonObj = json.get(name);
				String target = jsonObj.toString();
				// Texts shorter than three characters, such as an empty {}, yield null; otherwise
				// the value needs a leading { or a trailing }.
				if (!target.equals("null") && target.length() >= 3
						&& (target.startsWith("{") || target.endsWith("}"))) {
					jsonObject = JsonUtils.toJsonObject(jsonObj);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return jsonObject;

	}

	/** 安全获取 JSONArray 数据 **/
	public JSONArray optJSONArray(JSONObject json, String name) {

		if (json.has(name)) {

			try {

				Object object = json.get(name);
				if (!object.equals(null) && !(object == null)) {

					// A value that is not an array makes getJSONArray throw; the exception is
					// printed and null is returned.
					JSONArray array = json.getJSONArray(name);
					return array;
				}
			} catch (JSONException e) {

				e.printStackTrace();
			}
		}

		return null;

	}
}
