/*
 * Builds the request body for sending a gift. Each setter stores the value in its field and also
 * puts it into this JSON object under a lowercase key, so the field and the key stay in step.
 */
package com.hd.model;

public class GiftSendParams extends SafeJsonObject {
	public int uid;
	public String authKey;
	public int rid;
	public String type;
	public int toUid;
	public String toNickname;

	public void setUid(int uid) {
		this.uid = uid;
		put("uid", this.uid);
	}

	public void setAuthKey(String authkey) {
		this.authKey = authkey;
		put("authkey", this.authKey);
	}

	public void setRid(int rid) {
		this.rid = rid;
		put("rid", this.rid);
	}

	public void setType(String type) {
		this.type = type;
		put("type", this.type);
	}

	public void setToUid(int touid) {
		this.toUid = touid;
		put("touid", this.toUid);
	}

	public void setToNickname(String tonickname) {
		this.toNickname = tonickname;
		put("tonickname", this.toNickname);
	}
}
