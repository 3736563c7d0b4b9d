/*
 * Reads the "activityList" array of a JSON object into a LinkedList of BannerItem objects, one per
 * element. parse finds the array and parseActivities builds the list.
 */
package com.hd.model;

import java.util.LinkedList;

import com.hd.chat.JsonUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class ActivityParser extends BaseModel {
	public ActivityParser(JSONObject json) {
		super(json);
	}

	public LinkedList activities;
	JSONArray activityArray;

	@Override
	public Object parse(JSONObject json) {
		try {
			if (json.has("activityList")) {
				activityArray = json.getJSONArray("activityList");
			}
			// If the key is absent, activityArray keeps its last value, which is null at first,
			// and that gives an empty list.
			parseActivities(activityArray);
		} catch (Exception exception) {

		}
		return null;
	}

	void parseActivities(JSONArray array) {
		this.activities = new LinkedList();
		if (array != null) {
			for (int i = 0; i < array.length(); ++i) {
				activities.add((new BannerItem(JsonUtils.getJsonObjectAt(array, i))));
			}
		}
	}

}
