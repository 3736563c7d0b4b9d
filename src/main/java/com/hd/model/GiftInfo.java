/*
 * Holds one gift or store item read from JSON. parse fills most fields, but giftType and selected
 * are not touched by it.
 */
package com.hd.model;

import org.json.JSONObject;

public class GiftInfo extends BaseModel
{
	public int type;
	public String giftName;
	public int price;
	public String imgUrl;

	public int version;
	public int gid;
	public int winStatic;
	public int scale;
	public int giftOrder;
	public int propId;

	public int count;
	public GiftType giftType;

	public boolean selected;
	public int isActive;

	public long startTime;
	public long endTime;

	public GiftInfo(JSONObject json)
	{
		super(json);
	}

	@Override
	public Object parse(JSONObject json)
	{
		// A null object changes nothing. A failure is printed and stops reading at that key, and
		// each field is passed as its own default.
		if (json != null)
		{
			try
			{
				giftName = optString(json, "giftname", giftName);
				price = optInt(json, "price", price);
				imgUrl = optString(json, "imgurl", imgUrl);
				version = optInt(json, "version", version);
				gid = optInt(json, "gid", gid);
				winStatic = optInt(json, "winstatic", winStatic);
				scale = optInt(json, "scale", scale);
				giftOrder = optInt(json, "giftorder", giftOrder);
				propId = optInt(json, "propid", propId);
				count = optInt(json, "count", count);
				type = optInt(json, "type", type);
				isActive = optInt(json, "isactive", isActive);

				// starttime and endtime are read as long, unlike the int fields above.
				startTime = optLong(json, "starttime", startTime);
				endTime = optLong(json, "endtime", endTime);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}

		return null;
	}
}
