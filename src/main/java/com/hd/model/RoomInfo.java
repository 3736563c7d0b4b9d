/*
 * Extends the UserBase fields with room details: placard, images, follow and room ids, open state,
 * heat and counts, the host's vip and wealth data, and the addresses and port used to reach the
 * chat, media and CDN servers. parse fills UserBase first, then these fields, and logs the
 * addresses. toUserInfo projects the host fields into a UserInfo2.
 */
package com.hd.model;

import org.json.JSONObject;

import com.hd.common.Logger;

public class RoomInfo extends UserBase {

	public String roomPlacard;

	public String roomImg;

	public String roomStar;

	public String roomImgStyle;

	public String roomPlaceLink;

	public int followUid;

	public int roomId;

	public int openStatic;
	
	/**
	 * Copies the inherited uid, nickname, userNum and avatar, plus this room's vip, wealth, credit
	 * and expiry fields, into a new UserInfo2, and sets its userType to 1.
	 */
	public UserInfo2 toUserInfo(){
		UserInfo2 userInfo2 = new UserInfo2();
		userInfo2.uid = uid;
		userInfo2.nickname = nickname;
		userInfo2.userNum = userNum;
		userInfo2.avatar = avatar;
		userInfo2.vipType = vipType;
		userInfo2.wealth = wealth;
		userInfo2.credit = credit;
		userInfo2.isExpire = isExpire;
		userInfo2.userType = 1;
		return userInfo2;
	}

	public boolean isOpen;

	public int roomHot;

	public int roomCount;

	public int vipType;

	public long wealth;

	public long credit;

	public int isExpire;

	public int starLevel;

	public int chatTimeLag;

	public int roomAppPort;

	public String roomIp;

	public String chatIp;

	public String fmsIp;

	public String roomCdnUp;

	public String roomCdnDown;
	
	public String roomVideo;

	public RoomInfo(JSONObject jsonObject) {
		super(jsonObject);
	}

	@Override
	public Object parse(JSONObject jsonObj) {
		// UserBase reads the shared fields before the room keys below.
		super.parse(jsonObj);
		try {
			if (jsonObj != null) {
				// The key is roomplaccard, with a double c.
				roomPlacard = optString(jsonObj, "roomplaccard", roomPlacard);
				roomImg = optString(jsonObj, "roomimg", roomImg);
				roomStar = optString(jsonObj, "roomstar", roomStar);
				roomImgStyle = optString(jsonObj, "roomimgstyle", roomImgStyle);
				followUid = optInt(jsonObj, "followuid", followUid);
				roomId = optInt(jsonObj, "rid", roomId);
				openStatic = optInt(jsonObj, "openstatic", openStatic);
				// Any nonzero openstatic counts as open; for example, 2 gives true and 0 gives
				// false.
				isOpen = openStatic == 0 ? false : true;
				roomHot = optInt(jsonObj, "roomhot", roomHot);
				roomCount = optInt(jsonObj, "roomcount", roomCount);
				roomPlaceLink = optString(jsonObj, "roomplacelink", roomPlaceLink);
				vipType = optInt(jsonObj, "viptype", vipType);
				wealth = optLong(jsonObj, "wealth", wealth);
				credit = optLong(jsonObj, "credit", credit);
				isExpire = optInt(jsonObj, "isexpire", isExpire);
				starLevel = optInt(jsonObj, "starlevel", starLevel);
				chatTimeLag = optInt(jsonObj, "chatTimeLag", chatTimeLag);
				roomAppPort = optInt(jsonObj, "roomappport", roomAppPort);
				roomIp = optString(jsonObj, "roomip", roomIp);
				chatIp = optString(jsonObj, "chatip", chatIp);
				fmsIp = optString(jsonObj, "fmsip", fmsIp);
				roomCdnUp = optString(jsonObj, "roomcdnup", roomCdnUp);
				roomCdnDown = optString(jsonObj, "roomcdndown", roomCdnDown);
				roomVideo = optString(jsonObj, "roomvideo", roomVideo);

				// Logs the connection addresses and port at warn level each time parsing reaches
				// this point.
				Logger.logWarn("roomip=" + roomIp + "    chatip=" + chatIp + "   fmsip=" + fmsIp + "  roomappport=" + roomAppPort + "  roomcdnup=" + roomCdnUp
						+ "  roomcdndown=" + roomCdnDown);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return null;
	}
}
