/*
 * Holds one ranking user: uid, nickname, coin and dian balances as longs, seat id and count, each
 * read from lowercase keys.
 */
package com.hd.model;

import org.json.JSONObject;

public class RankUser extends BaseModel{
	
	public int uid;
	
	public String nickname;
	
	public long usercoins;
	
	public long userdian;
	
	public int seatId;

	public int count;

	public RankUser(JSONObject jsonObject) {
		super(jsonObject);
	}

	@Override
	public Object parse(JSONObject jsonObj) {
		if(jsonObj != null){
			// Each read passes the field's current value as its default; seatId comes from the key
			// seatid.
			uid = optInt(jsonObj, "uid", uid);
			count = optInt(jsonObj, "count", count);
			seatId = optInt(jsonObj, "seatid", seatId);
			usercoins = optLong(jsonObj, "usercoins", usercoins);
			userdian = optLong(jsonObj, "userdian", userdian);
			nickname = optString(jsonObj, "nickname", nickname);
		}
		return null;
	}

}
