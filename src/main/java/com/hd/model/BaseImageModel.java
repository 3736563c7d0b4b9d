/*
 * Base for JSON-backed user posts. parse fills the shared id, author, status, time and content
 * fields, and each subclass reads its own keys in parseExtra.
 */
package com.hd.model;

import com.hd.util.StringUtil;
import org.json.JSONObject;

public abstract class BaseImageModel extends BaseModel
{
	public int id;
	public int uid;
	public String nickname;
	public int userNum;
	public String avatar;
	public int status;
	public long addTime;
	public String content;

	public BaseImageModel(JSONObject json)
	{
		super(json);

		// parseExtra runs after super returns. A subclass field it sets must therefore have no
		// initializer, because subclass initializers run later and would overwrite the value.
		parseExtra(json);
	}

	@Override
	public Object parse(JSONObject json)
	{
		if (json != null)
		{
			try
			{
				id = optInt(json, "id", id);
				uid = optInt(json, "uid", uid);
				nickname = optString(json, "nickname", nickname);
				userNum = optInt(json, "usernum", userNum);
				status = optInt(json, "status", status);
				addTime = optLong(json, "add_time", addTime);
				content = StringUtil.filterContent(optString(json, "content", content));
				content = StringUtil.filterContent(content);
				avatar = optString(json, "avatar", avatar);
			}
			catch (Exception e)
			{

			}
		}

		return null;
	}

	public abstract Object parseExtra(JSONObject json);
}
