/*
 * Builds the list of gift categories from the "data" array, parsing each element as a GiftType2 in
 * array order. giftTypes stays null when there is no data key and is an empty list for an empty
 * array.
 */
package com.hd.model;

import java.util.LinkedList;

import com.hd.chat.JsonUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class GiftTypeList extends BaseModel {

	public LinkedList giftTypes;

	public GiftTypeList(JSONObject json) {
		super(json);
	}

	@Override
	public Object parse(JSONObject json) {
		try {
			if (json != null && json.has("data")) {
				JSONArray array = json.getJSONArray("data");
				parseGiftTypes(array);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	@SuppressWarnings("unchecked")
	void parseGiftTypes(JSONArray array) {
		this.giftTypes = new LinkedList();
		if (array != null && array.length() > 0) {
			for (int i = 0; i < array.length(); i++) {
				// Each GiftType2 parses its own element inside its constructor.
				GiftType2 info = new GiftType2(
						JsonUtils.getJsonObjectAt(array, i));
				giftTypes.add(info);
			}
		}
	}
}
