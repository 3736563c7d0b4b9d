/*
 * Forwards a comment submit result to the CommentActivity handler as message 103, shared with
 * reply results, so both take the same handling path.
 */
package com.hd.audio;

import com.b.event.ResponseCallback;
import com.b.event.Result;

class CommentSubmitCallback implements ResponseCallback {

	final CommentActivity activity;

	CommentSubmitCallback(CommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Result result) {
		activity.handler.sendMessage(activity.handler
				.obtainMessage(103, result));
	}

}
