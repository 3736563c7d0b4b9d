/*
 * Extends the UserBase fields with a full user profile: login name and auth key, location, manager
 * and chat flags, vip and wealth data, balances, follower counts, and the prop shown with the
 * user. parse fills UserBase first, then these fields. toJson writes a smaller set of display
 * fields back out. RoomInfo.toUserInfo builds instances through the no-argument constructor.
 */
package com.hd.model;

import org.json.JSONObject;

import com.hd.chat.RangeCheck;
import com.hd.util.StringUtil;

public class UserInfo2 extends UserBase {

	public String username;

	public int vipType;

	public String authKey;

	public String city;

	public String address;

	public int isManager;

	public int managerLevel;
	
	public int playStar;

	public int sex;

	public String province;

	public int isChat;

	public int isBan;

	public long banTime;

	public int intIngot;

	public int dayIngotCount;

	public long wealth;

	public long credit;

	public long userDian;

	public long userCoins;
	// Wealth gained in this session and not yet in wealth; shown added to it.
	public long extraWealth;

	public int isExpire;

	public int fansCount;

	public int followerCount;
	
	public int status;
	
	public int userType;
	
	public String total;
	
	public int vipStartTime;
	
	public int registerTime;
	
	public String propImgUrl;
	
	public String propName;
	
	public int propId;
	
	public double propPrice;

	/**
	 * Used by RoomInfo.toUserInfo, which sets the fields by hand after construction.
	 */
	public UserInfo2() {
		super(null);
	}

	public UserInfo2(JSONObject jsonObject) {
		super(jsonObject);
	}
	
	/**
	 * Sum of the dian and coin balances; for example, 300 dian and 200 coins give 500. extraWealth
	 * is not included.
	 */
	public long getTotalAssets(){
		return userDian + userCoins;
	}

	@Override
	public Object parse(JSONObject jsonObj) {
		super.parse(jsonObj);
		if (jsonObj != null) {
			try {
				// String fields are read with has and then getString, so an absent key keeps the
				// earlier value.
				if(jsonObj.has("username")){
					this.username = jsonObj.getString("username");
				}
				
				if(jsonObj.has("authkey")){
					this.authKey = jsonObj.getString("authkey");
				}
				
				if(jsonObj.has("province")){
					this.province = jsonObj.getString("province");
				}
				
				if(jsonObj.has("city")){
					this.city = jsonObj.getString("city");
				}
				
				if(jsonObj.has("address")){
					this.address = jsonObj.getString("address");
				}
				
				if(jsonObj.has("fanscount")){
					this.fansCount = optInt(jsonObj, "fanscount", fansCount);
				}
				
				// The key is follwercount, spelled as shown.
				if(jsonObj.has("follwercount")){
					this.followerCount = optInt(jsonObj, "follwercount", followerCount);
				}
				
				vipType = optInt(jsonObj, "viptype", vipType);
				
				vipStartTime = optInt(jsonObj, "vipstarttime", vipStartTime);
				
				userType = optInt(jsonObj, "usertype", userType);
				
				sex = optInt(jsonObj, "sex", sex);
				
				status = optInt(jsonObj, "status", status);
				
				registerTime = optInt(jsonObj, "registertime", registerTime);
				
				isManager = optInt(jsonObj, "is_manager", isManager);
				
				isChat = optInt(jsonObj, "ischat", isChat);
				
				wealth = optLong(jsonObj, "wealth", wealth);
				
				isBan = optInt(jsonObj, "isban", isBan);
				
				banTime = optLong(jsonObj, "bantime", banTime);
				
				intIngot = optInt(jsonObj, "intIngot", intIngot);
				
				dayIngotCount = optInt(jsonObj, "dayIngotCount", dayIngotCount);
				
				credit = optLong(jsonObj, "credit", credit);
								
				userDian = optLong(jsonObj, "userdian", userDian);
				
				userCoins = optLong(jsonObj, "usercoins", userCoins);
				
				isExpire = optInt(jsonObj, "isexpire", isExpire);
				
				managerLevel = optInt(jsonObj, "managerlevel", managerLevel);
				
				playStar = optInt(jsonObj, "playstar", playStar);
				
				total = optString(jsonObj, "total", total);
				
				fansCount = optInt(jsonObj, "fanscount", fansCount);
				
				followerCount = optInt(jsonObj, "follwercount", followerCount);
				
				 propImgUrl = optString(jsonObj, "propimgurl", propImgUrl); 
				 
				 propName = optString(jsonObj, "propname", propName);
				 
				 propId = optInt(jsonObj, "propid", propId);
				 propPrice = optDouble(jsonObj, "propprice", propPrice);
				
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		return null;
	}

	public boolean hasAuthKey() {
		return !StringUtil.isEmpty(authKey);
	}

	/**
	 * Returns what RangeCheck.isWithinLimit says for uid, but returns true when that call throws,
	 * so an error never fails the check.
	 */
	public boolean checkUid() {
		try {
			return RangeCheck.isWithinLimit(uid);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return true;
	}

	/**
	 * Builds a new object with display fields only; the auth key, balances and location are left
	 * out. propid is written as a string, so 12 becomes "12", and a_type is always android. In
	 * org.json, putting a null value such as an unset nickname removes that key, so it is absent
	 * from the result.
	 */
	public JSONObject toJson() {
		JSONObject ret = new JSONObject();
		try {
			ret.put("wealth", wealth);
			ret.put("viptype", vipType);
			ret.put("isexpire", isExpire);
			ret.put("managerlevel", managerLevel);
			ret.put("avatar", avatar);
			ret.put("playstar", playStar);
			ret.put("usernum", userNum);
			ret.put("nickname", nickname);
			ret.put("uid", uid);
			ret.put("propimgurl", propImgUrl);
			ret.put("propname", propName);
			ret.put("propid", "" + propId);
			ret.put("propprice", propPrice);
			ret.put("a_type", "android");
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return ret;
	}
}
