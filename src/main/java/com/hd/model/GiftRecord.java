/*
 * Holds one gift-sending record read from a JSON object: sender and receiver ids, names and
 * numbers, gift name, room fields, count, total price, time and type.
 */
package com.hd.model;

import org.json.JSONObject;

public class GiftRecord extends BaseModel{
	public int gid;

	public int uid;

	public int toUid;

	public String nickname;

	public String toNickname;

	public int userNum;

	public int toUserNum; //礼物获得人userNum

	public String giftName;

	public int type;

	public int rid;

	public int rnum;

	public int totalPrice;

	public int count;

	public int time;

	public GiftRecord(JSONObject jsonObject) {
		super(jsonObject);
	}

	@Override
	public Object parse(JSONObject jsonObj) {
		if (jsonObj != null) {
			// A failing getInt, for example on a non-numeric value, ends the parse at that key,
			// and the keys after it keep their earlier values.
			try {
				// Each key is copied only when present, so an absent key keeps the field's earlier
				// value. Receiver fields use the to-prefixed lowercase keys, such as touid and
				// tousernum.
				if (jsonObj.has("giftname")) {
					giftName = jsonObj.getString("giftname");
				}

				if (jsonObj.has("nickname")) {
					nickname = jsonObj.getString("nickname");
				}
				if (jsonObj.has("tonickname")) {
					toNickname = jsonObj.getString("tonickname");
				}
				if (jsonObj.has("gid")) {
					gid = jsonObj.getInt("gid");
				}
				if (jsonObj.has("uid")) {
					uid = jsonObj.getInt("uid");
				}
				if (jsonObj.has("touid")) {
					toUid = jsonObj.getInt("touid");
				}
				if (jsonObj.has("rid")) {
					rid = jsonObj.getInt("rid");
				}
				if (jsonObj.has("rnum")) {
					rnum = jsonObj.getInt("rnum");
				}
				if (jsonObj.has("gid")) {
					gid = jsonObj.getInt("gid");
				}
				if (jsonObj.has("totalprice")) {
					totalPrice = jsonObj.getInt("totalprice");
				}
				if (jsonObj.has("usernum")) {
					userNum = jsonObj.getInt("usernum");
				}
				if (jsonObj.has("tousernum")) {
					toUserNum = jsonObj.getInt("tousernum");
				}
				if (jsonObj.has("count")) {
					count = jsonObj.getInt("count");
				}
				if (jsonObj.has("time")) {
					time = jsonObj.getInt("time");
				}
				if (jsonObj.has("type")) {
					type = jsonObj.getInt("type");
				}

			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		return null;
	}
}
