/*
 * Started by VideoApi.sendRequest. It posts params as a form to the mapi endpoint. On code 9999 it
 * extracts the JSON body with VideoApi.transformBody and wraps it in an ApiResult. The listener
 * then runs on this worker thread, so any UI work inside it must be posted to the main thread.
 */
package com.hd.api;

import com.b.event.Result;
import com.b.event.ResponseCallback;
import com.b.http.HttpUtils;
import com.hd.chat.JsonUtils;
import com.hd.common.Logger;
import com.hd.model.ApiResult;

import java.util.HashMap;

final class MapiRequestThread extends Thread {
	final HashMap params;
	final ResponseCallback listener;

	MapiRequestThread(HashMap params, ResponseCallback listener) {
		super();
		this.params = params;
		this.listener = listener;
	}

	@Override
	public void run() {
		Result result = HttpUtils.postForm("http://www.videoapp.example/mapi.php", "http://www.videoapp.example/" ,params, true);
		if(result.resultCode==9999){
			VideoApi.transformBody(result);
			try {
				ApiResult apiResult = new ApiResult(JsonUtils.toJsonObject(result.data));
				result.data = apiResult;
				Logger.logInfo("-----------------http result----------------", "code="+apiResult.code+"  desc="+apiResult.desc);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (listener != null)
			listener.onResult(result);
	}
}
