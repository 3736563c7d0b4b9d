/*
 * Turns a response whose data key holds an array into a list of ImageListInfo, one per element, in
 * array order.
 */
package com.hd.model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import com.hd.chat.JsonUtils;

public class ImageListInfoList extends BaseModel {

	public ArrayList<ImageListInfo> items;

	public ImageListInfoList(JSONObject jsonObject) {
		super(jsonObject);
	}

	@Override
	public Object parse(JSONObject jsonObj) {
		// items is created before the null check, so it is an empty list rather than null when the
		// input or its data array is missing.
		items = new ArrayList<ImageListInfo>();
		if (jsonObj != null) {
			try {
				JSONArray jsonItems = optJSONArray(jsonObj, "data");
				parseItems(jsonItems);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		return null;
	}

	void parseItems(JSONArray jsonItems) {
		if (jsonItems != null) {
			for (int i = 0; i < jsonItems.length(); i++) {
				ImageListInfo ii = new ImageListInfo(JsonUtils.getJsonObjectAt(jsonItems, i));
				items.add(ii);
			}
		}
	}
}
