/*
 * Holds one gift ranking entry: gift id, price, type, count and total price, plus the sender's
 * uid, nickname, avatar and time, read from a JSON object; a null object is ignored.
 */
package com.hd.model;

import org.json.JSONObject;

public class GiftRankItem extends BaseModel{
	public int id;
	
	public int price;
	
	public int type;
	
	public int uid;
	
	public int count;
	
	public int totalPrice;
	
	public String nickname;
	
	public String avatar;
	
	public long time;

	public GiftRankItem(JSONObject jsonObject) {
		super(jsonObject);
	}

	@Override
	public Object parse(JSONObject jsonObj) {
		if(jsonObj != null){
			try{
				// Each read passes the field's current value as its default. totalPrice comes from
				// the lowercase key totalprice.
				id = optInt(jsonObj, "id", id);
				price = optInt(jsonObj, "price", price);
				type = optInt(jsonObj, "type", type);
				uid = optInt(jsonObj, "uid", uid);
				count = optInt(jsonObj, "count", count);
				totalPrice = optInt(jsonObj, "totalprice", totalPrice);
				nickname = optString(jsonObj, "nickname", nickname);
				avatar = optString(jsonObj, "avatar", avatar);
				time = optLong(jsonObj, "time", time);
			}catch(Exception ex){
				ex.printStackTrace();
			}
		}
		return null;
	}
}
