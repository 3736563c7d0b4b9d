/*
 * Turns the data array of a response into an ArrayList of ShopItem, one per element, in array
 * order.
 */
package com.hd.model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import com.hd.chat.JsonUtils;

public class ShopItemList extends BaseModel{
	
	public ArrayList<ShopItem> items;

	public ShopItemList(JSONObject jsonObject) {
		super(jsonObject);
	}

	@Override
	public Object parse(JSONObject jsonObj) {
		// Created before the null check, so items is an empty list, not null, when the input or
		// its data array is missing.
		items = new ArrayList<ShopItem>();
		if(jsonObj != null){
			try {
				JSONArray jsonItems = this.optJSONArray(jsonObj, "data");
				parseItems(jsonItems);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		return null;
	}
	
	void parseItems(JSONArray jsonItems){
		if(jsonItems != null){
			for(int i = 0; i < jsonItems.length(); i++){
				ShopItem si = new ShopItem(JsonUtils.getJsonObjectAt(jsonItems, i));
				items.add(si);
			}
		}
	}
}
