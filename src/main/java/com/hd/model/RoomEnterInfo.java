/*
 * Models a room-entry message: parse logs the raw JSON and fills user, room and prop fields.
 * toRoomState and applyRoomState copy a subset of these fields to and from a UserInfo2. The whole
 * parse sits in one try, so a failing get aborts the remaining keys and leaves them at their
 * earlier values.
 */
package com.hd.model;

import com.hd.chat.RangeCheck;
import com.hd.common.Logger;
import com.hd.util.StringUtil;

import org.json.JSONObject;

public class RoomEnterInfo extends BaseModel {

	public int uid;

	public String nickname;

	public String avatar;

	public String aType;

	public int liveUid;

	public int vipType;

	public String vValue;

	public long intoTime;

	public String roomIp;

	public String propName;

	public double propPrice;

	public int managerLevel;

	public int isExpire;

	public int rNum;

	public int rid;

	public long sysTime;

	public int propId;

	public long wealth;

	public int playStar;

	public long credit;

	public int userNum;

	public RoomEnterInfo(JSONObject json) {
		super(json);
	}

	public UserInfo2 toRoomState() {
		// Copies nine fields; the prop fields are left unset on the new UserInfo2.
		UserInfo2 info = new UserInfo2();
		info.uid = this.uid;
		info.nickname = this.nickname;
		info.avatar = this.avatar;
		info.vipType = this.vipType;
		info.managerLevel = this.managerLevel;
		info.isExpire = this.isExpire;
		info.wealth = this.wealth;
		info.credit = this.credit;
		info.userNum = this.userNum;
		return info;
	}

	@Override
	public Object parse(JSONObject json) {
		try {
			if (json != null) {
				Logger.logDebug("用户进入房间", json == null ? "null" : json
						.toString());
				// Each opt call defaults to the field's current value, which is zero or null
				// during construction.
				uid = optInt(json, "uid", uid);
				if (json.has("propname")) {
					propName = json.getString("propname");
				}
				if (json.has("roomip")) {
					roomIp = json.getString("roomip");
				}
				if (json.has("nickname")) {
					nickname = json.getString("nickname");
				}
				if (json.has("intotime")) {
					intoTime = json.getLong("intotime");
				}
				if (json.has("avatar")) {
					avatar = json.getString("avatar");
				}
				if (json.has("a_type")) {
					aType = json.getString("a_type");
				}
				liveUid = optInt(json, "liveuid", liveUid);
				vipType = optInt(json, "viptype", vipType);

				if (json.has("v")) {
					vValue = json.getString("v");
				}
				if (json.has("propprice")) {
					propPrice = json.getDouble("propprice");
				}
				// The current clock is the fallback when javaSysSec is absent or unusable.
				sysTime = System.currentTimeMillis();
				sysTime = optLong(json, "javaSysSec", sysTime);
				propId = optInt(json, "propid", propId);
				managerLevel = optInt(json, "managerlevel", managerLevel);
				isExpire = optInt(json, "isexpire", isExpire);
				rNum = optInt(json, "rnum", rNum);
				rid = optInt(json, "rid", rid);
				wealth = optLong(json, "wealth", wealth);
				playStar = optInt(json, "playstar", playStar);
				credit = optLong(json, "credit", credit);
				userNum = optInt(json, "usernum", userNum);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public void applyRoomState(UserInfo2 info) {
		this.uid = info.uid;
		this.nickname = info.nickname;
		this.avatar = info.avatar;
		this.vipType = info.vipType;
		this.managerLevel = info.managerLevel;
		this.isExpire = info.isExpire;
		this.wealth = info.wealth;
		this.credit = info.credit;
		this.userNum = info.userNum;
		// The prop fields are copied in here, although toRoomState never sets them, so a round
		// trip through toRoomState takes UserInfo2's own prop values.
		this.propId = info.propId;
		this.propName = info.propName;
		this.propPrice = info.propPrice;
	}

	public boolean isUidAllowed() {
		try {
			return RangeCheck.isWithinLimit(this.uid);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Reached only when the range check throws; the uid is then treated as allowed.
		return true;
	}

	public boolean hasProp() {
		// Needs both a non-empty name and a positive id; propId stays 0 when propid is missing.
		return !StringUtil.isEmpty(this.propName) && propId > 0;
	}

}
