/*
 * Reads version-check data: edition number, update flag, description, download link, token and
 * name. json is not null-checked, but the resulting NullPointerException lands in the empty catch
 * and leaves every field at its default. Any other failing get likewise drops the remaining keys
 * without any output.
 */
package com.hd.model;

import org.json.JSONObject;

public class VersionInfo extends BaseModel {

	public int isUpdate;

	public int version;

	public String downUrl;

	public String description;

	public String name;

	public String token;

	public VersionInfo(JSONObject json) {
		super(json);
	}

	@Override
	public Object parse(JSONObject json) {
		try {
			if (json.has("edition")) {
				version = json.getInt("edition");
			}
			if (json.has("isupdate")) {
				isUpdate = json.getInt("isupdate");
			}
			if (json.has("escription")) {
				description = json.getString("escription");
			}
			if (json.has("downurl")) {
				downUrl = json.getString("downurl");
			}
			if (json.has("utoken")) {
				token = json.getString("utoken");
			}
			if (json.has("name")) {
				name = json.getString("name");
			}
		} catch (Exception e) {
		}
		return null;
	}
}
