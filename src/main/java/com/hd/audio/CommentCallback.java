/*
 * Forwards a comment request result to the CommentActivity handler as message 1001, so the result
 * is handled on the handler's looper.
 */
package com.hd.audio;

import com.b.event.ResponseCallback;
import com.b.event.Result;

class CommentCallback implements ResponseCallback {

	final CommentActivity activity;

	CommentCallback(CommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Result result) {
		activity.handler.sendMessage(activity.handler.obtainMessage(1001, result));
	}

}
