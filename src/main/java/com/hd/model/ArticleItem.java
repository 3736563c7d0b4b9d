/*
 * Models one article entry read from JSON, with ids, image URLs, size, status, counters and a
 * formatted add time; parse fills every field except checked.
 */
package com.hd.model;

import com.hd.util.TimeFormatter;

import org.json.JSONObject;

public class ArticleItem extends BaseModel {
	public ArticleItem(JSONObject jsonObject) {
		super(jsonObject);
	}

	public int id;
	public int dynamicId;
	public int uid;
	public int category;
	public String description;
	public String url;
	public String smallUrl;
	public int width;
	public int height;
	public int status;
	public String addTime;
	public int clicks;
	public int comments;

	@Override
	public Object parse(JSONObject jsonObject) {
		try {
			if (jsonObject == null) {
				return null;
			}

			id = optInt(jsonObject, "id", id);
			dynamicId = optInt(jsonObject, "did", dynamicId);
			uid = optInt(jsonObject, "uid", uid);
			category = optInt(jsonObject, "cate", category);
			description = optString(jsonObject, "description", description);

			url = optString(jsonObject, "url", url);

			width = optInt(jsonObject, "width", width);
			height = optInt(jsonObject, "height", height);
			status = optInt(jsonObject, "status", status);
			// add_time is scaled by 1000 before formatting, so 1500000000 becomes 1500000000000; a
			// missing or zero value gives 0, and addTime becomes an empty string rather than
			// keeping its previous text.
			long longTime = optLong(jsonObject, "add_time", 0L) * 1000L;
			addTime = longTime == 0 ? "" : TimeFormatter.formatTime(longTime);
			clicks = optInt(jsonObject, "click", clicks);
			comments = optInt(jsonObject, "comment", comments);
			smallUrl = optString(jsonObject, "surl", smallUrl);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Not read from JSON; parse never touches it, so it keeps whatever a caller sets.
	 */
	public boolean checked;
	
}
