/*
 * Flattens a JSON object into a map from each top-level key to its integer value, stored as a
 * string.
 */
package com.hd.model;

import java.util.HashMap;

import com.hd.common.Logger;
import org.json.JSONArray;
import org.json.JSONObject;

public class ParamMap extends BaseModel
{
	public HashMap paramMap;

	public ParamMap(JSONObject json)
	{
		super(json);
	}

	@Override
	public Object parse(JSONObject json)
	{
		if (json != null)
		{
			String name;
			paramMap = new HashMap();
			JSONArray names = json.names();
			// names() is null for an empty object
			for (int i = 0; names != null && i < names.length(); i++)
			{
				try
				{
					name = names.getString(i);
					// For example, {"level": 5} maps "level" to "5"; 0 is the default passed to
					// optInt.
					int tmp = optInt(json, name, 0);
					paramMap.put(name, "" + tmp);
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		}

		return null;
	}

	public boolean hasParams()
	{
		// paramMap stays null when parse was given a null object.
		if (paramMap == null || paramMap.isEmpty())
			return false;

		Logger.logWarn(paramMap.size() + "");

		return true;
	}
}
