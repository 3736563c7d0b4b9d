/*
 * Reads four wealth-level numbers from JSON and logs them as warnings for tracing.
 */
package com.hd.model;

import com.hd.common.Logger;

import org.json.JSONObject;

public class LevelUpInfo extends BaseModel {
	public LevelUpInfo(JSONObject jsonObject) {
		super(jsonObject);
		Logger.logWarn("LevelUpInfo init");
	}

	public int wealthPercent; // 当前等级进度,即百分比
	public int wealthPosition; // 下一级位置
	public int remainWealth; // 距离下一级剩于的土豪币
	public int wealthLevel; // 等级

	@Override
	public Object parse(JSONObject jsonObject) {
		// A null object returns before any logging.
		if (jsonObject == null)
			return null;
		
		// Each call gets the field's current value as its third argument.
		wealthPercent = optInt(jsonObject, "wealth_percent", wealthPercent);
		wealthPosition = optInt(jsonObject, "wealth_position", wealthPosition);
		remainWealth = optInt(jsonObject, "remain_wealth", remainWealth);
		wealthLevel = optInt(jsonObject, "wealth_level", wealthLevel);
		
		// The logged text ends in "=45:3:1200:7" for the values 45, 3, 1200 and 7.
		Logger.logWarn("wealth_percent  wealth_position  remain_wealth  wealth_level=" + wealthPercent + ":" + wealthPosition+":"+remainWealth+":"+wealthLevel);

		return null;
	}
}
