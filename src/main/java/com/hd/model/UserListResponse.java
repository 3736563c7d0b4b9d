/*
 * Turns the "data" array of a JSON object into UserInfo2 entries and drops those whose uid is 0.
 */
package com.hd.model;

import java.util.ArrayList;

import com.hd.chat.JsonUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class UserListResponse extends BaseModel
{
	public ArrayList userList;

	public UserListResponse(JSONObject json)
	{
		super(json);
	}

	@Override
	public Object parse(JSONObject json)
	{
		// The list is set before the null check, so a null object or a missing array gives an
		// empty list.
		userList = new ArrayList();

		if (json != null)
		{
			try
			{
				parseUsers(optJSONArray(json, "data"));
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}

		return null;
	}

	void parseUsers(JSONArray array)
	{
		if (array != null)
		{
			UserInfo2 userInfo;
			for (int i = 0; i < array.length(); i++)
			{
				userInfo = new UserInfo2(JsonUtils.getJsonObjectAt(array,
						i));
				if (userInfo.uid != 0) {
					this.userList.add(userInfo);
				}
			}
		}
	}
}
