/*
 * Holds one video's details read from JSON, including author, counts, like state and a share link.
 */
package com.hd.model;

import org.json.JSONObject;

public class VideoDetail extends BaseModel
{
	public int id;
	public int did;
	public int uid;
	public String type;
	public String name;
	public String description;
	public String url;
	public int filesize;
	public int playTime;
	public String cover;
	public int commentCount;
	public int click;
	public int like;
	public int clickCount;
	public int status;
	public int collect;
	public long addTime;
	public String nickname;
	public int isLike;
	public String shareLink;

	public VideoDetail(JSONObject json)
	{
		super(json);
	}

	@Override
	public Object parse(JSONObject json)
	{
		// A null object leaves all fields unchanged. Each field is passed as its own default to
		// the opt helpers.
		if (json != null)
		{
			id = optInt(json, "id", id);
			did = optInt(json, "did", did);
			uid = optInt(json, "uid", uid);
			type = optString(json, "type", type);
			name = optString(json, "name", name);
			description = optString(json, "description", description);
			url = optString(json, "url", url);
			filesize = optInt(json, "filesize", filesize);
			playTime = optInt(json, "play_time", playTime);
			cover = optString(json, "cover", cover);
			commentCount = optInt(json, "comment_count", commentCount);
			click = optInt(json, "click", click);
			// like, islike, click and clickcount are four separate keys, each read into its own
			// int.
			like = optInt(json, "like", like);
			clickCount = optInt(json, "clickcount", clickCount);
			status = optInt(json, "status", status);
			collect = optInt(json, "collect", collect);
			isLike = optInt(json, "islike", isLike);
			// add_time is read as long.
			addTime = optLong(json, "add_time", addTime);
			nickname = optString(json, "nickname", nickname);
			// The share link comes from the key "sharlink".
			shareLink = optString(json, "sharlink", shareLink);
		}

		return null;
	}

}
