/*
 * Parses one song: ids, name, URL, status, popularity, comment count, and an add time formatted
 * for display.
 */
package com.hd.model;

import org.json.JSONObject;

import com.hd.util.TimeFormatter;

public class Song extends BaseModel{
	public int id;
	
	public String name;
	
	public int did;
	
	public int uid;
	
	public int status;
	
	public int comment;
	
	public int popularity;
	
	public String addTimeText;
	
	public String url;
	
	public boolean pinned;
	
	public boolean enabled;
	
	public Song(JSONObject jsonObject) {
		super(jsonObject);
	}

	@Override
	public Object parse(JSONObject jsonObj) {
		try{
			if(jsonObj != null){
				this.id = optInt(jsonObj, "id", this.id);
				this.did = optInt(jsonObj, "did", this.did);
				this.uid = optInt(jsonObj, "uid", this.uid);
				this.name = optString(jsonObj, "name", this.name);
				this.url = optString(jsonObj, "url", this.url);
				this.status = optInt(jsonObj, "status", this.status);
				// add_time is in seconds and becomes milliseconds before formatting; for example,
				// 1200 becomes 1200000. A zero or absent value gives an empty text.
				long time = optLong(jsonObj, "add_time", 0L)*1000L;
				if(time != 0){
					this.addTimeText = TimeFormatter.format(time);
				}else{
					this.addTimeText = "";
				}
				this.popularity = optInt(jsonObj, "popularity", this.popularity);
				this.comment = optInt(jsonObj, "comment", this.comment);
			}	 
		}catch(Exception ex){
			ex.printStackTrace();
		}
		return null;
	}
	
	
}
