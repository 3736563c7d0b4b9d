/*
 * Holds one shop item: id, type, price, name, image URL and version, read from lowercase keys;
 * imgUrl comes from imgurl.
 */
package com.hd.model;

import org.json.JSONObject;

public class ShopItem extends BaseModel{
	public int id;
	
	public int type;
	
	public int price;
	
	public String name;
	
	public String imgUrl;
	
	public int version;

	public ShopItem(JSONObject jsonObject) {
		super(jsonObject);
	}

	@Override
	public Object parse(JSONObject jsonObj) {
		if(jsonObj != null){
			try{
				// Each read passes the field's current value as its default, and a null object
				// leaves every field untouched.
				id = optInt(jsonObj, "id", id);
				type = optInt(jsonObj, "type", type);
				price = optInt(jsonObj, "price", price);
				name = optString(jsonObj, "name", name);
				imgUrl = optString(jsonObj, "imgurl", imgUrl);
				version = optInt(jsonObj, "version", version);
			}catch(Exception ex){
				ex.printStackTrace();
			}
		}
		return null;
	}
}
