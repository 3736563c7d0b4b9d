package com.hd.model;

import org.json.JSONObject;

/**
 * Fields shared by PropsItem and VipPropsItem. kind is set only in their constructors, after super
 * returns.
 */
public abstract class ZuoJiaItem extends BaseModel {
	public ZuoJiaItem(JSONObject json) {
		super(json);
		// parse has set endTime (seconds) by now.
		remain = (int) Math.ceil((endTime - System.currentTimeMillis() / 1000L) / 86400.0);
	}

	// Whole days left before endTime; 0 or less once it has passed.
	public int remain;

	public String kind;

	public int endTime;
	public int propsId;
	public int isActive;
	public int uid;

}
