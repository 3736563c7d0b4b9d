package com.hd.model;

import org.json.JSONObject;

/**
 * Fields shared by PropsItem and VipPropsItem. kind is set only in their constructors, after super
 * returns.
 */
public abstract class ZuoJiaItem extends BaseModel {
	public ZuoJiaItem(JSONObject json) {
		super(json);
	}

	public String kind;

	public int endTime;
	public int propsId;
	public int isActive;
	public int uid;

}
