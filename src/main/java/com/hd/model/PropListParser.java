/*
 * Reads the "data" array of a JSON object into a LinkedList of PropItem objects.
 */
package com.hd.model;

import java.util.LinkedList;

import com.hd.chat.JsonUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class PropListParser extends BaseModel {
	public LinkedList propList;

	JSONArray dataArray;

	public PropListParser(JSONObject json) {
		super(json);
	}

	@Override
	public Object parse(JSONObject json) {
		try {
			if (json.has("data")) {
				dataArray = json.getJSONArray("data");
			}
			// A missing key leaves dataArray at its last value, null at first, which gives an
			// empty list. Any exception is swallowed and propList is left as it was.
			parseProps(dataArray);
		} catch (Exception exception) {

		}
		return null;
	}

	void parseProps(JSONArray array) {
		this.propList = new LinkedList();

		if (array != null) {
			for (int i = 0; i < array.length(); ++i) {
				propList.add((new PropItem(JsonUtils.getJsonObjectAt(array, i))));
			}
		}
	}
}
