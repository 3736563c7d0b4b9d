/*
 * Comment post that adds a video id and a date string to the shared fields of BaseImageModel.
 */
package com.hd.model;

import org.json.JSONObject;

public class CommentInfo extends BaseImageModel
{
	public int vid;
	public String dateTime;

	public CommentInfo(JSONObject json)
	{
		super(json);
	}

	@Override
	public Object parseExtra(JSONObject json)
	{
		if (json != null)
		{
			try
			{
				vid = optInt(json, "vid", vid);
				dateTime = optString(json, "dateTime", dateTime);

			}
			catch (Exception e)
			{

			}
		}

		return null;
	}
}
