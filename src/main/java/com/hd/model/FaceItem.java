/*
 * One emoticon entry read from JSON. getFaceTag wraps its id as text.
 */
package com.hd.model;

import org.json.JSONObject;

public class FaceItem extends BaseModel {

	public FaceItem(JSONObject json) {
		super(json);
	}

	public String imgId;
	public String imgName;
	public String imgUrl;
	public int version;

	@Override
	public Object parse(JSONObject json) {
		if (json != null)
			try {
				if (json.has("imgid")) {
					imgId = json.getString("imgid");
				}
				if (json.has("imgname")) {
					imgName = json.getString("imgname");
				}
				if (json.has("imgurl")) {
					imgUrl = json.getString("imgurl");
				}
				if (json.has("version")) {
					version = json.getInt("version");
				}

			} catch (Exception e) {

			}
		return null;
	}

	public String getFaceTag() {
		// For example, imgId "12" gives "[#12#]"; a null imgId gives "[#null#]" through string
		// concatenation.
		return "[#" + imgId + "#]";
	}

}
