/*
 * Reads did, type and imgs in parseExtra, the BaseImageModel hook for subclass fields; errors in
 * these reads are ignored.
 */
package com.hd.model;

import org.json.JSONObject;

public class ImageListInfo extends BaseImageModel {

	public int did;

	public int type;

	public String imgs;

	public ImageListInfo(JSONObject jsonObject) {
		super(jsonObject);
	}

	@Override
	public Object parseExtra(JSONObject jsonObj) {

		if (jsonObj != null) {
			try {

				did = optInt(jsonObj, "did", did);
				type = optInt(jsonObj, "type", type);
				imgs = optString(jsonObj, "imgs", imgs);

			} catch (Exception ex) {

			}
		}
		return null;
	}

}
