/*
 * Reads the nested "data" object into two LinkedLists: VIP props from "acat" and user props from
 * "user_prop".
 */
package com.hd.model;

import java.util.LinkedList;

import com.hd.chat.JsonUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class UserPropsResponse extends BaseModel {

	public LinkedList vipProps;

	public LinkedList userProps;

	JSONObject data;

	public UserPropsResponse(JSONObject json) {
		super(json);
	}

	@Override
	public Object parse(JSONObject json) {
		try {

			// A missing key leaves data as it was, which is null at first.
			if (json.has("data")) {
				this.data = json.getJSONObject("data");
			}

			// Each list is created only inside its parse method, so it stays null when its key is
			// absent.
			if (this.data != null && this.data.has("acat")) {
				this.parseVipProps((this.data.getJSONArray("acat")));
			}

			if (this.data != null && this.data.has("user_prop")) {
				this.parseUserProps(this.data.getJSONArray("user_prop"));
			}
		} catch (Exception exception) {
			// Any exception is printed, and any list not yet parsed is skipped.
			exception.printStackTrace();
		}
		return null;
	}

	void parseVipProps(JSONArray array) {
		this.vipProps = new LinkedList();

		if (array != null) {
			for (int i = 0; i < array.length(); ++i) {
				vipProps.add((new VipPropsItem(JsonUtils.getJsonObjectAt(array,
						i))));
			}
		}
	}

	void parseUserProps(JSONArray array) {
		this.userProps = new LinkedList();

		if (array != null) {
			for (int i = 0; i < array.length(); ++i) {
				userProps.add((new PropsItem(
						JsonUtils.getJsonObjectAt(array, i))));
			}
		}
	}

}
