/*
 * Builds request JSON for user, room and gift fields; each setter stores the value in its public
 * field and under a lowercase key in the object.
 */
package com.hd.model;

public class RequestParams extends SafeJsonObject{
	public RequestParams(){
		super();
	}
	
	public int uid;
	public String authKey;
	public int rid;
	public int gid;
	public int toUid;
	public int isPackage;
	public int packType;
	public int count;
	
	/**
	 * Assigning a field directly skips put, so the JSON keeps its old value; use the setters to
	 * keep the field and the JSON in step.
	 */
	public void setUid(int uid){
		this.uid  = uid;
		this.put("uid", uid);
	}
	
	public void setAuthKey(String auth){
		this.authKey = auth;
		this.put("authkey", authKey);
	}
	public void setRid(int rid){
		this.rid = rid;
		this.put("rid", rid);
	}
	public void setGid(int gid){
		this.gid = gid;
		this.put("gid", gid);
	}
	public void setToUid(int toUid){
		this.toUid = toUid;
		this.put("touid", toUid);
	}
	public void setIsPackage(int isPackage){
		this.isPackage = isPackage;
		this.put("ispackage", isPackage);
	}
	
	public void setCount(int count){
		this.count = count;
		this.put("count", count);
		
	}
	public void setPackType(int packType){
		this.packType = packType;
		this.put("packtype", packType);
	}
	
}
