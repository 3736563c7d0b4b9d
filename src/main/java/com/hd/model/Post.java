/*
 * Parses one feed post: its text, counters, author and time, plus an optional nested Song or
 * PostImage. postType is derived from which of those two is present.
 */
package com.hd.model;

import java.text.SimpleDateFormat;

import org.json.JSONObject;

import com.hd.util.StringUtil;
import com.hd.util.TimeFormatter;

public class Post extends BaseModel {
	public int id;
	
	public int uid;
	
	public int postType;
	
	public String content;
	
	public int imgs;
	
	public int music;
	
	public int secret;
	
	public Song musicInfo;
	
	public PostImage imgInfo;
	
	public int status;
	
	public String addTimeText;
	
	public String nickname;
	
	public String avatar;

	public int userNum;
	
	public int nums;
	
	public Post(JSONObject jsonObject) {
		super(jsonObject);
	}

	@Override
	public Object parse(JSONObject jsonObj) {
		try{
			if(jsonObj != null){
				this.id = optInt(jsonObj, "id", this.id);
				this.uid = optInt(jsonObj, "uid", this.uid);
				this.content = optString(jsonObj, "content", this.content);
				this.content = StringUtil.normalize(this.content);
				this.imgs = optInt(jsonObj, "imgs", this.imgs);
				this.music = optInt(jsonObj, "music", this.music);
				this.secret = optInt(jsonObj, "secret", this.secret);
				this.status = optInt(jsonObj, "status", this.status);
				// add_time is in seconds and is scaled to milliseconds before formatting as MM-dd
				// HH:mm; for example, 1500000000 becomes 1500000000000. A zero or absent value
				// gives an empty text.
				long time = optLong(jsonObj, "add_time", 0L)*1000L;
				if(time != 0){
					this.addTimeText = TimeFormatter.format(time, new SimpleDateFormat("MM-dd HH:mm"));
				}else{
					this.addTimeText = "";
				}
				this.nickname = optString(jsonObj, "nickname", this.nickname);
				// A value written as [] marks no music, so only a non-empty value is parsed as a
				// Song; imgInfo below follows the same rule.
				if(jsonObj.has("musicInfo") && (!jsonObj.getString("musicInfo").equals("[]"))){
					this.musicInfo = new Song(jsonObj.getJSONObject("musicInfo"));
				}
				
				if(jsonObj.has("imgInfo") && !jsonObj.getString("imgInfo").equals("[]")){
					// The PostImage receives this post as its parent.
					this.imgInfo = new PostImage(this, jsonObj.getJSONObject("imgInfo"));
				}
				
				// 3: music post, 4: image post
				if (this.musicInfo != null) {
					postType = 3;
				} else if (imgInfo != null) {
					postType = 4;
				}
				this.userNum = optInt(jsonObj, "usernum", userNum);
				
				this.nums = optInt(jsonObj, "nums", nums);
				// avatar defaults to an empty string here, not to its earlier value.
				this.avatar = optString(jsonObj, "avatar", "");
			}	 
		}catch(Exception ex){
			ex.printStackTrace();
		}
		return null;
	}
}
