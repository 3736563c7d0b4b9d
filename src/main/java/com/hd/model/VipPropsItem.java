/*
 * A VIP prop read from JSON, with kind "Vipprops". It maps its own keys onto the shared ZuoJiaItem
 * fields.
 */
package com.hd.model;

import org.json.JSONObject;

public class VipPropsItem extends ZuoJiaItem {

	public VipPropsItem(JSONObject json) {
		super(json);

		this.kind = "Vipprops";
	}

	public int expireTime;

	public int id;

	public int rid;

	public String roomNickname;

	public int userNum;

	public long buyTime;

	public int type;

	@Override
	public Object parse(JSONObject json) {
		// Any exception, including one from a null object, is swallowed and stops reading at that
		// key.
		try {
			// end_time fills endTime, from which ZuoJiaItem computes remain; the separate key
			// "endtime" fills expireTime.
			if (json.has("end_time")) {
				endTime = json.getInt("end_time");
			}
			if (json.has("cart")) {
				// "cart" fills propsId and "props_actived" fills isActive.
				propsId = json.getInt("cart");
			}
			if (json.has("props_actived")) {
				isActive = json.getInt("props_actived");
			}
			if (json.has("uid")) {
				uid = json.getInt("uid");
			}
			if (json.has("endtime")) {
				expireTime = json.getInt("endtime");
			}
			if (json.has("id")) {
				id = json.getInt("id");
			}
			if (json.has("rid")) {
				rid = json.getInt("rid");
			}
			if (json.has("room_nickname")) {
				roomNickname = json.getString("room_nickname");
			}
			if (json.has("buy_time")) {
				buyTime = json.getLong("buy_time");
			}
			if (json.has("type")) {
				type = json.getInt("type");
			}
			if (json.has("usernum")) {
				userNum = json.getInt("usernum");
			}

		} catch (Exception e) {

		}
		return null;
	}

}
