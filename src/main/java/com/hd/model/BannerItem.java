/*
 * Reads one activity or banner entry from JSON, copying each key that is present into the matching
 * field.
 */
package com.hd.model;

import org.json.JSONObject;

public class BannerItem extends BaseModel {
	public BannerItem(JSONObject json) {
		super(json);
	}

	public int actId;
	public int startTime;
	public int endTime;
	public int status;
	public int sort;
	public String actName;
	public String actEnName;
	public String actImg;
	public String actLiveImg;
	public String actDesc;
	public String link;


	@Override
	public Object parse(JSONObject json) {
		// Each key is read only when it is present, so absent keys leave the defaults. Parsing
		// stops at the first value that cannot be read as the expected type, or at once for a null
		// object. The exception is swallowed, and fields set before that point keep their values.
		try {
			if (json.has("act_id")) {
				actId = json.getInt("act_id");
			}
			if (json.has("start_time")) {
				startTime = json.getInt("start_time");
			}
			if (json.has("end_time")) {
				endTime = json.getInt("end_time");
			}
			if (json.has("status")) {
				status = json.getInt("status");
			}
			if (json.has("sort")) {
				sort = json.getInt("sort");
			}
			if (json.has("act_name")) {
				actName = json.getString("act_name");
			}
			if (json.has("act_en_name")) {
				actEnName = json.getString("act_en_name");
			}
			if (json.has("act_img")) {
				actImg = json.getString("act_img");
			}
			if (json.has("act_live_img")) {
				actLiveImg = json.getString("act_live_img");
			}
			if (json.has("act_desc")) {
				actDesc = json.getString("act_desc");
			}
			if (json.has("link")) {
				link = json.getString("link");
			}

		} catch (Exception e) {

		}
		return null;
	}
}
