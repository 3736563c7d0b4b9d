/*
 * Forwards a reply request result to the CommentActivity handler as message 103, the same code
 * that CommentSubmitCallback uses.
 */
package com.hd.audio;

import com.b.event.ResponseCallback;
import com.b.event.Result;

class CommentReplyCallback implements ResponseCallback {

	final CommentActivity activity;

	CommentReplyCallback(CommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Result result) {
		activity.handler.sendMessage(activity.handler.obtainMessage(103, result));
	}

}
