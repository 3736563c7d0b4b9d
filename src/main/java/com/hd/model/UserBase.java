/*
 * Holds the shared user fields (uid, nickname, avatar and user number) read from JSON; IpLocation
 * builds on it.
 */
package com.hd.model;

import org.json.JSONObject;

public class UserBase extends BaseModel {
	public UserBase(JSONObject jsonObject) {
		super(jsonObject);
	}

	public String avatar;

	public int uid;
	public String nickname;
	public int userNum;

	@Override
	public Object parse(JSONObject jsonObject) {
		if (jsonObject == null) {
			return null;
		}

		// Each key is copied only when present; a value of the wrong type throws, and the catch
		// skips the keys after it.
		try {

			if (jsonObject.has("nickname")) {
				nickname = jsonObject.getString("nickname");
			}

			if (jsonObject.has("avatar")) {
				avatar = jsonObject.getString("avatar");
			}

			if (jsonObject.has("usernum")) {
				userNum = jsonObject.getInt("usernum");
			}

			if (jsonObject.has("uid")) {
				uid = jsonObject.getInt("uid");
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

}
