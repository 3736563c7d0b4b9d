/*
 * Parses one response that holds several user lists into UserInfo2 lists: data, users, managers,
 * and wealth rankings by day, week, month and all time. Each parseX method reads one array and
 * skips entries whose uid is 0.
 */
package com.hd.model;

import java.util.ArrayList;

import com.hd.chat.JsonUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class PhotoCategoriesResponse extends BaseModel {

	public ArrayList<UserInfo2> userList;
	public ArrayList<UserInfo2> managerList;
	public ArrayList<UserInfo2> dataList;
	public ArrayList<UserInfo2> topWealthDay;
	public ArrayList<UserInfo2> topWealthWeek;
	public ArrayList<UserInfo2> topWealthMonth;
	public ArrayList<UserInfo2> topWealthAll;
	
	public PhotoCategoriesResponse(JSONObject json) {
		super(json);
	}

	@Override
	public Object parse(JSONObject json) {
		// All seven lists are created before the null check, so callers get empty lists rather
		// than null when the object or an array is missing.
		userList = new ArrayList<UserInfo2>();
		managerList = new ArrayList<UserInfo2>();
		topWealthDay = new ArrayList<UserInfo2>();
		topWealthWeek = new ArrayList<UserInfo2>();
		topWealthMonth = new ArrayList<UserInfo2>();
		topWealthAll= new ArrayList<UserInfo2>();
		dataList = new ArrayList<UserInfo2>();

		if (json != null) {
			try {
				// The arrays are read in this order inside one try. An exception from one stops
				// the later lists, and those stay empty.
				parseData(optJSONArray(json, "data"));
				parseUserList(optJSONArray(json, "userlist"));
				// This key is "managerList" in camel case, unlike the lowercase keys around it.
				parseManagerList(optJSONArray(json, "managerList"));
				parseTopWealthDay(optJSONArray(json, "topwealthday"));
				parseTopWealthWeek(optJSONArray(json, "topwealthweek"));
				parseTopWealthMonth(optJSONArray(json, "topwealthmonth"));
				parseTopWealthAll(optJSONArray(json, "topwealthall"));

			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return null;
	}
	
	/**
	 * Fills dataList from the "data" array; a null array adds nothing.
	 */
	void parseData(JSONArray array)
	{
		if (array != null)
		{
			UserInfo2 userInfo;
			for (int i = 0; i < array.length(); i++)
			{
				userInfo = new UserInfo2(JsonUtils.getJsonObjectAt(array,
						i));
				// An entry whose uid is 0 is dropped. For example, uids 7, 0 and 9 add two
				// entries.
				if (userInfo.uid != 0) {
					this.dataList.add(userInfo);
				}
			}
		}
	}
	
	void parseUserList(JSONArray array)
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
	
	void parseManagerList(JSONArray array)
	{
		if (array != null)
		{
			UserInfo2 userInfo;
			for (int i = 0; i < array.length(); i++)
			{
				userInfo = new UserInfo2(JsonUtils.getJsonObjectAt(array,
						i));
				if (userInfo.uid != 0) {
					this.managerList.add(userInfo);
				}
			}
		}
	}

	/**
	 * The four ranking parsers follow the same steps as parseData, each filling only its own list.
	 */
	void parseTopWealthDay(JSONArray array)
	{
		if (array != null)
		{
			UserInfo2 userInfo;
			for (int i = 0; i < array.length(); i++)
			{
				userInfo = new UserInfo2(JsonUtils.getJsonObjectAt(array,
						i));
				if (userInfo.uid != 0) {
					this.topWealthDay.add(userInfo);
				}
			}
		}
	}

	void parseTopWealthWeek(JSONArray array)
	{
		if (array != null)
		{
			UserInfo2 userInfo;
			for (int i = 0; i < array.length(); i++)
			{
				userInfo = new UserInfo2(JsonUtils.getJsonObjectAt(array,
						i));
				if (userInfo.uid != 0) {
					this.topWealthWeek.add(userInfo);
				}
			}
		}
	}

	void parseTopWealthMonth(JSONArray array)
	{
		if (array != null)
		{
			UserInfo2 userInfo;
			for (int i = 0; i < array.length(); i++)
			{
				userInfo = new UserInfo2(JsonUtils.getJsonObjectAt(array,
						i));
				if (userInfo.uid != 0) {
					this.topWealthMonth.add(userInfo);
				}
			}
		}
	}

	void parseTopWealthAll(JSONArray array)
	{
		if (array != null)
		{
			UserInfo2 userInfo;
			for (int i = 0; i < array.length(); i++)
			{
				userInfo = new UserInfo2(JsonUtils.getJsonObjectAt(array,
						i));
				if (userInfo.uid != 0) {
					this.topWealthAll.add(userInfo);
				}
			}
		}
	}
}
