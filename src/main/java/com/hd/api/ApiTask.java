/*
 * Runs one form POST to the mapi endpoint off the main thread and hands the Result back on the UI
 * thread. doInBackground calls request. When the result code is 9999, request reduces the body to
 * its JSON text and wraps it in an ApiResult. onPostExecute then passes the Result to the
 * listener, if one is set.
 */
package com.hd.api;

import android.os.AsyncTask;

import com.b.event.Result;
import com.b.event.ResponseCallback;
import com.b.http.HttpUtils;
import com.hd.chat.JsonUtils;
import com.hd.common.Logger;
import com.hd.model.ApiResult;

import java.util.HashMap;

@SuppressWarnings({ "unchecked", "rawtypes" })
public class ApiTask extends AsyncTask<Void, Void, Result> {

    ResponseCallback listener;
    HashMap params;
    
    public ApiTask(HashMap params, ResponseCallback listener) {
		super();
		this.listener = listener;
		this.params = params;
	}

    @Override
    protected void onPreExecute() {

    }

    protected Result request(Void... emptyParams) {
    	Result result = HttpUtils.postForm("http://www.videoapp.example/mapi.php", "http://www.videoapp.example/" , params, true);
		// Only code 9999 is parsed. Any other code reaches the listener with data exactly as
		// HttpUtils returned it.
		if(result.resultCode==9999){
			decodeBody(result);
			try {
				// If parsing fails, the exception is only printed and data keeps the extracted
				// JSON string, so callers cannot rely on an ApiResult.
				ApiResult apiResult = new ApiResult(JsonUtils.toJsonObject(result.data));
				result.data = apiResult;
				Logger.logInfo("-----------------http result----------------", "code="+apiResult.code+"  desc="+apiResult.desc);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    	return result;
    }

    @Override
    protected void onProgressUpdate(Void... newProgress) {
       updateProgress(newProgress);
    }

    protected void updateProgress(Void... params){

    }

    protected void deliver(Result result) {
        if(listener != null){
        	listener.onResult(result);
        }
    }


	@Override
    protected Result doInBackground(Void... params) {
        return request(params);
    }

    @Override
    protected void onPostExecute(Result result) {
        deliver(result);
    }
    
    Result decodeBody(Result result){
    	if(result.data!=null){
    		result.data = JsonUtils.extractJson(result.data.toString());
    	}
    	return result;
    }
}
