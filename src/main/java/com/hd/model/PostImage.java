/*
 * Parses the image attached to a post: ids, category, description, both url fields, size, status
 * and a formatted add time. parent links back to the owning Post.
 */
package com.hd.model;

import org.json.JSONObject;

import com.hd.util.TimeFormatter;

public class PostImage extends BaseModel{
	/**
	 * Assigned after super(jsonObject) returns, so it is still unset while the superclass
	 * constructor runs.
	 */
	final Post parent;
	
	public int id;
	
	public int did;
	
	public int uid;
	
	public int cate;
	
	public int width;
	
	public int height;
	
	public String description;
	
	public String url;
	
	public String surl;
	
	public int status;
	
	public String addTimeText;
	
	public PostImage(Post parent, JSONObject jsonObject) {
		super(jsonObject);
		this.parent = parent;
	}

	@Override
	public Object parse(JSONObject jsonObj) {
		try{
			if(jsonObj != null){
				this.id = optInt(jsonObj, "id", this.id);
				this.did = optInt(jsonObj, "did", this.did);
				this.uid = optInt(jsonObj, "uid", this.uid);
				this.cate = optInt(jsonObj, "cate", this.cate);
				this.description = optString(jsonObj, "description", this.description);
				this.surl = optString(jsonObj, "surl", this.surl);
				this.url = optString(jsonObj, "url", this.url);
				this.width = optInt(jsonObj, "width", this.width);
				this.height = optInt(jsonObj, "height", this.height);
				this.status = optInt(jsonObj, "status", this.status);
				// A zero or absent add_time gives an empty text instead of a formatted time.
				long time = optLong(jsonObj, "add_time", 0L);
				if(time != 0){
					this.addTimeText = TimeFormatter.format(time);
				}else{
					this.addTimeText = "";
				}
			}	 
		}catch(Exception ex){
			ex.printStackTrace();
		}
		return null;
	}
}
