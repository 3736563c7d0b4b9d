/*
 * Turns the "data" array of a JSON object into RoomInfo entries and keeps only those with a
 * nonzero uid.
 */
package com.hd.model;

import java.util.ArrayList;
import java.util.List;

import com.hd.chat.JsonUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class HistoryParser extends BaseModel
{
	public List roomInfos;

	public HistoryParser(JSONObject json)
	{
		super(json);
	}

	@Override
	public Object parse(JSONObject json)
	{
		// The list is created before the null check, so a null object or a missing array still
		// gives an empty list.
		roomInfos = new ArrayList();

		if (json != null)
		{
			try
			{
				parseRoomInfos(optJSONArray(json, "data"));
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}

		return null;
	}

	void parseRoomInfos(JSONArray array)
	{
		if (array != null)
		{
			RoomInfo roomInfo;
			for (int i = 0; i < array.length(); i++)
			{
				roomInfo = new RoomInfo(JsonUtils.getJsonObjectAt(array, i));
				if (roomInfo.uid != 0)
				{
					roomInfos.add(roomInfo);
				}				
			}
		}
	}
}
