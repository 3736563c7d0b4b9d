/*
 * Builds four emoticon lists (user, VIP, guibin and other) from the matching JSON arrays, turning
 * each element into a FaceItem. Each step logs its key and the raw array.
 */
package com.hd.model;

import java.util.LinkedList;

import com.hd.chat.JsonUtils;
import com.hd.common.Logger;
import org.json.JSONArray;
import org.json.JSONObject;

public class FaceData extends BaseModel {

	public LinkedList userFaces;
	public LinkedList vipFaces;
	public LinkedList guibinFaces;
	public LinkedList otherFaces;

	public FaceData(JSONObject json) {
		super(json);
	}

	@Override
	public Object parse(JSONObject json) {

		// The lists are recreated on every parse, so a missing array gives an empty list instead
		// of stale entries.
		this.userFaces = new LinkedList();
		this.vipFaces = new LinkedList();
		this.guibinFaces = new LinkedList();
		this.otherFaces = new LinkedList();

		Logger.logWarn("faceData", "userface");
		this.parseFaces(userFaces, JsonUtils.optArray(json, "userface"));

		Logger.logWarn("faceData", "vipface");
		this.parseFaces(vipFaces, JsonUtils.optArray(json, "vipface"));

		Logger.logWarn("faceData", "guibinface");
		this.parseFaces(guibinFaces, JsonUtils.optArray(json, "guibinface"));

		Logger.logWarn("faceData", "otherface");
		this.parseFaces(otherFaces, JsonUtils.optArray(json, "otherface"));

		return null;
	}

	void parseFaces(LinkedList list, JSONArray array) {
		Logger.logWarn("faceData", array == null ? "null" : array.toString());

		// A null array adds nothing to the list passed in.
		if (array != null) {
			for (int i = 0; i < array.length(); ++i) {
				list.add((new FaceItem(JsonUtils.getJsonObjectAt(array, i))));
			}
		}
	}
	
	
}
