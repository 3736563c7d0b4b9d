/*
 * Reads one owned prop entry from JSON, copying each key that is present into its field; the key
 * "static" goes to isStatic.
 */
package com.hd.model;

import org.json.JSONException;
import org.json.JSONObject;

public class PropItem extends BaseModel {

	public PropItem(JSONObject json) {
		super(json);
	}

	public int uid;
	public int id;
	public int isStatic;
	public String roomNickname;
	public long endTime;
	public long buyTime;
	public long wealth;
	public long credit;
	public String avatar;
	public int userNum;
	public int type;

	public int propsActived;

	@Override
	public Object parse(JSONObject json) {
		// Only JSONException is caught. A value of the wrong type is printed and ends parsing,
		// with earlier fields kept, while a null object throws NullPointerException out of parse.
		try {
			if (json.has("uid")) {
				uid = json.getInt("uid");
			}
			if (json.has("id")) {
				id = json.getInt("id");
			}
			if (json.has("static")) {
				isStatic = json.getInt("static");
			}
			if (json.has("room_nickname")) {
				roomNickname = json.getString("room_nickname");
			}
			if (json.has("end_time")) {
				// end_time, buy_time, wealth and credit are read as long.
				endTime = json.getLong("end_time");
			}
			if (json.has("buy_time")) {
				buyTime = json.getLong("buy_time");
			}
			if (json.has("wealth")) {
				wealth = json.getLong("wealth");
			}
			if (json.has("credit")) {
				credit = json.getLong("credit");
			}
			if (json.has("avatar")) {
				avatar = json.getString("avatar");
			}
			if (json.has("usernum")) {
				userNum = json.getInt("usernum");
			}
			if (json.has("type")) {
				type = json.getInt("type");
			}

			if (json.has("props_actived")) {
				propsActived = json.getInt("props_actived");
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

}
