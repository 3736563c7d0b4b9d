package com.hd.model;

import java.util.LinkedList;

import com.hd.chat.JsonUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class BtListInfo extends BaseModel {

	public LinkedList bts;

	public BtListInfo(JSONObject jsonObject) {
		super(jsonObject);
	}

	/**
	 * Always replaces bts with a new list, so a missing or empty array leaves it empty rather
	 * than null.
	 */
	private void parseAnchors(JSONArray jsonArray) {
		bts = new LinkedList();
		if (jsonArray == null || jsonArray.length() == 0) {
			return;
		}

		if (jsonArray == null || jsonArray.length() <= 0) {
			return;
		}

		// One AnchorItem per element, in array order.
		for (int i = 0; i < jsonArray.length(); i++) {
			AnchorItem anchorItem = new AnchorItem(
					JsonUtils.getJsonObjectAt(jsonArray, i));
			bts.add(anchorItem);
		}
	}

	@Override
	public Object parse(JSONObject jsonObject) {
		if (jsonObject == null) {
			return null;
		}

		parseAnchors(optJSONArray(jsonObject, "data"));
		return null;
	}

}
