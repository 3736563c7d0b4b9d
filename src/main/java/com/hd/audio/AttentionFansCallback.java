/*
 * Forwards a first-load result for the follow or fans list to the activity's handler as message
 * 100, to be handled on that handler's looper.
 */
package com.hd.audio;

import com.b.event.ResponseCallback;
import com.b.event.Result;

class AttentionFansCallback implements ResponseCallback {

	final AttentionFansActivity activity;

	AttentionFansCallback(AttentionFansActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResult(Result result) {
	    activity.handler.sendMessage(activity.handler.obtainMessage(100, result));
	}

}
