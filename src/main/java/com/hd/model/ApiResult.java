/*
 * Wraps a server reply envelope. parse copies the return code and description, and keeps the
 * returnData and returnSpecial objects as JSON text; getData turns the data text back into a
 * JSONObject when asked.
 */
package com.hd.model;

import org.json.JSONObject;

import com.hd.chat.JsonUtils;

public class ApiResult extends BaseModel {

	public int code;
	public String desc;
	public String data;
	public String special;

	public ApiResult(JSONObject jsonObj) {
		super(jsonObj);
	}

	@Override
	public Object parse(JSONObject jsonObj) {

		// Keys are read in order, so a failing read, such as a non-object returnData, leaves every
		// later key unread.
		try {
			if (jsonObj.has("returnCode")) {
				code = jsonObj.getInt("returnCode");
			}

			if (jsonObj.has("returnDesc")) {
				desc = jsonObj.getString("returnDesc");
			}

			if (jsonObj.has("returnData")) {
				data = jsonObj.getJSONObject("returnData").toString();
			}

			if (jsonObj.has("returnSpecial")) {
				special = jsonObj.getJSONObject("returnSpecial").toString();
			}
		} catch (Exception e) {

		}
		return null;
	}

	public JSONObject getData() {
		if (data != null) {
			return JsonUtils.toJsonObject((Object) data);
		}
		// With no data this returns an empty object rather than null.
		return new JSONObject();
	}

	@Override
	public String toString() {
		return "{code:" + code + ",desc:" + desc + ",data:" + data + ",spec:"
				+ special + "}";
	}
}
