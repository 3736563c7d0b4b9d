/*
 * Holds four key counts in a fixed green, blue, violet, orange order and walks them with a cursor.
 * Callers check hasMore, then read isCurrentPending and currentColor, then call next. Reading past
 * the fourth slot throws ArrayIndexOutOfBoundsException.
 */
package com.hd.model;

import com.hd.config.ColorTheme;

import org.json.JSONObject;

public class KeyQueue extends BaseModel {

	public int greenKey;
	public int blueKey;
	public int violetKey;
	public int orangeKey;

	public int[] keyValues;

	public ColorTheme[] keyColors;

	private int index;

	public KeyQueue(JSONObject json) {
		super(json);
	}

	@Override
	public Object parse(JSONObject json) {
		keyValues = new int[4];
		keyColors = new ColorTheme[4];
		keyColors[0] = ColorTheme.GREEN;
		keyColors[1] = ColorTheme.BLUE;
		keyColors[2] = ColorTheme.VIOLET;
		keyColors[3] = ColorTheme.ORANGE;
		this.index = 0;
		if (json != null) {
			// A missing or unusable key defaults to 2; with a null json every slot stays 0.
			this.keyValues[0] = greenKey = optInt(json, "greenkey", 2);
			this.keyValues[1] = blueKey = optInt(json, "bluekey", 2);
			this.keyValues[2] = violetKey = optInt(json, "violetkey", 2);
			this.keyValues[3] = orangeKey = optInt(json, "orangekey", 2);
		}
		return null;
	}

	public boolean hasMore() {
		return index < this.keyValues.length;
	}
	
	public boolean isCurrentPending() {
		// Any value other than 1 counts as pending, so both the default 2 and the null-json 0 are
		// pending.
		return this.keyValues[this.index] != 1;
	}
	
	public ColorTheme currentColor() {
		return this.keyColors[this.index];
	}
	
	public void next() {
		this.index++;
	}

}
