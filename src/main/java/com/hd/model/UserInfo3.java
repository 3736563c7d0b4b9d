/*
 * Parses an event between a sender and a recipient (the to-prefixed fields), together with gift,
 * award, level-up, seat and message details. Every field comes through BaseModel's opt helpers,
 * each defaulting to the field's current value. toRoomState and toToRoomState split the two
 * parties into separate UserInfo2 objects. There is no try here, so a non-numeric value in a
 * numeric key ends construction with a NumberFormatException.
 */
package com.hd.model;

import org.json.JSONObject;

public class UserInfo3 extends BaseModel {

	public long wealth;
	public int uid;

	/**
	 * Read through optInt, so the value must fit in an int; the recipient's toCredit is read as a
	 * long.
	 */
	public int credit;

	public int userNum;

	public String nickname;

	public int vipType;

	public int isExpire;

	public int toUid;

	public long toWealth;

	public int toUserNum;

	public long toCredit;

	public String toNickname;

	public int toVipType;

	public int toIsExpire;

	public long toUserCoins;

	public long toUserDian;

	public int count;

	public JSONObject award;

	public ParamMap awardInfo;

	public int awardTotal;

	public String giftName;

	public int totalPrice;

	public long time;

	public int rNum;

	public JSONObject addLevelJson;

	public LevelUpInfo levelInfo;

	public int singlePrice;

	public int roomId;

	public int giftId;

	public long sysSec;

	public String ifType;

	public int seatId;

	public String avatar;

	public String content;

	public String msg;

	public long id;

	public long roomGet;

	public long addTime;

	public long price;
	
	public String musicName;
	
	public String toName;

	public String extra;
	
	public UserInfo3(JSONObject json) {
		super(json);
	}

	/**
	 * Copies seven sender fields; avatar is not carried over.
	 */
	public UserInfo2 toRoomState() {
		UserInfo2 info = new UserInfo2();
		info.wealth = this.wealth;
		info.uid = this.uid;
		info.nickname = this.nickname;
		info.vipType = this.vipType;
		info.isExpire = this.isExpire;
		info.userNum = this.userNum;
		info.credit = this.credit;
		return info;
	}
	/**
	 * Builds the recipient's UserInfo2 from the to-prefixed fields, mirroring toRoomState.
	 */
	public UserInfo2 toToRoomState() {
		UserInfo2 info = new UserInfo2();
		info.wealth = this.toWealth;
		info.uid = this.toUid;
		info.nickname = this.toNickname;
		info.vipType = this.toVipType;
		info.isExpire = this.toIsExpire;
		info.userNum = this.toUserNum;
		info.credit = this.toCredit;
		return info;
	}
	@Override
	public Object parse(JSONObject json) {
		if (json != null) {
			uid = optInt(json, "uid", uid);
			credit = optInt(json, "credit", credit);
			userNum = optInt(json, "usernum", userNum);
			nickname = optString(json, "nickname", nickname);
			wealth = optLong(json, "wealth", wealth);
			vipType = optInt(json, "viptype", vipType);
			isExpire = optInt(json, "isexpire", isExpire);
			toUid = optInt(json, "touid", toUid);
			toNickname = optString(json, "tonickname", toNickname);
			toWealth = optLong(json, "towealth", toWealth);
			toUserNum = optInt(json, "tousernum", toUserNum);
			toCredit = optLong(json, "tocredit", toCredit);
			toVipType = optInt(json, "toviptype", toVipType);
			toIsExpire = optInt(json, "toisexpire", toIsExpire);
			toUserCoins = optLong(json, "tousercoins", toUserCoins);
			toUserDian = optLong(json, "touserdian", toUserDian);
			count = optInt(json, "count", count);
			award = optJSONObject(json, "award");
			// optJSONObject returns null when award is missing or shorter than three characters,
			// so ParamMap may be built from null here.
			awardInfo = new ParamMap(award);
			awardTotal = optInt(json, "awardtotal", awardTotal);
			giftName = optString(json, "giftname", giftName);
			totalPrice = optInt(json, "totalprice", totalPrice);
			time = optLong(json, "time", time);
			rNum = optInt(json, "rnum", rNum);
			addLevelJson = optJSONObject(json, "isAddLevel");
			// Same pattern: addLevelJson may be null when isAddLevel is absent, and LevelUpInfo is
			// still built from it.
			levelInfo = new LevelUpInfo(addLevelJson);

			singlePrice = optInt(json, "singleprice", singlePrice);
			// The key rid fills roomId, and gid fills giftId.
			roomId = optInt(json, "rid", roomId);
			giftId = optInt(json, "gid", giftId);
			// Unlike RoomEnterInfo, there is no clock fallback, so sysSec stays 0 when javaSysSec
			// is absent.
			sysSec = optLong(json, "javaSysSec", sysSec);
			ifType = optString(json, "if_type", ifType);

			seatId = optInt(json, "seatid", seatId);
			avatar = optString(json, "avatar", avatar);
			content = optString(json, "content", content);
			msg = optString(json, "msg", msg);

			id = optLong(json, "id", id);
			roomGet = optLong(json, "roomget", roomGet);
			addTime = optLong(json, "addtime", addTime);

			price = optLong(json, "price", price);
			musicName = optString(json, "musicname", musicName);
			toName = optString(json, "toname", toName);
		}
		return null;
	}

}
