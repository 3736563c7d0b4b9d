/*
 * Reads sign-in data into three lists of SignInDay, for preDay, day and nextDay. Each list is
 * built by its own helper from the matching array.
 */
package com.hd.model;

import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONObject;

import com.hd.chat.JsonUtils;
import com.hd.common.Logger;

public class SignInData extends BaseModel {
	public LinkedList preDayList;

	public LinkedList nextDayList;

	public LinkedList dayList;

	public SignInData(JSONObject jsonObject) {
		super(jsonObject);
	}

	@Override
	public Object parse(JSONObject jsonObj) {
		try {
			// A null jsonObj throws here, before the null check. The catch then logs it and leaves
			// all three lists null.
			Logger.logWarn("singindata",jsonObj.toString());
			if(jsonObj != null){
				// A list is built only when its key is present, and an absent key leaves that list
				// null, so callers must check each one. A failed array read stops the rest; for
				// example, a bad preDay leaves day and nextDay unread.
				if(jsonObj.has("preDay")){
					parsePreDay(jsonObj.getJSONArray("preDay"));
				}
				
				if(jsonObj.has("day")){
					parseDay(jsonObj.getJSONArray("day"));
				}
				
				if(jsonObj.has("nextDay")){
					parseNextDay(jsonObj.getJSONArray("nextDay"));
				}
			}
		} catch (Exception e) {
			Logger.logWarn("singindata", "parse failed: " + e.toString());
		}
		return null;
	}

	/**
	 * Replaces dayList with a fresh list holding one SignInDay per element. The preDay and nextDay
	 * helpers below do the same for their own lists.
	 */
	void parseDay(JSONArray ja) {
		dayList = new LinkedList();
		if (ja != null) {
			for (int i = 0; i < ja.length(); ++i) {
				dayList.add(new SignInDay(JsonUtils.getJsonObjectAt(ja, i)));
			}
		}
	}
	
	void parsePreDay(JSONArray ja) {
		preDayList = new LinkedList();
		if (ja != null) {
			for (int i = 0; i < ja.length(); ++i) {
				preDayList.add(new SignInDay(JsonUtils.getJsonObjectAt(ja, i)));
			}
		}
	}
	
	void parseNextDay(JSONArray ja) {
		nextDayList = new LinkedList();
		if (ja != null) {
			for (int i = 0; i < ja.length(); ++i) {
				nextDayList.add(new SignInDay(JsonUtils
						.getJsonObjectAt(ja, i)));
			}
		}
	}
	
	
}
