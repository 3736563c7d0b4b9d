/*
 * Parses one gift category: its name, numeric type and a "gift" array whose elements become
 * GiftInfo entries. A failing get stops the parse but keeps the fields already read. gifts stays
 * null when the key is absent or not an array.
 */
package com.hd.model;

import java.util.LinkedList;

import com.hd.chat.JsonUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class GiftType2 extends BaseModel {
	public String typeName;

	public int giftType;

	public LinkedList gifts;

	public GiftType2(JSONObject json) {
		super(json);
	}

	@Override
	public Object parse(JSONObject json) {
		if (json != null) {
			try {
				if (json.has("typeName")) {
					typeName = json.getString("typeName");
				}
				if (json.has("giftType")) {
					giftType = json.getInt("giftType");
				}
				if (json.has("gift")) {
					JSONArray array2 = json.getJSONArray("gift");
					parseGifts(array2);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	@SuppressWarnings("unchecked")
	void parseGifts(JSONArray array) {
		this.gifts = new LinkedList();
		if (array != null && array.length() != 0) {
			if (array != null && array.length() > 0) {
				for (int i = 0; i < array.length(); i++) {
					GiftInfo info = new GiftInfo(
							JsonUtils.getJsonObjectAt(array, i));
					// Each entry's giftType is set to GiftType.gift after construction, replacing
					// any value its own parse stored.
					info.giftType = GiftType.gift;
					gifts.add(info);
				}
			}
		}
	}

}
