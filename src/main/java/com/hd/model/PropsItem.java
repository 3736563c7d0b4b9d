/*
 * A user's owned prop read from JSON. kind is set to "props", and parse fills the inherited
 * ZuoJiaItem fields endTime, propsId, isActive and uid along with this class's own purchase and
 * display fields.
 */
package com.hd.model;

import org.json.JSONObject;

public class PropsItem extends ZuoJiaItem {

	public PropsItem(JSONObject json) {
		super(json);

		// VipPropsItem sets "Vipprops" here instead.
		this.kind = "props";
	}

	public int userPropsId;

	public int buyerId;

	public long addTime;

	public String intoRoomEffects;

	public int wealthLevel;

	public int isUsed;

	public double price;

	public int playTime;

	public int isAdvanced;
	public int isSell;
	public int validity;
	public long startTime;

	public int additionalWealth;

	public String propsName;

	@Override
	public Object parse(JSONObject json) {
		// Any exception, including one from a null object, is swallowed and stops reading at that
		// key. Fields read before it keep their values.
		try {
			if (json.has("user_props_id")) {
				userPropsId = json.getInt("user_props_id");
			}
			// end_time is in seconds. ZuoJiaItem derives remain from it as whole days rounded up,
			// so 129600 seconds (1.5 days) ahead gives 2.
			if (json.has("end_time")) {
				endTime = json.getInt("end_time");
			}
			// props_id fills the inherited propsId.
			if (json.has("props_id")) {
				propsId = json.getInt("props_id");
			}
			if (json.has("is_active")) {
				isActive = json.getInt("is_active");
			}
			if (json.has("uid")) {
				uid = json.getInt("uid");
			}
			if (json.has("buyer_id")) {
				buyerId = json.getInt("buyer_id");
			}
			if (json.has("into_room_effects")) {
				intoRoomEffects = json.getString("into_room_effects");
			}
			if (json.has("wealth_level")) {
				wealthLevel = json.getInt("wealth_level");
			}
			if (json.has("is_used")) {
				isUsed = json.getInt("is_used");
			}
			if (json.has("price")) {
				price = json.getDouble("price");
			}
			if (json.has("play_time")) {
				playTime = json.getInt("play_time");
			}

			if (json.has("is_advanced")) {
				isAdvanced = json.getInt("is_advanced");
			}
			if (json.has("is_sell")) {
				isSell = json.getInt("is_sell");
			}
			if (json.has("validity")) {
				validity = json.getInt("validity");
			}

			if (json.has("start_time")) {
				startTime = json.getLong("start_time");
			}
			if (json.has("add_time")) {
				addTime = json.getLong("add_time");
			}
			if (json.has("additional_wealth")) {
				additionalWealth = json.getInt("additional_wealth");
			}
			if (json.has("props_name")) {
				propsName = json.getString("props_name");
			}

		} catch (Exception e) {

		}
		return null;
	}

}
