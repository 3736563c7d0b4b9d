/*
 * Holds a balance update: coin and dian amounts with a count and a gift id, each read with the
 * field's current value as its default.
 */
package com.hd.model;

import org.json.JSONObject;

public class UserCoinsInfo extends BaseModel {

	public int usercoins;
	
	public int userDian;

	public int count;

	public int gid;

	public UserCoinsInfo(JSONObject jsonObject) {
		super(jsonObject);
	}

	@Override
	public Object parse(JSONObject jsonObj) {
		if (jsonObj != null) {
			usercoins = optInt(jsonObj, "usercoins", usercoins);
			userDian = optInt(jsonObj, "userdian", userDian);
			count = optInt(jsonObj, "count", count);
			gid = optInt(jsonObj, "gid", gid);
		}
		return null;
	}
}
