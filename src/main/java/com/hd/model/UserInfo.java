/*
 * Models one message with full sender and target profiles, the room id, text, a from string, uuid,
 * message type and time. parse reads every field from flat JSON keys, with "to" prefixed keys for
 * the target. The to and set methods copy eight profile fields each way through UserInfo2.
 */
package com.hd.model;

import java.net.URLDecoder;

import org.json.JSONObject;

public class UserInfo extends BaseModel {

	public long wealth;
	public String nickname;
	public int uid;
	public int aristocratLevel;
	public int userType;
	public int vipType;
	public int isExpire;
	public int userNum;
	public long credit;
	/**
	 * Filled from "cmc_type", and set from chatType by SendMessageRequest.
	 */
	public int cmcType;
	public String from;
	public String message;
	public int uuid;

	public String toNickname;
	public int toUid;
	public long toCredit;

	public long time;

	public int toVipType;
	public int toAristocratLevel;
	public int toIsExpire;
	public long toWealth;
	public int toUserType;
	public int toUserNum;
	public int roomId;

	/**
	 * Passes null to the base, for building a message by hand as SendMessageRequest does.
	 */
	public UserInfo() {
		super(null);
	}

	public UserInfo(JSONObject jsonObject) {
		super(jsonObject);
	}

	/**
	 * toAristocratLevel is not copied; only the eight shared profile fields move.
	 */
	public UserInfo2 toToUserInfo() {
		UserInfo2 info = new UserInfo2();
		info.wealth = toWealth;
		info.uid = toUid;
		info.nickname = toNickname;
		info.userType = toUserType;
		info.vipType = toVipType;
		info.credit = toCredit;
		info.userNum = toUserNum;
		info.isExpire = toIsExpire;

		return info;
	}

	/**
	 * Overwrites the eight target fields; toAristocratLevel keeps its old value.
	 */
	public void setToUserInfo(UserInfo2 user) {
		this.toWealth = user.wealth;
		this.toUid = user.uid;
		this.toNickname = user.nickname;
		this.toUserType = user.userType;
		this.toVipType = user.vipType;
		this.toCredit = user.credit;
		this.toUserNum = user.userNum;
		this.toIsExpire = user.isExpire;
	}

	public UserInfo2 toUserInfo() {
		UserInfo2 info = new UserInfo2();
		info.wealth = wealth;
		info.uid = uid;
		info.nickname = nickname;
		info.userType = userType;
		info.vipType = vipType;
		info.isExpire = isExpire;
		info.userNum = userNum;
		info.credit = credit;
		return info;
	}

	/**
	 * Mirrors setToUserInfo for the sender; aristocratLevel, message and room fields are left as
	 * they are.
	 */
	public void setUserInfo(UserInfo2 user) {
		this.wealth = user.wealth;
		this.uid = user.uid;
		this.nickname = user.nickname;
		this.userType = user.userType;
		this.vipType = user.vipType;
		this.isExpire = user.isExpire;
		this.userNum = user.userNum;
		this.credit = user.credit;
	}

	@Override
	public Object parse(JSONObject jsonObject) {

		if (jsonObject == null) {
			return null;
		}

		try {

			// Keys are flat and lowercase, with target keys prefixed by "to", so toUid comes from
			// "touid"; each call gets the current field value as its third argument.
			wealth = optLong(jsonObject, "wealth", wealth);
			uid = optInt(jsonObject, "uid", uid);
			aristocratLevel = optInt(jsonObject, "aristocrat", aristocratLevel);
			userType = optInt(jsonObject, "usertype", userType);
			vipType = optInt(jsonObject, "viptype", vipType);
			isExpire = optInt(jsonObject, "isexpire", isExpire);
			userNum = optInt(jsonObject, "usernum", userNum);
			nickname = optString(jsonObject, "nickname", nickname);

			toWealth = optLong(jsonObject, "towealth", toWealth);
			toUid = optInt(jsonObject, "touid", toUid);
			toAristocratLevel = optInt(jsonObject, "toaristocrat", toAristocratLevel);
			toUserType = optInt(jsonObject, "tousertype", toUserType);
			toVipType = optInt(jsonObject, "toviptype", toVipType);
			toIsExpire = optInt(jsonObject, "toisexpire", toIsExpire);
			toUserNum = optInt(jsonObject, "tousernum", toUserNum);
			toNickname = optString(jsonObject, "tonickname", toNickname);

			from = optString(jsonObject, "from", from);
			message = optString(jsonObject, "message", message);

			uuid = optInt(jsonObject, "uuid", uuid);
			roomId = optInt(jsonObject, "rid", roomId);
			cmcType = optInt(jsonObject, "cmc_type", cmcType);
			// Read as a long with no unit conversion, unlike ArticleItem's add_time.
			time = optLong(jsonObject, "time", time);

			// Decoded as UTF-8 after reading, so "a%20b" becomes "a b". It comes last: a null
			// message or bad escape throws, and the catch then leaves only the message as read.
			message = URLDecoder.decode(message, "utf-8");
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}
}
