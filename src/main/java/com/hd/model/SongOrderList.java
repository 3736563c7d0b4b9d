/*
 * Turns the data array of a response into a LinkedList of SongOrder, one per element, in array
 * order.
 */
package com.hd.model;

import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONObject;

import com.hd.chat.JsonUtils;

public class SongOrderList extends BaseModel{
	
	public LinkedList items;

	public SongOrderList(JSONObject jsonObject) {
		super(jsonObject);
	}

	@Override
	public Object parse(JSONObject jsonObj) {
		// Created before the null check, so items is an empty list, not null, whenever the input
		// or its data array is missing.
		items = new LinkedList();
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
				SongOrder si = new SongOrder(JsonUtils.getJsonObjectAt(jsonItems, i));
				items.add(si);
			}
		}
	}
}
