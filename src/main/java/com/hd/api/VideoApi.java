/*
 * Static entry points, one per mapi action. Each builds an ApiRequest named after the action and
 * fills a SafeJsonObject with the call's fields. It signs the object with addSignedParams as the
 * last step, then sends the flat parameter map. The map goes either through send, where an ApiTask
 * answers on the UI thread, or through sendRequest, where a MapiRequestThread answers on that
 * worker thread. Callers must check which path a method uses before touching views in their
 * callback.
 */
package com.hd.api;

import com.b.event.Result;
import com.b.event.ResponseCallback;
import com.hd.chat.JsonUtils;
import com.hd.common.Logger;
import com.hd.model.SafeJsonObject;

import java.net.URLEncoder;
import java.util.HashMap;

public class VideoApi extends ApiCalls{


	/**
	 * 获取首页视频列表
	 */
	public static void getMainList(int pageSize,final ResponseCallback callback){
		// Goes through send, so the callback runs on the UI thread.
		ApiRequest request = new ApiRequest("MainListV2");
		SafeJsonObject params = new SafeJsonObject();
		params.put("pagesize", pageSize);
		// This must come after every put, because the payload is turned into a string here. A
		// field added afterwards would be silently left out.
		request.addSignedParams(params);
		Logger.logInfo("---urlparam---", request.action);
		send(request,callback);
	}

	/**
	 * 首页分组列表
	 */
	public static void getMainListPage(String type,int page,int pageSize,final ResponseCallback callback){
		ApiRequest request = new ApiRequest("MainListPageV2");
		SafeJsonObject params = new SafeJsonObject();
		params.put("type", type);
		params.put("page", page);
		params.put("pagesize", pageSize);
		request.addSignedParams(params);
		Logger.logInfo("---urlparam---", request.action);
		send(request,callback);
	}

	public static void getVideoDetails(int uid,int id,final ResponseCallback callback){
		ApiRequest request = new ApiRequest("VideoDetails");
		SafeJsonObject params = new SafeJsonObject();
		params.put("uid", uid);
		params.put("id", id);
		request.addSignedParams(params);
		Logger.logInfo("---urlparam---", request.action);
		// This goes through sendRequest, so the callback runs on a background thread. The wrapper
		// only forwards and tolerates a null callback.
		sendRequest(request.getParams(), new DelegatingCallbackBq(callback));
	}
	
	/**
	 * @param id 为当前视频ID
	 */
	public static void addVideoComment(int id,int uid,String authkey,String content,final ResponseCallback callback){
		ApiRequest request = new ApiRequest("VideoAddComment");
		SafeJsonObject params = new SafeJsonObject();
		params.put("id", id);
		params.put("uid", uid);
		params.put("authkey", authkey);
		// Only the comment text is URL-encoded before it enters the payload. The one-argument
		// URLEncoder.encode uses the platform's default charset.
		params.put("content", URLEncoder.encode(content));
		request.addSignedParams(params);
		Logger.logInfo("---urlparam---", request.action);
		sendRequest(request.getParams(), new DelegatingCallbackBs(callback));
	}
	
	public static void getVideoComments(int id,int page,int pageSize,final ResponseCallback callback){
		ApiRequest request = new ApiRequest("VideoCommentList");
		SafeJsonObject params = new SafeJsonObject();
		params.put("id", id);
		params.put("page", page);
		params.put("pagesize", pageSize);
		request.addSignedParams(params);
		Logger.logInfo("---urlparam---", request.action);
		// Like getVideoDetails, this answers on the worker thread, not the UI thread.
		sendRequest(request.getParams(), new DelegatingCallbackBr(callback));
	}
	
	public static void likeVideo(int id,int uid,String authkey,final ResponseCallback callback){
		ApiRequest request = new ApiRequest("VideoLike");
		SafeJsonObject params = new SafeJsonObject();
		params.put("id", id);
		params.put("uid", uid);
		params.put("authkey", authkey);
		request.addSignedParams(params);
		Logger.logInfo("---urlparam---", request.action);
		// The reply arrives on the worker thread.
		sendRequest(request.getParams(), new DelegatingCallbackBt(callback));
	}
	
	public static void claimLoginTimeGift(int uid,String authkey,final ResponseCallback callback){
		ApiRequest request = new ApiRequest("LoginTimeGift");
		SafeJsonObject params = new SafeJsonObject();
		params.put("uid", uid);
		params.put("authkey", authkey);
		request.addSignedParams(params);
		Logger.logInfo("---urlparam---", request.action);
		// Claiming answers on a worker thread, while the matching query below answers on the UI
		// thread.
		sendRequest(request.getParams(), new DelegatingCallbackBu(callback));
	}
	
	public static void queryLoginTimeGift(int uid,String authkey,String type,final ResponseCallback callback){
		ApiRequest request = new ApiRequest("GetLoginTimeGift");
		SafeJsonObject params = new SafeJsonObject();
		params.put("uid", uid);
		params.put("authkey", authkey);
		params.put("type", type);
		request.addSignedParams(params);
		Logger.logInfo("---urlparam---", request.action);
		// Unlike claimLoginTimeGift, this uses send and an ApiTask, so the reply arrives on the UI
		// thread.
		send(request,callback);
	}
	
	/**
	 * 获取用户拥有的礼包信息 
	 */
	public static void getUserPackage(int uid,String authkey,final ResponseCallback callback){
		ApiRequest request = new ApiRequest("GetUserPackage");
		SafeJsonObject params = new SafeJsonObject();
		params.put("uid", uid);
		params.put("authkey", authkey);
		request.addSignedParams(params);
		Logger.logInfo("---urlparam---", request.action);
		// The reply arrives on the worker thread through the forwarding wrapper.
		sendRequest(request.getParams(), new DelegatingCallbackBv(callback));
	}
	
	/**
	 * Starts one new MapiRequestThread per call. Its listener runs on that thread once the POST
	 * finishes.
	 */
	static void sendRequest(HashMap params,ResponseCallback listener){
		new MapiRequestThread(params, listener).start();
	}
	
	/**
	 * AsyncTask.execute must be called from the main thread, and each ApiTask instance can run
	 * only once, so a new one is made per call.
	 */
	public static void send(ApiRequest req, ResponseCallback callback){
		new ApiTask(req.getParams(),callback).execute();
	}
	
	/**
	 * Replaces data with the JSON text that extractJson finds in its string form. Null data is
	 * left as it is, and the same Result object is returned. MapiRequestThread calls this before
	 * parsing.
	 */
	static Result transformBody(Result result){
    	if(result.data!=null){
    		result.data = JsonUtils.extractJson(result.data.toString());
    	}
    	return result;
    }
	
}
