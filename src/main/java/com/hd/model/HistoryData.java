/*
 * Reads a history response into a server time and a list of UserInfo entries, one built from each
 * element of historyList.
 */
package com.hd.model;

import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONObject;

import com.hd.chat.JsonUtils;

public class HistoryData extends BaseModel {
	public LinkedList historyList;

	public long sysTime;

	public HistoryData(JSONObject jsonObject) {
		super(jsonObject);
	}

	@Override
	public Object parse(JSONObject jsonObj) {
		// Falls back to the local clock, in milliseconds, when javaSysSec is absent.
		sysTime = optLong(jsonObj, "javaSysSec", System.currentTimeMillis());
		parseHistory(optJSONArray(jsonObj, "historyList"));
		return null;
	}

	void parseHistory(JSONArray ja) {
		// The list is replaced on each call and stays empty when the array is null.
		historyList = new LinkedList();
		if (ja != null) {
			for (int i = 0; i < ja.length(); ++i) {
				historyList.add(new UserInfo(JsonUtils
						.getJsonObjectAt(ja, i)));
			}
		}
	}
}
