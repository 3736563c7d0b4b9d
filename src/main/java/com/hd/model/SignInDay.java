/*
 * Holds one sign-in day entry: a type and a day number, each read only when its key is present,
 * otherwise left at 0.
 */
package com.hd.model;

import org.json.JSONException;
import org.json.JSONObject;

public class SignInDay extends BaseModel {

	public int type;

	public int day;

	public SignInDay(JSONObject jsonObject) {
		super(jsonObject);
	}

	@Override
	public Object parse(JSONObject jsonObj) {
		try {
			// A null jsonObj throws NullPointerException here, which the JSONException catch does
			// not handle.
			if(jsonObj.has("type")){
				type = jsonObj.getInt("type");
			}
			if(jsonObj.has("day")){
				day = jsonObj.getInt("day");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	@Override
	public String toString() {
		return "(type:"+type+",day="+day+")";
	}
}
