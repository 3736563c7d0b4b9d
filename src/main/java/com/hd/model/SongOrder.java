/*
 * Holds one song request in a room: ids, add time, song name, requester nickname, comment count,
 * and a display text derived from its status.
 */
package com.hd.model;

import org.json.JSONObject;

public class SongOrder extends BaseModel{
	public int id;
	
	public int rid;
	
	public long addTime;
	
	public String musicName;
	
	public int commentNum;
	
	public String nickname;
	
	public String statusText;

	public SongOrder(JSONObject jsonObject) {
		super(jsonObject);
	}

	@Override
	public Object parse(JSONObject jsonObj) {
		if(jsonObj != null){
			try{
				id = optInt(jsonObj, "id", id);
				rid = optInt(jsonObj, "rid", rid);
				addTime = optLong(jsonObj, "addtime", addTime);
				musicName = optString(jsonObj, "musicname", musicName);
				nickname = optString(jsonObj, "nickname", nickname);
				commentNum = optInt(jsonObj, "commentnum", commentNum);
				// Status values 1, 2 and 3 each map to a fixed display text. Any other value,
				// including an absent status read as 0, leaves statusText unchanged, which is null
				// on a fresh object.
				int status = optInt(jsonObj, "status", 0);
				switch(status){
				case 1:
					statusText = "排队中";
					break;
				case 2:
					statusText = "同意点歌";
					break;
				case 3:
					statusText = "点歌结束";
					break;
				}
			}catch(Exception ex){
				ex.printStackTrace();
			}
		}
		return null;
	}
}
