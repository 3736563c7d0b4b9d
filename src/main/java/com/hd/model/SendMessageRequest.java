/*
 * Builds a chat message request whose setters write each value both to a public field and to the
 * JSON object, using lowercase keys except "chatType". The sender and the target user each have
 * eight profile fields. setUserInfo, setToUserInfo, toUserInfo and toToUserInfo copy these fields
 * in and out through UserInfo2. toMessageInfo turns the fields, not the JSON, into a UserInfo.
 */
package com.hd.model;

public class SendMessageRequest extends SafeJsonObject {
	public SendMessageRequest() {
		super();
	}

	/**
	 * Reads only the public fields, so values assigned directly show up here even when the JSON
	 * lacks them; time is stamped with the current epoch milliseconds.
	 */
	public UserInfo toMessageInfo() {
		UserInfo info = new UserInfo();
		info.setUserInfo(toUserInfo());
		info.roomId = rid;
		info.message = message;
		info.uuid = uuid;
		info.cmcType = chatType;
		info.uuid = uuid;
		// A zero toUid copies only that zero and leaves the target's other fields at their
		// defaults; any other toUid copies all eight target fields through toToUserInfo.
		if (0 == toUid)
			info.toUid = toUid;
		else
			info.setToUserInfo(toToUserInfo());
		info.time = System.currentTimeMillis();
		return info;
	}

	public int rid;
	public int uid;
	public int chatType;
	public String nickname;
	public int isExpire;
	public int vipType;
	public int userType;
	public int userNum;
	public long wealth;
	public long credit;
	public String message;
	public int uuid;

	/**
	 * Zero means no target user, as toMessageInfo checks.
	 */
	public int toUid = 0;
	public String toNickname;
	public int toIsExpire;
	public int toVipType;
	public int toUserType;
	public int toUserNum;
	public long toWealth;
	public long toCredit;

	/**
	 * Copies the eight target fields into a new UserInfo2; the JSON is not read.
	 */
	public UserInfo2 toToUserInfo() {
		UserInfo2 user = new UserInfo2();
		user.nickname = toNickname;
		user.userNum = toUserNum;
		user.userType = toUserType;
		user.vipType = toVipType;
		user.isExpire = toIsExpire;
		user.wealth = toWealth;
		user.credit = toCredit;
		user.uid = toUid;
		return user;
	}

	public UserInfo2 toUserInfo() {
		UserInfo2 user = new UserInfo2();
		user.nickname = nickname;
		user.userNum = userNum;
		user.userType = userType;
		user.vipType = vipType;
		user.isExpire = isExpire;
		user.wealth = wealth;
		user.credit = credit;
		user.uid = uid;
		return user;
	}

	/**
	 * Goes through the setters, so each value lands in both its field and the JSON; a null
	 * nickname removes the "tonickname" key.
	 */
	public void setToUserInfo(UserInfo2 user) {
		setToUid(user.uid);
		setToNickname(user.nickname);
		setToUserNum(user.userNum);
		setToUserType(user.userType);
		setToVipType(user.vipType);
		setToIsExpire(user.isExpire);
		setToWealth(user.wealth);
		setToCredit(user.credit);
	}

	/**
	 * Works like setToUserInfo for the sender's eight fields; rid, message, uuid and chatType need
	 * their own setters.
	 */
	public void setUserInfo(UserInfo2 user) {
		setUid(user.uid);
		setNickname(user.nickname);
		setUserNum(user.userNum);
		setUserType(user.userType);
		setVipType(user.vipType);
		setIsExpire(user.isExpire);
		setWealth(user.wealth);
		setCredit(user.credit);
	}

	public void setToIsExpire(int toIsExpire) {
		this.toIsExpire = toIsExpire;
		put("toisexpire", toIsExpire);
	}

	public void setToVipType(int toVipType) {
		this.toVipType = toVipType;
		put("toviptype", toVipType);
	}

	public void setToUserType(int toUserType) {
		this.toUserType = toUserType;
		put("tousertype", toUserType);
	}

	public void setToUserNum(int toUserNum) {
		this.toUserNum = toUserNum;
		put("tousernum", toUserNum);
	}

	public void setToUid(int toUid) {
		this.toUid = toUid;
		put("touid", toUid);
	}

	public void setToNickname(String toNickname) {
		this.toNickname = toNickname;
		put("tonickname", toNickname);
	}

	public void setToWealth(long toWealth) {
		this.toWealth = toWealth;
		put("towealth", toWealth);
	}

	public void setToCredit(long toCredit) {
		this.toCredit = toCredit;
		put("tocredit", toCredit);
	}

	public void setIsExpire(int isExpire) {
		this.isExpire = isExpire;
		put("isexpire", isExpire);
	}

	public void setVipType(int vipType) {
		this.vipType = vipType;
		put("viptype", vipType);
	}

	public void setUserType(int userType) {
		this.userType = userType;
		put("usertype", userType);
	}

	public void setUserNum(int userNum) {
		this.userNum = userNum;
		put("usernum", userNum);
	}

	public void setWealth(long wealth) {
		this.wealth = wealth;
		put("wealth", wealth);
	}

	public void setCredit(long credit) {
		this.credit = credit;
		put("credit", credit);
	}

	public void setUid(int uid) {
		this.uid = uid;
		put("uid", uid);
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
		put("nickname", nickname);
	}

	public void setRid(int rid) {
		this.rid = rid;
		put("rid", rid);
	}

	public void setUuid(int uuid) {
		this.uuid = uuid;
		put("uuid", uuid);
	}

	public void setMessage(String message) {
		this.message = message;
		put("message", message);
	}

	/**
	 * The only key here that keeps camel case, "chatType".
	 */
	public void setChatType(int chatType) {
		this.chatType = chatType;
		put("chatType", chatType);
	}

}
