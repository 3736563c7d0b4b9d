/*
 * Builds the parameters for one call to the mapi endpoint. Every value goes through put2, which
 * writes it into both a form-parameter map and a JSON mirror. The constructor first stores the
 * action and then the fixed common fields. addSignedParams then puts the signed payload into one
 * "parameter" entry.
 */
package com.hd.api;

import com.hd.config.AppConfig;
import com.hd.model.SafeJsonObject;
import com.hd.util.SignUtil;
import com.hd.audio.MvApplication;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiRequest { 

	String action;
	private HashMap params;
	private JSONObject json;
	
	public ApiRequest(final String action) {
		super();
		this.action = action;
		this.params = new HashMap();
		put2("action", action);
		// Common fields are read from MvApplication when the request is built, so a token set
		// later is not picked up by this request.
		addCommonParams();
	}
	
	private JSONObject getJson() {
		if(json==null){
			json = new JSONObject();
		}
		return json;
	}
	
	private void addCommonParams(){
		put2("itfv", "v1.0");
		put2("key", "videoapp.example");
		put2("atype", "android");
		put2("ptype", AppConfig.baseValue);
		put2("utoken", MvApplication.getInstance().userToken);
		put2("token", MvApplication.getInstance().deviceId);
	}
	
	public HashMap getParams(){
		if(params==null){
			params = new HashMap();
		}
		return params;
	}
	
	public void addSignedParams(SafeJsonObject data){
		// The sign covers only the fixed prefix plus the action, not the payload. data is turned
		// into a string right here, so later puts into data are not sent.
		data.put("sign", SignUtil.sign("videoapp.example"+action));
		put2("parameter", data.toString());
	}

	public void put2(String key, String value){
		// A repeated key overwrites the earlier value in both the map and the JSON.
		getParams().put(key, value);
		try {
			getJson().put(key, value);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public String toString() {
		return getJson().toString();
	}
}
